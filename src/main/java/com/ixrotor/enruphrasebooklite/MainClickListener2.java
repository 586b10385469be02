/*
 * Handles ActivityTwo's search-dialog buttons and its translator link. Each of the two main
 * buttons has two roles, chosen by its current label. Before a translation is shown, they run a
 * local phrase search or an online translation. After TranslateTask2 relabels them, they close the
 * dialog or open the add-phrase dialog with the source and translated text. The voice button picks
 * the text to speak and passes it to ActivityTwo.speak through the static speechText.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class MainClickListener2 implements View.OnClickListener {
    final ActivityTwo activity;

    MainClickListener2(ActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast toast;
        switch (v.getId()) {
            case R.id.tvYandex:
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("http://translate.yandex.ru/"));
                activity.startActivity(intent2);
                break;
            case R.id.btnVoice:
                // Text made only of Cyrillic letters, digits, punctuation and spaces is spoken as
                // typed; otherwise the translation output is spoken.
                if (activity.searchEdit.getText().toString().matches("^[А-Яа-яЁё0-9\\p{Punct} ]+$")) {
                    ActivityTwo.speechText = activity.searchEdit.getText().toString();
                }
                else {
                    ActivityTwo.speechText = activity.outputEdit.getText().toString();
                }
                ActivityTwo.speak();
                break;
            case R.id.btnLocal:
                // TranslateTask2 sets this label to d_search_close after a non-empty translation;
                // until then the button runs a local search.
                if (activity.btnLocal.getText() != activity.getResources().getString(R.string.d_search_close)) {
                    //Local search
                    activity.searchDialog.dismiss();
                    activity.yandexLink.setVisibility(View.GONE);
                    // Section 99 is the same id SearchKeyListener uses for search results;
                    // loadPhrases filters by searchText on the current pageIndex.
                    activity.sectionId = 99;
                    activity.wordsButton.setVisibility(View.INVISIBLE);
                    activity.searchText = activity.searchEdit.getText().toString();
                    activity.loadPhrases(activity.sectionId, activity.pageIndex, activity.searchText);
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
                }
                else {
                    activity.searchDialog.dismiss();
                }
                break;
            case R.id.btnInternet:
                // TranslateTask2 sets this label to d_search_add; until then the button requests
                // an online translation.
                if (activity.btnInternet.getText() != activity.getResources().getString(R.string.d_search_add)) {
                    //Internet translation
                    if (activity.isOnline()) {
                        // The task is kept in translateTask so the wait dialog's cancel button can
                        // stop it.
                        activity.translateTask = new TranslateTask2(activity);
                        activity.translateTask.execute();
                    } else {
                        toast = Toast.makeText(activity.getApplicationContext(), "No Internet connection", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
                else {
                    //Add to dictionary
                    activity.searchDialog.dismiss();
                    // The search dialog is dismissed first so only the add-phrase dialog remains,
                    // prefilled with the typed text and its translation.
                    activity.showAddPhraseDialog(activity.searchEdit.getText().toString(), activity.outputEdit.getText().toString());
                }
                break;

        }
    }
}
