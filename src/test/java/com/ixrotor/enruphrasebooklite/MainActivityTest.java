package com.ixrotor.enruphrasebooklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithDatabaseCopiedAndSectionsListed() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertTrue(activity.getDatabasePath("phrasebook").exists());
		ListView sections = (ListView) activity.findViewById(R.id.lvSections);
		assertEquals(22, sections.getCount());
	}
}
