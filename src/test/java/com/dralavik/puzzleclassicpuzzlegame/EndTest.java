/*
 * Drives whole games to their end through Display and Play and checks what follows. In normal mode
 * a reward panel appears: its video brings three new pieces, while closing it freezes the board
 * square by square and leads through TransitionEffects to GameOver. In time mode the clock, or a
 * board with no fit, ends the game at once. The tests share static state in GamePlay, MainMenu and
 * MainClass, which reset puts back before each test. playToTheEnd crowds the board around one spot
 * and drops slot 1's piece there, and frozen and filled give the counts the assertions compare.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dralavik.puzzleclassicpuzzlegame.display.Display;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Game over in normal and time mode, and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class EndTest {

	@Before
	public void reset() {
		// Skips the tutorial, so the first taps and drags reach the tray and board directly.
		GamePlay.help_Complete = true;
		GamePlay.score = 0;
		// These fields are static, so an earlier test's game over or pause would carry into this
		// one.
		GamePlay.is_gameOver = false;
		GamePlay.ispause = false;
		MainMenu.time_Mode = false;
		// The first set then holds bars of two or three cells, which no lone free cell takes.
		MainClass.shapeAdding = 4;
	}

	/** Opens a game and plays it to a board where no tray piece fits any more. */
	static Display playToTheEnd(boolean timeMode) throws Exception {
		// Play.game opens the game with the menu's Time or Normal button and lets it settle.
		Display display = Play.game(timeMode);
		playToTheEnd(display);
		return display;
	}

	/** Plays the open game to a board where no tray piece fits any more. */
	static void playToTheEnd(Display display) {
		// Every cell with odd row + col is filled, except the cells slot 1's piece needs with its
		// bottom-left cell on (9, 0); the drop then fills those cells.
		Play.crowd(1, 9, 0);
		Play.drop(display, 1, 9, 0);
	}

	/**
	 * Counts stage images whose sprite uses the texture of Load_Bitmap.imgFrize, that is, squares
	 * already turned to the frozen look.
	 */
	static int frozen() {
		int frozen = 0;
		for (Actor actor : GamePlay.stage.getActors())
			if (actor instanceof Image && ((Image) actor).getDrawable() instanceof SpriteDrawable
					&& ((SpriteDrawable) ((Image) actor).getDrawable()).getSprite().getTexture() == Load_Bitmap.imgFrize.getTexture())
				frozen++;
		return frozen;
	}

	/**
	 * Counts cells holding a colour; 0 means empty.
	 */
	static int filled() {
		int filled = 0;
		for (int[] row : GamePlay.board_Matrix)
			for (int cell : row) if (cell > 0) filled++;
		return filled;
	}

	@Test
	public void theRewardVideoBringsThreeNewPiecesAndPlayGoesOn() throws Exception {
		Display display = playToTheEnd(false);
		// In normal mode the board with no fit puts the reward panel on the stage.
		assertSame(GamePlay.stage, GamePlay.gamePlay.groupReward.getStage());
		// Right after this tap the panel is off the stage and all three tray slots hold pieces
		// again.
		display.tap(240, 305);
		assertNull(GamePlay.gamePlay.groupReward.getStage());
		assertEquals(3, GamePlay.shape_left);
		assertNotNull(GenerateShape.shape1);
		assertNotNull(GenerateShape.shape2);
		assertNotNull(GenerateShape.shape3);
		// Three seconds later the game is still running and no square froze, so the reward has
		// undone the game over.
		display.seconds(3);
		assertTrue(display.screen() instanceof GamePlay);
		assertFalse(GamePlay.is_gameOver);
		assertEquals(0, frozen());
	}

	@Test
	public void closingTheRewardPanelFreezesTheBoardAndShowsTheResult() throws Exception {
		// The best of 20 is set below the score of 37 that is set after the game ends, so the best
		// must be updated from the final score.
		GamePlay.best_score = 20;
		Display display = playToTheEnd(false);
		GamePlay.score = 37;
		// Taken before freezing starts, so it can be compared with the frozen count at the
		// transition.
		int filled = filled();
		display.seconds(1);
		display.tap(367, 475);
		assertNull(GamePlay.gamePlay.groupReward.getStage());
		display.seconds(0.5f);
		// Half a second on, freezing is partway: more than none but fewer than all filled cells,
		// so squares freeze one after another.
		assertTrue(frozen() > 0 && frozen() < filled);
		display.framesUntil(() -> display.screen() instanceof TransitionEffects, 30000);
		TransitionEffects split = (TransitionEffects) display.screen();
		// When the transition begins, every filled cell has frozen.
		assertEquals(filled, frozen());
		assertEquals(37, GamePlay.best_score);
		display.seconds(2);
		assertTrue(display.screen() instanceof GameOver);
		// Once GameOver shows, both frame buffers of the finished transition report texture handle
		// 0.
		assertEquals(0, split.nextBuffer.getColorBufferTexture().getTextureObjectHandle());
		assertEquals(0, split.currentBuffer.getColorBufferTexture().getTextureObjectHandle());
		assertEquals("37", Play.text(GameOver.scoreActor));
		assertEquals("37", Play.text(GameOver.bestscoreActor));
	}

	@Test
	public void aPieceThatFitsWithItsBlankCornerOverAFilledCellKeepsTheGameGoing() throws Exception {
		Play.game(false);
		GenerateShape.shape1Array = GenerateShape.shape2Array = new int[][]{{1, 1, 1}};
		GenerateShape.shape3Array = new int[][]{{0, 1}, {1, 1}};
		// The board is filled except (0, 1), (1, 0) and (1, 1); (0, 0) stays filled because r + c
		// == 0. Neither bar of three fits, but shape3 placed on rows 0–1, columns 0–1 puts its
		// blank top-left over filled (0, 0) and its three cells on the free ones.
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 10; c++)
				if (r > 1 || c > 1 || r + c == 0) Play.fill(r, c, 1);
		// is_GameOver is called directly, and it must neither end the game nor show the reward
		// panel.
		assertFalse(GamePlay.gamePlay.is_GameOver());
		assertNull(GamePlay.gamePlay.groupReward.getStage());
	}

	@Test
	public void theClockCountsDownPausesAndEndsTheGame() throws Exception {
		GamePlay.timeM_best_score = 10;
		Display display = Play.game(true);
		display.seconds(0.5f);
		// Half a second after the start the clock has dropped from 10:00 to 09:59.
		assertEquals("09:59", Play.text(GamePlay.TimeFont));
		// This tap pauses: ispause is set and the resume control is on the stage.
		display.tap(430, 753);
		display.seconds(0.3f);
		assertTrue(GamePlay.ispause);
		assertSame(GamePlay.stage, GamePlay.resume.getStage());
		display.seconds(3);
		// Three paused seconds leave the clock unchanged.
		assertEquals("09:59", Play.text(GamePlay.TimeFont));
		display.tap(430, 753);
		display.seconds(2.3f);
		assertFalse(GamePlay.ispause);
		// Paused time is not counted: after the second tap, 2.3 more seconds take the clock only
		// to 09:57.
		assertEquals("09:57", Play.text(GamePlay.TimeFont));

		GamePlay.score = 25;
		// 625 seconds is more than the time left, so the clock reaches 00:00 and the result shows
		// the score of 25 as the new time-mode best.
		display.seconds(625);
		assertEquals("00:00", Play.text(GamePlay.TimeFont));
		assertTrue(display.screen() instanceof GameOver);
		assertEquals("25", Play.text(GameOver.bestscoreActor));
	}

	@Test
	public void aTimeModeBoardWithNoFitEndsAtOnce() throws Exception {
		// Stores a time-mode best of 10, which the app reads at start.
		MenuTest.store(0, 10);
		Display display = playToTheEnd(true);
		// In time mode no reward panel is offered; is_gameOver is set as soon as nothing fits.
		assertNull(GamePlay.gamePlay.groupReward.getStage());
		assertTrue(GamePlay.is_gameOver);
		// The wait grows with the board: 0.2 s for each filled cell plus 2 s, so 50 filled cells
		// give 12 s.
		display.seconds(filled() * 0.2f + 2);
		assertTrue(display.screen() instanceof GameOver);
		// The score is 0 after reset, so the stored 10 remains the best.
		assertEquals("10", Play.text(GameOver.bestscoreActor));
	}

	@Test
	public void retryStartsAFreshGameAndHomeOpensTheMenu() throws Exception {
		Display display = playToTheEnd(true);
		display.seconds(filled() * 0.2f + 2);
		// Logs platform calls from here on, so the interstitial requested by Retry can be seen.
		List<String> calls = Play.record();
		// A nonzero score shows that Retry resets it to 0.
		GamePlay.score = 12;
		// The new game picks its pieces when Retry builds it.
		MainClass.shapeAdding = 4;
		display.tap(371, 159);
		display.seconds(0.3f);
		assertTrue(calls.contains("showInterstitial"));
		// The board and score are already reset 0.3 s after Retry, before the new GamePlay screen
		// shows.
		assertArrayEquals(new int[10][10], GamePlay.board_Matrix);
		assertEquals(0, GamePlay.score);
		display.seconds(2);
		assertTrue(display.screen() instanceof GamePlay);

		// Lets the new game settle before it is played to its end again.
		display.seconds(0.5f);
		playToTheEnd(display);
		display.seconds(filled() * 0.2f + 2);
		assertTrue(display.screen() instanceof GameOver);
		// The other result button leads back to MainMenu.
		display.tap(109, 159);
		display.seconds(0.3f);
		assertTrue(display.screen() instanceof MainMenu);
	}
}
