package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import java.lang.reflect.Field;

/** Reads what the game shows. */
class Play {

	/** The text a FontActor shows, read from its laid-out glyphs. */
	static String text(FontActor actor) throws Exception {
		Field field = FontActor.class.getDeclaredField("glplayout");
		field.setAccessible(true);
		StringBuilder text = new StringBuilder();
		for (GlyphLayout.GlyphRun run : ((GlyphLayout) field.get(actor)).runs)
			for (BitmapFont.Glyph glyph : run.glyphs)
				text.append((char) glyph.id);
		return text.toString();
	}
}
