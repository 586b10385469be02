/*
 * Adjusts the transcription column of each word row according to MainActivity.transMode while
 * SimpleAdapter binds the row.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

class WordViewBinder implements SimpleAdapter.ViewBinder{

    WordViewBinder(WordsFragment f) {
       fragment = f;
    }

    @Override
    public boolean setViewValue(View view, Object data, String textRepresentation) {
        // findViewById on a view returns that view when its own id matches, so this picks out the
        // tvWords3 column only.
        if (view.equals(view.findViewById(R.id.tvWords3))) {
            TextView tv = (TextView) view.findViewById(R.id.tvWords3);
            if (MainActivity.transMode == 0) {
                // Mode 0 removes the column and its space.
                tv.setVisibility(View.GONE);
                }
            if (MainActivity.transMode == 2) {
                // Mode 2 binds English transcriptions, shown in the fragment's typeface loaded
                // from trans.ttf.
                tv.setTypeface(fragment.typeface);
                }
            }
        // Returning false lets SimpleAdapter still set the text itself after these changes.
        return false;
    }
    
    final WordsFragment fragment;
    
}
