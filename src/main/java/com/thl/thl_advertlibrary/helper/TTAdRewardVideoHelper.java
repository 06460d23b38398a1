package com.thl.thl_advertlibrary.helper;

import android.app.Activity;

import adnet.AdNetwork;

/**
 * Plays a reward video through the ad network; a watched video reports onPlayComplete, then onSkip,
 * and a skipped one onSkip alone.
 */
public class TTAdRewardVideoHelper {

    public interface TTAdVideoListener {
        void onPlayComplete();

        void onSkip();

        void onNetworkError();
    }

    public static void show(Activity activity, String title, TTAdVideoListener listener) {
        AdNetwork.show(activity, title, true, rewarded -> {
            if (rewarded) {
                listener.onPlayComplete();
            }
            listener.onSkip();
        });
    }
}
