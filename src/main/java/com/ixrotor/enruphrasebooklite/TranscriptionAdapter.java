package com.ixrotor.enruphrasebooklite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Feeds the transcription grid from the fragment's two parallel arrays.
 */
public class TranscriptionAdapter extends BaseAdapter{
  final TranscriptionFragment fragment;

  public TranscriptionAdapter(TranscriptionFragment f) {
    fragment = f;
    }

  @Override
  public int getCount() {
      // One cell for each sample; it must not exceed the length of either array, or getView throws
      // out of bounds. The two empty transcriptions at the end have no sample and are not shown.
      return fragment.samples.length;
      }

  @Override
  public Object getItem(int arg0) {
      // No item objects are used; the click listener reads the cell's views instead.
      return null;
      }

  @Override
  public long getItemId(int arg0) {
      return 0;
      }
  
  // ячейки GridView заполняются вручную
  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // Relies on fragment.context, which is set in onCreateView.
    LayoutInflater inflater = (LayoutInflater) fragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View cellView;
    // A new view is inflated for every cell and the recycled view is ignored, so scrolling always
    // rebuilds cells.
    cellView = inflater.inflate(R.layout.trans_item, parent, false);
    TextView tvTrans = (TextView) cellView.findViewById(R.id.tvTrans);
    TextView tvSample = (TextView) cellView.findViewById(R.id.tvSample);
      
    // The transcription font is needed to draw the phonetic symbols.
    tvTrans.setTypeface(ActivityTwo.typeface);
    tvTrans.setText(fragment.transcriptions[position]);
    tvSample.setText(fragment.samples[position]);

    return cellView;
  }
  
  
}
