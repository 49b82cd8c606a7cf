/*
 * Stand-in for AdMob's ad request (an ad service that is not served here): the stand-in ads load
 * whatever the request asks.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String device) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
