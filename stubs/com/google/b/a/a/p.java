// Stand-in for the analytics tracker: it keeps the hits it is sent and the activities whose
// sessions are open, and sends nothing anywhere.
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class p {

	private static p instance;

	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	public final List<Activity> activeSessions = new ArrayList<Activity>();

	/** Gives the one tracker. */
	public static p a(Context context) {
		if (instance == null) instance = new p();
		return instance;
	}

	/** Starts an activity's session. */
	public void a(Activity activity) {
		activeSessions.add(activity);
	}

	/** Ends an activity's session. */
	public void b(Activity activity) {
		activeSessions.remove(activity);
	}

	/** Sends one hit. */
	public void a(Map<String, String> hit) {
		hits.add(hit);
	}
}
