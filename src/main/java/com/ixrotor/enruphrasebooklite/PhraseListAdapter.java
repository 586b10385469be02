/*
 * Builds each phrase row by hand from the map at its position in items, filling the two phrase
 * texts, a transcription line and a star icon. MainActivity.transMode sets the third line. Mode 1
 * shows "ru_transcription", mode 2 shows "en_transcription" in ActivityTwo.typeface, and mode 0
 * hides the line and alternates the English text color. Each row gets its own
 * FavoriteClickListener bound to its position, section and mode.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

final class PhraseListAdapter extends SimpleAdapter {

    final ActivityTwo activity;
    private final int mode;
    private final long section;
    private final Context context;
    private final String[] keys;
    /**
     * The same list passed to SimpleAdapter; package-visible so FavoriteClickListener can read
     * each row's "_id".
     */
    ArrayList items;

    public PhraseListAdapter(ActivityTwo activity, Context context, ArrayList items,
                             int resource, String[] keys, int[] views,
                             long section, int mode)
    {
        // The resource argument is replaced by list_item2 and no view ids are given, because
        // getView below fills every field itself.
        super(context, items, R.layout.list_item2, keys, null);
        this.activity = activity;
        this.section = section;
        this.mode = mode;
        this.context = context;
        this.keys = keys;
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh row, so nothing carries over from an earlier row view.
        View rowView = inflater.inflate(R.layout.list_item2, parent, false);

        TextView RuText = (TextView) rowView.findViewById(R.id.tvPhrase1);
        TextView EnText = (TextView) rowView.findViewById(R.id.tvPhrase2);
        TextView Transl = (TextView) rowView.findViewById(R.id.tvPhrase3);
        ImageView favStar = (ImageView) rowView.findViewById(R.id.ivFav);
        FavoriteClickListener listener = new FavoriteClickListener(this, section, position, favStar, mode);

        RuText.setText(((HashMap) this.items.get(position)).get("ru_phrase").toString());
        EnText.setText(((HashMap) this.items.get(position)).get("en_phrase").toString());
        if (MainActivity.transMode == 1) {
            Transl.setText(((HashMap) this.items.get(position)).get("ru_transcription").toString());
        }
        if (MainActivity.transMode == 2) {
            Transl.setTypeface(ActivityTwo.typeface);
            Transl.setText(((HashMap) this.items.get(position)).get("en_transcription").toString());
        }
        if (MainActivity.transMode == 0) {
            // Even positions get one color and odd positions the other, so neighbouring rows
            // differ.
            if (position % 2 == 0) {
                EnText.setTextColor(0xFF006B1B);
            }
            else {
                EnText.setTextColor(0xFF005875);
            }
            Transl.setVisibility(View.GONE);
        }

        if (section != 20) {
            // Any exception here, such as a missing "_id" or an id beyond the favorites array,
            // leaves the star at the layout's default image.
            try {
                if (MainActivity.favorites[((Integer) ((HashMap) this.items.get(position)).get("_id")).intValue()] == 1) {
                    favStar.setImageResource(R.drawable.fav);
                } else {
                    favStar.setImageResource(R.drawable.unfav);
                }
            }
            catch (Exception e) { }
        }
        else {
            // In section 20 the icon becomes a trash can, which FavoriteClickListener uses for
            // two-tap deletion.
            favStar.setImageResource(R.drawable.untrash);
        }
        favStar.setOnClickListener(listener);

        return rowView;
    }

}
