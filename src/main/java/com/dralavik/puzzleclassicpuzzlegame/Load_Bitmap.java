/*
 * Loads the game's images into static fields that screens read directly, such as GameOver's
 * background and buttons. The constructor creates every texture and sprite at once. Textures need
 * a graphics context, so it must run on the render thread after startup, as MainClass.create does.
 * Fonts load separately in loadFonts(). getTexture() loads one more texture on demand. Each
 * texture gets linear filtering so it stays smooth when scaled.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Load_Bitmap {

	
	/**
	 * Null until loadFonts() runs; the constructor does not load them.
	 */
	static BitmapFont font,fontresult;
	static Texture playbtn,retry,home,lboard,result_Panel,menu_bg;
	static Texture mat1,mat2,border,normalbtn,timebtn,sharebtn,rateit,privacy,rewardpannel,rect,close;
	static Texture morebtn;
	static Texture musicon,musicoff,soundon,soundoff,bottompanel,hand;
	static Texture goverbg,play_bg1;

	static Texture play_bg;
	static  Sprite box,pause,imgFrize,resume;
	/**
	 * Indexed by colour: square[i] comes from color/i.png and shadowSquare[i] from shadow/i.png,
	 * for i from 0 to 5.
	 */
	static Sprite [] square;
	static Sprite [] shadowSquare;

	/**
	 * Every construction creates new textures and overwrites all the statics, replacing the
	 * previous set.
	 */
	public Load_Bitmap()
	{
		
		// Replaces the splash screen's shared AssetManager with a new, empty one.
		Splash_Screen.manager = new AssetManager();

		// Six entries; the loop uses square.length, so the file names follow the array size.
		square=new Sprite[6];

		for(int i=0;i<square.length;i++){
			square[i]=new Sprite(new Texture(Gdx.files.internal("color/"+i+".png")));
			square[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		shadowSquare=new Sprite[6];
		for(int i=0;i<shadowSquare.length;i++){
			// The shadow sprites match the square sprites one for one by index.
			shadowSquare[i]=new Sprite(new Texture(Gdx.files.internal("shadow/"+i+".png")));
			shadowSquare[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}

		// Two play backgrounds, one per game mode file.
		play_bg = new Texture(
				Gdx.files.internal("image/normalplayBg.jpg"));
		play_bg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

		play_bg1 = new Texture(
				Gdx.files.internal("image/timeplayBg.jpg"));
		play_bg1.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

		menu_bg = new Texture(Gdx.files.internal("image/menubg.jpg"));
		menu_bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		normalbtn=new Texture(Gdx.files.internal("image/normal.png"));
		normalbtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		timebtn=new Texture(Gdx.files.internal("image/time.png"));
		timebtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		sharebtn=new Texture(Gdx.files.internal("image/sharebtn.png"));
		sharebtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		rateit=new Texture(Gdx.files.internal("image/rateit.png"));
		rateit.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		privacy=new Texture(Gdx.files.internal("image/privacy.png"));
		privacy.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		rewardpannel=new Texture(Gdx.files.internal("image/rewardpannel.png"));
		rewardpannel.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		close=new Texture(Gdx.files.internal("image/close.png"));
		close.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		rect=new Texture(Gdx.files.internal("image/rect.png"));
		rect.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		playbtn=new Texture(Gdx.files.internal("image/playbtn.png"));
		playbtn.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		retry=new Texture(Gdx.files.internal("image/retry.png"));
		retry.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		mat1=new Texture(Gdx.files.internal("color/mat1.png"));
		mat1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		mat2=new Texture(Gdx.files.internal("color/mat2.png"));
		mat2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		result_Panel=new Texture(Gdx.files.internal("image/resultpage.jpg"));
		result_Panel.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		home=new Texture(Gdx.files.internal("image/home.png"));
		home.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		lboard=new Texture(Gdx.files.internal("image/leaderboard.png"));
		lboard.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		musicon=new Texture(Gdx.files.internal("image//musicon.png"));
		musicon.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		musicoff=new Texture(Gdx.files.internal("image//musicoff.png"));
		musicoff.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		soundon=new Texture(Gdx.files.internal("image//soundon.png"));
		soundon.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		soundoff=new Texture(Gdx.files.internal("image//soundoff.png"));
		soundoff.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		goverbg=new Texture(Gdx.files.internal("image/resultpage.jpg"));
		goverbg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

		// Sprites wrap a texture each so callers can position and tint them without extra state.
		box=new Sprite(new Texture(Gdx.files.internal("image/box.png")));
		box.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		pause=new Sprite(new Texture(Gdx.files.internal("image/pause.png")));
		pause.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		imgFrize=new Sprite(new Texture(Gdx.files.internal("image/frize.png")));
		imgFrize.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		resume=new Sprite(new Texture(Gdx.files.internal("image/resume.png")));
		resume.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		hand=new Texture(Gdx.files.internal("image/hand.png"));
		hand.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

	}
	/**
	 * Must be called before font or fontresult is used; each .fnt is paired with its glyph page
	 * .png.
	 */
	public static void loadFonts(){
		font = new BitmapFont(Gdx.files.internal("font/font-export.fnt"),
				Gdx.files.internal("font/font-export.png"), false);
		font.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		fontresult = new BitmapFont(Gdx.files.internal("font/resultfont.fnt"),
				Gdx.files.internal("font/resultfont.png"), false);
		fontresult.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}
	
	

	/**
	 * The path is resolved as an internal asset, as with Gdx.files.internal above; the caller owns
	 * the returned texture and must dispose it.
	 */
	public static Texture getTexture(String fileName) {
		Texture txt=new Texture(fileName);
		txt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return txt;
	}


}
