/*
 * Close button: any tap reports an empty string, not a word, to the host activity's StringCallback
 * held by the WordsFragment.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;

class CloseLeftClickListener implements View.OnClickListener {
    
    final WordsFragment fragment;

    CloseLeftClickListener(WordsFragment f) {
        fragment = f;
    }
    
    @Override
    public void onClick(View v) {
      fragment.listener.onResult("");

    }

}
