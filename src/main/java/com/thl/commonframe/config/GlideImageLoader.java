/*
 * Lets RxImagePicker show images through Glide, which ties each load to the ImageView's lifecycle
 * and decodes it at the requested width and height.
 */
package com.thl.commonframe.config;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rx.img.RxImagePicker;

/**
 * Loads the image picker's pictures with Glide.
 */
public class GlideImageLoader implements RxImagePicker.ImageLoader {

    @Override
    public void display(ImageView imageView, String path, int width, int height) {
        Glide.with(imageView).load(path).override(width, height).into(imageView);
    }
}
