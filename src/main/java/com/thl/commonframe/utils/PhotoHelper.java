package com.thl.commonframe.utils;

import android.net.Uri;

/**
 * Holds the Uri of the photo being taken for an activity or a fragment.
 */
public class PhotoHelper {

    private Uri photo;

    public PhotoHelper(Object host) {
    }

    public Uri getPhoto() {
        return photo;
    }

    public void setPhoto(Uri photo) {
        this.photo = photo;
    }
}
