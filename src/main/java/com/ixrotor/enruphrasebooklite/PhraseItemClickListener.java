/*
 * Reacts to a tap on a phrase row: it clears the activity's result, pulses the row, and takes the
 * row's tvPhrase2 text as the static speech text. Rows whose text contains the marker string log
 * an analytics event and open the about dialog instead of speaking. Other rows are spoken only
 * while sound is on.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.analytics.tracking.android.MapBuilder;

class PhraseItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityTwo activity;

    PhraseItemClickListener(ActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, final View view, int position, long id) {
        activity.onResult("");
        activity.pulseView(view);

        TextView dialogText = (TextView) view.findViewById(R.id.tvPhrase2);
        // speechText is static and is replaced on every tap, including taps on marked rows.
        ActivityTwo.speechText = dialogText.getText().toString();
        // A row whose English text contains "contains 2" is not spoken; it logs an event and shows
        // the about dialog.
        if (ActivityTwo.speechText.contains("contains 2")) {
            MainActivity.sessionTracker.send(MapBuilder.createEvent("230", "Покупка из раздела",
                    "Runs:" + MainActivity.runCount + " Views:" + MainActivity.viewCount, Long.valueOf(0L)).build());
            activity.showInfoDialog(activity.DIALOG_ABOUT);
        }
        else {
            if (ActivityTwo.soundOn) ActivityTwo.speak();
        }
    }
}
