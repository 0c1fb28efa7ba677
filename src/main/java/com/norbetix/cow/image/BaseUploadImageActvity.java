package com.norbetix.cow.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Window;

import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.mygaumataapp.R;

import java.io.File;

/**
 * A screen that takes a photo from the camera or the gallery and hands it to {@link #setImage}.
 * The choice dialog's views are handled by the activity's onClick.
 */
public abstract class BaseUploadImageActvity extends CowActivity {

	private static final int REQUEST_CAMERA = 11;
	private static final int REQUEST_GALLERY = 12;

	protected Dialog dialogUploadPhoto;
	private String mCameraPath;

	public void alertBoxForUploadImageOp() {
		dialogUploadPhoto = new Dialog(this);
		dialogUploadPhoto.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogUploadPhoto.setContentView(R.layout.dialog_upload_photo);
		dialogUploadPhoto.show();
	}

	public void openCamera(Activity activity) {
		mCameraPath = new File(Environment.getExternalStorageDirectory(), "gaumata_photo.jpg").getPath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraPath)));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	public void openGallery(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, REQUEST_GALLERY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		if (requestCode == REQUEST_CAMERA) {
			path = mCameraPath;
		} else if (requestCode == REQUEST_GALLERY) {
			Uri uri = data.getData();
			String[] column = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(uri, column, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				path = cursor.getString(0);
			} else {
				path = uri.getPath();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		if (path != null) {
			setImage(BitmapFactory.decodeFile(path), path);
		}
	}

	public abstract void setImage(Bitmap photo, String picturePath);
}
