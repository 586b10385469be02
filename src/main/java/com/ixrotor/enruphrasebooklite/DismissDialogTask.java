/*
 * A Runnable that OptionsClickListener posts with a delay; when run, it dismisses the activity's
 * options dialog only if it is still showing.
 */
package com.ixrotor.enruphrasebooklite;

class DismissDialogTask implements Runnable {
	final OptionsClickListener listener;
	
	DismissDialogTask(OptionsClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		if (listener.activity.optionsDialog.isShowing()) {listener.activity.optionsDialog.dismiss();}}
}
