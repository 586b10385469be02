/*
 * Fetches a translation of the search box text off the main thread and shows it in the search
 * dialog. The constructor reads the text on the UI thread, onPreExecute shows the wait dialog, and
 * doInBackground calls YandexTranslator. onPostExecute dismisses the dialog and either turns a
 * numeric reply into an error toast or shows the text and relabels the dialog buttons.
 * MainClickListener2 then reads those labels to pick each button's next action.
 */
package com.ixrotor.enruphrasebooklite;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class TranslateTask2 extends AsyncTask<Void, Void, Void> {

    final ActivityTwo activity;

    String sourceText, response, errorMessage;
    int errorCode;
    String lastResponse = "";

    TranslateTask2(ActivityTwo activity) {
        this.activity = activity;
        // Read here because views may only be touched on the UI thread, while doInBackground runs
        // on a worker thread.
        sourceText = this.activity.searchEdit.getText().toString();
    }

    protected Void requestTranslation(Void... urls) {
        YandexTranslator yt = new YandexTranslator();
        // response holds either the translated text or an error code in digits; onPostExecute
        // reads it later on the UI thread.
        response = yt.translate(sourceText);
        return null;
    }

    protected void showTranslation(Void unused) {
        super.onPostExecute(unused);
        // The wait dialog closes before the reply is examined, so it goes away on both error and
        // success.
        activity.waitDialog.dismiss();
        try {
            // A numeric response is an error code
            errorCode = Integer.parseInt(response);
            switch (errorCode) {
                case 401:
                    errorMessage = "Incorrect server response";
                    break;
                case 403:
                    errorMessage = "Daily request limit exceeded";
                    break;
                case 404:
                    errorMessage = "Daily amount of traslated text limit exceeded";
                    break;
                case 413:
                    errorMessage = "Maximum characters limit exceeded";
                    break;
                case 422:
                    errorMessage = "Text could not be translated";
                    break;
                default:
                    errorMessage = "Server is not responding";
                    break;
            }
            Toast toast = Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        catch (NumberFormatException e) {
            lastResponse = response;
            // The dialog switches to result view only when the translation is not empty.
            if (!lastResponse.equals("")) {
                activity.outputEdit.setVisibility(View.VISIBLE);
                activity.btnVoice.setVisibility(View.VISIBLE);
                activity.yandexLink.setVisibility(View.VISIBLE);
                activity.dialogSearchText.setVisibility(View.GONE);
                activity.btnLocal.setText(activity.getResources().getString(R.string.d_search_close));
                activity.btnInternet.setText(activity.getResources().getString(R.string.d_search_add));
            }
            // The text is set even when empty, which clears any earlier translation from the
            // field.
            activity.outputEdit.setText(lastResponse);
        }
    }

    @Override
    protected Void doInBackground(Void... urls) {
        return requestTranslation(urls);
    }

    @Override
    protected void onPostExecute(Void unused) {
        showTranslation(unused);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showWaitDialog();
    }
}
