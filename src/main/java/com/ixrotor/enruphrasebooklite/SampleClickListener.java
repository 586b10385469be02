/*
 * Speaks the sample word of a tapped transcription grid cell, but only while sound is switched on.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SampleClickListener implements AdapterView.OnItemClickListener {

    SampleClickListener(TranscriptionFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> gridView, View cellView,
            int position, long rowid) {
        // The sample text is read from the tapped cell's own view, so position and rowid are not
        // needed to find the word.
        TextView tvSample = (TextView) cellView.findViewById(R.id.tvSample);
        if(ActivityTwo.soundOn){
        // The word goes into the shared static speechText before speak() is called.
        ActivityTwo.speechText = tvSample.getText().toString();
        ActivityTwo.speak();
        }
    }

    final TranscriptionFragment fragment;
}
