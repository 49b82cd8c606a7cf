/*
 * Plays a frame animation as a scene2d actor at the fixed spot and size passed to the constructor,
 * not at the actor's own bounds, and removes itself from its stage once the animation's time has
 * run out.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SharkAnimation extends Actor {
    Animation<TextureRegion> anim;
    float startx, starty, animdelta, objWidth, objHeight;



    public SharkAnimation(TextureRegion[] t, float frameSpeed, Animation.PlayMode playMode, float startx, float starty, float objW, float objH) {
        anim = new Animation<TextureRegion>(frameSpeed, t);
        anim.setPlayMode(playMode);

this. startx=startx;
                this. starty = starty;
 this.objWidth=objW;
this. objHeight=objH;
    }

    @Override
    public void act(float delta) {
        // Time comes from Gdx.graphics rather than from the delta argument.
        animdelta+=Gdx.graphics.getDeltaTime();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (anim!=null &&anim.getKeyFrame(animdelta)!=null)
        batch.draw(anim.getKeyFrame(animdelta),startx,starty,objWidth,objHeight);
        // With 8 frames at 0.1 s each, this holds once animdelta passes 0.8 s.
        if (anim!=null && anim.isAnimationFinished(animdelta))
            remove();


    }



    public boolean remove(){



        if (anim != null) {

            // A null anim makes both checks in draw fail, so nothing is drawn after removal.
            anim = null;
        }

        return super.remove();
    }

}
