/*
 * Shows one phrasebook section, the favorites, a search result or the user's own phrases as a
 * list, chosen by the "section" long and "search" string extras read in onCreate. loadPhrases
 * turns that id, plus a subsection index, into a SQLite query on one of two helper databases,
 * copies each row into a HashMap and hands the list to PhraseListAdapter, with ListScrollListener
 * and PhraseItemClickListener attached to the list. Separate listener classes receive this
 * activity and call back into it to open dialogs, close the words and transcription panels and
 * slide the footer. Speech goes through a static TextToSpeech that onInit sets to Russian, and the
 * static speak reads the static speechText, so callers set the text first. The sound on/off choice
 * is kept in the "options" preferences.
 */
package com.ixrotor.enruphrasebooklite;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ActivityTwo extends android.support.v4.app.FragmentActivity implements TextToSpeech.OnInitListener, StringCallback {

	/**
	 * Static so the static speak can reach it; created in onCreate with this activity as the init
	 * listener and shut down in onDestroy.
	 */
	static TextToSpeech tts;
	/**
	 * Raw list of HashMap rows, rebuilt by each loadPhrases call; every row holds the keys
	 * ru_phrase, en_phrase, ru_transcription, en_transcription and _id.
	 */
	ArrayList phraseList;
	HashMap phraseRow;
	/**
	 * Taken from the "section" intent extra; loadPhrases treats 0-19 and 50-56 as sections, 20 as
	 * user phrases, 98 as favorites and 99 as search.
	 */
	long sectionId;

	Dialog newPhraseDialog, infoDialog, searchDialog, waitDialog;
	TextView header1, header2, header3;
	TextView dialogTitle, dialogText1, dialogText2, dialogText3, dialogText4,
			yandexLink, dialogSearchText;
	/**
	 * searchEdit and outputEdit are reassigned by both showAddPhraseDialog and showSearchDialog,
	 * so they refer to whichever of those two dialogs was built last.
	 */
	EditText searchInput, searchEdit, outputEdit, transOutput;
	ImageView backButton, generalButton, colorsButton, numbersButton,
			datesButton, timeButton, unitsButton, pronounButton, wordsButton,
			transButton, soundButton, searchEndButton, favButton, bannerImage,
			headerShadow;
	HorizontalScrollView headerScroll;
	RelativeLayout bottomLayout;
	LinearLayout headerLayout, footerLayout;
	Button okButton, leftButton, rightButton, btnLocal, btnInternet, btnVoice,
			btnGetTrans, btnAddOk, btnAddCancel, btnYandexCancel;

	static Typeface typeface;
	static int screenWidth;
	/**
	 * Text that speak will read; callers assign it before calling speak.
	 */
	static String speechText;
	Locale locale;
	/**
	 * Only a first-run default: onCreate overwrites it from the stored "bSound" preference, and
	 * applyLanguage forces it off when Russian voice data is unavailable.
	 */
	static boolean soundOn = true;
	SharedPreferences prefs;
	View headerView;
	View overlayView;

	int pageIndex = 0; // Subsection index (0 - whole section, 1 - sub1, 2 - sub2 ...)
	String searchText;

	AdView adView;

	// Animations
	TranslateAnimation shiftAnimation;
	private ScaleAnimation pulseAnimation;
	TranslateAnimation animFooter;
	/**
	 * Start and end offsets in pixels of the footer slide, recomputed from the ad's height by
	 * hideFooter and showFooter.
	 */
	int targH = 0, curH = 0;
	/**
	 * Checked by closePage to decide whether the footer slides back in after a panel closes.
	 */
	boolean footerVisible = true;

	int scrollDirection = 0;
	boolean directionChanged = false;
	int headerFromY = 0, headerToY;
	int lastFirstVisible = 0; // first visible row at the last scroll event

	JumpListView phraseListView;

	PhraseDbHelper2 phrasesDb;
	PhraseDbHelper phraseUserDb;

	static Context appContext;
	Fragment wordsFragment;
	Fragment transcriptionFragment;
	android.support.v4.app.FragmentTransaction fragTransOne, rightTransaction;
	TranslateTask2 translateTask;

	static int dialogMode = 0;
	/**
	 * Panel that Back should close: 0 finishes the activity, 1 closes the words panel, and any
	 * other value closes the transcription panel through closePage.
	 */
	int backPage = 0;
	boolean speakState = true, rangeSet = false;
	final int MODE_LOADING = 0;
	int localeMode = 0;

	// speech properties
	int deleteArmedId = -1;
	/**
	 * state holds the status last passed to onInit.
	 */
	int state = 0, limit = 0;
	boolean hasSpeaker = true;
	/**
	 * Type passed to showInfoDialog for the about and purchase dialog; type 0 gives the sound
	 * on/off dialog instead.
	 */
	final int DIALOG_ABOUT = 2;

	/**
	 * Static so it works with any Context. It opens its own PhraseDbHelper and inserts one row
	 * tagged with section "user", which is the section loadPhrases reads for id 20. It closes the
	 * helper and then shows a centred toast.
	 */
	static void insertUserPhrase(Context context, String userEnt, String userTrans,
			String userTranscr) {
		PhraseDbHelper phraseUserDb = new PhraseDbHelper(context);
		SQLiteDatabase db = phraseUserDb.getWritableDatabase();
		// use a ContentValues class to store the values to insert
		ContentValues newValues = new ContentValues();

		// swap the phrases if the first one is not Russian
		if (!(userEnt.matches("^[А-Яа-яЁё0-9\\p{Punct} ]+$"))) {
			// The exchange uses temp so that the column assignments below can stay fixed. The test
			// passes only when every character of userEnt is a Cyrillic letter, a digit, ASCII
			// punctuation or a space, so a single Latin letter is enough to trigger the exchange.
			String temp = userTrans;
			userTrans = userEnt;
			userEnt = temp;
		}

		// Values are taken after any exchange above, so the toast below also names whichever
		// string ended up in userTrans.
		newValues.put("ru_phrase", userTrans);
		newValues.put("en_phrase", userEnt);
		newValues.put("section", "user");
		newValues.put("ru_transcription", userTranscr);
		// insert all values into database in one shot (pass as ContentValues)
		db.insert("phrases", // table
				null, // null column hack
				newValues); // ContentValues

		// Closed right after the single insert; the toast uses the application context so it does
		// not depend on the calling window.
		phraseUserDb.close();

		Context appContext = context.getApplicationContext();

		Toast toastAdded = Toast.makeText(appContext, "Phrase \""+ userTrans + "\" is added",
				Toast.LENGTH_SHORT);
		toastAdded.setGravity(Gravity.CENTER, 0, 0);
		toastAdded.show();
	}

	/**
	 * The language changes only when the status is SUCCESS; any other status leaves everything as
	 * it is and returns true. If the engine reports missing data or no support for Russian, sound
	 * is turned off in both speakState and soundOn, the icon is switched, and the method returns
	 * false, which onInit ignores.
	 */
	private boolean applyLanguage(int initStatus) {
		boolean result = true;

		if (initStatus == TextToSpeech.SUCCESS) {
			locale = new Locale("ru");

			int resultLang = tts.setLanguage(locale);
			if (resultLang == TextToSpeech.LANG_MISSING_DATA
					|| resultLang == TextToSpeech.LANG_NOT_SUPPORTED) {
				// fallback on language not supported
				result = false;
				speakState = false;
				soundOn = false;
				soundButton.setImageResource(R.drawable.soundoff);
			}
		}
		return result;
	}

	/**
	 * Reads the current MainActivity.speechRate on every call, so a rate changed elsewhere takes
	 * effect on the next phrase; QUEUE_FLUSH drops anything still being spoken.
	 */
	public static void speak() {
		tts.setSpeechRate(MainActivity.speechRate);

		tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
	}

	/**
	 * Reads the "bSound" flag from the private "options" file into the static soundOn, using true
	 * when the flag was never saved, and shows the matching icon. soundButton must already be
	 * looked up.
	 */
	private void loadSoundSetting() {
		prefs = getSharedPreferences("options", MODE_PRIVATE);
		soundOn = prefs.getBoolean("bSound", true);

		if (soundOn) {
			soundButton.setImageResource(R.drawable.soundon);
		} else {
			soundButton.setImageResource(R.drawable.soundoff);
		}

	}

	/**
	 * Writes soundOn under the same key that loadSoundSetting reads; commit writes synchronously
	 * before returning.
	 */
	final void saveSoundSetting() {
		prefs = getSharedPreferences("options", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("bSound", soundOn);
		editor.commit();
	}

	// Closes the words panel (1) or the transcription panel (2)
	public void closePage(int page) {

		// A new transaction is begun on each call because a committed transaction cannot be
		// committed again.
		fragTransOne = getSupportFragmentManager().beginTransaction();

		// Any value other than 1 removes the transcription panel.
		if (page == 1) {
			fragTransOne.setCustomAnimations(R.anim.slideleft, R.anim.slideright);
			fragTransOne.remove(wordsFragment);
		} else {
			fragTransOne.setCustomAnimations(R.anim.slidedown, R.anim.slideup);
			fragTransOne.remove(transcriptionFragment);
		}

		// After either panel closes, Back closes the activity rather than going to an earlier page.
		backPage = 0;
		fragTransOne.commit();

		// The footer returns only when it is marked visible, so a footer hidden while a panel was
		// open slides back in once the panel closes.
		if (footerVisible)
			showFooter();

	}

	/**
	 * Each call fully replaces the list. Id 20 reads the user database, 99 runs a text search, 98
	 * loads favorites, and any other id below 98 loads a section, optionally narrowed by a
	 * subsection patternIndex of 1-3. The rows are copied into phraseList, the cursor and database
	 * are closed, and a new PhraseListAdapter and ListScrollListener are installed.
	 */
	public void loadPhrases(long id, int patternIndex, String queryString) {

		// Define database engine to write
		SQLiteDatabase db;

		// User phrases live in the PhraseDbHelper database and all others in the PhraseDbHelper2
		// database; the same helper is closed after reading.
		if (id == 20) {
			phraseUserDb = new PhraseDbHelper(this);
			db = phraseUserDb.getWritableDatabase();
		} else {
			phrasesDb = new PhraseDbHelper2(this);
			db = phrasesDb.getWritableDatabase();
		}

		Cursor cursor = null;

		// if id is 99 - use search result as query
		if (id == 99) {
			// Lower-cased and wrapped in % so LIKE matches the text anywhere in a column; for
			// example, "Tea" becomes "%tea%". showSearchDialog relies on this wrapping when it
			// strips the first and last characters.
			queryString = "%" + queryString.toLowerCase() + "%";

			String[] args3 = new String[] {queryString,  queryString,  queryString};
			cursor = db.query("phrases", new String[] {"_id", "ru_phrase", "en_phrase", "ru_transcription", "en_transcription", "tag_a", "section", "favorite" },
					"ru_phrase LIKE ? OR en_phrase LIKE ? OR favorite LIKE ?", args3, null, null, null);

		}

		// if id is 98 - show favorites
		if (id == 98) {
			String where3 = "_id = ?";
			int favCount = 0;

			// The first pass counts the flagged entries among indices 0-3999 of
			// MainActivity.favorites so the argument array can be sized exactly.
			for (int i = 0; i < 4000; i++) {
				if (MainActivity.favorites[i] == 1) {
					favCount++;
				}
			}

			String[] args3 = new String[favCount];

			// The second pass adds one argument per flagged index in ascending order and appends
			// one "OR _id = ?" for every flag after the first. For example, flags at 3 and 17 give
			// "_id = ? OR _id = ?" with {"3", "17"}.
			for (int i = 0, i2 = 0; i < 4000; i++) {

				if (MainActivity.favorites[i] == 1) {

					if (i == 0) {
						args3[i2] = "0";
					} else {
						args3[i2] = String.valueOf(i);
					}

					if (i2 > 0) {
						where3 = where3 + " OR _id = ?";
					}

					i2++;
				}
			}

			cursor = db.query("phrases", new String[] { "_id", "ru_phrase", "en_phrase", "ru_transcription", "en_transcription", "tag_a", "section", "favorite" }, where3, args3, null, null, null);
		}

		// Each later matching if overwrites selectionArgs, so a subsection index of 1-3 replaces
		// the whole-section value. patternIndex 0, or any value outside 1-3, keeps the one-element
		// array. Ids 14 and 50-56 only ever get one element.
		if (id < 98) {
			String[] selectionArgs = null;

			if (id == 0)
				selectionArgs = new String[] { "Customs" };

			if (id == 0 && patternIndex == 1)
				selectionArgs = new String[] { "Customs", "Passport" };

			if (id == 0 && patternIndex == 2)
				selectionArgs = new String[] { "Customs", "Declaration" };

			if (id == 0 && patternIndex == 3)
				selectionArgs = new String[] { "Customs", "General" };

			if (id == 1)
				selectionArgs = new String[] { "Transport" };

			if (id == 1 && patternIndex == 1)
				selectionArgs = new String[] { "Transport", "Direction" };

			if (id == 1 && patternIndex == 2)
				selectionArgs = new String[] { "Transport", "Service" };

			if (id == 1 && patternIndex == 3)
				selectionArgs = new String[] { "Transport", "General" };

			// -----------------=============== Hotel ===============------------------
			if (id == 2)
				selectionArgs = new String[] { "Hotel" };
			if (id == 2 && patternIndex == 1)
				selectionArgs = new String[] { "Hotel", "Settlement" };

			if (id == 2 && patternIndex == 2)
				selectionArgs = new String[] { "Hotel", "Service" };

			if (id == 2 && patternIndex == 3)
				selectionArgs = new String[] { "Hotel", "General" };

			// -----------------=============== Restaurant ===============------------------
			if (id == 3)
				selectionArgs = new String[] { "Restaurant" };
			if (id == 3 && patternIndex == 1)
				selectionArgs = new String[] { "Restaurant", "Order" };

			if (id == 3 && patternIndex == 2)
				selectionArgs = new String[] { "Restaurant", "Check" };

			if (id == 3 && patternIndex == 3)
				selectionArgs = new String[] { "Restaurant", "General" };

			// -----------------=============== Shop ===============------------------
			if (id == 4)
				selectionArgs = new String[] { "Shop" };
			if (id == 4 && patternIndex == 1)
				selectionArgs = new String[] { "Shop", "Selection" };

			if (id == 4 && patternIndex == 2)
				selectionArgs = new String[] { "Shop", "Payment" };

			if (id == 4 && patternIndex == 3)
				selectionArgs = new String[] { "Shop", "General" };

			// -----------------=============== Bank ===============------------------
			if (id == 5)
				selectionArgs = new String[] { "Bank" };
			if (id == 5 && patternIndex == 1)
				selectionArgs = new String[] { "Bank", "Exchange" };

			if (id == 5 && patternIndex == 2)
				selectionArgs = new String[] { "Bank", "Account" };

			if (id == 5 && patternIndex == 3)
				selectionArgs = new String[] { "Bank", "General" };

			// -----------------=============== Apoteek ===============------------------
			if (id == 6)
				selectionArgs = new String[] { "Apoteek" };
			if (id == 6 && patternIndex == 1)
				selectionArgs = new String[] { "Apoteek", "Medicines" };

			if (id == 6 && patternIndex == 2)
				selectionArgs = new String[] { "Apoteek", "Doctor" };

			if (id == 6 && patternIndex == 3)
				selectionArgs = new String[] { "Apoteek", "General" };

			// -----------------=============== Walk ===============------------------
			if (id == 7)
				selectionArgs = new String[] { "Walk" };
			if (id == 7 && patternIndex == 1)
				selectionArgs = new String[] { "Walk", "Direction" };

			if (id == 7 && patternIndex == 2)
				selectionArgs = new String[] { "Walk", "Objects" };

			if (id == 7 && patternIndex == 3)
				selectionArgs = new String[] { "Walk", "General" };

			// -----------------=============== Car ===============------------------
			if (id == 8)
				selectionArgs = new String[] { "Car" };
			if (id == 8 && patternIndex == 1)
				selectionArgs = new String[] { "Car", "Rent" };

			if (id == 8 && patternIndex == 2)
				selectionArgs = new String[] { "Car", "Troubles" };

			if (id == 8 && patternIndex == 3)
				selectionArgs = new String[] { "Car", "General" };

			// -----------------=============== Beach ===============------------------
			if (id == 9)
				selectionArgs = new String[] { "Beach" };
			if (id == 9 && patternIndex == 1)
				selectionArgs = new String[] { "Beach", "Entertainment" };

			if (id == 9 && patternIndex == 2)
				selectionArgs = new String[] { "Beach", "Services" };

			if (id == 9 && patternIndex == 3)
				selectionArgs = new String[] { "Beach", "General" };

			// -----------------=============== Beauty ===============------------------
			if (id == 10)
				selectionArgs = new String[] { "Beauty" };
			if (id == 10 && patternIndex == 1)
				selectionArgs = new String[] { "Beauty", "Hairstyle" };

			if (id == 10 && patternIndex == 2)
				selectionArgs = new String[] { "Beauty", "Care" };

			if (id == 10 && patternIndex == 3)
				selectionArgs = new String[] { "Beauty", "General" };

			// -----------------=============== Greetings ===============------------------
			if (id == 11)
				selectionArgs = new String[] { "Greetings" };
			if (id == 11 && patternIndex == 1)
				selectionArgs = new String[] { "Greetings", "Meeting" };

			if (id == 11 && patternIndex == 2)
				selectionArgs = new String[] { "Greetings", "Farewell" };

			if (id == 11 && patternIndex == 3)
				selectionArgs = new String[] { "Greetings", "General" };

			// -----------------=============== Relations ===============------------------
			if (id == 12)
				selectionArgs = new String[] { "Contact" };
			if (id == 12 && patternIndex == 1)
				selectionArgs = new String[] { "Contact", "Phone" };

			if (id == 12 && patternIndex == 2)
				selectionArgs = new String[] { "Contact", "Internet" };

			if (id == 12 && patternIndex == 3)
				selectionArgs = new String[] { "Contact", "General" };

			// -----------------=============== Winter ===============------------------
			if (id == 13)
				selectionArgs = new String[] { "Winter" };
			if (id == 13 && patternIndex == 1)
				selectionArgs = new String[] { "Winter", "Training" };

			if (id == 13 && patternIndex == 2)
				selectionArgs = new String[] { "Winter", "Weather" };

			if (id == 13 && patternIndex == 3)
				selectionArgs = new String[] { "Winter", "General" };

			// -----------------=============== Idioms ===============------------------
			if (id == 14)
				selectionArgs = new String[] { "Idioms" };

			// -----------------=============== Work ===============------------------
			if (id == 15)
				selectionArgs = new String[] { "Work" };
			if (id == 15 && patternIndex == 1)
				selectionArgs = new String[] { "Work", "Profession" };

			if (id == 15 && patternIndex == 2)
				selectionArgs = new String[] { "Work", "Salary" };

			if (id == 15 && patternIndex == 3)
				selectionArgs = new String[] { "Work", "General" };

			// -----------------=============== Feelings ===============------------------
			if (id == 16)
				selectionArgs = new String[] { "Feelings" };
			if (id == 16 && patternIndex == 1)
				selectionArgs = new String[] { "Feelings", "Pozitive" };

			if (id == 16 && patternIndex == 2)
				selectionArgs = new String[] { "Feelings", "Negative" };

			if (id == 16 && patternIndex == 3)
				selectionArgs = new String[] { "Feelings", "General" };

			// -----------------=============== Pointers ===============------------------
			if (id == 17)
				selectionArgs = new String[] { "Pointers" };
			if (id == 17 && patternIndex == 1)
				selectionArgs = new String[] { "Pointers", "Road" };

			if (id == 17 && patternIndex == 2)
				selectionArgs = new String[] { "Pointers", "Transport" };

			if (id == 17 && patternIndex == 3)
				selectionArgs = new String[] { "Pointers", "General" };

			// -----------------=============== Entertainment ===============------------------
			if (id == 18)
				selectionArgs = new String[] { "Entertainment" };
			if (id == 18 && patternIndex == 1)
				selectionArgs = new String[] { "Entertainment", "Theatre" };

			if (id == 18 && patternIndex == 2)
				selectionArgs = new String[] { "Entertainment", "Club" };

			if (id == 18 && patternIndex == 3)
				selectionArgs = new String[] { "Entertainment", "General" };

			// -----------------=============== Family ===============------------------
			if (id == 19)
				selectionArgs = new String[] { "Family" };
			if (id == 19 && patternIndex == 1)
				selectionArgs = new String[] { "Family", "Children" };

			if (id == 19 && patternIndex == 2)
				selectionArgs = new String[] { "Family", "Marry" };

			if (id == 19 && patternIndex == 3)
				selectionArgs = new String[] { "Family", "General" };

			// -----------------=============== General ===============------------------
			if (id == 50)
				selectionArgs = new String[] { "General" };

			// -----------------=============== Colors ===============------------------
			if (id == 51)
				selectionArgs = new String[] { "Colours" };

			// -----------------=============== Numbers===============------------------
			if (id == 52)
				selectionArgs = new String[] { "Digits" };

			// -----------------=============== Dates ===============------------------
			if (id == 53)
				selectionArgs = new String[] { "Dates" };

			// -----------------=============== Time ===============------------------
			if (id == 54)
				selectionArgs = new String[] { "Time" };

			// -----------------=============== Units ===============------------------
			if (id == 55)
				selectionArgs = new String[] { "Dimensions" };

			// -----------------=============== Pronouns ===============------------------
			if (id == 56)
				selectionArgs = new String[] { "Pronouns" };

			// -----------------=============== User phrases ===============------------------
			if (id == 20) {
				String[] selectionArgs2 = new String[] { "user" };
				// The user-phrase query selects no tag_a column and ignores patternIndex.
				cursor = db.query("phrases", new String[] { "_id", "ru_phrase", "en_phrase", "ru_transcription", "en_transcription", "section", "favorite" },
						"section = ?", selectionArgs2, null, null, null);
			}
			else {
				// The array length selects the WHERE clause: one element filters on section alone,
				// two on section and tag_a. For example, id 2 with patternIndex 1 gives {"Hotel",
				// "Settlement"} against "section = ? and tag_a = ?".
				if (selectionArgs.length > 1) {
					cursor = db.query("phrases", new String[] { "_id", "ru_phrase", "en_phrase", "ru_transcription", "en_transcription", "tag_a",
							"section", "favorite" }, "section = ? and tag_a = ?", selectionArgs, null, null, null);
				} else {
					cursor = db.query("phrases", new String[] { "_id", "ru_phrase",
									"en_phrase", "ru_transcription",
									"en_transcription", "tag_a", "section",
									"favorite" }
					// columns to return
							, "section = ?" // The columns for the where clause
							, selectionArgs // The values for the where clause
							, null // don't group the rows
							, null // don't filter by row groups
							, null // The sort order
					);
				}
			}
		}

		// An empty search opens the search dialog prefilled with the term; the empty list is still
		// installed below.
		if (cursor.getCount() == 0 && id == 99) {
			showSearchDialog(queryString);
		}

		// ----------- Empty favourites toast -------------------------
		if (cursor.getCount() == 0 && id == 98) {
			Context context3 = getApplicationContext();
			CharSequence text = "Favorites is empty!\nFirst, add phrases to Favorites";
			Toast toast = Toast.makeText(context3, text, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		phraseList = new ArrayList();

		while (cursor.moveToNext()) {
			String rusVar, engVar, rusTrans, engTrans;
			int phrId;

			// User rows carry a single transcription, stored in ru_transcription, which is copied
			// into both transcription keys.
			if (id == 20) {

				rusVar = cursor.getString(cursor
						.getColumnIndex("ru_phrase"));
				engVar = cursor.getString(cursor
						.getColumnIndex("en_phrase"));
				engTrans = cursor.getString(cursor
						.getColumnIndex("ru_transcription"));
				phrId = cursor.getInt(cursor.getColumnIndex("_id"));
				rusTrans = engTrans;

			} else {
				rusVar = cursor.getString(cursor
						.getColumnIndex("ru_phrase"));
				engVar = cursor.getString(cursor
						.getColumnIndex("en_phrase"));
				rusTrans = cursor.getString(cursor
						.getColumnIndex("ru_transcription"));
				// Null transcriptions become a single space, so every row has a non-null string
				// under both keys.
				if (rusTrans == null)
					rusTrans = " ";
				engTrans = cursor.getString(cursor
						.getColumnIndex("en_transcription"));
				if (engTrans == null)
					engTrans = " ";

				phrId = cursor.getInt(cursor.getColumnIndex("_id"));
			}

			phraseRow = new HashMap();

			phraseRow.put("ru_phrase", rusVar);
			phraseRow.put("en_phrase", engVar);
			phraseRow.put("ru_transcription", rusTrans);
			phraseRow.put("en_transcription", engTrans);
			phraseRow.put("_id", phrId);

			phraseList.add(phraseRow);
		}

		// The cursor and helper can be closed here because every row has already been copied into
		// phraseList.
		cursor.close();

		// Close the database that was opened
		if (id == 20) {
			phraseUserDb.close();
		} else {
			phrasesDb.close();
		}

		String[] from = new String[] { "ru_phrase", "en_phrase",
				"ru_transcription", "en_transcription", "_id"};
		// An array consisting of the TextViews to put the values in
		int[] to = null;

		// to is null, so which views show the five keys in from is left to PhraseListAdapter,
		// which also receives id and patternIndex.
		final PhraseListAdapter phraseAdapter = new PhraseListAdapter(this,
				this, phraseList, R.layout.list_item2, from, to, id,
				patternIndex);

		// The header view is added only before the first adapter is set, so repeated calls, such
		// as switching subsections, do not add it twice.
		if (phraseListView.getAdapter() == null) {
			phraseListView.addHeaderView(headerView);
		}

		phraseListView.setAdapter(phraseAdapter);

		// Id 14 and every id above 19 (user phrases, 50-56, favorites and search) get no
		// subsection tabs, so the tabs and the list header are hidden.
		if (id == 14 || id > 19) {
			header1.setVisibility(View.INVISIBLE);
			header2.setVisibility(View.INVISIBLE);
			header3.setVisibility(View.INVISIBLE);
			headerShadow.setVisibility(View.INVISIBLE);
			headerLayout.setVisibility(View.INVISIBLE);
			phraseListView.removeHeaderView(headerView);
		}

		// A new listener is attached on each call so that it always carries the current id.
		phraseListView.setOnScrollListener(new ListScrollListener(this, id));
	}

	/**
	 * Scales the view from 95% width and 90% height back to full size around its centre, starting
	 * after 100 ms and lasting 100 ms.
	 */
	void pulseView(View mView) {

		pulseAnimation = new ScaleAnimation(0.95f, 1.0f, 0.90f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		pulseAnimation.setStartOffset(100);
		pulseAnimation.setDuration(100);
		mView.startAnimation(pulseAnimation);
	}

	/**
	 * phr1 prefills the input field and phr2 the output field. All four clickable items share one
	 * AddDialogClickListener that receives this activity.
	 */
	public void showAddPhraseDialog(String phr1, String phr2) {

		// new dialog
		newPhraseDialog = new Dialog(this, android.R.style.Theme_Translucent);
		newPhraseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		newPhraseDialog.setCancelable(true);
		newPhraseDialog.setContentView(R.layout.dialog_new_phrase);
		Window window = newPhraseDialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		// The window animation style is set on the attributes object of the dialog's window.
		wlp.windowAnimations = R.style.PauseDialogAnimation;

		// dialog items
		yandexLink = (TextView) newPhraseDialog.findViewById(R.id.tvYandex);
		yandexLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		btnGetTrans = (Button) newPhraseDialog.findViewById(R.id.btnGetTrans);
		btnAddOk = (Button) newPhraseDialog.findViewById(R.id.btnAddAdd);
		btnAddCancel = (Button) newPhraseDialog.findViewById(R.id.btnAddCancel);
		searchEdit = (EditText) newPhraseDialog.findViewById(R.id.etInput);
		outputEdit = (EditText) newPhraseDialog.findViewById(R.id.etOutput);
		transOutput = (EditText) newPhraseDialog.findViewById(R.id.etTrans);

		// set listener to buttons
		AddDialogClickListener addDialogListener = new AddDialogClickListener(this);
		btnAddCancel.setOnClickListener(addDialogListener);
		btnAddOk.setOnClickListener(addDialogListener);
		btnGetTrans.setOnClickListener(addDialogListener);
		yandexLink.setOnClickListener(addDialogListener);

		searchEdit.setText(phr1);
		outputEdit.setText(phr2);

		newPhraseDialog.show();
	}

	/**
	 * Type DIALOG_ABOUT fills in the about and purchase texts, with two buttons and the underlined
	 * link. Type 0 shows the sound on/off prompt with two buttons, and any other type keeps the
	 * layout as inflated. The dialog is not cancelable, so it closes through its buttons, all
	 * handled by DialogClickListener2 with the type.
	 */
	public void showInfoDialog(int type) {
		// create dialog
		infoDialog = new Dialog(this, android.R.style.Theme_Translucent);
		infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		infoDialog.setCancelable(false);
		infoDialog.setContentView(R.layout.dialog);

		dialogTitle = (TextView) infoDialog.findViewById(R.id.tvDialogTitle);
		dialogText1 = (TextView) infoDialog.findViewById(R.id.tvDialogText1);
		dialogText2 = (TextView) infoDialog.findViewById(R.id.tvDialogText2);
		dialogText3 = (TextView) infoDialog.findViewById(R.id.tvDialogText3);
		dialogText4 = (TextView) infoDialog.findViewById(R.id.tvDialogText4);
		dialogText4.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		okButton = (Button) infoDialog.findViewById(R.id.btnOk);
		rightButton = (Button) infoDialog.findViewById(R.id.btnRight);
		leftButton = (Button) infoDialog.findViewById(R.id.btnLeft);

		// customize dialog
		if (type == DIALOG_ABOUT) {
			okButton.setVisibility(View.GONE);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
			dialogText4.setVisibility(View.VISIBLE);

			leftButton.setText(getResources().getString(R.string.d_buy_now));
			rightButton.setText(getResources().getString(R.string.d_later));
			dialogTitle.setText(getResources().getString(R.string.d_about));
			dialogText1.setText(getResources().getString(R.string.app_name));
			dialogText2.setText(getResources().getString(R.string.d_version));
			dialogText3.setText(getResources().getString(R.string.d_buy_text));
		}

		if (type == 0) {
			okButton.setVisibility(View.GONE);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
			dialogText4.setVisibility(View.GONE);

			leftButton.setText(getResources().getString(R.string.d_sound_on));
			rightButton.setText(getResources().getString(R.string.d_sound_off));
			dialogTitle.setText(getResources().getString(R.string.d_sound));
			dialogText1
					.setText(getResources().getString(R.string.d_sound_text));
			dialogText2.setVisibility(View.GONE);
			dialogText3.setVisibility(View.GONE);
		}

		// set listener to buttons
		DialogClickListener2 dialogListener = new DialogClickListener2(
				this, type);
		okButton.setOnClickListener(dialogListener);
		leftButton.setOnClickListener(dialogListener);
		rightButton.setOnClickListener(dialogListener);
		dialogText4.setOnClickListener(dialogListener);

		infoDialog.show();
	}

	@Override
	public void onResult(String result) {
		// This is a reference comparison, so only the exact empty-string instance counts as empty;
		// in that case the words panel is closed, and any other result is spoken when sound is on.
		if (result == "") {
			closePage(1);
		} else {
			if (soundOn) {
				speechText = result;
				speak();
			}
		}
	}

	/**
	 * Sets subsection tab titles for sections 0-13 and 15-19, and the third tab is always the
	 * general one. Section 14 and any other id fall to default and leave the tabs unchanged, in
	 * line with loadPhrases hiding them for 14 and for ids above 19.
	 */
	void setSectionHeaders(int section) {

		switch (section) {
		case 0:
			header1.setText(getResources().getString(
					R.string.sub_customs_passpport));
			header2.setText(getResources().getString(
					R.string.sub_customs_declaration));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 1:
			header1.setText(getResources().getString(
					R.string.sub_transport_direction));
			header2.setText(getResources().getString(
					R.string.sub_transport_service));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 2:
			header1.setText(getResources().getString(
					R.string.sub_hotel_accommodation));
			header2.setText(getResources()
					.getString(R.string.sub_hotel_service));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 3:
			header1.setText(getResources().getString(
					R.string.sub_restaurant_order));
			header2.setText(getResources()
					.getString(R.string.sub_restaurant_bill));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 4:
			header1.setText(getResources()
					.getString(R.string.sub_shop_selection));
			header2.setText(getResources().getString(R.string.sub_shop_pay));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 5:
			header1.setText(getResources()
					.getString(R.string.sub_bank_exchange));
			header2.setText(getResources().getString(R.string.sub_bank_account));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 6:
			header1.setText(getResources().getString(
					R.string.sub_pharmacy_medications));
			header2.setText(getResources().getString(
					R.string.sub_pharmacy_doctor));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 7:
			header1.setText(getResources().getString(
					R.string.sub_walk_direction));
			header2.setText(getResources().getString(R.string.sub_walk_objects));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 8:
			header1.setText(getResources().getString(R.string.sub_car_rent));
			header2.setText(getResources().getString(R.string.sub_car_problems));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 9:
			header1.setText(getResources().getString(
					R.string.sub_beach_recreation));
			header2.setText(getResources().getString(
					R.string.sub_beach_entertainment));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 10:
			header1.setText(getResources().getString(
					R.string.sub_beauty_hairstyle));
			header2.setText(getResources().getString(R.string.sub_beauty_care));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 11:
			header1.setText(getResources().getString(
					R.string.sub_greetings_miting));
			header2.setText(getResources().getString(
					R.string.sub_greetings_goodbye));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 12:
			header1.setText(getResources().getString(
					R.string.sub_relations_phone));
			header2.setText(getResources().getString(
					R.string.sub_relations_internet));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 13:
			header1.setText(getResources().getString(
					R.string.sub_winter_training));
			header2.setText(getResources().getString(R.string.sub_winter_weather));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 15:
			header1.setText(getResources().getString(
					R.string.sub_work_profession));
			header2.setText(getResources().getString(R.string.sub_work_earnings));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 16:
			header1.setText(getResources().getString(
					R.string.sub_feelings_pozitive));
			header2.setText(getResources().getString(R.string.sub_feelings_negative));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 17:
			header1.setText(getResources().getString(R.string.sub_signs_road));
			header2.setText(getResources().getString(R.string.sub_signs_transport));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 18:
			header1.setText(getResources()
					.getString(R.string.sub_enter_theatre));
			header2.setText(getResources().getString(R.string.sub_enter_club));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		case 19:
			header1.setText(getResources()
					.getString(R.string.sub_family_children));
			header2.setText(getResources().getString(R.string.sub_family_marry));
			header3.setText(getResources().getString(R.string.sub_general));
			break;

		default:
			break;
		}
	}

	/**
	 * Expects phrase wrapped in "%" as built by loadPhrases for id 99; for example, "%tea%" is
	 * shown as "tea". The three buttons and the link share one MainClickListener2.
	 */
	public void showSearchDialog(String phrase) {

		searchDialog = new Dialog(this, android.R.style.Theme_Translucent);

		// Add dialog customization
		searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		searchDialog.setCancelable(true);
		searchDialog.setContentView(R.layout.dialog_search);

		Window window = searchDialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.windowAnimations = R.style.PauseDialogAnimation;

		// Add dialog buttons
		searchEdit = (EditText) searchDialog.findViewById(R.id.etInput);
		outputEdit = (EditText) searchDialog.findViewById(R.id.etOutput);
		yandexLink = (TextView) searchDialog.findViewById(R.id.tvYandex);
		yandexLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		btnLocal = (Button) searchDialog.findViewById(R.id.btnLocal);
		btnInternet = (Button) searchDialog.findViewById(R.id.btnInternet);
		btnVoice = (Button) searchDialog.findViewById(R.id.btnVoice);
		dialogSearchText = (TextView) searchDialog
				.findViewById(R.id.tvDialogSearchText);
		// strip the surrounding "%" wildcards
		searchEdit.setText(phrase.substring(1, phrase.length() - 1));

		// set listener to buttons
		MainClickListener2 listener2 = new MainClickListener2(this);
		btnLocal.setOnClickListener(listener2);
		btnInternet.setOnClickListener(listener2);
		btnVoice.setOnClickListener(listener2);
		yandexLink.setOnClickListener(listener2);

		searchDialog.show();
	}

	/**
	 * Cancelable wait dialog whose single cancel button is handled by YandexDialogClickListener;
	 * the waitDialog field lets other code dismiss it.
	 */
	public void showWaitDialog() {

		waitDialog = new Dialog(this, android.R.style.Theme_Translucent);

		// Add dialog customization
		waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		waitDialog.setCancelable(true);
		waitDialog.setContentView(R.layout.dialog_wait);

		Window window = waitDialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.windowAnimations = R.style.PauseDialogAnimation;

		// Add dialog buttons
		btnYandexCancel = (Button) waitDialog
				.findViewById(R.id.btnYandexCancel);
		// set listener to buttons
		YandexDialogClickListener listener3 = new YandexDialogClickListener(this);
		btnYandexCancel.setOnClickListener(listener3);
		waitDialog.show();
	}

	/**
	 * Returns false when there is no active network (null info), and also when the network is
	 * neither connected nor connecting.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Slides the footer down by the ad's current height in pixels over 300 ms; fillAfter keeps it
	 * at the end position instead of snapping back. For example, a 100 px ad moves the footer from
	 * offset 0 to 100.
	 */
	void hideFooter() {
		targH = adView.getHeight();
		curH = 0;
		animFooter = new TranslateAnimation(0, 0, curH, targH);
		animFooter.setFillAfter(true);
		animFooter.setDuration(300);
		footerLayout.startAnimation(animFooter);
	}

	/**
	 * Reverse of hideFooter: it starts shifted down by the ad height and ends at offset 0, for
	 * example from 100 to 0.
	 */
	void showFooter() {
		targH = 0;
		curH = adView.getHeight();

		animFooter = new TranslateAnimation(0, 0, curH, targH);
		animFooter.setFillAfter(true);
		animFooter.setDuration(300);
		footerLayout.startAnimation(animFooter);
	}


		@Override
		public void onBackPressed() {
			// closePage resets backPage to 0, so a second Back after a panel has closed finishes
			// the activity.
			if (backPage == 0) {
				finish();
			} else {
				closePage(backPage);
			}

		}


	/**
	 * Order matters here: requestWindowFeature must run before setContentView, and every view is
	 * looked up before loadSoundSetting, the click listeners and loadPhrases use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		getWindow().setFormat(PixelFormat.RGBA_8888);
		setContentView(R.layout.activity_two);

		// Stored in a static field so that code without an instance can reach a Context.
		appContext = this;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Width in pixels, kept in a static field for use outside this instance.
		screenWidth = metrics.widthPixels;

		phraseUserDb = new PhraseDbHelper(this);

		getWindow().getAttributes().windowAnimations = R.style.Fade;

		wordsFragment = new WordsFragment();
		transcriptionFragment = new TranscriptionFragment();

		// Initialization is asynchronous; onInit is called later with the engine status and
		// applies the Russian locale.
		tts = new TextToSpeech(this, this);
		tts.setSpeechRate(MainActivity.speechRate);
		// Typeface built from the "trans.ttf" asset and kept static for reuse.
		typeface = Typeface.createFromAsset(this.getAssets(), "trans.ttf");

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("08634F7079407FB36EC4F23B4DCD4DAB").build();
		adView.loadAd(adRequest);

		phraseListView = (JumpListView) findViewById(R.id.lvPhrases);
		searchInput = (EditText) findViewById(R.id.etSearchTwo);

		backButton = (ImageView) findViewById(R.id.ivBackTwo);
		generalButton = (ImageView) findViewById(R.id.ivGeneralTwo);
		colorsButton = (ImageView) findViewById(R.id.ivColorsTwo);
		numbersButton = (ImageView) findViewById(R.id.ivNumbersTwo);
		datesButton = (ImageView) findViewById(R.id.ivDatesTwo);
		timeButton = (ImageView) findViewById(R.id.ivTimeTwo);
		unitsButton = (ImageView) findViewById(R.id.ivUnitsTwo);
		pronounButton = (ImageView) findViewById(R.id.ivPronounTwo);
		wordsButton = (ImageView) findViewById(R.id.ivWords);
		transButton = (ImageView) findViewById(R.id.ivTrans);
		soundButton = (ImageView) findViewById(R.id.ivSound);
		searchEndButton = (ImageView) findViewById(R.id.ivSearchEnd);
		favButton = (ImageView) findViewById(R.id.ivFavBtnTwo);
		bannerImage = (ImageView) findViewById(R.id.ivBanner);
		headerShadow = (ImageView) findViewById(R.id.ivHeaderShadow);
		headerScroll = (HorizontalScrollView) findViewById(R.id.hsView);

		bottomLayout = (RelativeLayout) findViewById(R.id.RLBottomTwo);
		headerLayout = (LinearLayout) findViewById(R.id.LLHeader);

		header1 = (TextView) findViewById(R.id.tvHeader1);
		header2 = (TextView) findViewById(R.id.tvHeader2);
		header3 = (TextView) findViewById(R.id.tvHeader3);

		// Inflated without a parent; loadPhrases adds it as the list header and removes it for ids
		// that have no subsections.
		this.headerView = getLayoutInflater().inflate(R.layout.header, null);
		this.overlayView = headerView.findViewById(R.id.placeholder);

		footerLayout = (LinearLayout) findViewById(R.id.LLFooter);

		loadSoundSetting();

		// set listener to buttons
		ActivityTwoClickListener clickListener2 = new ActivityTwoClickListener(
				this);
		backButton.setOnClickListener(clickListener2);
		generalButton.setOnClickListener(clickListener2);
		colorsButton.setOnClickListener(clickListener2);
		numbersButton.setOnClickListener(clickListener2);
		datesButton.setOnClickListener(clickListener2);
		timeButton.setOnClickListener(clickListener2);
		unitsButton.setOnClickListener(clickListener2);
		pronounButton.setOnClickListener(clickListener2);
		wordsButton.setOnClickListener(clickListener2);
		soundButton.setOnClickListener(clickListener2);
		transButton.setOnClickListener(clickListener2);
		favButton.setOnClickListener(clickListener2);
		header1.setOnClickListener(clickListener2);
		header2.setOnClickListener(clickListener2);
		header3.setOnClickListener(clickListener2);
		bannerImage.setOnClickListener(clickListener2);

		searchInput.setOnKeyListener(new SearchKeyListener(this));

		Intent intent = getIntent();
		// ---------------------------------------------------
		String searchPhrase = intent.getStringExtra("search");
		// A missing "section" extra defaults to 99, the search branch of loadPhrases, which then
		// uses the "search" extra.
		sectionId = intent.getLongExtra("section", 99);
		// ---------------------------------------------------

		setSectionHeaders((int) sectionId);

		// The words button is shown only for sections 0-10, 13, 15, 16, 18 and 19; every other id,
		// including 11, 12, 14, 17, 20 and 50-99, hides it.
		if (sectionId < 11 || sectionId == 13 || sectionId == 15
				|| sectionId == 16 || sectionId == 18 || sectionId == 19) {
			wordsButton.setVisibility(View.VISIBLE);
		} else {
			wordsButton.setVisibility(View.INVISIBLE);
		}

		if (sectionId == 98) {
			favButton.setImageResource(R.drawable.fav_btn_l);
		}

		// Shows the highlighted icon of whichever of sections 50-56 is open.
		if (sectionId == 50)
			generalButton.setImageResource(R.drawable.generall);
		if (sectionId == 51)
			colorsButton.setImageResource(R.drawable.colorsl);
		if (sectionId == 52)
			numbersButton.setImageResource(R.drawable.numbersl);
		if (sectionId == 53)
			datesButton.setImageResource(R.drawable.datesl);
		if (sectionId == 54)
			timeButton.setImageResource(R.drawable.timel);
		if (sectionId == 55)
			unitsButton.setImageResource(R.drawable.unitsl);
		if (sectionId == 56)
			pronounButton.setImageResource(R.drawable.pronounl);

		Handler h = null;

		// The delayed runnable runs on the main thread after onCreate returns, so loadPhrases
		// below has already installed the adapter when it asks for the count.
		if (sectionId == 54 || sectionId == 55 || sectionId == 56) {
			h = new Handler();
			h.postDelayed(new Runnable() {
				public void run() {
					// Selecting the position equal to the count moves the list to its last row.
					phraseListView.setSelection(phraseListView.getCount());
				}
			}, 500);
			headerScroll.post(new ScrollToTopRunnable(this));
		}

		// pageIndex is still 0 here, so the whole section is loaded.
		loadPhrases(sectionId, pageIndex, searchPhrase);

		phraseListView.setOnItemClickListener(new PhraseItemClickListener(this));

	}

	@Override
	public void onDestroy() {
		// tts is static and shared; stopping and shutting it down releases the speech engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		adView.destroy();

		super.onDestroy();

	}

	/**
	 * Records the status and applies the Russian locale; the boolean result of applyLanguage is
	 * not used.
	 */
	@Override
	public void onInit(int status) {
		state = status;
		applyLanguage(status);
	}

	@Override
	protected void onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes.
        adView.pause();
		super.onPause();
	}

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics session tracking is started here and stopped in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
