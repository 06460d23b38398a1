/*
 * Reads every stored advert from LitePal and returns the first, in findAll's order, whose location
 * equals the given one, or null when none match.
 */
package com.thl.thl_advertlibrary.utils;

import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import org.litepal.LitePal;

public class AdvertUtils {

    /** The first stored advert for the location, or null. */
    public static AdvertModel searchFirstAdvertByLocation(String location) {
        for (AdvertModel model : LitePal.findAll(AdvertModel.class)) {
            if (location.equals(model.getAdvert_location())) {
                return model;
            }
        }
        return null;
    }
}
