/*
 * Shows a loading screen and then moves to the main menu. The constructor builds a stage with a
 * full-view background and a small image that spins without end, and starts a timer. Each render
 * frame draws and advances the stage until 1.5 seconds have passed since construction, then
 * switches the game to a new MainMenu. The static loadAssets helper queues textures on a given
 * AssetManager and blocks until they are loaded.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Splash_Screen extends ScreenAdapter {
	public static AssetManager manager;

	private Stage stage;

	private Image image;

	Texture bg, t;


	// Orthographic camera
	OrthographicCamera camera = new OrthographicCamera();

	private long				start_time;

	public Splash_Screen (){

		float aspectRatio = (float) Gdx.graphics.getHeight() / (float) Gdx.graphics.getWidth();
		camera.viewportWidth = 480f;
		// The view is fixed at 480 units wide and its height follows the device shape, so a
		// 1080x1920 screen gives 480 x about 853.3.
		camera.viewportHeight = camera.viewportWidth * aspectRatio;
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();
		bg = new Texture(Gdx.files.internal("image/logding.jpg"));
		bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Image bg_image = new Image(bg);
		bg_image.setSize(camera.viewportWidth, camera.viewportHeight);

		stage = new Stage();
		stage.getViewport().setCamera(camera);
		stage.addActor(bg_image);

		start_time = System.currentTimeMillis();

		t = new Texture(Gdx.files.internal("image/loading11.png"));
		t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		image = new Image(t);
		image.setSize(80f, 80f);
		// Putting the origin at the image's centre makes the rotation spin it in place.
		image.setOrigin(40f, 40f);
		// Centres the 80-unit image horizontally (240 - 40 = 200) and places it 100 units above
		// the bottom.
		image.setPosition(camera.viewportWidth/2 - image.getWidth()/2, 100f);
		stage.addActor(image);
		load_action();
		Load_Bitmap.loadFonts();

	}




	/** loadAssets method use to load all assets into Asset Manager
	 * @param path path of assets folder
	 * @param newAssets string list of asset files
	 * @param manager instance of Asset Manager
	 */
	public static  void loadAssets(String path, String[] newAssets, AssetManager manager) {

		// Each name is joined straight onto path with no separator added, so path must end with
		// one.
		for(int i=0; i<newAssets.length; i++){
			manager.load(path + newAssets[i], Texture.class);
		}
		// Blocks until every queued asset, including ones queued earlier, has finished loading.
		manager.finishLoading();
	}


	/* (non-Javadoc)
	 * @see com.badlogic.gdx.ScreenAdapter#render(float)
	 */
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.draw();
		stage.act(delta);
		// The switch fires on the first frame after 1500 ms; Game then renders the new screen
		// instead of this one.
		if (start_time + 1500L < System.currentTimeMillis() ){
			((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenu());
		}


	}

	private void load_action(){

		// Turns the image half a turn clockwise every two seconds, repeating until it is removed.
		image.addAction(Actions.forever(Actions.sequence(
				Actions.rotateBy(-180f, 2f)
		)));


	}

	@Override
	public void dispose() {
		stage.dispose();
		bg.dispose();
		t.dispose();
	}

}
