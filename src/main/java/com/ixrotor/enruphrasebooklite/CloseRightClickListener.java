/*
 * Close button: any tap reports an empty string to the WordsFragment's StringCallback, matching
 * the other close buttons.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;

class CloseRightClickListener implements View.OnClickListener {

    CloseRightClickListener(WordsFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
      fragment.listener.onResult("");
    }
    
    final WordsFragment fragment;

}
