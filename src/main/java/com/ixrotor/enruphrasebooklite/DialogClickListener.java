/*
 * Handles the buttons of the main screen's info dialog, whose behavior depends on the mode fixed
 * at construction. In mode 0, left closes the dialog and right opens the full version's store page
 * with an analytics event. In mode 1, left opens the rating page and stores 200 in ratingCounter,
 * right stores 300, and OK adds one; each of these saves the counter through savePreferences and
 * closes the dialog.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class DialogClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final int mode; 
	
	DialogClickListener(MainActivity act, int mod) {
		activity = act;
		mode = mod;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The publisher link works in either mode and leaves the dialog open.
		case R.id.tvDialogText4:
			Intent pubIntent = new Intent(Intent.ACTION_VIEW);
			pubIntent.setData(Uri.parse("market://search?q=pub:Example Publisher"));
			activity.startActivity(pubIntent);
			break;

		case R.id.btnLeft:
			if (mode == 0) {
				activity.infoDialog.cancel();
			} 
			if (mode == 1) {
				Intent ratingIntent = new Intent(Intent.ACTION_VIEW);
				ratingIntent.setData(Uri.parse("market://details?id=com.example.enruphrasebooklite"));
				activity.startActivity(ratingIntent);
				activity.ratingCounter = 200;
				activity.savePreferences(activity.ratingCounter);
				activity.infoDialog.cancel();
			}
			break;
		case R.id.btnRight:
			if (mode == 0) {
				Intent buyIntent = new Intent(Intent.ACTION_VIEW);
				buyIntent.setData(Uri.parse("market://details?id=com.example.enruphrasebook"));
				MainActivity.sessionTracker.send(MapBuilder.createEvent("223", "events", "Покупка из диалога MainActivity", 0L).build());
				activity.startActivity(buyIntent);
				activity.infoDialog.cancel();
			}
			if (mode == 1) {
				activity.ratingCounter = 300;
				activity.savePreferences(activity.ratingCounter);
				activity.infoDialog.cancel();
			}
			break;
		// In mode 0 OK does nothing here.
		case R.id.btnOk:
			if (mode == 1) {
				activity.ratingCounter++;
				activity.savePreferences(activity.ratingCounter);
				activity.infoDialog.cancel();
			}
			break;
		default:
			break;
		}
	}
}
