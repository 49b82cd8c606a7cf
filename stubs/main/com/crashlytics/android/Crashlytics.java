/*
 * Stand-in for Crashlytics crash reporting (a service that is not served here): a kit that
 * reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
