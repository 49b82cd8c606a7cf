/*
 * Holds app-wide static settings. store fills the default and rate store URLs from the package
 * name, and a helper checks whether a given package is installed.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class Defaultdata {
    /**
     * cid selects which URL set store assigns. Only 2001 is handled, so any other value leaves
     * defaultUrl and RateUrl null.
     */
    public static int cid= 2001;
    public static String privacyUrl, RateUrl;

    public static final int pid_game = 213;

    public static String score_row ="10";

    public static String shareit;
    public static String defaultUrl;

    
    public static void store(Context context) {
        switch (cid) {
            case 2001:
                defaultUrl = "https://play.google.com/store/apps/category/GAME";
                RateUrl     = "https://play.google.com/store/apps/details?id="+context.getPackageName();
                break;
        }
    }
    /**
     * Scans every installed package and compares names exactly. It returns false for a null name
     * or a null package list.
     */
    public static boolean isApplicationInstalledByPackageName(String applicationName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if (packages != null)
            if (applicationName != null)
                for (PackageInfo packageInfo : packages) {
                    if (applicationName.equals(packageInfo.packageName))
                        return true;
                }
        return false;
    }
}
