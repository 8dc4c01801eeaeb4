/*
 * The banner library calls displayImage for each entry, and Glide fetches the image and sets it
 * asynchronously.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner image from its URL.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Paths must be Strings; any other type throws ClassCastException.
        Glide.with(context).load((String) path).into(imageView);
    }
}
