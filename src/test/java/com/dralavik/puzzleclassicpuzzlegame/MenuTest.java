/*
 * Checks the menu side of the app through Display. Bests stored in the Android shared preferences
 * file blockpuzzlejewel are read at start, and each one is written back on pause or on exit only
 * when it beats the stored value. Each menu button either opens a game, switches sound or music,
 * or starts an Android activity. store seeds the preferences before Display.start or startToMenu
 * reads them, and press and back wait 1.3 s for the menu to settle before giving input.
 * Robolectric shadows expose the started intents and the exit dialog.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.dralavik.puzzleclassicpuzzlegame.display.Display;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Stored bests, the menu's buttons and leaving from the menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * The rate button opens this address, the share intent carries it, and so does the exit
	 * dialog's neutral button.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=com.dralavik.puzzleclassicpuzzlegame";

	@Before
	public void reset() {
		// Starts with the tutorial open, so storedBestsAreReadAndMarkTheTutorialDone can see it
		// being marked done.
		GamePlay.help_Complete = false;
		MainMenu.ismusic = true;
		MainMenu.issound = true;
		MainClass.ismenu = false;
	}

	static SharedPreferences store(int best, int timeBest) {
		SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("blockpuzzlejewel", Context.MODE_PRIVATE);
		// commit writes both keys before returning, so the app sees them when it starts. StartTest
		// reads the same file name through libGDX preferences.
		preferences.edit().putInt("highScore", best).putInt("timeModehighScore", timeBest).commit();
		return preferences;
	}

	/** Lets the buttons slide in, taps one, and lets its press animation end. */
	static void press(Display display, float x, float y) {
		display.seconds(1.3f);
		display.tap(x, y);
		display.seconds(0.3f);
	}

	@Test
	public void storedBestsAreReadAndMarkTheTutorialDone() throws Exception {
		store(7, 12);
		Display.start();
		// Bests of 7 and 12 mark the tutorial done, while 3 and 4 in the next test leave it open.
		assertEquals(7, GamePlay.best_score);
		assertEquals(12, GamePlay.timeM_best_score);
		assertTrue(GamePlay.help_Complete);
	}

	@Test
	public void lowStoredBestsLeaveTheTutorialOpen() throws Exception {
		store(3, 4);
		Display.start();
		assertFalse(GamePlay.help_Complete);
	}

	@Test
	public void pauseStoresAHigherBestAndNeverALowerOne() throws Exception {
		SharedPreferences preferences = store(7, 12);
		Display display = Display.startToMenu();
		// The in-memory bests change after start. On pause, 20 replaces the stored 7, but 5 does
		// not replace the stored 12.
		GamePlay.best_score = 20;
		GamePlay.timeM_best_score = 5;
		display.controller.pause();
		assertEquals(20, preferences.getInt("highScore", 0));
		assertEquals(12, preferences.getInt("timeModehighScore", 0));
	}

	@Test
	public void normalOpensAGameInNormalModeWithARewardVideo() throws Exception {
		// Set beforehand, so the Normal button is seen to clear it.
		MainMenu.time_Mode = true;
		Display display = Display.startToMenu();
		// Recording begins before the press, so the rewarded video load made when the game opens
		// is caught.
		java.util.List<String> calls = Play.record();
		press(display, 240, 383);
		assertTrue(display.screen() instanceof GamePlay);
		assertFalse(MainMenu.time_Mode);
		assertTrue(calls.contains("loadRewardedVideoAd"));
	}

	@Test
	public void timeOpensAGameWithTheClockAndPause() throws Exception {
		Display display = Display.startToMenu();
		press(display, 240, 288);
		assertTrue(display.screen() instanceof GamePlay);
		assertTrue(MainMenu.time_Mode);
		// The clock starts at 10:00 and sits on stageBasic, while the pause control is on the game
		// stage.
		assertEquals("10:00", Play.text(GamePlay.TimeFont));
		assertSame(GamePlay.stageBasic, GamePlay.TimeFont.getStage());
		assertSame(GamePlay.stage, GamePlay.pause.getStage());
	}

	@Test
	public void soundAndMusicIconsSwitch() throws Exception {
		Display display = Display.startToMenu();
		// This button flips the issound flag; the one at (367, 125) starts and stops the music
		// itself.
		press(display, 287, 125);
		assertFalse(MainMenu.issound);
		press(display, 287, 125);
		assertTrue(MainMenu.issound);

		// ismusic was set true in reset, so the menu's music is already playing.
		assertTrue(MainClass.soundcontent.getMusic("music").isPlaying());
		press(display, 367, 125);
		assertFalse(MainClass.soundcontent.getMusic("music").isPlaying());
		press(display, 367, 125);
		assertTrue(MainClass.soundcontent.getMusic("music").isPlaying());
	}

	@Test
	public void rateShareAndPrivacyOpenTheirPages() throws Exception {
		Display display = Display.startToMenu();
		press(display, 117, 126);
		// getNextStartedActivity takes the started intents one by one, so each press below is
		// checked against its own intent.
		Intent rate = shadowOf(display.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE, rate.getDataString());

		press(display, 207, 126);
		// Share goes through a chooser that wraps a plain-text ACTION_SEND.
		Intent chooser = shadowOf(display.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("Block puzzle jewel (Open it in Google Play Store to Download the Application)", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

		press(display, 240, 193);
		Intent privacy = shadowOf(display.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, privacy.getAction());
		assertEquals("https://privacy.example/policy", privacy.getDataString());
	}

	/**
	 * Waits for the menu, sends the back key, and returns the exit dialog that Robolectric
	 * recorded as the latest.
	 */
	static AlertDialog back(Display display) {
		display.seconds(1.3f);
		display.key(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("Do you Want to Exit?", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void backYesStoresHigherBestsAndCloses() throws Exception {
		SharedPreferences preferences = store(7, 12);
		Display display = Display.startToMenu();
		AlertDialog dialog = back(display);
		// The bests change after the dialog is open, so the positive button uses the values at
		// click time: 30 beats 7, but 2 does not beat 12.
		GamePlay.best_score = 30;
		GamePlay.timeM_best_score = 2;
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's pending tasks so the click's effects happen before the checks.
		display.idle();
		assertTrue(display.activity.isFinishing());
		assertEquals(30, preferences.getInt("highScore", 0));
		assertEquals(12, preferences.getInt("timeModehighScore", 0));
	}

	@Test
	public void backRateOpensTheStoreAndNoGoesOn() throws Exception {
		Display display = Display.startToMenu();
		AlertDialog dialog = back(display);
		// Neutral opens the store page and dismisses the dialog.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		display.idle();
		assertEquals(STORE, shadowOf(display.activity).getNextStartedActivity().getDataString());
		assertFalse(dialog.isShowing());

		dialog = back(display);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		display.idle();
		assertFalse(dialog.isShowing());
		assertFalse(display.activity.isFinishing());
		// Null here also shows that the earlier store intent was already taken, so the negative
		// button started nothing.
		assertNull(shadowOf(display.activity).getNextStartedActivity());
		assertTrue(display.screen() instanceof MainMenu);
	}
}
