/*
 * Handles taps in the main screen's section list. It closes the options fragment if open, then
 * opens ActivityTwo with the row id as the section. The exception is id 21, which opens the full
 * version's store page and sends an analytics event with the run and view counts instead.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.google.analytics.tracking.android.MapBuilder;

class MainItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	
	MainItemClickListener(MainActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
		if (activity.fragmentShown) {activity.toggleFragment();}
		// Only real section rows count as views; the store row does not change sectionId.
		if (id != 21) {
			activity.sectionId = id;
			MainActivity.viewCount++;
			Intent startTwo = new Intent(activity, ActivityTwo.class);
			startTwo.putExtra("section", activity.sectionId);
			activity.startActivity(startTwo);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.enruphrasebook"));
			MainActivity.sessionTracker.send(MapBuilder.createEvent("233", "Покупка из списка разделов", "Runs:"+MainActivity.runCount+ " Views:"+MainActivity.viewCount, 0L).build());
			activity.startActivity(intent);
			}
		}
}
