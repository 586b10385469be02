/*
 * Runs an online translation off the UI thread for the main screen's new-phrase dialog. The input
 * text is captured in the constructor, and onPreExecute shows the wait dialog. doInBackground
 * calls YandexTranslator, and onPostExecute closes the wait dialog, then either shows an error
 * toast or fills the translation field.
 */
package com.ixrotor.enruphrasebooklite;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class TranslateTask extends AsyncTask<Void, Void, Void>{
	final MainActivity activity;
	
	String response;
	String message;
	int code;
	String inputText;
	String translatedText = "";

	
	TranslateTask(MainActivity act) {
		activity = act;
		// The input is read here, on the UI thread, because doInBackground runs on a worker thread
		// and must not touch views.
		inputText = activity.inputText.getText().toString();
	}
				
	@Override
	protected Void doInBackground(Void... params) {
		response = new YandexTranslator().translate(inputText);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		activity.waitDialog.dismiss();
		// A numeric response is an error code, anything else is the translation
		try {
			// Any response that parses as an integer is treated as an error code. For example,
			// "403" gives the daily-limit toast, and "0", which YandexTranslator returns when the
			// request throws, falls to the default message.
			code = Integer.parseInt(response);
		    switch (code) {
		           case 401:
		           message = "Incorrect server response";
		           break;
		           case 403:
		        	message = "Daily request limit exceeded";
		            break;
		           case 404:
		           message = "Daily amount of traslated text limit exceeded";
		           break;
		           case 413:
		           message = "Maximum characters limit exceeded";
		           break;
		           case 422:
		           message = "Text could not be translated";
		           break;
		           default:
		         	  message = "Server is not responding";
		            }
		            Toast toast1 = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
		            toast1.setGravity(Gravity.CENTER, 0, 0);
		            toast1.show();
		} catch (NumberFormatException e) {
			translatedText = response;
			activity.translationInput.setText(translatedText);
			// The attribution link is shown only when the field ends up non-empty.
			if (!activity.translationInput.getText().toString().equals("")) {
				activity.yandexLink.setVisibility(View.VISIBLE);
			}
		} 
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showWaitDialog();
		
	}
}
