/*
 * Handles the wait dialog's cancel button: it cancels the translation task, if one was ever
 * started, allowing interruption, and closes the dialog.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;

class YandexDialogClickListener implements View.OnClickListener {
    final ActivityTwo activity;

    YandexDialogClickListener(ActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnYandexCancel:
                // A cancelled AsyncTask does not call onPostExecute, so its result is never shown.
                if (activity.translateTask != null) activity.translateTask.cancel(true);
                activity.waitDialog.dismiss();
                break;
        }
    }
}
