/*
 * Stand-in for Fabric, the crash reporting host (a service that is not served here): starting it
 * with its kits does nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
