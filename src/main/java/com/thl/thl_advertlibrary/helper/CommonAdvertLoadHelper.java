/*
 * Looks up the stored express advert for a location and passes it to NewTTExpressAdvHelper. When
 * no advert is stored, it reports onNetworkError, so the caller hears about a missing advert
 * through the same listener.
 */
package com.thl.thl_advertlibrary.helper;

import android.app.Activity;

import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

public class CommonAdvertLoadHelper {

    /** Shows the express advert stored for the location; without one, reports onNetworkError. */
    public static void shoNewExpressAdv(Activity activity, NewTTExpressAdvHelper.TTExpressAdvListener listener, String location) {
        // A null location makes the search throw as soon as any advert is stored.
        AdvertModel model = AdvertUtils.searchFirstAdvertByLocation(location);
        if (model == null) {
            listener.onNetworkError();
        } else {
            NewTTExpressAdvHelper.show(activity, model, listener);
        }
    }
}
