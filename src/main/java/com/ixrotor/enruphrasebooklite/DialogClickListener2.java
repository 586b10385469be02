/*
 * Routes button clicks of ActivityTwo's info dialog, whose buttons act by the mode fixed at
 * construction. In the DIALOG_ABOUT mode the left button logs an analytics event and opens a store
 * page. In mode 0 it opens the system text-to-speech settings and finishes the activity, and the
 * right button turns sound off and saves that choice. The publisher-search link acts the same in
 * every mode.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

/**
 * Info dialog buttons; mode DIALOG_ABOUT is the purchase prompt and mode 0 the text-to-speech
 * prompt.
 */
class DialogClickListener2 implements View.OnClickListener {
    final ActivityTwo activity;
    /**
     * Compared only against activity.DIALOG_ABOUT and 0; any other value makes the left, right and
     * OK buttons do nothing.
     */
    private final int mode;

    DialogClickListener2(ActivityTwo activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tvDialogText4:
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("market://search?q=pub:Example Publisher"));
                // The event goes through the static tracker on MainActivity before the store is
                // opened.
                MainActivity.sessionTracker.send(MapBuilder.createEvent("223", "events", "Просмотр приложений", Long.valueOf(0L)).build());
                activity.startActivity(intent2);
                break;
            case R.id.btnLeft:
                if (mode == activity.DIALOG_ABOUT) {
                    Intent intent0 = new Intent(Intent.ACTION_VIEW);
                    intent0.setData(Uri.parse("market://details?id=com.example.enruphrasebook"));
                    MainActivity.sessionTracker.send(MapBuilder.createEvent("230", "Покупка из диалога ActivityTwo",
                            "Runs:" + MainActivity.runCount + " Views:" + MainActivity.viewCount, Long.valueOf(0L)).build());
                    activity.startActivity(intent0);
                    activity.infoDialog.cancel();
                }
                if (mode == 0) {
                    Intent intent = new Intent();
                    intent.setAction("com.android.settings.TTS_SETTINGS");
                    // The activity is finished right after the settings screen is started, so it
                    // is not left running behind it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                    activity.infoDialog.cancel();
                }
                break;
            case R.id.btnRight:
                if (mode == activity.DIALOG_ABOUT) activity.infoDialog.cancel();
                if (mode == 0) {
                    // soundOn is static, so the change applies to every ActivityTwo;
                    // saveSoundSetting persists it and the icon is switched to match.
                    ActivityTwo.soundOn = false;
                    activity.saveSoundSetting();
                    activity.soundButton.setImageResource(R.drawable.soundoff);
                    activity.infoDialog.cancel();
                }
                break;
            case R.id.btnOk:
                if (mode == activity.DIALOG_ABOUT) activity.infoDialog.cancel();
                break;
        }
    }
}
