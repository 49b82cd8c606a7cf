/*
 * Manages Google Mobile Ads on Android: two banner views found in a given layout, one interstitial
 * and one rewarded video. The constructor picks one of two ad unit sets at random, then loads the
 * banners, creates and loads the interstitial, and sets up the rewarded video, in that order,
 * because each step reads ids set before it. Calls that change ad views or show ads are posted to
 * the activity's UI thread. Rewarded-video callbacks write GamePlay's static state: a reward
 * restores play, and closing the video unwatched ends the game.
 */
package com.dralavik.puzzleclassicpuzzlegame;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Random;

public class MyAdMobAds {
    private AdView adViewTop;
    private AdView adViewBottom;
    private InterstitialAd interstitialAdObj;
    private Activity activityObj;
    /**
     * Must already contain views with ids adViewTop and adViewBottom, because loadBanner looks
     * them up here.
     */
    private RelativeLayout layout;

    //rewarded video
    private RewardedVideoAd rewardedVideoAdObj;

    //Ids
    private String app_test_device;
    /**
     * Two interstitial ids and two rewarded ids; the constructor copies one of each into the _MAIN
     * fields.
     */
    public final String AD_UNIT_ID_FULL = "ca-app-pub-0000000000000000/0000000001";
    public final String AD_UNIT_ID_FULL_SECOND= "ca-app-pub-0000000000000000/0000000002";
    public final String AD_UNIT_ID_REWARD = "ca-app-pub-0000000000000000/0000000003";
    public final String AD_UNIT_ID_REWARD_SECOND = "ca-app-pub-0000000000000000/0000000004";

    /**
     * Empty until the constructor assigns them, so anything that reads them has to run after the
     * random pick.
     */
    private String AD_UNIT_ID_FULL_MAIN = "";
    private String AD_UNIT_ID_REWARD_MAIN = "";

    //Constructor
    public MyAdMobAds(Activity activityObj, RelativeLayout layout) {
        this.activityObj = activityObj;
        this.layout = layout;

        // pick one of the two ad unit sets at random
        Random rn=new Random();
        // nextDouble is in [0, 1), so the sum is in [1, 3) and the cast gives 1 or 2 with equal
        // odds: 0.4 gives 1.8, so 1, and 0.7 gives 2.4, so 2.
        int pick=(int)(rn.nextDouble()*2+1);

        if (pick==1){
            AD_UNIT_ID_FULL_MAIN=AD_UNIT_ID_FULL;
            AD_UNIT_ID_REWARD_MAIN=AD_UNIT_ID_REWARD;
            Log.i("P", "Sam");
        }else {
            AD_UNIT_ID_FULL_MAIN=AD_UNIT_ID_FULL_SECOND;
            AD_UNIT_ID_REWARD_MAIN=AD_UNIT_ID_REWARD_SECOND;
            Log.i("P", "Robin");
        }
        // Read before loadBanner, which adds this id to both banner requests.
        app_test_device = activityObj.getString(R.string.app_test_device_id);

        //Banner init
        loadBanner();

        //Interstitial init
        createInterstitial();
        // createInterstitial only builds the ad and its listener; this first load is what fetches
        // an ad.
        loadInterstitial();

        //Reward videos init
        createRewardVideo();
        loadRewardedVideoAd();
    }


    //###############BANNER ADS##################
    //Loading Banner
    public void loadBanner() {
        // Both views have to be found, because the next calls use them without a null check.
        adViewTop = layout.findViewById(R.id.adViewTop);
        adViewBottom = layout.findViewById(R.id.adViewBottom);

        AdRequest.Builder build1 = new AdRequest.Builder();
        build1.addTestDevice(app_test_device);
        adViewTop.loadAd(build1.build());

        AdRequest.Builder build2 = new AdRequest.Builder();
        build2.addTestDevice(app_test_device);
        adViewBottom.loadAd(build2.build());

        // Raises both banners above their sibling views in the layout, so they draw on top.
        adViewTop.bringToFront();
        adViewBottom.bringToFront();


        adViewBottom.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });

        //Hide the top banner and show the bottom one on start
        showhidebanner(false, true);
    }


    //show-hide Banner
    public void showhidebanner(final boolean bannerTop, final boolean bannerBottom) {
        // View visibility may only change on the UI thread, so the change is posted there instead
        // of running on the caller's thread.
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerTop)
                    adViewTop.setVisibility(View.VISIBLE);
                else
                    adViewTop.setVisibility(View.INVISIBLE);

                if (bannerBottom)
                    adViewBottom.setVisibility(View.VISIBLE);
                else
                    adViewBottom.setVisibility(View.INVISIBLE);
            }
        });

    }

    //OnResume
    public void resume() {
        // The null checks skip a banner view that was never assigned.
        if (adViewTop != null)
            adViewTop.resume();
        if (adViewBottom != null)
            adViewBottom.resume();
    }

    //OnPause
    public void pause() {
        if (adViewTop != null)
            adViewTop.pause();
        if (adViewBottom != null)
            adViewBottom.pause();
    }

    //Destroy
    public void destroy() {
        if (adViewTop != null)
            adViewTop.destroy();
        if (adViewBottom != null)
            adViewBottom.destroy();
    }


    //############# INTERSTITIAL ADS ##################
    //Create Interstitial
    public void createInterstitial() {
        interstitialAdObj = new InterstitialAd(activityObj);
        interstitialAdObj.setAdUnitId(AD_UNIT_ID_FULL_MAIN);

        interstitialAdObj.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                // Reloading on close starts fetching a fresh ad for the next showInterstitial
                // call.
                loadInterstitial();
            }
        });
    }


    //Load Interstitial
    private void loadInterstitial() {
        // Unlike the banner requests, this one adds no test device.
        AdRequest.Builder build = new AdRequest.Builder();

        interstitialAdObj.loadAd(build.build());
    }


    //Show Interstitial
    public void showInterstitial() {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When no ad is ready, this call shows nothing and starts a load for a later call.
                if (interstitialAdObj.isLoaded())
                    interstitialAdObj.show();
                else
                    loadInterstitial();
            }
        });
    }

    //Is Interstitial is loaded
    public boolean isInterstitialLoaded() {
        return interstitialAdObj.isLoaded();
    }




    //############## REWARDED VIDEO ADS ################
    boolean isLoadedReward;
    //Create
    private void createRewardVideo() {

        MobileAds.initialize(activityObj, AD_UNIT_ID_REWARD_MAIN);
        rewardedVideoAdObj = MobileAds.getRewardedVideoAdInstance(activityObj);

        rewardedVideoAdObj.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Resetting isfullwatch makes each newly loaded video start as not yet watched.
                isLoadedReward=true;
                isfullwatch=false;
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Closing without a reward ends the game. Clearing isLoadedReward lets the next
                // loadRewardedVideoAd send a new request.
                if (!isfullwatch){
                    GamePlay.gamePlay.gameFinalOver();
                }
                isLoadedReward = false;
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // onRewardedVideoAdClosed checks this flag to keep the game going instead of
                // ending it.
                isfullwatch = true;
                // The reward resets GamePlay's static shape state: shape_reach is cleared,
                // pick_Random runs on a new GenerateShape, and shape_left goes back to 3.
                GamePlay.shape_reach=false;
                new GenerateShape().pick_Random();
                GamePlay.shape_left=3;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

                // isLoadedReward stays false, so the next loadRewardedVideoAd tries again.
                isfullwatch=false;
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        loadRewardedVideoAd();
    }


    /**
     * True once a reward has been granted for the current video; cleared when a new video loads or
     * a load fails.
     */
    boolean isfullwatch;

    //Load Rewarded Video
    public void loadRewardedVideoAd() {

        // A loaded but unshown video is kept, because a new request goes out only while no video
        // is marked loaded.
        if (!isLoadedReward) {
            activityObj.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardedVideoAdObj.loadAd(AD_UNIT_ID_REWARD_MAIN, new AdRequest.Builder().build());
                }
            });

        }
    }

    //Is Loaded
    public boolean isRewardVideoLoaded() {
        // Returns the flag kept by the listener rather than asking the SDK.
        return isLoadedReward;
    }

    //Show Rewarded Video
    public void showRewardVideo() {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shown on the UI thread; this call does not check isLoadedReward.
                rewardedVideoAdObj.show();
            }
        });
    }






    public void showToast(String msg){

    }

}
