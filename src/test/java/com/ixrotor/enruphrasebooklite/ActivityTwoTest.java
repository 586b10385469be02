/*
 * Drives the phrase screen under Robolectric the way a user reaches it: starting the launcher,
 * tapping a section or quick button, and then building the phrase activity from the intent the
 * launcher sent. The tests check tab filtering, the button strip, favourites, user-phrase
 * deletion, search, speech, the purchase and speech dialogs, the words and transcription panels,
 * back handling, scroll hiding, the banner and ad, and row transcriptions. State is shared through
 * static fields on both activities, such as transMode, speechRate, favorites, the tracker, tts and
 * soundOn. Tests therefore set those values before opening a screen, and restartApp checks what
 * survives through the preferences.
 */
package com.ixrotor.enruphrasebooklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;

public class ActivityTwoTest extends AppTestBase {

	/**
	 * Reads the Russian text, which the rows keep under the en_phrase key, from the phrase at the
	 * given list index.
	 */
	private static String russian(ActivityTwo two, int index) {
		return (String) ((HashMap) two.phraseList.get(index)).get("en_phrase");
	}

	private static String spoken() {
		// Last text handed to the shadow speech engine. It stays null if nothing has been spoken.
		return shadowOf(ActivityTwo.tts).getLastSpokenText();
	}

	private static int color(View view) {
		// Expects the tab background to be a plain colour drawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	private static View star(ActivityTwo two, int position) {
		// Position counts header rows. In section 11, for example, the first phrase's star sits at
		// row 1.
		return row(two.phraseListView, position).findViewById(R.id.ivFav);
	}

	@Test
	public void subsectionTabsFilterTheSection() {
		startApp();
		ActivityTwo two = openSection(0);
		assertEquals(4, two.phraseList.size());
		assertEquals("Passport", two.header1.getText().toString());

		click(two.header1);
		assertEquals(1, two.phraseList.size());
		assertEquals("Вот мой паспорт", russian(two, 0));
		assertEquals(0xee153045, color(two.header1));

		click(two.header3);
		assertEquals(2, two.phraseList.size());
		assertEquals(0xee451530, color(two.header3));
		assertEquals(0xee306090, color(two.header1));

		click(two.header3);
		assertEquals(4, two.phraseList.size());
		assertEquals(0xee903060, color(two.header3));
	}

	@Test
	public void buttonStripChangesTheListAndLightsTheButton() {
		startApp();
		ActivityTwo two = openSection(0);
		click(two.colorsButton);
		assertEquals("Красный", russian(two, 0));
		assertEquals(R.drawable.colorsl, drawableId(two.colorsButton));
		assertEquals(View.INVISIBLE, two.headerLayout.getVisibility());
		click(two.numbersButton);
		assertEquals("Один", russian(two, 0));
		assertEquals(R.drawable.colors, drawableId(two.colorsButton));
		assertEquals(R.drawable.numbersl, drawableId(two.numbersButton));
	}

	@Test
	public void timeFromTheMainScreenJumpsToTheEnds() {
		startApp();
		click(main.findViewById(R.id.ivTimeMain));
		ActivityTwo two = openNext();
		assertEquals(R.drawable.timel, drawableId(two.timeButton));
		assertEquals("Который час?", russian(two, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(two.headerScroll.getScrollX() > 0);
		assertEquals(two.phraseListView.getCount() - 1, two.phraseListView.getLastVisiblePosition());
	}

	@Test
	public void favouritesToggleListAndLastAfterRestart() {
		startApp();
		ActivityTwo two = openSection(11);
		click(two.favButton);
		assertTrue(toast().startsWith("Favorites is empty"));

		two = openSection(11);
		int id = (Integer) ((HashMap) two.phraseList.get(0)).get("_id");
		View star = star(two, 1);
		click(star);
		assertEquals(1, MainActivity.favorites[id]);
		assertEquals(R.drawable.fav, drawableId(star));
		click(two.favButton);
		assertEquals(1, two.phraseList.size());
		assertEquals(R.drawable.fav_btn_l, drawableId(two.favButton));

		restartApp();
		assertEquals(1, MainActivity.favorites[id]);
		click(main.findViewById(R.id.ivFavBtnMain));
		two = openNext();
		assertEquals("Здравствуйте", russian(two, 0));
		star = star(two, 0);
		assertEquals(R.drawable.fav, drawableId(star));
		click(star);
		assertEquals(0, MainActivity.favorites[id]);
		assertEquals(R.drawable.unfav, drawableId(star));
	}

	@Test
	public void userPhrasesAreListedAndDeletedOnTheSecondTapOfTheSameRow() {
		startApp();
		main.addPhrase("Hello", "Привет", "");
		main.addPhrase("Чай", "Tea", "");
		ActivityTwo two = openSection(20);
		assertEquals(2, two.phraseList.size());
		assertEquals("Чай", russian(two, 1));
		assertEquals(R.drawable.untrash, drawableId(star(two, 0)));

		View first = star(two, 0);
		click(first);
		assertEquals("Tap again to delete", toast());
		assertEquals(R.drawable.trash, drawableId(first));
		click(star(two, 1));
		assertEquals(2, two.phraseList.size());
		click(star(two, 1));
		assertEquals(1, two.phraseList.size());
		assertEquals("Привет", russian(two, 0));
	}

	@Test
	public void searchFieldListsMatchesOrOpensTheSearchDialog() {
		startApp();
		ActivityTwo two = openSection(0);
		two.searchInput.setText("taxi");
		pressEnter(two.searchInput);
		assertEquals(99, two.sectionId);
		assertEquals(1, two.phraseList.size());
		assertEquals("Такси", russian(two, 0));

		two.searchInput.setText("zebra");
		pressEnter(two.searchInput);
		Dialog search = two.searchDialog;
		assertTrue(search.isShowing());
		assertEquals("zebra", text(search, R.id.etInput));
		type(search, R.id.etInput, "bread");
		click(search, R.id.btnLocal);
		assertFalse(search.isShowing());
		assertEquals("хлеб", russian(two, 0));
	}

	@Test
	public void tappingARowSpeaksItsRussianTextUnlessSoundIsOff() {
		startApp();
		MainActivity.speechRate = 0.75f;
		ActivityTwo two = openSection(11);
		tapRow(two.phraseListView, 1);
		assertEquals("Здравствуйте", spoken());
		Bundle params = ReflectionHelpers.getField(ActivityTwo.tts, "mParams");
		assertEquals(75, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));

		click(two.soundButton);
		tapRow(two.phraseListView, 2);
		assertEquals("Здравствуйте", spoken());
	}

	@Test
	public void fullVersionRowOpensThePurchaseDialog() {
		startApp();
		ActivityTwo two = openSection(0);
		int hits = MainActivity.sessionTracker.hits.size();
		tapRow(two.phraseListView, 4);
		assertNull(spoken());
		Dialog purchase = two.infoDialog;
		assertTrue(purchase.isShowing());
		assertEquals("Buy now", text(purchase, R.id.btnLeft));
		click(purchase, R.id.tvDialogText4);
		assertTrue(lastViewed(two).startsWith("market://search?q=pub:"));
		click(purchase, R.id.btnLeft);
		assertEquals("market://details?id=com.example.enruphrasebook", lastViewed(two));
		assertEquals(hits + 3, MainActivity.sessionTracker.hits.size());
		assertFalse(purchase.isShowing());

		tapRow(two.phraseListView, 4);
		click(two.infoDialog, R.id.btnRight);
		assertFalse(two.infoDialog.isShowing());
	}

	@Test
	public void soundButtonTogglesAndIsKeptAfterRestart() {
		startApp();
		ActivityTwo two = openSection(0);
		ShadowTextToSpeech.addLanguageAvailability(new Locale("ru"));
		shadowOf(ActivityTwo.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertTrue(ActivityTwo.soundOn);
		click(two.soundButton);
		assertFalse(ActivityTwo.soundOn);
		assertEquals(R.drawable.soundoff, drawableId(two.soundButton));

		restartApp();
		two = openSection(0);
		assertFalse(ActivityTwo.soundOn);
		assertEquals(R.drawable.soundoff, drawableId(two.soundButton));
		click(two.soundButton);
		assertTrue(ActivityTwo.soundOn);
		assertEquals(R.drawable.soundon, drawableId(two.soundButton));
	}

	@Test
	public void missingRussianSpeechTurnsSoundOffAndOffersTheSpeechSettings() {
		startApp();
		ActivityTwo two = openSection(0);
		shadowOf(ActivityTwo.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertFalse(ActivityTwo.soundOn);
		assertEquals(R.drawable.soundoff, drawableId(two.soundButton));

		click(two.soundButton);
		Dialog speech = two.infoDialog;
		assertEquals("Speech", text(speech, R.id.tvDialogTitle));
		click(speech, R.id.btnRight);
		assertFalse(speech.isShowing());
		assertFalse(two.getSharedPreferences("options", 0).getBoolean("bSound", true));

		click(two.soundButton);
		click(two.infoDialog, R.id.btnLeft);
		assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(two).getNextStartedActivity().getAction());
		assertTrue(two.isFinishing());
	}

	@Test
	public void wordsPanelListsTheSectionsWordsAndSpeaksThem() {
		startApp();
		MainActivity.transMode = 2;
		ActivityTwo two = openSection(0);
		assertEquals(View.VISIBLE, two.wordsButton.getVisibility());
		int[] closers = { R.id.ivWordsCloseLeft, R.id.ivWordsCloseRight, R.id.ivWordsCloseShadow };
		for (int closer : closers) {
			click(two.wordsButton);
			WordsFragment words = (WordsFragment) two.wordsFragment;
			ListView list = (ListView) words.getView().findViewById(R.id.lvWords);
			assertEquals(2, list.getCount());
			View row = row(list, 0);
			assertEquals("паспорт", ((TextView) row.findViewById(R.id.tvWords2)).getText().toString());
			TextView transcription = (TextView) row.findViewById(R.id.tvWords3);
			assertEquals("[pasport]", transcription.getText().toString());
			assertSame(words.typeface, transcription.getTypeface());
			tapRow(list, 0);
			assertEquals("паспорт", spoken());

			click(words.getView().findViewById(closer));
			assertFalse(words.isAdded());
			assertEquals(0, two.backPage);
		}
		assertEquals(View.INVISIBLE, openSection(11).wordsButton.getVisibility());
	}

	@Test
	public void transcriptionPanelShowsTheSignsAndSpeaksTheSamples() {
		startApp();
		ActivityTwo two = openSection(0);
		click(two.transButton);
		GridView grid = (GridView) two.transcriptionFragment.getView().findViewById(R.id.gridView);
		assertEquals(48, grid.getCount());
		View cell = grid.getAdapter().getView(1, null, grid);
		TextView sign = (TextView) cell.findViewById(R.id.tvTrans);
		assertEquals("[b\u02B2]", sign.getText().toString());
		assertSame(ActivityTwo.typeface, sign.getTypeface());
		grid.performItemClick(cell, 1, 0);
		assertEquals("белый", spoken());
	}

	@Test
	public void backClosesTheOpenPanelElseTheScreen() {
		startApp();
		ActivityTwo two = openSection(0);
		click(two.wordsButton);
		click(two.backButton);
		assertFalse(two.wordsFragment.isAdded());
		assertFalse(two.isFinishing());
		click(two.transButton);
		assertTrue(two.transcriptionFragment.isAdded());
		two.onBackPressed();
		idle();
		assertFalse(two.transcriptionFragment.isAdded());
		assertFalse(two.isFinishing());
		two.onBackPressed();
		assertTrue(two.isFinishing());

		two = openSection(0);
		click(two.backButton);
		assertTrue(two.isFinishing());
	}

	@Test
	public void scrollingDownHidesTabsAndFooterAndScrollingUpBringsThemBack() {
		startApp();
		ActivityTwo two = openSection(0);
		two.phraseListView.setSelection(3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertFalse(two.footerVisible);
		assertEquals(View.INVISIBLE, two.header1.getVisibility());
		assertEquals(View.INVISIBLE, two.adView.getVisibility());
		assertEquals(View.INVISIBLE, two.bannerImage.getVisibility());

		two.phraseListView.setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue(two.footerVisible);
		assertEquals(View.VISIBLE, two.header3.getVisibility());
		assertEquals(View.VISIBLE, two.adView.getVisibility());
	}

	@Test
	public void bannerOpensTheStoreAndTheAdFollowsTheScreen() {
		startApp();
		ActivityTwo two = openSection(0);
		assertNotNull(two.adView.request);
		int hits = MainActivity.sessionTracker.hits.size();
		click(two.bannerImage);
		assertEquals("market://details?id=com.example.enruphrasebook", lastViewed(two));
		assertEquals(hits + 1, MainActivity.sessionTracker.hits.size());

		twoController.pause();
		assertTrue(two.adView.paused);
		twoController.resume();
		assertFalse(two.adView.paused);
		twoController.pause().stop().destroy();
		assertTrue(two.adView.destroyed);
	}

	@Test
	public void rowsShowTheTranscriptionChosenOnTheMainScreen() {
		startApp();
		ActivityTwo two = openSection(11);
		View first = row(two.phraseListView, 1);
		assertEquals(View.GONE, first.findViewById(R.id.tvPhrase3).getVisibility());
		assertEquals(0xFF006B1B, ((TextView) first.findViewById(R.id.tvPhrase2)).getCurrentTextColor());
		assertEquals(0xFF005875, ((TextView) row(two.phraseListView, 2).findViewById(R.id.tvPhrase2)).getCurrentTextColor());

		MainActivity.transMode = 1;
		assertEquals("zdravstvuyte", ((TextView) row(two.phraseListView, 1).findViewById(R.id.tvPhrase3)).getText().toString());
		MainActivity.transMode = 2;
		TextView ipa = (TextView) row(two.phraseListView, 1).findViewById(R.id.tvPhrase3);
		assertEquals("[ˈzdrastvʊjtʲe]", ipa.getText().toString());
		assertSame(ActivityTwo.typeface, ipa.getTypeface());
	}
}
