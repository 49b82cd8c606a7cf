/*
 * Scene2d actor that draws one line of text from a cached bitmap font. Its position marks the
 * text's center, and rotation and scale are applied about that center.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FontActor extends Actor {
	private GlyphLayout glyphLayout;
	private BitmapFontCache bitmapFontCache;
	private Matrix4 matrix=new Matrix4();
	
	
	/**
	 * type 1 uses Load_Bitmap.font and type 2 uses fontresult. setScale changes the shared font's
	 * data, so the cache captures glyphs at this size and the shared font keeps that scale
	 * afterward.
	 */
	public FontActor(float x,float y,String text,int type,float size) {
		if(type==1){
		Load_Bitmap.font.getData().setScale(size);	
		bitmapFontCache = new BitmapFontCache(Load_Bitmap.font);
		}
		else if(type==2){
		Load_Bitmap.fontresult.getData().setScale(size);
		bitmapFontCache = new BitmapFontCache(Load_Bitmap.fontresult);
		}
		
		glyphLayout=bitmapFontCache.setText(text,0,0);
		setPosition(x,y);
		// The text is laid out with y=0 as its top, so its glyphs extend down to -height. The
		// origin (width/2, -height/2) is therefore the text's center.
		setOrigin(glyphLayout.width/2, -glyphLayout.height/2);
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		Color color = getColor();
		bitmapFontCache.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		matrix.idt();
		matrix.translate(getX(), getY(), 0);
		matrix.rotate(0, 0, 1, getRotation());
		matrix.scale(getScaleX(), getScaleY(), 1);
		// A point p maps to position + rotate(scale(p - origin)). For example, a text 100 by 20
		// gives an origin of (50, -10), so its center lands at (getX(), getY()).
		matrix.translate(-getOriginX(), -getOriginY(), 0);
		batch.setTransformMatrix(matrix);
		bitmapFontCache.draw(batch);
	}
	/**
	 * The int is used directly as alpha, so 0 hides the text and 1 shows it fully opaque.
	 */
	public void setAlpha(int i){
		Color color = getColor();
		setColor(color.r, color.g, color.b, i);
	}
	/**
	 * The origin is recomputed for the new layout so the new text stays centered on the same
	 * position.
	 */
	public void setText(String text){
		glyphLayout=bitmapFontCache.setText(text,0,0);
		setOrigin(glyphLayout.width/2, -glyphLayout.height/2);
	}

}
