package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * Holds the game's sounds and music by name. Nothing is loaded until loadSound or loadMusic is
 * called, so it can be created before libGDX is up.
 */
public class SoundContent {
	private final HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	private final HashMap<String, Music> musics = new HashMap<String, Music>();

	public void loadSound(String path, String name) {
		sounds.put(name, Gdx.audio.newSound(Gdx.files.internal(path)));
	}

	public void loadMusic(String path, String name) {
		musics.put(name, Gdx.audio.newMusic(Gdx.files.internal(path)));
	}

	public Sound getSound(String name) {
		return sounds.get(name);
	}

	public Music getMusic(String name) {
		return musics.get(name);
	}
}
