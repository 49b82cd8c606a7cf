/*
 * Plays single moves through Display and Play and checks the board model in GamePlay.board_Matrix
 * against the squares on the stage. Covered are the tutorial's scripted turn, drop and row clear,
 * drops that fit or snap back, clearing a row and a column with their score, the tray refilling
 * once all three pieces are placed, taps that turn a piece, and the back key. reset skips the
 * tutorial, zeroes the score and sets shapeAdding before each game. board takes a row-by-row
 * snapshot for comparing later moves.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.dralavik.puzzleclassicpuzzlegame.display.Display;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tutorial, placing, clearing and turning pieces, and back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	@Before
	public void reset() {
		GamePlay.help_Complete = true;
		GamePlay.score = 0;
		MainMenu.time_Mode = false;
		// Picks the set for the first tray; one clear raises it from 14 to 19 in
		// aFullRowEmptiesAndScoresOnePointACell.
		MainClass.shapeAdding = 14;
	}

	static int[][] board() {
		int[][] copy = new int[10][];
		// Each row is cloned, because copying only the outer array would share rows with the live
		// board.
		for (int i = 0; i < 10; i++) copy[i] = GamePlay.board_Matrix[i].clone();
		return copy;
	}

	@Test
	public void tutorialTurnsTheFirstPieceDropsItAndClearsRowTwo() throws Exception {
		GamePlay.help_Complete = false;
		Display display = Play.game(false);
		int[][] first = GenerateShape.shape1Array, second = GenerateShape.shape2Array;
		// During the tutorial a tap on the middle box does not turn its piece; shape2Array stays
		// the very same array.
		display.tap(242.5f, 150);
		display.seconds(0.5f);
		assertSame(second, GenerateShape.shape2Array);

		// Leaves time for the tutorial to turn the first piece three times, drop it and clear row
		// 2.
		display.seconds(7.5f);
		assertTrue(GamePlay.help_Complete);
		// Play.turned makes one quarter turn, so three calls give the tutorial's result.
		int[][] turned = Play.turned(Play.turned(Play.turned(first)));
		assertArrayEquals(turned, GenerateShape.shape1Array);
		int color = GenerateShape.shape1_color;
		// Row 2 is empty, the piece's cells left in rows 1 and 3 keep its colour, and the square
		// at (2, 5) has left the stage.
		assertArrayEquals(new int[10], GamePlay.board_Matrix[2]);
		assertEquals(color, GamePlay.board_Matrix[1][0]);
		assertEquals(color, GamePlay.board_Matrix[1][2]);
		assertEquals(color, GamePlay.board_Matrix[3][0]);
		assertNull(Play.square(2, 5));

		display.tap(82.5f, 150);
		display.seconds(0.5f);
		// After the tutorial a tap turns the piece one more quarter.
		assertArrayEquals(Play.turned(turned), GenerateShape.shape1Array);
	}

	@Test
	public void aPieceDropsWhereItFitsAndGoesBackWhereItDoesNot() throws Exception {
		Display display = Play.game(false);
		// Kept before the drop, because a placed piece's shape1 becomes null.
		int[][] piece = GenerateShape.shape1Array;
		int color = GenerateShape.shape1_color;
		Play.drop(display, 1, 5, 3);
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 10; c++) {
				// On all 100 cells, the board colour and the presence of a square match exactly
				// the cells the piece covers from (5, 3).
				assertEquals(Play.covers(piece, 5, 3, r, c) ? color : 0, GamePlay.board_Matrix[r][c]);
				assertEquals(Play.covers(piece, 5, 3, r, c), Play.square(r, c) != null);
			}
		assertNull(GenerateShape.shape1);
		assertEquals(2, GamePlay.shape_left);

		for (int r = 0; r < 3; r++)
			for (int c = 7; c < 10; c++) Play.fill(r, c, 1);
		int[][] before = board();
		Group second = GenerateShape.shape2;
		Play.drop(display, 2, 2, 7);
		// After 0.6 s the board is unchanged and a fresh Group for slot 2 sits centred on its box
		// at (242.5, 150).
		display.seconds(0.6f);
		assertArrayEquals(before, GamePlay.board_Matrix);
		assertEquals(2, GamePlay.shape_left);
		Group back = GenerateShape.shape2;
		assertNotSame(second, back);
		assertEquals(242.5f, back.getX() + back.getWidth() / 2, 0.01f);
		assertEquals(150f, back.getY() + back.getHeight() / 2, 0.01f);
	}

	@Test
	public void aFullRowEmptiesAndScoresOnePointACell() throws Exception {
		Display display = Play.game(false);
		int[][] piece = GenerateShape.shape1Array;
		for (int c = 0; c < 10; c++)
			if (!Play.covers(piece, 9, 0, 9, c)) Play.fill(9, c, 2);
		GamePlay.score = 495;
		// The same point Play.drop aims at for (9, 0).
		float x = GenerateShape.shape1.getWidth() / 2 + 10, y = 592 - 44 * 9;
		// Press, drag and release are separate calls, so the drag can be inspected before the
		// release.
		display.down(82.5f, 150);
		display.frame();
		// Comparing the managed-texture count across the drag shows that dragging adds no
		// textures.
		int textures = Texture.getNumManagedTextures();
		display.drag(x, y);
		display.frame();
		assertEquals(textures, Texture.getNumManagedTextures());
		// While dragged, the piece sits 60 units above the pointer.
		assertEquals(y + 60, GenerateShape.shape1.getY(), 0.01f);
		assertTrue(GamePlay.gamePlay.shadowGroup.isVisible());
		assertTrue(GamePlay.gamePlay.shadowGroup.getChildren().size > 0);
		assertEquals(10, GamePlay.gamePlay.groupColor.getChildren().size);
		display.up(x, y);
		display.frame();
		assertArrayEquals(new int[10], GamePlay.board_Matrix[9]);
		assertNull(Play.square(9, 9));
		// Clearing the ten cells of row 9 adds one point each: 495 + 10 = 505, which also becomes
		// the best.
		assertEquals(505, GamePlay.score);
		assertEquals(505, GamePlay.best_score);
		assertEquals("505", Play.text(GamePlay.label_score1));
		assertEquals(19, MainClass.shapeAdding);
	}

	@Test
	public void aDropFillingTheBottomRowAndAColumnEmptiesBoth() throws Exception {
		Display display = Play.game(false);
		int[][] piece = GenerateShape.shape1Array;
		for (int i = 0; i < 10; i++) {
			if (!Play.covers(piece, 9, 0, 9, i)) Play.fill(9, i, 2);
			// Row 9 gets colour 2, and column 0 in rows 0–8 gets colour 3, leaving out the piece's
			// cells.
			if (i < 9 && !Play.covers(piece, 9, 0, i, 0)) Play.fill(i, 0, 3);
		}
		Play.drop(display, 1, 9, 0);
		for (int i = 0; i < 10; i++) {
			assertEquals(0, GamePlay.board_Matrix[9][i]);
			assertEquals(0, GamePlay.board_Matrix[i][0]);
			assertNull(Play.square(i, 0));
		}
		// Row 9 and column 0 share cell (9, 0), so 10 + 10 − 1 = 19 cells are cleared.
		assertEquals(19, GamePlay.score);
	}

	/** Places the three pieces of the tray side by side on the bottom rows. */
	static void placeAll(Display display) {
		// Drops the three slots on row 9 with their bottom-left cells in columns 0, 3 and 6.
		for (int slot = 1; slot <= 3; slot++) Play.drop(display, slot, 9, 3 * (slot - 1));
		display.seconds(1);
	}

	@Test
	public void threeNewPiecesComeWhenAllArePlacedAndPlayGoesOn() throws Exception {
		Display display = Play.game(false);
		Group first = GenerateShape.shape1;
		placeAll(display);
		assertEquals(3, GamePlay.shape_left);
		for (int slot = 1; slot <= 3; slot++) {
			Group piece = Play.piece(slot);
			assertNotNull(piece);
			assertSame(GamePlay.stage, piece.getStage());
			assertEquals(Play.BOX_X[slot - 1], piece.getX() + piece.getWidth() / 2, 0.01f);
		}
		assertNotSame(first, GenerateShape.shape1);

		// turnable may replace slot 1 with a bar of three, so that the turn is visible.
		int slot = Play.turnable();
		int[][] cells = Play.cells(slot);
		display.tap(Play.BOX_X[slot - 1], 150);
		display.seconds(0.5f);
		assertArrayEquals(Play.turned(cells), Play.cells(slot));

		int[][] before = board();
		Play.drop(display, 3, 3, 5);
		assertNull(GenerateShape.shape3);
		int[][] after = board();
		assertFalse(java.util.Arrays.deepEquals(before, after));
		// Dragging from the now empty third box changes nothing on the board and leaves two
		// pieces.
		display.dragTo(402.5f, 150, 300, 400);
		assertArrayEquals(after, GamePlay.board_Matrix);
		assertEquals(2, GamePlay.shape_left);
	}

	@Test
	public void aTapTurnsAPieceButNotASingleCell() throws Exception {
		// The first set holds bars, so turning slot 2 changes its shape.
		MainClass.shapeAdding = 4;
		Display display = Play.game(false);
		int[][] cells = GenerateShape.shape2Array;
		display.tap(242.5f, 150);
		display.seconds(0.5f);
		assertArrayEquals(Play.turned(cells), GenerateShape.shape2Array);

		int[][] single = {{1}};
		GenerateShape.shape3Array = single;
		display.tap(402.5f, 150);
		display.seconds(0.5f);
		// A single cell is left as the same array; no turned copy replaces it.
		assertSame(single, GenerateShape.shape3Array);
	}

	@Test
	public void backDuringAGameOpensTheMenu() throws Exception {
		Display display = Play.game(false);
		// The back key followed by one frame returns to MainMenu.
		display.key(KeyEvent.KEYCODE_BACK);
		display.frame();
		assertTrue(display.screen() instanceof MainMenu);
	}
}
