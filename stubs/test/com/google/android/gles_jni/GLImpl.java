/*
 * Stand-in for the device's GL context object (a GPU that is not here), for the tests only: EGL's
 * own constants build one, and the real class fails in its native init. Nothing draws through it.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
