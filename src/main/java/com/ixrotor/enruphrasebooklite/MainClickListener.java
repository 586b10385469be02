/*
 * Routes taps on the main screen. Back, add and options open dialogs or toggle the options
 * fragment. Every other id stores a section id on the activity and then starts ActivityTwo with it
 * as the "section" extra. Any tap except options also closes the options fragment if it is shown.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Intent;
import android.view.View;

/**
 * Main screen taps: each section button stores its section id and opens ActivityTwo.
 */
class MainClickListener implements View.OnClickListener {
	final MainActivity activity;
		
		MainClickListener(MainActivity act) {
			activity = act;
		}
		@Override
		public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivBackMain:
			activity.showInfoDialog(0);
			break;
		case R.id.ivAdd:
			activity.showNewPhraseDialog("");
			break;
		case R.id.ivOptions:
			activity.toggleFragment();
			break;
		case R.id.ivFavBtnMain:
			activity.animateClick(activity.favImage);
			activity.sectionId = 98L;
			break;
		case R.id.ivGeneralMain:
			activity.animateClick(activity.generalImage);
			activity.sectionId = 50L;
			break;
		case R.id.ivColorsMain:
			activity.animateClick(activity.colorsImage);
			activity.sectionId = 51L;
			break;
		case R.id.ivNumbersMain:
			activity.animateClick(activity.numbersImage);
			activity.sectionId = 52L;
			break;
		case R.id.ivDatesMain:
			activity.animateClick(activity.datesImage);
			activity.sectionId = 53L;
			break;
		case R.id.ivTimeMain:
			activity.animateClick(activity.timeImage);
			activity.sectionId = 54L;
			break;
		case R.id.ivUnitsMain:
			activity.animateClick(activity.unitsImage);
			activity.sectionId = 55L;
			break;
		case R.id.ivPronounMain:
			activity.animateClick(activity.pronounImage);
			activity.sectionId = 56L;
			break;
		default:
			break;
		}
		// The options button is left out because it toggles the fragment itself, and a second
		// toggle would undo it.
		if (v.getId() != R.id.ivOptions && activity.fragmentShown) {activity.toggleFragment();}
		// An id that falls to the default case also reaches this point and starts ActivityTwo with
		// whatever sectionId the last section tap left.
		if (v.getId() != R.id.ivBackMain && v.getId() != R.id.ivAdd && v.getId() != R.id.ivOptions) {
			Intent startTwo = new Intent(activity, ActivityTwo.class);
			startTwo.putExtra("section", activity.sectionId);
			activity.startActivity(startTwo);
			}
		}
	}
