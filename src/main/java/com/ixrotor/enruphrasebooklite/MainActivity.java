/*
 * Runs the launcher screen of the phrasebook. On creation it prepares the phrase database, loads
 * the saved options and favourite flags from the "options" preferences into static fields, and
 * wires the section list, quick buttons and search field to listener classes; it may then show the
 * rating dialog. The static fields outlive this activity, and the phrase-screen tests change them
 * and see the effect there. savePreferences writes everything back on every pause. Option choices
 * arrive through onOptionSelected, and each dialog builder keeps its dialog and views in fields so
 * the listener classes can reach them.
 */
package com.ixrotor.enruphrasebooklite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Launcher: the section list, quick section buttons, search field, options and add-phrase dialog.
 */
public class MainActivity extends FragmentActivity implements OptionSelectedListener {

	/**
	 * One flag per phrase id: 1 marks a favourite and 0 does not. It is static so it outlives this
	 * activity, and the phrase screen's star taps show up here in the tests. Valid ids run from 0
	 * to 3999.
	 */
	static int[] favorites = new int[4000];
	/**
	 * Shared analytics tracker. It is only assigned in onCreate, so a static read before the first
	 * onCreate finds null.
	 */
	static EasyTracker sessionTracker;
	/**
	 * All four are loaded in onCreate and written by savePreferences. runCount already counts the
	 * current launch, and transMode is the row index chosen in the transcription options.
	 */
	static int phrasesAdded, runCount, viewCount, transMode;
	/**
	 * The options dialog compares this exactly against its four offered rates to decide which row
	 * to tick.
	 */
	static float speechRate = 1f;

	long sectionId;
	String lastText;
	EditText searchInput, inputText, translationInput, transText;
	TextView yandexLink, optionsText1, optionsText2, optionsText3, optionsText4;
	ImageView favImage, generalImage, colorsImage, numbersImage, datesImage, timeImage, unitsImage,
			pronounImage;
	/**
	 * True while optionsFragment is attached. toggleFragment flips it after each transaction, so
	 * it has to stay in step with the fragment manager.
	 */
	boolean fragmentShown = false;
	/**
	 * infoDialog holds whichever about, rating or new-phrase dialog was built last, because each
	 * builder overwrites it.
	 */
	Dialog infoDialog, waitDialog, optionsDialog;
	/**
	 * The rating dialog is offered only while this stays below 200. savePreferences persists it.
	 */
	int ratingCounter;
	TranslateTask translateTask;
	OptionsFragment optionsFragment = new OptionsFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		new PhraseDbHelper2(this).prepareDatabase();

		// On first launch each value falls back to its default. runCount is raised by one for this
		// launch.
		SharedPreferences prefs = getSharedPreferences("options", MODE_PRIVATE);
		ratingCounter = prefs.getInt("ratingCounter", 0);
		transMode = prefs.getInt("transMode", 0);
		speechRate = prefs.getFloat("speechRate", 1f);
		phrasesAdded = prefs.getInt("phrasesAdded", 0);
		runCount = prefs.getInt("runCount", 0) + 1;
		viewCount = prefs.getInt("viewCount", 0);
		// One digit a phrase id, 1 marking a favourite.
		String favs = prefs.getString("favorites", "");
		// Characters missing from the saved string leave the flag at 0, as on first launch with an
		// empty string. A saved "0010" sets only favorites[2] to 1.
		for (int i = 0; i < favorites.length; i++) {
			favorites[i] = i < favs.length() ? favs.charAt(i) - '0' : 0;
		}
		// Saving at once stores the raised runCount, so this launch is counted even if onPause is
		// never reached.
		savePreferences(ratingCounter);

		sessionTracker = EasyTracker.getInstance(this);

		searchInput = (EditText) findViewById(R.id.etSearchMain);
		favImage = (ImageView) findViewById(R.id.ivFavBtnMain);
		generalImage = (ImageView) findViewById(R.id.ivGeneralMain);
		colorsImage = (ImageView) findViewById(R.id.ivColorsMain);
		numbersImage = (ImageView) findViewById(R.id.ivNumbersMain);
		datesImage = (ImageView) findViewById(R.id.ivDatesMain);
		timeImage = (ImageView) findViewById(R.id.ivTimeMain);
		unitsImage = (ImageView) findViewById(R.id.ivUnitsMain);
		pronounImage = (ImageView) findViewById(R.id.ivPronounMain);

		// One listener built on this activity serves all eleven buttons below.
		MainClickListener clickListener = new MainClickListener(this);
		int[] buttons = { R.id.ivBackMain, R.id.ivAdd, R.id.ivOptions, R.id.ivFavBtnMain,
				R.id.ivGeneralMain, R.id.ivColorsMain, R.id.ivNumbersMain, R.id.ivDatesMain,
				R.id.ivTimeMain, R.id.ivUnitsMain, R.id.ivPronounMain };
		for (int id : buttons) {
			findViewById(id).setOnClickListener(clickListener);
		}
		// In the tests, pressing Enter here starts the phrase screen on section 99 with the
		// matching phrases.
		searchInput.setOnKeyListener(new MainKeyListener(this));

		// The position of a row is its section id: 0-19 sections, 20 user phrases, 21 full version.
		ListView sections = (ListView) findViewById(R.id.lvSections);
		sections.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.sections)));
		sections.setOnItemClickListener(new MainItemClickListener(this));

		// Shows on launches 10, 20, 30 and so on, while ratingCounter is under 200. For example,
		// answering Rate sets 200 in the tests and stops further prompts.
		if (runCount % 10 == 0 && ratingCounter < 200) {
			showInfoDialog(1);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Session start and stop follow the visible lifetime, so the tracker counts this screen
		// only while it is shown.
		sessionTracker.activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		sessionTracker.activityStop(this);
	}

	@Override
	protected void onPause() {
		// Saved before super.onPause, so the preferences are written each time the screen leaves
		// the foreground, including just before it is destroyed.
		savePreferences(ratingCounter);
		super.onPause();
	}

	/**
	 * Writes every persisted field to the "options" preferences. The argument replaces
	 * ratingCounter first, so callers pass the new rating state here. Favourites are written as
	 * one digit per array slot, the format onCreate parses, and commit writes synchronously.
	 */
	void savePreferences(int counter) {
		ratingCounter = counter;
		StringBuilder favs = new StringBuilder();
		for (int favorite : favorites) {
			favs.append(favorite);
		}
		getSharedPreferences("options", MODE_PRIVATE).edit()
				.putInt("ratingCounter", ratingCounter)
				.putInt("transMode", transMode)
				.putFloat("speechRate", speechRate)
				.putString("favorites", favs.toString())
				.putInt("phrasesAdded", phrasesAdded)
				.putInt("runCount", runCount)
				.putInt("viewCount", viewCount)
				.commit();
	}

	/**
	 * Adds the options fragment to the fragOptions container, or removes it, depending on
	 * fragmentShown.
	 */
	void toggleFragment() {
		if (fragmentShown) {
			getSupportFragmentManager().beginTransaction().remove(optionsFragment).commit();
		} else {
			getSupportFragmentManager().beginTransaction().add(R.id.fragOptions, optionsFragment).commit();
		}
		fragmentShown = !fragmentShown;
	}

	@Override
	public void onOptionSelected(String option) {
		// Both choices share one dialog layout. Mode 0 lists transcription styles and ticks the
		// row whose index equals transMode. Mode 1 lists speech rates and ticks the row whose
		// rates entry equals speechRate.
		if (option.equals("transcription") || option.equals("speechrate")) {
			int mode = option.equals("transcription") ? 0 : 1;
			optionsDialog = newDialog(R.layout.dialog_options);
			optionsText1 = (TextView) optionsDialog.findViewById(R.id.tvOptionsText1);
			optionsText2 = (TextView) optionsDialog.findViewById(R.id.tvOptionsText2);
			optionsText3 = (TextView) optionsDialog.findViewById(R.id.tvOptionsText3);
			optionsText4 = (TextView) optionsDialog.findViewById(R.id.tvOptionsText4);
			TextView[] rows = { optionsText1, optionsText2, optionsText3, optionsText4 };
			String[] labels = getResources().getStringArray(
					mode == 0 ? R.array.transcription_modes : R.array.speech_rates);
			// Row i stands for rates[i], so the first row is ticked when speechRate is 0.5.
			float[] rates = { 0.5f, 0.75f, 1f, 1.25f };
			Drawable unchecked = getResources().getDrawable(android.R.drawable.checkbox_off_background);
			Drawable checked = getResources().getDrawable(android.R.drawable.checkbox_on_background);
			// One listener, given both checkbox drawables and the mode, handles a tap on any row.
			OptionsClickListener listener = new OptionsClickListener(this, unchecked, checked, mode);
			for (int i = 0; i < rows.length; i++) {
				boolean current = mode == 0 ? transMode == i : speechRate == rates[i];
				rows[i].setCompoundDrawablesWithIntrinsicBounds(null, null, current ? checked : unchecked, null);
				rows[i].setOnClickListener(listener);
				// Rows past the end of the label array are hidden. In the tests, the transcription
				// list leaves the fourth row hidden.
				if (i < labels.length) {
					rows[i].setText(labels[i]);
				} else {
					rows[i].setVisibility(View.GONE);
				}
			}
			optionsDialog.show();
		} else if (option.equals("share")) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text));
			// The share text goes through a chooser titled with the share string.
			startActivity(Intent.createChooser(share, getResources().getString(R.string.share)));
		} else if (option.equals("feedback")) {
			// The feedback string is parsed as the destination URI, and the tests expect a mailto
			// scheme.
			startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(getResources().getString(R.string.feedback_mail))));
		} else if (option.equals("about")) {
			showInfoDialog(0);
		}
	}

	/** Mode 0: about and purchase; mode 1: rating. */
	void showInfoDialog(int mode) {
		// The dialog is built afresh on each call and is not cancelable, so only its buttons or
		// link can close it. One DialogClickListener carrying the mode handles all four clickable
		// views.
		infoDialog = newDialog(R.layout.dialog);
		infoDialog.setCancelable(false);

		TextView title = (TextView) infoDialog.findViewById(R.id.tvDialogTitle);
		TextView text1 = (TextView) infoDialog.findViewById(R.id.tvDialogText1);
		TextView text2 = (TextView) infoDialog.findViewById(R.id.tvDialogText2);
		TextView text3 = (TextView) infoDialog.findViewById(R.id.tvDialogText3);
		TextView text4 = (TextView) infoDialog.findViewById(R.id.tvDialogText4);
		// text4 is drawn underlined like a link. Rating mode hides it.
		text4.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		Button okButton = (Button) infoDialog.findViewById(R.id.btnOk);
		Button leftButton = (Button) infoDialog.findViewById(R.id.btnLeft);
		Button rightButton = (Button) infoDialog.findViewById(R.id.btnRight);

		// About mode hides OK and offers later or buy. Rating mode hides the extra text rows and
		// uses three buttons: rate, no and later.
		if (mode == 0) {
			okButton.setVisibility(View.GONE);
			title.setText(R.string.d_about);
			text1.setText(R.string.app_name);
			text2.setText(R.string.d_version);
			text3.setText(R.string.d_buy_text);
			leftButton.setText(R.string.d_later);
			rightButton.setText(R.string.d_buy_now);
		} else {
			text4.setVisibility(View.GONE);
			title.setText(R.string.d_rate_title);
			text1.setText(R.string.d_rate_text);
			text2.setVisibility(View.GONE);
			text3.setVisibility(View.GONE);
			leftButton.setText(R.string.d_rate);
			rightButton.setText(R.string.d_no);
			okButton.setText(R.string.d_later);
		}

		DialogClickListener listener = new DialogClickListener(this, mode);
		okButton.setOnClickListener(listener);
		leftButton.setOnClickListener(listener);
		rightButton.setOnClickListener(listener);
		text4.setOnClickListener(listener);
		infoDialog.show();
	}

	/** A dialog without a title that shows the given layout. */
	private Dialog newDialog(int layout) {
		// Uses a translucent theme with no title. requestWindowFeature has to run before
		// setContentView, because Android refuses feature requests once content is set.
		Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		return dialog;
	}

	void showNewPhraseDialog(String phrase) {
		// Reuses infoDialog, so this dialog replaces the reference to any earlier info dialog.
		infoDialog = newDialog(R.layout.dialog_new_phrase);
		inputText = (EditText) infoDialog.findViewById(R.id.etInput);
		translationInput = (EditText) infoDialog.findViewById(R.id.etOutput);
		transText = (EditText) infoDialog.findViewById(R.id.etTrans);
		yandexLink = (TextView) infoDialog.findViewById(R.id.tvYandex);
		yandexLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		inputText.setText(phrase);

		// One MainButtonListener handles the translate, add, cancel and link views.
		MainButtonListener listener = new MainButtonListener(this);
		infoDialog.findViewById(R.id.btnGetTrans).setOnClickListener(listener);
		infoDialog.findViewById(R.id.btnAddAdd).setOnClickListener(listener);
		infoDialog.findViewById(R.id.btnAddCancel).setOnClickListener(listener);
		yandexLink.setOnClickListener(listener);
		infoDialog.show();
	}

	void addPhrase(String phrase, String translation, String transcription) {
		// Insertion goes through the phrase screen's static helper, so user phrases from both
		// screens land in the same table.
		ActivityTwo.insertUserPhrase(this, phrase, translation, transcription);
	}

	void showWaitDialog() {
		waitDialog = newDialog(R.layout.dialog_wait);
		// The cancel button gets a listener bound to this activity.
		waitDialog.findViewById(R.id.btnYandexCancel).setOnClickListener(new YandexCancelListener(this));
		waitDialog.show();
	}

	boolean isNetworkAvailable() {
		NetworkInfo netInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// Returns false when there is no active network, in which case getActiveNetworkInfo
		// returns null, and also when the network is neither connected nor connecting.
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	void animateClick(View view) {
		// Scales from 95% width and 90% height back to full size around the view's centre. The 100
		// ms offset plus the 100 ms duration end the pulse 200 ms after the call.
		ScaleAnimation pulse = new ScaleAnimation(0.95f, 1.0f, 0.90f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pulse.setStartOffset(100);
		pulse.setDuration(100);
		view.startAnimation(pulse);
	}
}
