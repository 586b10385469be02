/*
 * Handles clicks inside ActivityTwo's add-phrase dialog: fetching a translation in the background,
 * opening the translator's web page, closing the dialog, or saving the three entered fields as a
 * user phrase. It keeps no state of its own and reads and writes the activity's fields directly.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class AddDialogClickListener implements View.OnClickListener {
    final ActivityTwo activity;

    AddDialogClickListener(ActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast toast;
        switch (v.getId()) {
            case R.id.btnGetTrans:
                if (activity.isOnline()) {
                    // The task is stored on the activity so the wait dialog's cancel handler can
                    // reach it later.
                    activity.translateTask = new TranslateTask2(activity);
                    activity.translateTask.execute();
                }
                else {
                    toast = Toast.makeText(activity.getApplicationContext(), "No Internet connection", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.tvYandex:
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("http://translate.yandex.ru/"));
                activity.startActivity(intent2);
                break;
            case R.id.btnAddCancel:
                activity.newPhraseDialog.dismiss();
                break;
            case R.id.btnAddAdd:
                ActivityTwo.insertUserPhrase(activity, activity.searchEdit.getText().toString(), activity.outputEdit.getText().toString(), activity.transOutput.getText().toString());
                // After saving, the fields are cleared but the dialog is not dismissed, so another
                // phrase can be entered right away.
                activity.searchEdit.setText("");
                activity.outputEdit.setText("");
                activity.transOutput.setText("");
                break;
        }
    }
}
