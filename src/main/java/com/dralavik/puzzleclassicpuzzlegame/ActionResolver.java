/*
 * Contract the game code calls for platform services: ad loading and display, banner visibility,
 * score submission and leaderboards, sign-in state, sharing, the rating URL, and a video-finished
 * flag.
 */
package com.dralavik.puzzleclassicpuzzlegame;

public interface ActionResolver {

    boolean isInterstitialLoaded();
    void showInterstitial();
    boolean isRewardVideoLoaded();
    void showRewardVideo();
    void loadRewardedVideoAd();
    void showhideBanner(boolean bannerTop, boolean bannerBottom);

    void showScores();
    void submitScore(long score);
    boolean isSignedIn();

    void showScores1();
    void submitScore1(long score);

    void shareIt();

    String getRateUrl();

    boolean isVideoFinish();
}
