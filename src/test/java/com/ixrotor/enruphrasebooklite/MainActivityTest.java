/*
 * Checks the launcher under Robolectric. It checks the first start, which copies the database and
 * lists the sections, and opening the phrase screen from the list, a quick button or the search
 * field. It also checks the limit on added phrases, the options that persist across restarts, the
 * share, feedback and about actions, and the rating prompt schedule. Persistence is checked
 * through restartApp, which pauses and destroys the launcher so that savePreferences runs, and
 * then builds it again so onCreate reloads the static fields from the preferences.
 */
package com.ixrotor.enruphrasebooklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;

public class MainActivityTest extends AppTestBase {

	@Test
	public void startsWithDatabaseCopiedAndSectionsListed() {
		startApp();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("phrasebook").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		assertEquals(17, db.getVersion());
		db.close();
		ListView sections = (ListView) main.findViewById(R.id.lvSections);
		assertEquals(22, sections.getCount());
		assertEquals("Customs", sections.getItemAtPosition(0));
		assertEquals("My phrases", sections.getItemAtPosition(20));
		assertTrue(MainActivity.sessionTracker.activeSessions.contains(main));
	}

	@Test
	public void opensSectionFromListAndFromQuickButton() {
		startApp();
		ActivityTwo hotel = openSection(2);
		assertEquals(2, hotel.sectionId);
		assertEquals(3, hotel.phraseList.size());

		click(main.findViewById(R.id.ivColorsMain));
		ActivityTwo colours = openNext();
		assertEquals(51, colours.sectionId);
		assertEquals("Красный", ((java.util.HashMap) colours.phraseList.get(0)).get("en_phrase"));
	}

	@Test
	public void searchFieldEnterOpensMatchingPhrases() {
		startApp();
		main.searchInput.setText("reservation");
		pressEnter(main.searchInput);
		ActivityTwo results = openNext();
		assertEquals(99, results.sectionId);
		assertEquals(1, results.phraseList.size());
		assertEquals("I have a reservation", ((java.util.HashMap) results.phraseList.get(0)).get("ru_phrase"));
	}

	@Test
	public void addsTwelvePhrasesAndRefusesTheThirteenth() {
		startApp();
		click(main.findViewById(R.id.ivAdd));
		Dialog dialog = main.infoDialog;
		for (int i = 1; i <= 13; i++) {
			type(dialog, R.id.etInput, "Hello " + i);
			type(dialog, R.id.etOutput, "Привет " + i);
			click(dialog, R.id.btnAddAdd);
		}
		assertTrue(toast().startsWith("В бесплатной версии"));
		assertEquals("Hello 13", text(dialog, R.id.etInput));
		SQLiteDatabase db = new PhraseDbHelper(main).getReadableDatabase();
		assertEquals(12, DatabaseUtils.queryNumEntries(db, "phrases"));
		// Stored as the phrase screen stores it: the Russian text in en_phrase.
		assertEquals("Привет 1", DatabaseUtils.stringForQuery(db, "select en_phrase from phrases where ru_phrase = 'Hello 1'", null));
		db.close();

		click(dialog, R.id.btnAddCancel);
		assertFalse(dialog.isShowing());
		assertEquals(12, restartApp().phrasesAdded);
	}

	private void chooseOption(int row, int choice) {
		// The row gets a raw press and release touch event rather than performClick. The 300 ms
		// wait lets the chosen option's dialog close.
		View option = main.optionsFragment.getView().findViewById(row);
		option.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		option.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		click(main.optionsDialog, choice);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
		assertFalse(main.optionsDialog.isShowing());
	}

	@Test
	public void transcriptionAndSpeechRateChoicesAreKeptAfterRestart() {
		startApp();
		click(main.findViewById(R.id.ivOptions));
		assertTrue(main.fragmentShown);
		chooseOption(R.id.RLTranscription, R.id.tvOptionsText3);
		assertEquals(View.GONE, main.optionsText4.getVisibility());
		chooseOption(R.id.RLSpeechrate, R.id.tvOptionsText1);
		assertEquals("0.5", main.optionsText1.getText().toString());

		restartApp();
		assertEquals(2, MainActivity.transMode);
		assertEquals(0.5f, MainActivity.speechRate, 0f);
		click(main.findViewById(R.id.ivOptions));
		chooseOption(R.id.RLTranscription, R.id.tvOptionsText2);
		assertEquals(1, restartApp().transMode);
	}

	@Test
	public void shareAndFeedbackOptions() {
		startApp();
		click(main.findViewById(R.id.ivOptions));
		main.onOptionSelected("share");
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id="));
		main.onOptionSelected("feedback");
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
	}

	@Test
	public void aboutDialogOpensPublisherAndBuysTheFullVersion() {
		startApp();
		click(main.findViewById(R.id.ivBackMain));
		Dialog about = main.infoDialog;
		assertTrue(about.isShowing());
		assertEquals(View.GONE, about.findViewById(R.id.btnOk).getVisibility());
		click(about, R.id.tvDialogText4);
		assertTrue(lastViewed(main).startsWith("market://search?q=pub:"));
		int hits = MainActivity.sessionTracker.hits.size();
		click(about, R.id.btnRight);
		assertEquals("market://details?id=com.example.enruphrasebook", lastViewed(main));
		assertEquals(hits + 1, MainActivity.sessionTracker.hits.size());
		assertFalse(about.isShowing());

		click(main.findViewById(R.id.ivBackMain));
		click(main.infoDialog, R.id.btnLeft);
		assertFalse(main.infoDialog.isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void ratingDialogOpensOnEveryTenthRunUntilAnswered() {
		startApp();
		assertNull(latestDialog());
		MainActivity.runCount = 9;
		restartApp();
		Dialog rating = main.infoDialog;
		assertTrue(rating.isShowing());
		assertEquals("Rate", text(rating, R.id.btnLeft));
		click(rating, R.id.btnOk);
		assertEquals(1, main.ratingCounter);
		assertFalse(rating.isShowing());

		main.showInfoDialog(1);
		click(main.infoDialog, R.id.btnRight);
		assertEquals(300, main.ratingCounter);

		main.showInfoDialog(1);
		click(main.infoDialog, R.id.btnLeft);
		assertEquals("market://details?id=com.example.enruphrasebooklite", lastViewed(main));
		assertEquals(200, main.ratingCounter);

		MainActivity.runCount = 19;
		Dialog before = latestDialog();
		restartApp();
		assertEquals(before, latestDialog());
	}
}
