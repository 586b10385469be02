/*
 * Reports the English phrase of a tapped list row to the host activity through the fragment's
 * StringCallback.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class WordClickListener implements AdapterView.OnItemClickListener {

    WordClickListener(WordsFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) 
    {
      // tvWords2 is bound from en_phrase by the fragment's SimpleAdapter, so this is the English
      // text of the row.
      String word = ((TextView) view.findViewById(R.id.tvWords2)).getText().toString();
      fragment.listener.onResult(word);

    }
    
    final WordsFragment fragment;

}
