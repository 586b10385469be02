// Stand-in for the ad SDK's banner view (com.google.android.gms.ads.AdView): a plain grey box
// with the word "Ad" that records what the screen asks of it; it fetches and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdRequest request;
	public boolean paused, destroyed;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	public void loadAd(AdRequest adRequest) {
		request = adRequest;
	}

	public void destroy() {
		destroyed = true;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}
}
