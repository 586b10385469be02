/*
 * Tapping the shadow area closes the words list the same way as the buttons, by reporting an empty
 * string to the fragment's callback.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;

class CloseShadowClickListener implements View.OnClickListener {

    CloseShadowClickListener(WordsFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
      fragment.listener.onResult("");
    }
    
    final WordsFragment fragment;

}
