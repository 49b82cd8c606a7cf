/*
 * Plays a one-off transition from one screen to another. The constructor draws each screen once
 * into its own offscreen framebuffer. This captures a still image of each. The next screen's image
 * fills the stage as a backdrop, and the current screen's image is cut into two halves laid over
 * it. After a 0.4 second delay the halves either slide apart vertically or swing open by rotating,
 * over one second. When the second half's animation ends, the game switches to the next screen.
 * The render method only clears and advances the stage, so all timing lives in the actions queued
 * at construction.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TransitionEffects extends ScreenAdapter {
    /**
     * Screen size is read once at construction and used for the framebuffer sizes.
     */
    protected final float screenHeight = Gdx.graphics.getHeight();
    protected final float screenWidth = Gdx.graphics.getWidth();

    protected Stage stage;

    protected Screen nextScreen;
    protected FrameBuffer nextBuffer;
    protected Sprite nextScreenSprite;

    protected FrameBuffer currentBuffer;
    protected Sprite currentScreenSprite;

    public TransitionEffects(Screen currentScreen, Screen nextScreen, boolean slideVertically) {

        // Initialise the stage
        this.stage = new Stage();

        // Assign the next screen to a field
        this.nextScreen = nextScreen;

        // Create a framebuffer to act as a copy of the next screen
        this.nextBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, (int)screenWidth, (int)screenHeight, true);
        nextBuffer.bind();
        nextBuffer.begin();
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // The next screen is rendered only once here, so the backdrop is a still image and does
        // not animate during the transition.
        nextScreen.render(Gdx.graphics.getDeltaTime());
        nextBuffer.end();
        this.nextScreenSprite = new Sprite(nextBuffer.getColorBufferTexture());
        nextScreenSprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Create a framebuffer to act as a copy of the current screen
        this.currentBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, (int)screenWidth, (int)screenHeight, true);
        currentBuffer.begin();
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        currentScreen.render(Gdx.graphics.getDeltaTime());
        currentBuffer.end();
        currentScreenSprite = new Sprite(currentBuffer.getColorBufferTexture());
        currentScreenSprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Flip the screens
        this.currentScreenSprite.flip(false, true);
        this.nextScreenSprite.flip(false, true);

        // Add the next screens texture to the stage
        Image nextImage = new Image(this.nextScreenSprite);
        // Added first, so the stage draws it behind both halves.
        nextImage.setBounds(0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
        this.stage.addActor(nextImage);

        // Split the current screen into two textures
        TextureRegion[][] mySplitImage = TextureRegion.split(currentScreenSprite.getTexture(),Gdx.graphics.getWidth(),Gdx.graphics.getHeight()/2);

        // Add the game screens to the stage
        Sprite topImage = new Sprite(mySplitImage[0][0]);
        topImage.flip(false, true);
        Image topScreen = new Image(topImage);
        // Row 0 sits in the lower half of the screen, from y = 0.
        topScreen.setBounds(0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight()/2);
        this.stage.addActor(topScreen);

        Sprite bottomImage = new Sprite(mySplitImage[1][0]);
        bottomImage.flip(false, true);
        Image bottomScreen = new Image(bottomImage);
        // Row 1 sits directly above row 0, starting at mid-height.
        bottomScreen.setBounds(0,Gdx.graphics.getHeight()/2,Gdx.graphics.getWidth(),Gdx.graphics.getHeight()/2);
        this.stage.addActor(bottomScreen);

        // Add the effects to the split screens
        if (slideVertically) {
            // On a 1920-high screen the lower half moves from 0 to -960 and the upper half from
            // 960 to 1920, both leaving the screen. Only the upper half's sequence switches
            // screens, so the switch happens once, after both moves end.
            topScreen.addAction(Actions.sequence(Actions.delay(0.4f), Actions.moveTo(0, -(Gdx.graphics.getHeight() / 2), 1)));
            bottomScreen.addAction(Actions.sequence(Actions.delay(0.4f), Actions.moveTo(0, Gdx.graphics.getHeight(), 1), new RunnableAction() {
                public void run() {
                    ((Game)Gdx.app.getApplicationListener()).setScreen(nextScreen);
                }
            }));
        } else {
            // The lower half pivots on its bottom-centre and turns 90 degrees counterclockwise.
            // The upper half pivots on its bottom-left corner and turns 90 degrees clockwise.
            topScreen.setOrigin(Gdx.graphics.getWidth()/2,0);
            bottomScreen.setOrigin(0,0);
            topScreen.addAction(Actions.sequence(Actions.delay(0.4f), Actions.rotateTo(90, 1)));
            bottomScreen.addAction(Actions.sequence(Actions.delay(0.4f), Actions.rotateTo(-90, 1), new RunnableAction() {
                public void run() {
                    ((Game)Gdx.app.getApplicationListener()).setScreen(nextScreen);
                }
            }));
        }
    }

    public void render(float delta) {
        // Clear the canvas
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        Gdx.gl.glEnable(GL20.GL_LINEAR);

        // Render the stage
        this.stage.act(delta);
        this.stage.draw();
    }

    @Override
    public void dispose() {
        // The framebuffers own the textures the sprites draw from, so they must only be freed once
        // the stage is no longer drawn.
        stage.dispose();
        nextBuffer.dispose();
        currentBuffer.dispose();
    }
}
