/*
 * Key handler for the main screen's search field. Enter opens ActivityTwo in search mode, section
 * 99, passing the typed text, and Menu toggles the options fragment.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

class MainKeyListener implements View.OnKeyListener {
	final MainActivity activity;
	
	MainKeyListener(MainActivity act) {
		activity = act;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean consumed = false;
		// Only the key-down half of Enter is handled, so one press starts one search; the text is
		// also kept in lastText.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
		activity.sectionId = 99L;  
		activity.lastText = activity.searchInput.getText().toString();
		Intent startTwo = new Intent(activity, ActivityTwo.class);
		startTwo.putExtra("section", activity.sectionId);
		startTwo.putExtra("search", activity.lastText);
		activity.startActivity(startTwo);
		consumed = true;  
		} 
		
		// Menu is not reported as consumed, so the event continues to other handlers.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_MENU)) {
			activity.toggleFragment();
		}
		return consumed;
	}
}
