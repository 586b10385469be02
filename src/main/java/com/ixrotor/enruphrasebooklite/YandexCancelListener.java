/*
 * Cancel button of the translation wait dialog: it cancels any running TranslateTask with
 * interruption, which per AsyncTask means its onPostExecute will not run, and always dismisses the
 * wait dialog itself.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;

class YandexCancelListener implements View.OnClickListener {
	final MainActivity activity;
	
	YandexCancelListener(MainActivity act) { activity = act;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnYandexCancel:
			if (activity.translateTask != null) {activity.translateTask.cancel(true);}
			activity.waitDialog.dismiss();
			break;
		default:
			break;}}}
