package com.thl.thl_advertlibrary.helper;

import android.app.Activity;

import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import adnet.AdNetwork;

/**
 * Shows an express advert through the ad network; closing it reports onSkip.
 */
public class NewTTExpressAdvHelper {

    public interface TTExpressAdvListener {
        void onNetworkError();

        void onSkip();
    }

    public static void show(Activity activity, AdvertModel model, TTExpressAdvListener listener) {
        AdNetwork.show(activity, model.getAdvert_title(), false, rewarded -> listener.onSkip());
    }
}
