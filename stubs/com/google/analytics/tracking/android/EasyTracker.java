// Stand-in for the analytics tracker: it keeps the hits it is sent and the activities whose
// sessions are open, and sends nothing anywhere.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EasyTracker {

	private static EasyTracker instance;

	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	public final List<Activity> activeSessions = new ArrayList<Activity>();

	/**
	 * Context ignored; the real tracker reads settings from it.
	 */
	public static EasyTracker getInstance(Context context) {
		if (instance == null) instance = new EasyTracker();
		return instance;
	}

	public void activityStart(Activity activity) {
		activeSessions.add(activity);
	}

	public void activityStop(Activity activity) {
		activeSessions.remove(activity);
	}

	public void send(Map<String, String> hit) {
		hits.add(hit);
	}
}
