/*
 * Stand-in for the device's display (a screen and its GL thread that are not here), for the tests
 * only. Under Robolectric the GLSurfaceView never gets a surface, so this driver starts
 * AndroidLauncher, hands libGDX's backend the surface once, gives it frames of one fixed step,
 * and sends touches and keys to the game view as a player's finger and keys would.
 */
package com.dralavik.puzzleclassicpuzzlegame.display;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.dralavik.puzzleclassicpuzzlegame.AndroidLauncher;
import com.dralavik.puzzleclassicpuzzlegame.Splash_Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

public class Display {
    /** One frame of game time, in seconds: the largest step libGDX's stages act by. */
    public static final float STEP = 1 / 30f;
    public static final int WIDTH = 480, HEIGHT = 800;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final AndroidGraphics graphics;
    private final GL10 gl;
    private final Field lastFrameTime;
    private long downTime;

    private Display() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (type == String.class) return ((Integer) args[0]) == GL10.GL_VERSION ? "OpenGL ES 2.0" : "";
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    return null;
                });
        lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
        lastFrameTime.setAccessible(true);
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        idle();
    }

    /** Starts AndroidLauncher as Android would; libGDX creates the game and shows the splash. */
    public static Display start() throws Exception {
        return new Display();
    }

    /** Starts the game and waits, frame by frame, for the splash screen to give way to the menu. */
    public static Display startToMenu() throws Exception {
        Display display = start();
        display.framesUntil(() -> !(display.screen() instanceof Splash_Screen), 5000);
        return display;
    }

    public Screen screen() {
        return ((Game) activity.getApplicationListener()).getScreen();
    }

    /** One frame of STEP seconds, then the main looper's pending work (UI posts, ad callbacks). */
    public void frame() {
        try {
            lastFrameTime.setLong(graphics, System.nanoTime() - (long) (STEP * 1e9));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        graphics.onDrawFrame(gl);
        idle();
    }

    public void seconds(float seconds) {
        for (int i = 0; i < Math.round(seconds / STEP); i++) frame();
    }

    /** Frames until the condition holds, at a real pace, for at most the given milliseconds. */
    public void framesUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            frame();
            Thread.sleep(10);
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch at world point (x, y): the screen pixel is (x, 800 - y). */
    public void down(float x, float y) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void drag(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void up(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Press and release at one point, with a frame between and after. */
    public void tap(float x, float y) {
        down(x, y);
        frame();
        up(x, y);
        frame();
    }

    /** Press at (x0, y0), drag in steps to (x1, y1), release there, with a frame after each. */
    public void dragTo(float x0, float y0, float x1, float y1) {
        down(x0, y0);
        frame();
        for (int i = 1; i <= 10; i++) {
            drag(x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
            frame();
        }
        up(x1, y1);
        frame();
    }

    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, HEIGHT - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A key pressed and released, with a frame between and after. */
    public void key(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frame();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }
}
