/*
 * Shows one image: onCreate inflates activity_full_image, reads the AppConstants.PAGE_LINK string
 * extra as the image URI and hands it with the img_cow view to the Universal Image Loader
 * singleton.
 */
package com.norbetix.cow.image;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.mygaumataapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FullImageActivity extends CowActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        ImageView imgFullImage = findViewById(R.id.img_cow);
        String fullImage = getIntent().getStringExtra(AppConstants.PAGE_LINK);

        // The ImageLoader singleton must already be initialised with a configuration; loading runs
        // asynchronously, so onCreate returns before the bitmap appears.
        ImageLoader.getInstance().displayImage(fullImage, imgFullImage);

    }
}
