/*
 * Stand-in for the RxImagePicker library (not served by any registry here): keeps the image
 * loader that the picker shows pictures with.
 */
package com.rx.img;

import android.widget.ImageView;

public class RxImagePicker {

    public interface ImageLoader {
        void display(ImageView imageView, String path, int width, int height);
    }

    public static ImageLoader imageLoader;

    public static void init(ImageLoader loader) {
        imageLoader = loader;
    }
}
