/*
 * Shows the end-of-round screen: a full-screen background, the final score, the best score, and
 * retry and home buttons. The constructor builds the stage and grabs input; show() attaches the
 * button listeners. Each button plays a short press animation and only then acts. Retry and home
 * both reset GamePlay's shared static state and clear the board before leaving, retry to a new
 * GamePlay behind a transition and home to MainMenu.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class GameOver  implements Screen {

	/**
	 * Holds every actor on this screen; it is disposed with the screen.
	 */
	Stage stage = new Stage();

	Image gameover;

	Image lboard, home, retry;

	Image result_Panel;

	/**
	 * Public statics, replaced each time a GameOver is constructed.
	 */
	public static FontActor scoreActor;
	public static FontActor bestscoreActor;

	boolean homebtn;
	OrthographicCamera camera;

	public GameOver() {

		// Input is routed to this stage as soon as the object is built, before show() runs.
		Gdx.input.setInputProcessor(stage);

		camera = new OrthographicCamera();

		// A fixed 480x800 world centred at (240, 400), so every position below is in those units
		// whatever the window size.
		camera.viewportWidth = 480;
		camera.viewportHeight = 800;


		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2,
				0);

		camera.update();
		stage.getViewport().setCamera(camera);

		gameover = new Image(Load_Bitmap.goverbg);
		gameover.setSize(480, 800);
		// Centring the origin makes the scaleBy press animations shrink about the middle of the
		// image.
		gameover.setOrigin(gameover.getWidth() / 2, gameover.getHeight() / 2);
		gameover.setPosition(0, 0);
		stage.addActor(gameover);

		result_Panel = new Image(Load_Bitmap.result_Panel);
		result_Panel.setSize(282, 366);
		result_Panel.setOrigin(result_Panel.getWidth() / 2,
				result_Panel.getHeight() / 2);
		result_Panel.setPosition(99, 262);

		retry = new Image(Load_Bitmap.retry);
		retry.setSize(126, 126);
		retry.setOrigin(retry.getWidth() / 2, retry.getHeight() / 2);
		// Straddles the panel's right edge: x = 99 + 282 - 63 - 10 = 308, y = 262 - 126 - 40 = 96.
		retry.setPosition(result_Panel.getX() + result_Panel.getWidth()
				- retry.getWidth() / 2 - 10, result_Panel.getY()
				- retry.getHeight() - 40);
		retry.setName("retry");


		home = new Image(Load_Bitmap.home);
		home.setSize(126, 126);
		home.setOrigin(retry.getWidth() / 2, retry.getHeight() / 2);
		// Mirrors retry on the panel's left edge: x = 99 - 63 + 10 = 46, same y = 96.
		home.setPosition(result_Panel.getX() - retry.getWidth() / 2 + 10,
				result_Panel.getY() - retry.getHeight() - 40);
		home.setName("home");

		lboard = new Image(Load_Bitmap.lboard);
		lboard.setSize(126, 126);
		lboard.setOrigin(retry.getWidth() / 2, retry.getHeight() / 2);
		// Centred horizontally: x = 240 - 63 = 177, y = 262 - 146 = 116.
		lboard.setPosition(240
				- retry.getWidth() / 2, result_Panel.getY()
				- (retry.getHeight()+20));
		lboard.setName("lboard");

		stage.addActor(retry);
		stage.addActor(home);

		// The score is read once here, so GamePlay.score must already hold the final value when
		// this screen is built.
		scoreActor = new FontActor(240, 538, String.valueOf(GamePlay.score),
				2, 1);// for numbers
		// Time mode keeps its own best score, separate from normal mode.
		if (!MainMenu.time_Mode) {
			bestscoreActor = new FontActor(240, 390,
					String.valueOf(GamePlay.best_score), 2, 1);
		} else {
			bestscoreActor = new FontActor(240, 390,
					String.valueOf(GamePlay.timeM_best_score), 2, 1);
		}

		stage.addActor(scoreActor);
		stage.addActor(bestscoreActor);
	}

	@Override
	public void show() {
		// Listeners are attached here rather than in the constructor, so buttons respond only once
		// the game has shown this screen.
		retry.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Ignores a release that ends outside the button.
				if (!isOver(retry, x, y)) return;
				// Shrinks by 0.2 and grows back over 0.2 s in total; the reset in the Runnable
				// runs only after both steps finish.
				retry.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f,
						0.1f, Interpolation.bounce),
						Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),	Actions.run(new Runnable() {
							@Override
							public void run() {
								// Puts GamePlay's static flags back to their start-of-round
								// values, with three pending shapes.
								GamePlay.shape_reach = false;
								GamePlay.ispause = false;
								GamePlay.shape_left = 3;
								MainClass.amanager.showInterstitial();

								if (GamePlay.peffect != null) {
									GamePlay.peffect = null;
								}
								if (GamePlay.alparticleCol != null) {
									GamePlay.alparticleCol.clear();
								}
								if (GamePlay.alparticleRows != null) {
									GamePlay.alparticleRows.clear();
								}

								// remove every placed square from the board
								for (int i = 0; i < GamePlay.rows; i++) {
									for (int j = 0; j < GamePlay.col; j++) {
										if (GamePlay.board_Matrix[i][j] > 0) {
											// Turns grid cell (i, j) into stage coordinates, each
											// cell stepping square_HW + square_gap; rows count
											// down from the top, so y is height minus the offset.
											GamePlay.stage.hit(
													GamePlay.left_gap
															+ GamePlay.square_HW
															* j
															+ GamePlay.square_gap
															* j,
													GamePlay.height
															- (GamePlay.top_gap
																	+ GamePlay.square_HW
																	* i
																	+ GamePlay.square_gap
																	* i), false)
													.remove();
											// Zeroing the cell keeps board_Matrix in step with the
											// actors just removed; a positive value marks an
											// occupied cell.
											GamePlay.board_Matrix[i][j] = 0;
										}
									}
								}
								new GamePlay();
								GamePlay.score = 0;
								GamePlay.is_gameOver = false;
								// Switches to a transition from this screen into a fresh GamePlay.
								transfer();
								stage.addActor(GamePlay.label_score1);
								MainClass.amanager.loadRewardedVideoAd();
								GamePlay.ispause = false;
							}
						})));
			}
		});

		home.addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (!isOver(home, x, y)) return;
				home.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f,
						0.1f, Interpolation.bounce),
						Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),	Actions.run(new Runnable() {
							@Override
							public void run() {
								// Same reset as retry, minus the ads, before returning to the
								// menu.
								GamePlay.shape_reach = false;
								GamePlay.ispause = false;
								GamePlay.shape_left = 3;

								if (GamePlay.peffect != null) {
									GamePlay.peffect = null;
								}
								if (GamePlay.alparticleCol != null) {
									GamePlay.alparticleCol.clear();
								}
								if (GamePlay.alparticleRows != null) {
									GamePlay.alparticleRows.clear();
								}
								// remove every placed square from the board
								for (int i = 0; i < GamePlay.rows; i++) {
									for (int j = 0; j < GamePlay.col; j++) {
										if (GamePlay.board_Matrix[i][j] > 0) {
											GamePlay.stage.hit(
													GamePlay.left_gap
															+ GamePlay.square_HW
															* j
															+ GamePlay.square_gap
															* j,
													GamePlay.height
															- (GamePlay.top_gap
																	+ GamePlay.square_HW
																	* i
																	+ GamePlay.square_gap
																	* i), false)
													.remove();
											GamePlay.board_Matrix[i][j] = 0;
										}
									}
								}
								// MainClass disposes this screen on the next frame, so this call
								// can come from inside the stage's own act.
								GamePlay.is_gameOver = false;
								((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu());
							}
						})));
			}
		});

		lboard.addListener(new ClickListener() {

			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				// Opens the leaderboard for the current mode: showScores1 for time mode,
				// showScores otherwise.
				lboard.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f,

								0.1f, Interpolation.bounce),
						Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),
						Actions.run(new Runnable() {
							@Override
							public void run() {


								if( MainMenu.time_Mode){
									MainClass.amanager.showScores1();
								}

								if( !MainMenu.time_Mode){
									MainClass.amanager.showScores();
								}

							}

						})));
			}

		});

		MainClass.amanager.showhideBanner(false, true);

	}

	@Override
	public void render(float delta) {

		// Draws first, then advances actions, so an action's effect shows on the following frame.
		stage.draw();
		stage.act(delta);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage.dispose();
	}
	
	/**
	 * Both branches put up the same transition; homebtn is cleared when it was set.
	 */
	private void transfer() {
		if (!homebtn) {
			((Game) Gdx.app.getApplicationListener())
					.setScreen(new TransitionEffects(this, new GamePlay(), true));
		}
		if (homebtn) {
			((Game) Gdx.app.getApplicationListener())
					.setScreen(new TransitionEffects(this, new GamePlay(), true));
			homebtn = false;
		}

	}

}
