package com.ixrotor.enruphrasebooklite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a user does and drives its views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	ActivityController<MainActivity> mainController;
	MainActivity main;
	ActivityController<ActivityTwo> twoController;

	MainActivity startApp() {
		// setup() runs create, start and resume, as a launch does.
		mainController = Robolectric.buildActivity(MainActivity.class).setup();
		main = mainController.get();
		return main;
	}

	/** Closes the running main screen, saving as Android does, and starts the app again. */
	MainActivity restartApp() {
		// pause() runs onPause, which saves the settings, so the next start reads back what was
		// saved.
		mainController.pause().stop().destroy();
		return startApp();
	}

	/** Opens the phrase screen with the intent the main screen last sent. */
	ActivityTwo openNext() {
		// The next started intent is taken from the queue, so each started screen can be opened
		// only once.
		Intent intent = shadowOf(main).getNextStartedActivity();
		twoController = Robolectric.buildActivity(ActivityTwo.class, intent).setup();
		idle();
		return twoController.get();
	}

	/** Taps section (list row) of the main screen and opens the phrase screen. */
	ActivityTwo openSection(int section) {
		ListView sections = (ListView) main.findViewById(R.id.lvSections);
		// The row's position and id are both the section number, and no view is needed.
		sections.performItemClick(null, section, section);
		return openNext();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View view) {
		view.performClick();
		// Runs the tasks the click posted, so its effects can be checked right away.
		idle();
	}

	static void click(Dialog dialog, int id) {
		click(dialog.findViewById(id));
	}

	static void pressEnter(View view) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		idle();
	}

	static void type(Dialog dialog, int id, String text) {
		((TextView) dialog.findViewById(id)).setText(text);
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The row view that the list's adapter builds for a position (header rows included). */
	static View row(ListView list, int position) {
		// With no view to reuse, the adapter builds a new view on each call.
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps a row of a list as the user does. */
	static void tapRow(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
		idle();
	}

	static int drawableId(View imageView) {
		// The resource id the image's drawable was created from.
		return shadowOf(((android.widget.ImageView) imageView).getDrawable()).getCreatedFromResId();
	}

	/** The last address the activity was sent to with ACTION_VIEW. */
	static String lastViewed(android.app.Activity activity) {
		// Takes the intent off the queue, so a second call sees the next start.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getDataString();
	}

}
