/*
 * LitePal-persisted advert row. save() stores it and LitePal.findAll reads it back. The getters
 * expose the location key that AdvertUtils matches, the title that NewTTExpressAdvHelper passes
 * on, and the numbered parameters.
 */
package com.thl.thl_advertlibrary.network.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A stored advert for one location of the app: its title and its parameters (icons, address).
 */
public class AdvertModel extends LitePalSupport {

    /**
     * Compared with equals, so a location must match exactly, case included.
     */
    private String advert_location;
    private String advert_title;
    private String advert_param_0;
    private String advert_param_1;
    private String advert_param_3;
    private String advert_param_4;

    public String getAdvert_location() {
        return advert_location;
    }

    public String getAdvert_title() {
        return advert_title;
    }

    public String getAdvert_param_0() {
        return advert_param_0;
    }

    public String getAdvert_param_1() {
        return advert_param_1;
    }

    public String getAdvert_param_3() {
        return advert_param_3;
    }

    public String getAdvert_param_4() {
        return advert_param_4;
    }
}
