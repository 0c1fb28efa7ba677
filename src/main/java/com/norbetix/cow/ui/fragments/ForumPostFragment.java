/*
 * Lets a user compose a forum post with a heading, a description and an optional picture, then
 * upload it as JSON. validate only checks the fields and the network and then opens
 * ActivityForumLogin for result. The upload itself is in the public sendRequest, which builds the
 * payload, shows the host's progress dialog and queues a Volley POST under the tag "tag". On
 * success the form is reset and the host switches tabs; on error a toast is shown. The host
 * activity must be ForumTabScreen, because picking an image, the progress dialog and tab changes
 * are all reached by casting getActivity() to it.
 */
package com.norbetix.cow.ui.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norbetix.cow.app.MyCowApp;
import com.norbetix.cow.ui.forum.ForumTabScreen;
import com.norbetix.cow.ui.forum.FragmentLifecycle;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.cow.utils.AppUtils;
import com.norbetix.cow.utils.UserEmailFetcher;
import com.norbetix.mygaumataapp.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForumPostFragment extends Fragment implements
		FragmentLifecycle {

	/**
	 * Starts as the ic_empty placeholder and is put back to it by clean, so encodeImage has a
	 * bitmap to send even when no picture was chosen; setImage replaces it.
	 */
	private Bitmap mPostImage = null;
	private boolean isName = true;
	/**
	 * Set true when sendRequest starts and false in either Volley callback.
	 */
	private boolean isUploading;
	private EditText mEtHeading, mEtDesc;
	private ImageView imgNews;

	public static ForumPostFragment newInstance() {
		return new ForumPostFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_forum_ask, null);
		imgNews = view.findViewById(R.id.img_post_news);
		// Image picking is delegated to the host; the picked bitmap is expected back through
		// setImage.
		imgNews.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				((ForumTabScreen) getActivity()).alertBoxForUploadImageOp();
			}
		});

		Button btnSubmit = view.findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				validate();
			}
		});

		mEtHeading = view.findViewById(R.id.et_heading);
		mEtDesc = view.findViewById(R.id.et_desc);

		mPostImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_empty);

		return view;
	}

	/**
	 * Nothing is uploaded here; on success it only launches the login screen with request code 1.
	 */
	private void validate() {

		String title = mEtHeading.getText().toString();
		String desc = mEtDesc.getText().toString();

		if (TextUtils.isEmpty(title)) {
			Toast.makeText(getActivity(), "Please enter Heading.",
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(desc)) {
			Toast.makeText(getActivity(), "Please enter Description.",
					Toast.LENGTH_SHORT).show();
		} else if (!AppUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(),
					"Error! Please check your network connection",
					Toast.LENGTH_SHORT).show();
		} else {

			startActivityForResult(new Intent(getActivity(),
					ActivityForumLogin.class), 1);
		}
	}

	/**
	 * Must be called after imgNews has been laid out, because createScaledBitmap rejects a zero
	 * width or height. A null photo leaves the current image untouched.
	 */
	public void setImage(Bitmap photo, String path) {

		if (photo != null) {

			Bitmap bitmap = Bitmap.createScaledBitmap(photo, imgNews.getWidth(),
					imgNews.getHeight(), true);

			imgNews.setImageBitmap(bitmap);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			mPostImage = bitmap;
		}
	}

	/**
	 * Reads the fields as they are now and does not recheck emptiness or connectivity itself.
	 */
	public void sendRequest() {


		String title = mEtHeading.getText().toString();
		String desc = mEtDesc.getText().toString();

		isUploading = true;

		((ForumTabScreen) getActivity()).showProgressDailog(getActivity());
		// Payload shape: {"pstnws": {userid "1", title, description, name, gmailid, photo}}, where
		// name comes from the NAME preference saved by ActivityForumLogin and is "" if absent.
		JSONObject obj = new JSONObject();

		try {
			String email = UserEmailFetcher.getEmail(getActivity());
			JSONObject o2 = new JSONObject();
			o2.put("userid", "1");
			o2.put("title", title);
			o2.put("description", desc);
			o2.put("name", MyCowApp.getPreference().getString(AppConstants.NAME, ""));
			o2.put("gmailid", email);
			o2.put("photo", encodeImage());
			obj.put("pstnws", o2);
			Log.e("" + encodeImage(), "obj: " + obj);

		} catch (Exception e) {
			// A failure while building the JSON is only printed; the request below is still sent
			// with whatever was filled in.
			e.printStackTrace();
		}

		String url = "http://forum.example/Customer.svc/PostNews";
		Log.e("photo quote", "send data : " + obj);
		JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url,
				obj, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// If the fragment has been detached, the callback returns at once, so the
						// dialog is not dismissed, the form is not cleared and isUploading stays
						// true.
						if (getActivity() == null) return;
						((ForumTabScreen) getActivity()).dismissDialog();
						// Cancels every other request still queued under the shared "tag", not
						// just this one.
						MyCowApp.getInstance().cancelPendingRequests("tag");
						VolleyLog.v("Response:%n %s", response.toString());
						Log.d("sendRequest", "Response: " + response.toString());

						isUploading = false;
						// clean resets the form and then asks the host to change tab.
						clean();
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

						if (getActivity() == null) return;
						((ForumTabScreen) getActivity()).dismissDialog();
						try {
							MyCowApp.getInstance().cancelPendingRequests("tag");
							Toast.makeText(
									getActivity().getApplicationContext(),
									"Error:" + error.toString(),
									Toast.LENGTH_SHORT).show();
							VolleyLog.e("Error: ", error.getMessage());
						} catch (Exception e1) {
							Log.d("Error TakePicFra", "Error: "
									+ error.getMessage());
						}

						isUploading = false;
					}
				}) {

			// Declares a JSON body and a JSON reply in UTF-8.
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/json; charset=utf-8");
				headers.put("Accept", "application/json; charset=utf-8");
				return headers;
			}
		};

		// 999999999 ms is about 11.6 days of socket timeout, and 0 retries means a single attempt.
		req.setRetryPolicy(new DefaultRetryPolicy(999999999, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		MyCowApp.getInstance().addToRequestQueue(req, "tag");

	}

	/**
	 * Compresses as JPEG at quality 100 and Base64-encodes with DEFAULT, which wraps lines every
	 * 76 characters; it returns "" only if mPostImage is null.
	 */
	private String encodeImage() {

		String s = "";
		Bitmap image = mPostImage;
		if (image != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] b = baos.toByteArray();
			s = Base64.encodeToString(b, Base64.DEFAULT);
		}

		return s;

	}

	/**
	 * Uses getResources() and getActivity(), so it must run while the fragment is attached; the
	 * success callback checks this first.
	 */
	private void clean() {
		
		imgNews.setImageDrawable(getResources().getDrawable(
				R.drawable.add_media));
		mPostImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_empty);
		mEtHeading.setText("");
		mEtDesc.setText("");

		((ForumTabScreen) getActivity()).changeTab();
	}

	/**
	 * Tab switches from the pager need no work here.
	 */
	@Override
	public void onPauseFragment() {

	}

	@Override
	public void onResumeFragment(int newPosition) {
		
	}
}
