package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;

public class MainClass extends Game{

	public final AssetManager manager = new AssetManager();
	public static int shapeAdding =14;
	public static ActionResolver amanager;
	public static String RateUrl=" ";
	public static String defaultUrl=" ";
	public static SoundContent soundcontent;

	public static boolean ismenu;

	/**
	 * The platform launcher supplies the ActionResolver. It is kept static so any screen can reach
	 * ads and leaderboards.
	 */
	public MainClass(ActionResolver amanager){
		MainClass.amanager = amanager;
		soundcontent = new SoundContent();
	}

	private static void loadSounds(){
		soundcontent.loadSound("sound/tap.ogg", "tap");
		soundcontent.loadSound("sound/drop.ogg", "drop");
		soundcontent.loadSound("sound/explode.ogg", "explode");
		soundcontent.loadMusic("sound/music.ogg", "music");
		soundcontent.getMusic("music").setLooping(true);
	}

	@Override
	public void create() {
		// Textures and sounds load before the splash screen, so it can use them at once.
		new Load_Bitmap();
		loadSounds();
		setScreen(new Splash_Screen());
		amanager.showhideBanner(false,true);
}
	
	@Override
	public void render() {
		// An exception thrown by the active screen is printed and that frame skipped, rather than
		// stopping the app.
		try {
			super.render();
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Every screen is built anew for each visit, so the one replaced is released. The call can come
	 * from that screen's own render, which goes on drawing, so the release waits for the next frame.
	 */
	@Override
	public void setScreen(Screen screen) {
		final Screen old = getScreen();
		super.setScreen(screen);
		if (old != null)
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					old.dispose();
				}
			});
	}
	
	
	
}
