/*
 * Handles every tap on the phrase screen's buttons. Section buttons reload the phrase list for a
 * fixed section id and highlight the chosen button. The transcription and words buttons slide
 * fragments in, and the back button closes them. The header buttons switch between pages 1 to 3
 * and back to 0. The listener reads and writes the activity's fields directly: backPage records
 * which overlay page is open (0 none, 1 words, 2 transcription), and pageIndex records the
 * selected header page. After any tap, the header colors are redrawn from pageIndex.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class ActivityTwoClickListener implements View.OnClickListener {
	final ActivityTwo activity;
	
	ActivityTwoClickListener(ActivityTwo act) {
		activity = act;
	}
	
	/**
	 * Dispatches on the view's id rather than on the view itself. Any branch that changes
	 * pageIndex relies on the color block at the end to repaint the headers.
	 */
	@Override
	public void onClick(View v) {
		// A tap on a section button first resets all section buttons to their normal image, so
		// only the button chosen below ends up highlighted; other taps keep the highlight.
		if (v == activity.generalButton || v == activity.colorsButton || v == activity.numbersButton
				|| v == activity.datesButton || v == activity.timeButton || v == activity.unitsButton
				|| v == activity.pronounButton || v == activity.favButton) {
			activity.generalButton.setImageResource(R.drawable.general);
			activity.colorsButton.setImageResource(R.drawable.colors);
			activity.numbersButton.setImageResource(R.drawable.numbers);
			activity.datesButton.setImageResource(R.drawable.dates);
			activity.timeButton.setImageResource(R.drawable.time);
			activity.unitsButton.setImageResource(R.drawable.units);
			activity.pronounButton.setImageResource(R.drawable.pronoun);
			activity.favButton.setImageResource(R.drawable.fav_btn);
		}
		
		switch (v.getId()) {
		case R.id.ivSound:
			activity.pulseView(activity.soundButton);
			// This is a three-way toggle: on becomes off; off becomes on only when speakState is
			// true, and otherwise info dialog 0 appears and sound stays off. saveSoundSetting runs
			// in all three cases.
			if (ActivityTwo.soundOn) { 
				ActivityTwo.soundOn = false;
				activity.soundButton.setImageResource(R.drawable.soundoff);  					
			}
			else if (activity.speakState == false) {
				activity.showInfoDialog(0);
			}
			else {
				ActivityTwo.soundOn = true;
				activity.soundButton.setImageResource(R.drawable.soundon);  					
			}
			activity.saveSoundSetting();
			break;
		case R.id.ivTrans:
			activity.pulseView(activity.transButton);
			// If nothing is open, the transcription page opens; if it is already open, it closes;
			// if the words page is open, that page is closed first and then the transcription page
			// is opened, so at most one of the two is shown.
			if(activity.backPage == 0) {
				// A fresh transaction is begun each time because a FragmentTransaction can be
				// committed only once.
				activity.rightTransaction = activity.getSupportFragmentManager().beginTransaction();
				activity.rightTransaction.setCustomAnimations(R.anim.slidedown, R.anim.slideup);
				activity.rightTransaction.add(R.id.fragTrans, activity.transcriptionFragment);
				activity.backPage = 2;
				activity.rightTransaction.commit();
				if(activity.footerVisible == true) {
					activity.hideFooter();
				}
			}
			else if(activity.backPage == 2) {activity.closePage(2);}
			else if(activity.backPage == 1) {
				activity.closePage(1);
				activity.rightTransaction = activity.getSupportFragmentManager().beginTransaction();
				activity.rightTransaction.setCustomAnimations(R.anim.slidedown, R.anim.slideup);
				activity.rightTransaction.add(R.id.fragTrans, activity.transcriptionFragment);
				activity.backPage = 2;
				activity.rightTransaction.commit();
				if(activity.footerVisible == true)  {
					activity.hideFooter();
				}
			}
			break; 
		case R.id.ivWords:
			// Opening the words page counts as a view, the same as choosing a section.
			MainActivity.viewCount++;
			activity.fragTransOne = activity.getSupportFragmentManager().beginTransaction();
			activity.fragTransOne.setCustomAnimations(R.anim.slideleft, R.anim.slideright);
			activity.fragTransOne.add(R.id.fragCont, activity.wordsFragment);
			activity.backPage = 1;
			activity.fragTransOne.commit();
			if(activity.footerVisible == true) {activity.hideFooter();}
			break; 
		case R.id.ivBanner:
			// Opens the store page and sends an analytics event labelled with the current run and
			// view counters, for example "Runs:3 Views:17".
			Intent bannerIntent = new Intent(Intent.ACTION_VIEW);
			bannerIntent.setData(Uri.parse("market://details?id=com.example.enruphrasebook"));
			MainActivity.sessionTracker.send(MapBuilder.createEvent("230", "Покупка из баннер", "Runs:"+MainActivity.runCount+ " Views:"+MainActivity.viewCount, 0L).build());
			activity.startActivity(bannerIntent);
			break;
		case R.id.ivBackTwo:
			// With no page open, back leaves the activity; otherwise it only closes the open page
			// and marks none as open.
			if (activity.backPage == 0) {activity.finish();}
			else {
				activity.closePage(activity.backPage);
				activity.backPage = 0;
			}
			break;
		case R.id.tvHeader1:
			activity.pulseView(activity.header1);
			// Tapping the header of the page already selected returns to page 0. For example, with
			// pageIndex 1, header1 gives 0 and header2 gives 2. The current section is reloaded
			// with an empty filter string.
			if(activity.pageIndex == 1) {activity.pageIndex = 0;}
			else {activity.pageIndex = 1;}
			activity.loadPhrases(activity.sectionId, activity.pageIndex, "");
			break; 
		case R.id.tvHeader2:
			activity.pulseView(activity.header2);
			if(activity.pageIndex == 2) {activity.pageIndex = 0;}
			else {activity.pageIndex = 2;}
			activity.loadPhrases(activity.sectionId, activity.pageIndex, "");
			break; 
		case R.id.tvHeader3:
			activity.pulseView(activity.header3);
			if(activity.pageIndex == 3) {activity.pageIndex = 0;}
			else {activity.pageIndex = 3;}
			activity.loadPhrases(activity.sectionId, activity.pageIndex, "");
			break; 
		// Each section button passes its own fixed id to loadPhrases (98, then 50 to 56 below),
		// keeps the current pageIndex and swaps in the highlighted image after the reset at the
		// top.
		case R.id.ivFavBtnTwo:
			MainActivity.viewCount++;
			activity.pulseView(activity.favButton);
			activity.overlayView.setVisibility(View.INVISIBLE);
			activity.loadPhrases(98, activity.pageIndex, "");
			activity.favButton.setImageResource(R.drawable.fav_btn_l);
			break;
		case R.id.ivGeneralTwo:
			MainActivity.viewCount++;
			activity.pulseView(activity.generalButton);
			activity.overlayView.setVisibility(View.INVISIBLE);
			activity.loadPhrases(50, activity.pageIndex, "");
			activity.generalButton.setImageResource(R.drawable.generall);  					
			break;
		case R.id.ivColorsTwo:
			MainActivity.viewCount++;
			activity.pulseView(activity.colorsButton);
			activity.overlayView.setVisibility(View.INVISIBLE);
			activity.loadPhrases(51, activity.pageIndex, "");
			activity.colorsButton.setImageResource(R.drawable.colorsl);  					
			break;
		case R.id.ivNumbersTwo:
			MainActivity.viewCount++;
			activity.pulseView(activity.numbersButton);
			activity.overlayView.setVisibility(View.INVISIBLE);
			activity.loadPhrases(52, activity.pageIndex, "");
			activity.numbersButton.setImageResource(R.drawable.numbersl);  					
			break;
		case R.id.ivDatesTwo:
			MainActivity.viewCount++;
			activity.pulseView(activity.datesButton);
			activity.overlayView.setVisibility(View.INVISIBLE);
			activity.loadPhrases(53, activity.pageIndex, "");
			activity.datesButton.setImageResource(R.drawable.datesl);  					
			break;
		case R.id.ivTimeTwo:
			MainActivity.viewCount++;
			activity.pulseView(activity.timeButton);
			activity.overlayView.setVisibility(View.INVISIBLE);
			activity.loadPhrases(54, activity.pageIndex, "");
			activity.timeButton.setImageResource(R.drawable.timel);  					
			break;
		case R.id.ivUnitsTwo:
			MainActivity.viewCount++;
			activity.pulseView(activity.unitsButton);
			activity.overlayView.setVisibility(View.INVISIBLE);
			activity.loadPhrases(55, activity.pageIndex, "");
			activity.unitsButton.setImageResource(R.drawable.unitsl);  					
			break;
		case R.id.ivPronounTwo:
			MainActivity.viewCount++;
			activity.pulseView(activity.pronounButton);
			activity.overlayView.setVisibility(View.INVISIBLE);
			activity.loadPhrases(56, activity.pageIndex, "");
			activity.pronounButton.setImageResource(R.drawable.pronounl);  					
			break;
		}
		// Highlight the header of the selected page
		if(activity.pageIndex == 0) {
			activity.header1.setBackgroundColor(0xee306090);
			activity.header2.setBackgroundColor(0xee309060);
			activity.header3.setBackgroundColor(0xee903060);
			}
		if(activity.pageIndex == 1) {
			activity.header1.setBackgroundColor(0xee153045);
			activity.header2.setBackgroundColor(0xee309060);
			activity.header3.setBackgroundColor(0xee903060);
			}
		if(activity.pageIndex == 2) {
			activity.header1.setBackgroundColor(0xee306090);
			activity.header2.setBackgroundColor(0xee154530);
			activity.header3.setBackgroundColor(0xee903060);
			}
		if(activity.pageIndex == 3) {
			activity.header1.setBackgroundColor(0xee306090);
			activity.header2.setBackgroundColor(0xee309060);
			activity.header3.setBackgroundColor(0xee451530);
			}
	}
}
