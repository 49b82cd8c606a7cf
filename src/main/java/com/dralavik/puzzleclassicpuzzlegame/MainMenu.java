/*
 * Builds and runs the start menu on a scene2d Stage seen through a fixed 480 by 800 camera. Each
 * time the screen is shown, show rebuilds every actor and listener and slides the two play buttons
 * in from opposite edges. Taps are wired to mode choice, the sound and music toggles, rating,
 * sharing and a policy page. The static issound, ismusic and time_Mode flags outlive this
 * instance, so they carry the player's choices into later screens and later visits to the menu.
 * Each frame, render draws and advances the stage, then redraws the sound and music icons from the
 * current flags on top of it.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MainMenu implements Screen {
    SpriteBatch batch;
    Sprite s;
    Image normalbtn, timebtn, privacybtn, music, sound, sharebtn, rateit, menubg;
    Stage stage;
    OrthographicCamera camera;
    public static boolean isInterstitial;
    /**
     * Static, so a toggle survives leaving the menu and a new MainMenu reads the last choice; both
     * flags start on.
     */
    static boolean ismusic = true;
    static boolean issound = true;
    /**
     * Set only by the play buttons, so it keeps whichever mode was picked last.
     */
    public static boolean time_Mode = false;
    /**
     * Subtracted from 120, which puts the bottom row of small buttons and the icons drawn in
     * render at y = 95.
     */
    float gap = 25;

    public MainMenu() {
    }

    @Override
    public void show() {

        // Runs on every show while the flag is on, so coming back to the menu with music on calls
        // play again.
        if (ismusic)
            MainClass.soundcontent.getMusic("music").play();

        batch = new SpriteBatch();

        stage = new Stage();

        // A 480 by 800 camera centered at (240, 400) maps world x 0 to 480 and y 0 to 800 onto the
        // view, so every position below is in that fixed space.
        camera = new OrthographicCamera();
        camera.viewportWidth = 480f;
        camera.viewportHeight = 800f;
        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
        camera.update();
        // The stage and the extra batch share this camera, so actor positions and the icons drawn
        // in render line up.
        stage.getViewport().setCamera(camera);
        batch.setProjectionMatrix(camera.combined);

        menubg = new Image(Load_Bitmap.menu_bg);
        menubg.setBounds(0, 0, 480, 800);
        stage.addActor(menubg);

        normalbtn = new Image(Load_Bitmap.normalbtn);
        normalbtn.setSize(180, 66);
        // A centered origin makes the press animation shrink the button toward its middle.
        normalbtn.setOrigin(normalbtn.getWidth() / 2f, normalbtn.getHeight() / 2f);

        // Starts at x = -200, fully left of the view for a 180-wide button; the moveTo added later
        // slides it in.
        normalbtn.setPosition(-200, 350);
        normalbtn.setName("Nplay");
        stage.addActor(normalbtn);

        timebtn = new Image(Load_Bitmap.timebtn);
        timebtn.setSize(180, 66);
        timebtn.setOrigin(100f, 33f);
        // Starts at x = 630, past the right edge at 480, so it slides in from that side.
        timebtn.setPosition(630, 255);
        timebtn.setName("Tplay");
        stage.addActor(timebtn);


        privacybtn = new Image(Load_Bitmap.privacy);
        privacybtn.setSize(180, 66);
        privacybtn.setOrigin(privacybtn.getWidth() / 2f, privacybtn.getHeight() / 2f);
        // Already in place: x 150 plus half of 180 centers it on x 240.
        privacybtn.setPosition(150, 160);
        privacybtn.setName("privacy");
        stage.addActor(privacybtn);

        rateit = new Image(Load_Bitmap.rateit);
        rateit.setSize(65, 62);
        rateit.setOrigin(normalbtn.getWidth() / 2f, normalbtn.getHeight() / 2f);
        // The four small buttons form one row at y = 120 - 25 = 95, at x 85, 175, 255 and 335.
        rateit.setPosition(85, 120 - (gap));
        rateit.setName("more");
        rateit.setTouchable(Touchable.enabled);
        stage.addActor(rateit);

        sharebtn = new Image(Load_Bitmap.sharebtn);
        sharebtn.setSize(65, 62);
        sharebtn.setOrigin(26f, 26f);
        sharebtn.setPosition(175, 120 - (gap));
        sharebtn.setName("sharebtn");
        stage.addActor(sharebtn);


        // The Image is picked once from the flag here; render draws the icon for the live flag
        // over it every frame, so later toggles still show.
        if (issound)
            sound = new Image(Load_Bitmap.soundon);
        else
            sound = new Image(Load_Bitmap.soundoff);

        sound.setSize(65, 60);
        sound.setOrigin(sound.getWidth() / 2f, 31f);
        sound.setPosition(255, 120 - (gap));
        sound.setName("sound");
        stage.addActor(sound);

        if (ismusic)
            music = new Image(Load_Bitmap.musicon);
        else
            music = new Image(Load_Bitmap.musicoff);

        music.setSize(65, 60);
        music.setOrigin(music.getWidth() / 2f, 31f);
        music.setPosition(335, 120 - (gap));
        music.setName("music");
        stage.addActor(music);

        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);


        if (sound != null) {
            // Uses touchDown, so the toggle reacts on press rather than on release.
            sound.addListener(new ClickListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The tap sound, when on, plays at once. The flag flips only after the 0.1 s shrink and
                    // 0.1 s grow finish, and each press queues its own flip.
                    if (issound) MainClass.soundcontent.getSound("tap").play();
                    sound.addAction(Actions.sequence(Actions.scaleBy(-.2f, -.2f, .1f, Interpolation.bounce),
                            Actions.scaleBy(.2f, .2f, .1f, Interpolation.bounce),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    if (issound) {
                                        issound = false;
                                    } else issound = true;
                                }
                            })));
                    return true;
                }
            });
        }
        if (music != null) {
            music.addListener(new ClickListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (issound) MainClass.soundcontent.getSound("tap").play();
                    music.addAction(Actions.sequence(Actions.scaleBy(-.2f, -.2f, .1f, Interpolation.bounce),
                            Actions.scaleBy(.2f, .2f, .1f, Interpolation.bounce),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // Flag and track change together: turning off stops the track
                                    // named music and turning on plays it.
                                    if (ismusic) {
                                        ismusic = false;
                                        MainClass.soundcontent.getMusic("music").stop();
                                    } else {
                                        ismusic = true;
                                        MainClass.soundcontent.getMusic("music").play();
                                    }
                                }
                            })));
                    return true;
                }
            });
        }
        // Both play buttons reach x = 150 after 1.2 s; swing overshoots the target and settles
        // back.
        normalbtn.addAction(Actions.sequence(Actions.moveTo(150, 350, 1.2f, Interpolation.swing)));
        timebtn.addAction(Actions.sequence(Actions.moveTo(150, 255, 1.2f, Interpolation.swing)));
        // Uses touchUp, unlike the toggles, so a mode starts on release.
        normalbtn.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A press released off the button starts nothing.
                if (!isOver(normalbtn, x, y)) return;
                // Set before the animation starts, so the mode is already fixed when the new
                // GamePlay is built.
                time_Mode = false;
                if (issound) MainClass.soundcontent.getSound("tap").play();
                normalbtn.addAction(Actions.sequence(Actions.scaleBy(-.2f, -.2f, .1f, Interpolation.bounce),
                        Actions.scaleBy(.2f, .2f, .1f, Interpolation.bounce),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                ((Game) Gdx.app.getApplicationListener()).setScreen(new GamePlay());
                                // Only the normal mode path asks for a rewarded video, and it asks
                                // after the switch.
                                MainClass.amanager.loadRewardedVideoAd();
                            }
                        })));


            }
        });

        timebtn.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isOver(timebtn, x, y)) return;
                // Same flow as the normal button, but it picks time mode and makes no
                // rewarded-video request.
                time_Mode = true;
                if (issound) MainClass.soundcontent.getSound("tap").play();
                timebtn.addAction(Actions.sequence(Actions.scaleBy(-.2f, -.2f, .1f, Interpolation.bounce),
                        Actions.scaleBy(.2f, .2f, .1f, Interpolation.bounce),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {

                                ((Game) Gdx.app.getApplicationListener()).setScreen(new GamePlay());
                            }
                        })));

            }
        });
        if (rateit != null) {
            rateit.addListener(new ClickListener() {
                // clicked fires only when press and release both land on the actor.
                public void clicked(InputEvent event, float x, float y) {
                    Gdx.net.openURI(MainClass.amanager.getRateUrl());
                }
            });
        }
        if (sharebtn != null) {
            sharebtn.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    MainClass.amanager.shareIt();
                }
            });
        }
        privacybtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Gdx.net.openURI("https://privacy.example/policy");
            }
        });
        Gdx.input.setCatchBackKey(false);
        Gdx.input.setInputProcessor(stage);
        stage.addListener(new ClickListener() {
            public boolean keyDown(InputEvent event, int keycode) {

                switch (keycode) {
                    // Back sets MainClass.ismenu; with no other cases, the switch simply falls
                    // through to the end.
                    case Input.Keys.BACK:
                        MainClass.ismenu = true;

                }
                return super.keyDown(event, keycode);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Overriding without calling super skips ClickListener's press tracking and just
                // marks each touch as handled.
                return true;
            }
        });

        MainClass.amanager.showhideBanner(false, true);

    }

    @Override
    public void render(float delta) {

        // Draws before acting, so each frame shows actor positions from the previous act call.
        stage.draw();
        stage.act(delta);
        batch.begin();
        // Drawn after the stage so these icons sit on top of the sound and music Images at the
        // same spots and always match the current flags.
        if (issound)
            batch.draw(Load_Bitmap.soundon, 255, 120 - (gap), 0, 0, 65, 62);
        else
            batch.draw(Load_Bitmap.soundoff, 255, 120 - (gap), 0, 0, 65, 62);

        if (ismusic)
            batch.draw(Load_Bitmap.musicon, 335, 120 - (gap), 0, 0, 65, 62);
        else
            batch.draw(Load_Bitmap.musicoff, 335, 120 - (gap), 0, 0, 65, 62);


        batch.end();
        // Polled every frame as well as handled by the stage listener, so ismenu is set for as
        // long as the key is held.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            MainClass.ismenu = true;
        }
    }


    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Frees the batch and stage that show created; Game.setScreen only calls hide, which is
        // empty here, so both stay allocated until dispose is called.
        batch.dispose();
        stage.dispose();
    }
}
