/*
 * Shows the options menu as five touchable rows and reports the picked one to the host activity.
 * onAttach requires the activity to implement OptionSelectedListener. onTouch highlights a row on
 * press, and on release it clears the highlight and passes the row's key: "transcription",
 * "speechrate", "share", "feedback" or "about". The rows are looked up in onCreateView, so touches
 * are handled only once the view exists.
 */
package com.ixrotor.enruphrasebooklite;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class OptionsFragment extends Fragment implements View.OnTouchListener {

    /**
     * Filled in onCreateView and recolored by onTouch as each row is pressed and released.
     */
    RelativeLayout transcriptionRow, speechRateRow, shareRow, feedbackRow, aboutRow;
    OptionSelectedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters on frag_options' root are not
        // resolved against a container.
        View view = inflater.inflate(R.layout.frag_options, null);
        transcriptionRow = (RelativeLayout) view.findViewById(R.id.RLTranscription);
        speechRateRow = (RelativeLayout) view.findViewById(R.id.RLSpeechrate);
        shareRow = (RelativeLayout) view.findViewById(R.id.RLShare);
        feedbackRow = (RelativeLayout) view.findViewById(R.id.RLFeedback);
        aboutRow = (RelativeLayout) view.findViewById(R.id.RLAbout);
        transcriptionRow.setOnTouchListener(this);
        speechRateRow.setOnTouchListener(this);
        shareRow.setOnTouchListener(this);
        feedbackRow.setOnTouchListener(this);
        aboutRow.setOnTouchListener(this);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails at attach time with a message naming the activity, rather than at the
            // first touch.
            listener = (OptionSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OptionSelectedListener");
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.RLTranscription:
                if(event.getAction() == MotionEvent.ACTION_DOWN) transcriptionRow.setBackgroundColor(0xEE903060);
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    transcriptionRow.setBackgroundColor(0x00000000);
                    listener.onOptionSelected("transcription");
                }
                break;
            case R.id.RLSpeechrate:
                if(event.getAction() == MotionEvent.ACTION_DOWN) speechRateRow.setBackgroundColor(0xEE306090);
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    speechRateRow.setBackgroundColor(0x00000000);
                    listener.onOptionSelected("speechrate");
                }
                break;
            case R.id.RLShare:
                if(event.getAction() == MotionEvent.ACTION_DOWN) shareRow.setBackgroundColor(0xEE306090);
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    shareRow.setBackgroundColor(0x00000000);
                    listener.onOptionSelected("share");
                }
                break;
            case R.id.RLFeedback:
                if(event.getAction() == MotionEvent.ACTION_DOWN) feedbackRow.setBackgroundColor(0xEE609030);
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    feedbackRow.setBackgroundColor(0x00000000);
                    listener.onOptionSelected("feedback");
                }
                break;
            case R.id.RLAbout:
                if(event.getAction() == MotionEvent.ACTION_DOWN) aboutRow.setBackgroundColor(0xEE603090);
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    aboutRow.setBackgroundColor(0x00000000);
                    listener.onOptionSelected("about");
                }
                break;
        }
        // Returning true consumes every touch, which is what lets the row receive the ACTION_UP
        // that follows ACTION_DOWN.
        return true;
    }
}
