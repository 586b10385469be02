/*
 * Handles a tap on one of the four rows of the options dialog. It moves the check drawable to the
 * tapped row and applies the setting the row stands for in this listener's mode: mode 0 sets
 * transMode to 0, 1 or 2, and mode 1 sets speechRate to 0.5, 0.75, 1 or 1.25. It then saves
 * preferences and schedules DismissDialogTask 300 ms later.
 */
package com.ixrotor.enruphrasebooklite;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

class OptionsClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final Drawable normalDrawable;
	private final Drawable selectedDrawable;
	private final int mode; 
	
	OptionsClickListener(MainActivity act, Drawable normal, Drawable selected, int mod) {
		activity = act;
		normalDrawable = normal;
		selectedDrawable = selected;
		mode = mod;
	}
	@Override
	public void onClick(View v) {
		// All four rows are reset first, so after the switch only the tapped row carries
		// selectedDrawable.
		activity.optionsText1.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);
		activity.optionsText2.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);
		activity.optionsText3.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);
		activity.optionsText4.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);
		switch (v.getId()) {
		case R.id.tvOptionsText1:
			activity.optionsText1.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
			if (mode == 0) {
				MainActivity.transMode = 0;
				}
			if (mode == 1) {
				MainActivity.speechRate = 0.50f;
			}
			break;
		case R.id.tvOptionsText2:
			activity.optionsText2.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
			if (mode == 0) {
				MainActivity.transMode = 1;
				}
			if (mode == 1) {
				MainActivity.speechRate = 0.75f;
			}
			break;
		case R.id.tvOptionsText3:
			activity.optionsText3.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
			if (mode == 0) {
				MainActivity.transMode = 2;
				}
			if (mode == 1) {
				MainActivity.speechRate = 1f;
			}
			break;
		// In mode 0 the fourth row only moves the check mark and changes no setting.
		case R.id.tvOptionsText4:
			activity.optionsText4.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
			if (mode == 1) {
				MainActivity.speechRate = 1.25f;
			}
			break;
		default:
			break;
		}
		activity.savePreferences(activity.ratingCounter);
		// Handler() binds to the looper of the thread running onClick, here the UI thread. The
		// dialog therefore stays visible with the new mark for 300 ms before it closes.
		new Handler().postDelayed(new DismissDialogTask(this), 300);
	}
}
