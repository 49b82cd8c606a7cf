package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dralavik.puzzleclassicpuzzlegame.display.Display;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Plays the game as a player would and reads what it shows. */
class Play {
	static final float[] BOX_X = {82.5f, 242.5f, 402.5f};

	/** Records each call the game makes to its platform, passing it on. */
	static List<String> record() {
		List<String> calls = new ArrayList<String>();
		ActionResolver platform = MainClass.amanager;
		MainClass.amanager = (ActionResolver) Proxy.newProxyInstance(ActionResolver.class.getClassLoader(),
				new Class<?>[]{ActionResolver.class}, (proxy, method, args) -> {
					calls.add(method.getName());
					return method.invoke(platform, args);
				});
		return calls;
	}

	/**
	 * Fills the board as play would leave it near its end: every other cell, so that no cell is
	 * free beside another, but the cells the piece of a slot needs at (row, col).
	 */
	static void crowd(int slot, int row, int col) {
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 10; c++)
				if ((r + c) % 2 == 1 && !covers(cells(slot), row, col, r, c)) fill(r, c, 1 + (r + c) % 5);
	}

	/** Starts the app, lets the menu settle, and opens a game with the Normal or Time button. */
	static Display game(boolean timeMode) throws Exception {
		Display display = Display.startToMenu();
		MenuTest.press(display, 240, timeMode ? 288 : 383);
		display.seconds(0.5f);
		return display;
	}

	static Group piece(int slot) {
		return slot == 1 ? GenerateShape.shape1 : slot == 2 ? GenerateShape.shape2 : GenerateShape.shape3;
	}

	static int[][] cells(int slot) {
		return slot == 1 ? GenerateShape.shape1Array : slot == 2 ? GenerateShape.shape2Array : GenerateShape.shape3Array;
	}

	/** Drags the piece of a tray box so that its bottom-left cell lands on board cell (row, col). */
	static void drop(Display display, int slot, int row, int col) {
		float x = 44 * col + piece(slot).getWidth() / 2 + 10;
		float y = 592 - 44 * row;
		display.dragTo(BOX_X[slot - 1], 150, x, y);
	}

	/** Whether the piece covers board cell (r, c) with its bottom-left cell on (row, col). */
	static boolean covers(int[][] piece, int row, int col, int r, int c) {
		int i = r - (row - piece.length + 1), j = c - col;
		return i >= 0 && i < piece.length && j >= 0 && j < piece[i].length && piece[i][j] == 1;
	}

	/** A cell filled as a drop fills it: the colour in the board and its square, keyed "rowcol", on the stage. */
	static void fill(int row, int col, int color) {
		GamePlay.board_Matrix[row][col] = color;
		Image square = new Image(Load_Bitmap.square[color]);
		square.setSize(GamePlay.square_HW, GamePlay.square_HW);
		square.setPosition(GamePlay.left_gap + col * GamePlay.square_HW, GamePlay.height - (GamePlay.top_gap + GamePlay.square_HW * row));
		square.setUserObject("" + row + col);
		GamePlay.stage.addActor(square);
	}

	static Actor square(int row, int col) {
		for (Actor actor : GamePlay.stage.getActors())
			if (actor instanceof Image && ("" + row + col).equals(actor.getUserObject())) return actor;
		return null;
	}

	/** A slot whose piece looks different once turned; slot 1 gets a bar of three where none does. */
	static int turnable() {
		for (int slot = 1; slot <= 3; slot++)
			if (!java.util.Arrays.deepEquals(cells(slot), turned(cells(slot)))) return slot;
		GenerateShape.shape1Array = new int[][]{{1, 1, 1}};
		return 1;
	}

	static int[][] turned(int[][] cells) {
		int[][] turned = new int[cells[0].length][cells.length];
		for (int i = 0; i < turned.length; i++)
			for (int j = 0; j < turned[i].length; j++)
				turned[i][j] = cells[cells.length - 1 - j][i];
		return turned;
	}

	/** The text a FontActor shows, read from its laid-out glyphs. */
	static String text(FontActor actor) throws Exception {
		Field field = FontActor.class.getDeclaredField("glyphLayout");
		field.setAccessible(true);
		StringBuilder text = new StringBuilder();
		for (GlyphLayout.GlyphRun run : ((GlyphLayout) field.get(actor)).runs)
			for (BitmapFont.Glyph glyph : run.glyphs)
				text.append((char) glyph.id);
		return text.toString();
	}
}
