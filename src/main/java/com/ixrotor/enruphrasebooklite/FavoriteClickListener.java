/*
 * Handles taps on the star icon of a phrase row. In most sections it toggles the row's flag in the
 * shared MainActivity.favorites array, indexed by the row's "_id", and swaps the icon. In section
 * 20 the icon is a two-tap delete button that removes the row from the user phrase database and
 * reloads the list. Position, section and mode are fixed when the adapter builds the row.
 */
package com.ixrotor.enruphrasebooklite;

import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.HashMap;

class FavoriteClickListener implements View.OnClickListener {

    final PhraseListAdapter adapter;
    private final long sectionId;
    /**
     * Index into adapter.items; each click reads the map at this position to get the row's "_id".
     */
    private final int position;
    private final ImageView favIcon;
    private final int mode;

    FavoriteClickListener(PhraseListAdapter adapter, long sectionId, int position, ImageView favIcon, int mode) {
        this.adapter = adapter;
        this.sectionId = sectionId;
        this.position = position;
        this.favIcon = favIcon;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Section 20 lists rows from the user phrase database, so there the icon deletes instead
        // of toggling a favorite.
        if (sectionId != 20) {
            // A flag of 1 means favorite and any other value counts as not favorite, so a tap on a
            // row flagged 0 sets it to 1. The "_id" value is used directly as the array index.
            if (MainActivity.favorites[((Integer) ((HashMap) adapter.items.get(position)).get("_id")).intValue()] != 1) {
                favIcon.setImageResource(R.drawable.fav);
                MainActivity.favorites[((Integer) ((HashMap) adapter.items.get(position)).get("_id")).intValue()] = 1;
            } else {
                favIcon.setImageResource(R.drawable.unfav);
                MainActivity.favorites[((Integer) ((HashMap) adapter.items.get(position)).get("_id")).intValue()] = 0;
            }
        }
        else {
            // First tap marks the phrase for deletion, a second tap on the same phrase deletes it
            if (adapter.activity.deleteArmedId != ((Integer) ((HashMap) adapter.items.get(position)).get("_id")).intValue()) {
                // deleteArmedId holds the id armed for deletion; tapping a different row re-arms
                // on that row instead.
                favIcon.setImageResource(R.drawable.trash);
                Toast toast = Toast.makeText(adapter.activity.getApplicationContext(), "Tap again to delete", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                adapter.activity.deleteArmedId = (Integer) ((HashMap) adapter.items.get(position)).get("_id");
            }
            else {
                // A new helper is created and kept on the activity for each deletion, and the
                // database is closed right after the single delete.
                adapter.activity.phraseUserDb = new PhraseDbHelper(adapter.activity);
                SQLiteDatabase db = adapter.activity.phraseUserDb.getWritableDatabase();
                db.delete("phrases", "_id="+((HashMap) adapter.items.get(position)).get("_id"), null);
                db.close();
                // Reloading section 20 rebuilds the list so positions match the database again;
                // then the arm is cleared with -1 and the added-phrase counter drops by one.
                adapter.activity.loadPhrases(20, mode,"");
                adapter.activity.deleteArmedId = -1;
                MainActivity.phrasesAdded--;
            }
        }
    }
}
