// Stand-in for the analytics event builder: an event's fields as a map.
package com.google.b.a.a;

import java.util.HashMap;
import java.util.Map;

public class au {

	private final Map<String, String> fields = new HashMap<String, String>();

	/** Makes an event. */
	public static au a(String category, String action, String label, Long value) {
		au event = new au();
		event.fields.put("category", category);
		event.fields.put("action", action);
		event.fields.put("label", label);
		event.fields.put("value", String.valueOf(value));
		return event;
	}

	/** Gives the event's fields. */
	public Map<String, String> a() {
		return fields;
	}
}
