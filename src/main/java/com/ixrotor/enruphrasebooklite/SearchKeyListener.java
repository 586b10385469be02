/*
 * Runs a local phrase search when Enter is pressed in the search box. It resets every section
 * button to its normal icon, switches to section 99, loads phrases matching the input, and hides
 * the keyboard. Other keys are passed on.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements View.OnKeyListener {

    final ActivityTwo activity;

    SearchKeyListener(ActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter is handled, so one press searches once, and returning
        // true keeps that Enter out of the text field.
        if (event.getAction()== KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Restoring all section icons removes whichever highlight was shown, since search
            // results belong to no section.
            activity.generalButton.setImageResource(R.drawable.general);
            activity.colorsButton.setImageResource(R.drawable.colors);
            activity.numbersButton.setImageResource(R.drawable.numbers);
            activity.datesButton.setImageResource(R.drawable.dates);
            activity.timeButton.setImageResource(R.drawable.time);
            activity.pronounButton.setImageResource(R.drawable.pronoun);
            activity.unitsButton.setImageResource(R.drawable.units);
            activity.favButton.setImageResource(R.drawable.fav_btn);
            activity.sectionId = 99;
            activity.wordsButton.setVisibility(View.INVISIBLE);
            activity.searchText = activity.searchInput.getText().toString();
            activity.loadPhrases(activity.sectionId, activity.pageIndex,activity.searchText);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
