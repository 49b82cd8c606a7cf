/*
 * Starts the app through Display.start and checks the launch. The libGDX view sits inside the
 * layout add, next to a hidden top banner and a shown bottom banner. The libGDX preferences
 * blockpuzzlejewel hold 0 for both bests. Frames then run from Splash_Screen to MainMenu, which
 * takes at least 1400 ms of wall-clock time and ends with the music playing.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.dralavik.puzzleclassicpuzzlegame.display.Display;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher shows the game with its banners, seeds the stored bests, and goes from the splash to the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsSplashThenMenuWithMusic() throws Exception {
		MainMenu.ismusic = true;
		Display display = Display.start();
		RelativeLayout layout = display.activity.findViewById(R.id.add);
		assertSame(layout, display.graphics.getView().getParent());
		assertEquals(View.INVISIBLE, layout.findViewById(R.id.adViewTop).getVisibility());
		assertEquals(View.VISIBLE, layout.findViewById(R.id.adViewBottom).getVisibility());
		Preferences preferences = Gdx.app.getPreferences("blockpuzzlejewel");
		// A default of −1 tells a seeded 0 apart from a missing key.
		assertEquals(0, preferences.getInteger("highScore", -1));
		assertEquals(0, preferences.getInteger("timeModehighScore", -1));

		// Wall-clock time is measured, because the splash must last at least 1400 ms however many
		// frames run.
		long start = System.currentTimeMillis();
		display.frame();
		assertTrue(display.screen() instanceof Splash_Screen);
		display.framesUntil(() -> display.screen() instanceof MainMenu, 5000);
		assertTrue(display.screen() instanceof MainMenu);
		assertTrue(System.currentTimeMillis() - start >= 1400);
		assertTrue(MainClass.soundcontent.getMusic("music").isPlaying());
	}
}
