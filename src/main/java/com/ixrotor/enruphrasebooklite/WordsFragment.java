/*
 * Shows the words and phrases of one phrasebook section as a list read from the phrases table.
 * onCreateView reads the section number from the host activity's intent, loads the transcription
 * typeface, wires the close images and row taps to the activity's StringCallback, then calls
 * loadWords. loadWords maps the section number to a tag, copies the matching rows into maps and
 * binds them to three text columns through a SimpleAdapter and WordViewBinder. onAttach must run
 * first so that listener is set before any click can reach it.
 */
package com.ixrotor.enruphrasebooklite;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

// выводим список слов и словосочетаний для справки из базы данных во фрагмент
public class WordsFragment extends Fragment 
{
  ArrayList rows;
  HashMap row;
  /**
   * Set in onAttach to the host activity; the three close listeners and the word listener all call
   * onResult on it.
   */
  StringCallback listener;
  ListView wordsList;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.frag_words, null);
    // определяем, какой раздел отрукрыть
    Activity activity = getActivity();
    Intent intent = activity.getIntent();
    // The extra defaults to 0 when absent, so a missing extra loads the same rows as section 0,
    // tagged "Scustoms".
    section = intent.getLongExtra("section", 0);
    wordsList = (ListView) v.findViewById(R.id.lvWords);
    // Loaded before loadWords runs because WordViewBinder applies this typeface while rows are
    // bound in mode 2.
    typeface = Typeface.createFromAsset(ActivityTwo.appContext.getAssets(), "trans.ttf");
    
    // кнопки закрытия и нажатие на слово передаются слушателю активности
    ImageView ivCloseLeft = (ImageView) v.findViewById(R.id.ivWordsCloseLeft);
    ImageView ivCloseRight = (ImageView) v.findViewById(R.id.ivWordsCloseRight);
    ImageView ivCloseShadow = (ImageView) v.findViewById(R.id.ivWordsCloseShadow);
    // All three close images report the same empty string; only row taps send a word.
    ivCloseLeft.setOnClickListener(new CloseLeftClickListener(this));
    ivCloseRight.setOnClickListener(new CloseRightClickListener(this));
    ivCloseShadow.setOnClickListener(new CloseShadowClickListener(this));
    wordsList.setOnItemClickListener(new WordClickListener(this));
    
    // создаем массивы хранимых в базе данных слов и соответствющих переводов (ключ-значение)
    // для массива транскрипций проверяется режим транскрипций и если включен русский или английский
    // режим то транскрипции выводятся соответствующие
    loadWords(section, "");
    
    return v;
  }
  
  long section;
  PhraseDbHelper2 dbHelper;
  
  /**
   * Each call opens a new helper, reads the matching rows, closes the cursor and helper, and
   * installs a fresh adapter, so wordsList must already be assigned.
   */
  public void loadWords(long section, String search){
      
    dbHelper = new PhraseDbHelper2(getActivity().getApplicationContext());
    SQLiteDatabase db = dbHelper.getWritableDatabase();

    String section_select = null;
    // Section numbers map to tags stored in the section column; for example section 3 queries rows
    // where section = "Srestaurant".
    if (section == 0) {
        section_select = "Scustoms";
    }
    if (section == 1) {
        section_select = "Stransport";
    }
    if (section == 2) {
        section_select = "Shotel";
    }
    if (section == 3) {
        section_select = "Srestaurant";
    }
    if (section == 4) {
        section_select = "Sshop";
    }
    if (section == 5) {
        section_select = "Sbank";
    }
    if (section == 6) {
        section_select = "Sapoteek";
    }
    if (section == 7) {
        section_select = "Swalk";
    }
    if (section == 8) {
        section_select = "Scar";
    }
    if (section == 9) {
        section_select = "Sbeach";
    }
    if (section == 10) {
        section_select = "Sbeauty";
    }
    if (section == 13) {
        section_select = "Swinter";
    }
    if (section == 15) {
        section_select = "Swork";
    }
    if (section == 16) {
        section_select = "Sfeelings";
    }
    if (section == 18) {
        section_select = "Sentertainment";
    }
    if (section == 19) {
        section_select = "Sfamily";
    }    
    
    String where = "section = ?";
      // для неизвестного раздела аргументы запроса не передаются
      String[] whereArgs = section_select == null ? null
          : new String[] { section_select };
          Cursor cursor = db.query("phrases", new String[] { "_id",
              "ru_phrase", "en_phrase", "ru_transcription", "en_transcription",
              "tag_a", "section", "favorite" }, where, whereArgs, null, null,
              null);
          
      rows = new ArrayList();
      // Each cursor row becomes one HashMap with the keys ru_phrase, en_phrase, ru_trans and
      // en_trans; with no ORDER BY, the list keeps the order the query returns.
      while (cursor.moveToNext()) {
          String ru_phrase = cursor.getString(cursor
              .getColumnIndex("ru_phrase"));
          String en_phrase = cursor.getString(cursor
              .getColumnIndex("en_phrase"));
          String ru_trans = cursor.getString(cursor
              .getColumnIndex("ru_transcription"));
          String en_trans = cursor.getString(cursor
              .getColumnIndex("en_transcription"));
          row = new HashMap();
          row.put("ru_phrase", ru_phrase);
          row.put("en_phrase", en_phrase);
          row.put("ru_trans", ru_trans);
          row.put("en_trans", en_trans);
          rows.add(row);
      }
          // The cursor is closed before its database; rows already hold copied strings, so the
          // adapter does not need the cursor.
          cursor.close();
          dbHelper.close();
      // если включен английский режим помещаем английские транскрипции в массив     
      SimpleAdapter adapter;
          // Mode 2 binds en_trans into tvWords3; any other mode binds ru_trans, which the binder
          // then hides in mode 0.
          if (MainActivity.transMode == 2) {
            adapter = new SimpleAdapter(getActivity()
                .getApplicationContext(), rows, R.layout.list_item_words,
                new String[] { "ru_phrase", "en_phrase", "en_trans" },
                new int[] { R.id.tvWords1, R.id.tvWords2, R.id.tvWords3 });
          }else{
              adapter = new SimpleAdapter(getActivity()
                      .getApplicationContext(), rows, R.layout.list_item_words,
                      new String[] { "ru_phrase", "en_phrase", "ru_trans" },
                      new int[] { R.id.tvWords1, R.id.tvWords2, R.id.tvWords3 });
          }
          
          
      // The binder is set before the adapter reaches the list, so even the first rows get the
      // typeface and visibility rules.
      adapter.setViewBinder(new WordViewBinder(this));
      wordsList.setAdapter(adapter);
  }    
  
  Typeface typeface;

  @Override
  public void onAttach(Activity activity) {
       super.onAttach(activity);
       try {
           // The host activity must implement StringCallback; otherwise attach fails here with the
           // activity's name, before any click can reach listener.
           listener = (StringCallback) activity;
       } catch (ClassCastException e) {
           throw new ClassCastException(activity.toString()
               + " must implement StringCallback");
       }
   }
  
}
