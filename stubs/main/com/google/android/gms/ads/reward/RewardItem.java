/*
 * Stand-in for AdMob's reward item (an ad service that is not served here).
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
