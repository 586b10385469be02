/*
 * A ListView subclass with only the two constructors; the AttributeSet one lets layouts inflate it
 * from XML.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class JumpListView extends ListView {
	public JumpListView(Context context) {
		super(context);
	}

	public JumpListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
