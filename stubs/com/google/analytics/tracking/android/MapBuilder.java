// Stand-in for the analytics event builder: an event's fields as a map.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

	private final Map<String, String> fields = new HashMap<String, String>();

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder event = new MapBuilder();
		event.fields.put("category", category);
		event.fields.put("action", action);
		event.fields.put("label", label);
		event.fields.put("value", String.valueOf(value));
		return event;
	}

	public Map<String, String> build() {
		return fields;
	}
}
