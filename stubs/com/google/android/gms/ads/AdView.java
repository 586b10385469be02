// Stand-in for the ad SDK's banner view (com.google.android.gms.ads.AdView): a plain grey box
// with the word "Ad" that records what the screen asks of it; it fetches and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public b_2 request;
	public boolean paused, destroyed;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	/** Loads a request. */
	public void a(b_2 adRequest) {
		request = adRequest;
	}

	/** Destroys the ad. */
	public void a() {
		destroyed = true;
	}

	/** Pauses the ad. */
	public void b() {
		paused = true;
	}

	/** Resumes the ad. */
	public void c() {
		paused = false;
	}
}
