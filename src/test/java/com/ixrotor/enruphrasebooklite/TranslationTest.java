/*
 * Drives the app's online translation from the main screen's add dialog and the phrase screen's
 * search and add dialogs against a local HTTP translation service. That service answers word by
 * word from a word list. Before each test the service starts and the app is pointed at it. The
 * tests then check the translated text, speech, saving, cancelling, and the toast shown for each
 * service error and network failure. After each test the service is stopped and the URL property
 * is cleared.
 */
package com.ixrotor.enruphrasebooklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import translateservice.TranslateServiceStub;

/** Online translation against the stand-in of the translation service on this machine. */
public class TranslationTest extends AppTestBase {

	private TranslateServiceStub service;

	@Before
	public void startService() throws Exception {
		// Port 0 lets the system pick a free port, and getPort reads it back for the URL.
		service = new TranslateServiceStub(0, Paths.get("stubs/translateservice/words.txt"));
		System.setProperty("yandex.url", "http://127.0.0.1:" + service.getPort());
		// Running AsyncTasks inline makes each translation finish inside the click, so the result
		// can be asserted right after it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopService() {
		service.stop();
		System.clearProperty("yandex.url");
	}

	private static int visibility(Dialog dialog, int id) {
		return dialog.findViewById(id).getVisibility();
	}

	/** The add-phrase dialog of the main screen. */
	private Dialog mainAddDialog() {
		startApp();
		click(main.findViewById(R.id.ivAdd));
		return main.infoDialog;
	}

	/** The search dialog of the phrase screen, after a search that found nothing and a tap on "Internet". */
	private Dialog onlineSearch(ActivityTwo two, String text) {
		two.searchInput.setText(text);
		pressEnter(two.searchInput);
		click(two.searchDialog, R.id.btnInternet);
		return two.searchDialog;
	}

	@Test
	public void mainScreenAddDialogFetchesTheTranslationAndCancelStopsIt() {
		Dialog add = mainAddDialog();
		type(add, R.id.etInput, "Good morning");
		click(add, R.id.btnGetTrans);
		// The wait dialog was shown, but the inline task had already finished and dismissed it by
		// the time the click returned.
		assertTrue(ShadowDialog.getShownDialogs().contains(main.waitDialog));
		assertFalse(main.waitDialog.isShowing());
		assertEquals("хороший утро", text(add, R.id.etOutput));
		assertEquals(View.VISIBLE, visibility(add, R.id.tvYandex));
		click(add, R.id.tvYandex);
		assertEquals("http://translate.yandex.ru/", lastViewed(main));

		// Queuing tasks instead of running them keeps this translation pending, so the wait dialog
		// stays up long enough to be cancelled.
		List<Runnable> held = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		type(add, R.id.etInput, "thank you");
		click(add, R.id.btnGetTrans);
		assertTrue(main.waitDialog.isShowing());
		click(main.waitDialog, R.id.btnYandexCancel);
		assertTrue(main.translateTask.isCancelled());
		assertFalse(main.waitDialog.isShowing());
		// The queued task still runs after cancel, and the output must keep the earlier text, so a
		// cancelled task must not write its result.
		held.forEach(Runnable::run);
		idle();
		assertEquals("хороший утро", text(add, R.id.etOutput));
	}

	@Test
	public void phraseScreenSearchDialogTranslatesThenAddsOrSpeaks() {
		startApp();
		ActivityTwo two = openSection(0);
		Dialog search = onlineSearch(two, "good morning");
		assertEquals("хороший утро", text(search, R.id.etOutput));
		assertEquals(View.VISIBLE, visibility(search, R.id.btnVoice));
		assertEquals(View.VISIBLE, visibility(search, R.id.tvYandex));
		assertEquals(View.GONE, visibility(search, R.id.tvDialogSearchText));
		assertEquals("Close", text(search, R.id.btnLocal));
		assertEquals("Add", text(search, R.id.btnInternet));

		click(search, R.id.btnVoice);
		assertEquals("хороший утро", shadowOf(ActivityTwo.tts).getLastSpokenText());

		click(search, R.id.btnInternet);
		assertFalse(search.isShowing());
		assertTrue(two.newPhraseDialog.isShowing());
		assertEquals("good morning", text(two.newPhraseDialog, R.id.etInput));
		assertEquals("хороший утро", text(two.newPhraseDialog, R.id.etOutput));

		// Russian with punctuation is translated into English and spoken as typed.
		search = onlineSearch(two, "привет, где вокзал?");
		assertEquals("hello where station", text(search, R.id.etOutput));
		click(search, R.id.btnVoice);
		assertEquals("привет, где вокзал?", shadowOf(ActivityTwo.tts).getLastSpokenText());
	}

	@Test
	public void phraseScreenAddDialogTranslatesSavesAndCancels() {
		startApp();
		ActivityTwo two = openSection(0);
		Dialog search = onlineSearch(two, "good morning");
		click(search, R.id.btnInternet);
		Dialog add = two.newPhraseDialog;
		type(add, R.id.etInput, "thank you");
		click(add, R.id.btnGetTrans);
		assertEquals("спасибо ты", text(add, R.id.etOutput));
		click(add, R.id.btnAddAdd);
		assertEquals("Phrase \"thank you\" is added", toast());
		assertEquals("", text(add, R.id.etInput));
		// Typing both fields by hand saves without a lookup, and the toast names the output text.
		type(add, R.id.etInput, "Привет, друг");
		type(add, R.id.etOutput, "hello friend");
		click(add, R.id.btnAddAdd);
		assertEquals("Phrase \"hello friend\" is added", toast());
		click(add, R.id.btnAddCancel);
		assertFalse(add.isShowing());

		two = openSection(20);
		// Both phrases saved above land in this section; each entry's en_phrase holds the text the
		// assertions show, which is the output of the first phrase and the input of the second.
		assertEquals(2, two.phraseList.size());
		assertEquals("спасибо ты", ((java.util.HashMap) two.phraseList.get(0)).get("en_phrase"));
		assertEquals("Привет, друг", ((java.util.HashMap) two.phraseList.get(1)).get("en_phrase"));
	}

	@Test
	public void serviceCodesAndNetworkLossShowTheirMessages() {
		Dialog add = mainAddDialog();
		// The word is not in the service's word list, so the service answers 422 and the Yandex
		// link is hidden.
		type(add, R.id.etInput, "zebra");
		click(add, R.id.btnGetTrans);
		assertEquals("Text could not be translated", toast());
		assertEquals(View.GONE, visibility(add, R.id.tvYandex));

		StringBuilder longText = new StringBuilder();
		// Each of the 2600 repetitions of "tea " adds 4 characters, giving 10,400 characters,
		// which passes the service's 10,000 limit and draws a 413.
		for (int i = 0; i < 2600; i++) longText.append("tea ");
		type(add, R.id.etInput, longText.toString());
		click(add, R.id.btnGetTrans);
		assertEquals("Maximum characters limit exceeded", toast());
		assertEquals("", text(add, R.id.etOutput));

		ActivityTwo two = openSection(0);
		Dialog search = onlineSearch(two, "zebra");
		assertEquals("Text could not be translated", toast());
		assertEquals("Internet", text(search, R.id.btnInternet));

		// With the server stopped the connection fails, and the search button keeps its "Internet"
		// label instead of switching to "Add".
		service.stop();
		click(add, R.id.btnGetTrans);
		assertEquals("Server is not responding", toast());
		click(search, R.id.btnInternet);
		assertEquals("Server is not responding", toast());
		assertEquals("Internet", text(search, R.id.btnInternet));

		ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app report that there is no connection.
		shadowOf(network).setActiveNetworkInfo(null);
		// Clearing the task first lets the later null check show that no task was created when the
		// network is missing.
		main.translateTask = null;
		click(add, R.id.btnGetTrans);
		assertEquals("No Internet connection", toast());
		assertNull(main.translateTask);
		click(search, R.id.btnInternet);
		assertEquals("No Internet connection", toast());
	}
}
