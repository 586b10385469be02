/*
 * Handles the new-phrase dialog on the main screen. One button starts an online translation of the
 * input text, and another opens the translation service's site. The remaining two cancel the
 * dialog or add the phrase. Adding is capped by the static phrasesAdded counter, and preferences
 * are saved after every add attempt.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class MainButtonListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainButtonListener(MainActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnGetTrans:
			// Translation starts only when a network is available; otherwise a centered toast is
			// shown. The new task is stored on the activity so that YandexCancelListener can
			// cancel it.
			if (activity.isNetworkAvailable() == true) {
				activity.translateTask = new TranslateTask(activity);
				activity.translateTask.execute();
				}
			else {
				Toast toast3 = Toast.makeText(activity.getApplicationContext(), "No Internet connection", Toast.LENGTH_SHORT);
	            toast3.setGravity(Gravity.CENTER, 0, 0);
	            toast3.show();
				}
			break;
		case R.id.tvYandex:
			Intent yIntent = new Intent(Intent.ACTION_VIEW);
			yIntent.setData(Uri.parse("http://translate.yandex.ru/"));	
			activity.startActivity(yIntent);
			break;
		case R.id.btnAddCancel:
			activity.infoDialog.cancel();
			break;
		case R.id.btnAddAdd:
			// The free version allows only 12 user phrases
			if (MainActivity.phrasesAdded > 11) {
				Toast toast = Toast.makeText(activity.getApplicationContext(), "В бесплатной версии разговорника можно добавить\nтолько 12 фраз", Toast.LENGTH_SHORT);
		        toast.setGravity(Gravity.CENTER, 0, 0);
		        toast.show();
				}
			else {
				MainActivity.phrasesAdded++;
				activity.addPhrase(activity.inputText.getText().toString(), activity.translationInput.getText().toString(), activity.transText.getText().toString());
				// The three fields are cleared only after a successful add, so a rejected phrase
				// stays in the inputs.
				activity.inputText.setText("");
				activity.translationInput.setText("");
				activity.transText.setText("");
				}
			// This runs on both branches, whether or not the phrase was added.
			activity.savePreferences(activity.ratingCounter);
			break;
		default:
			break;
		}
	}
}
