/*
 * Android activity that hosts the libGDX game view inside a RelativeLayout and backs the game's
 * ActionResolver calls. onCreate fills Defaultdata, embeds the game view, seeds and reads two
 * stored high scores into GamePlay statics, and then creates the ad helper on the same layout. The
 * high scores are written back on pause and again from the exit dialog, each only when the
 * in-memory best is higher. Ad methods forward to MyAdMobAds. The score, leaderboard and sign-in
 * methods do nothing.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class AndroidLauncher extends AndroidApplication implements ActionResolver{
	MyAdMobAds adsObj;
	Activity activity;
	Preferences preference;
	RelativeLayout layout;

	/**
	 * The order of steps matters. Defaultdata.store runs before any rate URL is requested. The
	 * preferences are opened only after initializeForView, because that backend call is what
	 * assigns Gdx.app.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Fabric.with(this, new Crashlytics());
		MultiDex.install(this);
		setContentView(R.layout.actvity_main);
		Defaultdata.store(getApplicationContext());

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.useWakelock = true;
		cfg.numSamples = 2;
		cfg.hideStatusBar = true;
		cfg.useImmersiveMode = true;

		activity=this;
		// The same container holds the game view and is later handed to MyAdMobAds.
		layout=findViewById(R.id.add);
		layout.addView(initializeForView(new MainClass(this),cfg));


		preference=Gdx.app.getPreferences("blockpuzzlejewel");
		// On first launch, this writes 0 for both score keys, so the reads below find stored
		// entries.
		check_preferences();

		GamePlay.best_score=preference.getInteger("highScore");
		GamePlay.timeM_best_score=preference.getInteger("timeModehighScore");

		// A best above 10 in either mode marks the help as done. For example, a classic best of 12
		// with a time-mode best of 0 sets help_Complete.
		if(GamePlay.best_score>10 || GamePlay.timeM_best_score>10)GamePlay.help_Complete=true;

		adsObj = new MyAdMobAds(this, layout);

	}

	/**
	 * Each missing key is written as 0 and flushed right away. Existing keys are left untouched,
	 * so stored scores are never reset here.
	 */
	private void check_preferences(){
		if (!preference.contains("highScore")) {
			preference.putInteger("highScore", 0);
			preference.flush();
		}
		if (!preference.contains("timeModehighScore")) {
			preference.putInteger("timeModehighScore", 0);
			preference.flush();
		}
	}

	/**
	 * The exit dialog appears only while MainClass.ismenu is true. super.onBackPressed is never
	 * called, so a back press outside the menu does nothing in this method.
	 */
	@Override
	public void onBackPressed() {
		if(MainClass.ismenu){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setTitle("Do you Want to Exit?");
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							if(preference.getInteger("highScore")<GamePlay.best_score){//save only if the new score is higher
								preference.putInteger("highScore",GamePlay.best_score);
								preference.flush();
							}

							if(preference.getInteger("timeModehighScore")<GamePlay.timeM_best_score){
								preference.putInteger("timeModehighScore", GamePlay.timeM_best_score);
								preference.flush();
							}
							// The scores are flushed above before the libGDX app exits, the
							// activity finishes and the process is killed.
							Gdx.app.exit();
							finish();
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					});
			builder.setNeutralButton("Rate It",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Gdx.net.openURI(MainClass.amanager.getRateUrl());
							dialog.cancel();
						}
					});
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			builder.show();
		}
	}
	/**
	 * The bests are saved on every pause, not only through the exit dialog. For example, a stored
	 * 40 with a best of 55 writes 55, while a stored 60 with a best of 55 leaves 60.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// adsObj is assigned last in onCreate, so every ad call checks it for null first.
		if(adsObj != null) adsObj.pause();
		if(preference.getInteger("highScore")<GamePlay.best_score){//save only if the new score is higher
			preference.putInteger("highScore",GamePlay.best_score);
			preference.flush();
		}

		if(preference.getInteger("timeModehighScore")<GamePlay.timeM_best_score){
			preference.putInteger("timeModehighScore", GamePlay.timeM_best_score);
			preference.flush();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent){
		super.onActivityResult(requestCode, resultCode, intent);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(adsObj != null) adsObj.resume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(adsObj != null) adsObj.destroy();
	}
	
	/**
	 * The leaderboard and sign-in methods are empty, and isSignedIn reports false.
	 */
	@Override
	public void showScores() {
	}
	@Override
	public void submitScore(long high) {
	}
	private static final int REQUEST_CODE_UNUSED = 9002;
	@Override
	public boolean isSignedIn() {
		return false;
	}
	@Override
	public void showScores1() {
	}
	@Override
	public void submitScore1(long high) {
	}

	/**
	 * Builds a plain-text share intent with the store link built from this package name as the
	 * text and the description as the subject, then lets the user pick the target app.
	 */
	@Override
	public void shareIt() {
		String appUrl = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Block puzzle jewel (Open it in Google Play Store to Download the Application)";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, appUrl);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	@Override
	public String getRateUrl() {
		return Defaultdata.RateUrl;
	}

	@Override
	public void showRewardVideo() {
		if(adsObj != null) adsObj.showRewardVideo();
	}

	/**
	 * Loaded checks return false while the ad helper is absent, so callers can test before showing
	 * an ad.
	 */
	@Override
	public boolean isRewardVideoLoaded() {
		return adsObj != null && adsObj.isRewardVideoLoaded();
	}

	@Override
	public void showInterstitial() {
		if(adsObj != null) adsObj.showInterstitial();
	}

	@Override
	public boolean isInterstitialLoaded() {
		return adsObj != null && adsObj.isInterstitialLoaded();
	}

	@Override
	public void showhideBanner(boolean bannerTop, boolean bannerBottom) {
		if(adsObj != null) adsObj.showhidebanner(bannerTop, bannerBottom);
	}

	@Override
	public void loadRewardedVideoAd() {

		if(adsObj != null) adsObj.loadRewardedVideoAd();

	}
	@Override
	public boolean isVideoFinish() {
		return false;
	}

}
