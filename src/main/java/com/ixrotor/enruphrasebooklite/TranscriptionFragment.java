package com.ixrotor.enruphrasebooklite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

// фрагмент с таблицей фонетических знаков(транскрипций) русского языка для справки
public class TranscriptionFragment extends Fragment {

  // весь список транскрипций и слов примеров расположен в строковых массивах
  String [] transcriptions = new String[] {
      "[b]", "[b\u02B2]", "[v]", "[v\u02B2]", "[\u0261]", "[\u0261\u02B2]",
      "[\u03B3]", "[d]", "[d\u02B2]", "[\u0290]", "[\u0291\u02D0]", "[z]",
      "[z\u02B2]", "[j]", "[k]", "[k\u02B2]", "[l]", "[l\u02B2]", "[m]",
      "[m\u02B2]", "[n]", "[n\u02B2]", "[p]", "[p\u02B2]", "[r]", "[r\u02B2]",
      "[s]", "[s\u02B2]", "[t]", "[t\u02B2]", "[f]", "[f\u02B2]", "[x]",
      "[x\u02B2]", "[t\u0361s]", "[t\u0361\u0255]", "[\u0282]",
      "[\u0255\u02D0]", "[a]", "[\u00E6]", "[\u025B]", "[e]", "[\u0268]",
      "[i]", "[o]", "[\u0275]", "[u]", "[\u0289]", "[]", "[]",        
  };
    
    /**
     * Each sample word pairs by index with the transcription at the same position; the adapter
     * reads both arrays with one index, so inserting or removing in one array shifts every pair
     * after it.
     */
    String [] samples = new String[] {
        "\u0431\u044B\u043B\u043E", "\u0431\u0435\u043B\u044B\u0439",    // было белый
        "\u0432\u044B", "\u0432\u0435\u0434\u044C",                         // вы ведь
        "\u0433\u043E\u043B\u043E\u0441", "\u0433\u0435\u0440\u043E\u0439",   // голос герой
        "\u0433\u043E\u0441\u043F\u043E\u0434\u0438", "\u0434\u0430\u0436\u0435",      // господи даже
        "\u0434\u0435\u043B\u043E", "\u0436\u0438\u0442\u044C",               // дело жить
        "\u0432\u043E\u0436\u0436\u0438", "\u0437\u0430\u0447\u0435\u043C",     // вожжи зачем
        "\u0437\u0435\u043C\u043B\u044F", "\u0435\u0433\u043E",                 // земля его 
        "\u043A\u043E\u0433\u0434\u0430", "\u043A\u0438\u043D\u043E",      // когда кино
        "\u043B\u0430\u0434\u043D\u043E", "\u043B\u044E\u0434\u0438",       // ладно люди
        "\u043C\u044B", "\u043C\u0435\u0441\u0442\u043E",                         // мы место
        "\u043D\u0430\u0434\u043E", "\u043D\u0435\u0442",                          // надо нет
        "\u043F\u0443\u0441\u0442\u044C", "\u043F\u0435\u0440\u0432\u044B\u0439",     // пусть первый
        "\u0440\u0443\u043A\u0430", "\u0440\u044F\u0434\u043E\u043C",           // рука рядом
        "\u0441\u043E\u0431\u043E\u0439", "\u0441\u0435\u0431\u044F",           // собой себя
        "\u0442\u044B", "\u0442\u0435\u0431\u044F",                                // ты тебя
        "\u0444\u0430\u043A\u0442", "\u0444\u0438\u043B\u044C\u043C",          // факт фильм
        "\u0445\u043E\u0442\u044F", "\u0445\u0438\u0442\u0440\u043E",        // хотя хитро
        "\u0446\u0435\u043B\u044C", "\u0447\u0435\u0433\u043E",             // цель чего
        "\u0448\u0451\u043B", "\u0449\u0451\u043A\u0438",                        // шёл щёки
        "\u0430\u0434\u0440\u0435\u0441", "\u0432\u0437\u044F\u043B",       // адрес взял
        "\u044D\u0442\u043E", "\u0447\u0435\u043C",                            // это чем
        "\u0431\u044B\u0441\u0442\u0440\u043E", "\u0438\u043C\u044F",      // быстро имя
        "\u043E\u043D", "\u0436\u0438\u0432\u0451\u0442",                     // он живёт
        "\u0443\u043B\u0438\u0446\u0430","\u043B\u044E\u0431\u0438\u0442",    // улица любит
    };    


  /**
   * Builds the reference grid; the adapter and the click listener both hold this fragment and read
   * its arrays and context.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated without a parent, so the layout's root params are not applied from the container.
    View v = inflater.inflate(R.layout.frag_trans, null);
    gridView = (GridView) v.findViewById(R.id.gridView);
    // The adapter reads context in getView, which is set only further down; it works because cells
    // are drawn after this method returns, so context must stay assigned before the view is shown.
    gridView.setAdapter(new TranscriptionAdapter(this));
    // AUTO_FIT lets the column count follow the screen width instead of a fixed number.
    gridView.setNumColumns(GridView.AUTO_FIT);
    // формируем список транскрипций с примерами в классе адаптера
    // и выводим их в ячейки таблицы GridView
    context = ActivityTwo.appContext;
    // A tap speaks the sample word of the tapped cell.
    gridView.setOnItemClickListener(new SampleClickListener(this));
    return v;
  }

  /**
   * Taken from ActivityTwo.appContext, so it is null until onCreateView runs.
   */
  Context context;
  GridView gridView;

  // при нажатии на ячейку с образцом воспроизводится слово-образец
  
  // при активации фрагмента
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }
  
}
