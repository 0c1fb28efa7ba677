/*
 * Activity that hosts ForumFragment in main_holder and styles the action bar. It also provides one
 * progress dialog, guarded by a flag, for work started from the forum screens. Image picks, tab
 * changes and a login result of -2 are passed on to the hosted fragment, which is found by its
 * container id. Camera and gallery choices come from the upload dialog inherited from
 * BaseUploadImageActvity.
 */
package com.norbetix.cow.ui.forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.norbetix.cow.image.BaseUploadImageActvity;
import com.norbetix.mygaumataapp.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class ForumTabScreen extends BaseUploadImageActvity implements ViewPager.OnPageChangeListener {

    protected static final String TAG = "ForumTabScreen";
    protected AtomicBoolean isProgressShowing;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle("Live Forum");
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        setContentView(R.layout.tab_activity_forum);
        isProgressShowing = new AtomicBoolean(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.cow_icon);

        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.listbar_bt));

        // The fragment is added with replace into main_holder. setImage, changeTab and
        // onActivityResult find it by that id and cast it, so they need this commit to have
        // happened.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_holder, new ForumFragment()).commit();
    }

    @Override
    public void showProgressDailog(Context cont) {
        Log.d("LedgerActivity", "progress dialog");
        // The flag keeps dialogs from stacking: a second call while one is showing does nothing
        // until dismissDialog resets the flag.
        if (!isProgressShowing.get()) {
            isProgressShowing.set(true);
            // The dialog is shown with no title and no message, then gets the custom layout.
            // Because it can't be cancelled, only dismissDialog closes it.
            mProgressDialog = ProgressDialog.show(cont, null, null);
            mProgressDialog.setContentView(R.layout.progress_dailog_layout);
            mProgressDialog.setCancelable(false);
        }

    }

    @Override
    public void dismissDialog() {
        // Before any dialog has been shown this does nothing. The flag is cleared only when a
        // dialog exists.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            isProgressShowing.set(false);
        }

    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        Log.d(TAG, "index: " + index);
    }


    public void setImage(Bitmap photo, String picturePath) {
        ForumFragment frag = (ForumFragment) getSupportFragmentManager().findFragmentById(R.id.main_holder);
        frag.setImage(photo, picturePath);
    }


    /**
     * Each choice in the upload dialog closes dialogUploadPhoto after starting the camera or the
     * gallery.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_openCamera:
                openCamera(this);
                dialogUploadPhoto.dismiss();
                break;
            case R.id.txt_openGallery:
                openGallery(this);
                dialogUploadPhoto.dismiss();
                break;
            case R.id.btn_CancelDialogUpload:
                dialogUploadPhoto.dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }


    public void changeTab() {
        ForumFragment frag = (ForumFragment) getSupportFragmentManager().findFragmentById(R.id.main_holder);
        frag.changeTab();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("", "requestCode: " + requestCode);
        Log.e("", "resultCode: " + resultCode);
        // A result of -2 makes the post tab send its request, and the base class does not see it.
        // All other results go to the base class.
        if (resultCode == -2) {
            ForumFragment frag = (ForumFragment) getSupportFragmentManager().findFragmentById(R.id.main_holder);
            frag.sendPostRequest();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
