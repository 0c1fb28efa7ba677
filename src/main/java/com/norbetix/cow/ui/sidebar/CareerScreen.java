/*
 * Collects a name, mobile number, email, city and query, and posts them to a registration web
 * service. A submit click checks connectivity first, then validate tests the fields in a fixed
 * order. Once every field passes, a progress dialog opens and Register builds the JSON body and
 * queues a Volley POST on the app-wide request queue. The Volley callbacks, not the AsyncTask,
 * close the dialog. They then either finish the screen or toast the error.
 */
package com.norbetix.cow.ui.sidebar;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norbetix.cow.app.MyCowApp;
import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppUtils;
import com.norbetix.mygaumataapp.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CareerScreen extends CowActivity {

	private EditText mEtMobile;
	private EditText mEtEmail;
	private EditText mEtName;
	private EditText mEtCity;
	private EditText mEtQuery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_career);
		setTitle("Career");
		init();
		hideKeyPad();
	}

	private void init() {
		mEtName = findViewById(R.id.et_name);
		mEtMobile = findViewById(R.id.et_mobile);
		mEtEmail = findViewById(R.id.et_email);
		mEtCity = findViewById(R.id.et_city);
		mEtQuery = findViewById(R.id.et_query);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// Without a connection nothing is validated or sent; the user only sees a toast.
			if(AppUtils.isNetworkAvailable(CareerScreen.this)){
				validate();
			}else{
				Toast.makeText(getApplicationContext(), "Please check your network connection.", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_cancel:
			finish();
			break;
		default:
			super.onClick(v);
		}
	}

	private void validate() {
		String name = mEtName.getText().toString();
		String email = mEtEmail.getText().toString();
		String mobile = mEtMobile.getText().toString();
		String city = mEtCity.getText().toString();
		String query = mEtQuery.getText().toString();
		// Checks run top to bottom and only the first failure is reported. For example, a filled
		// name with an empty mobile shows the enter-mobile message even if city is also empty. An
		// empty email gets the enter-email text, not the invalid-format one.
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_enter_name), Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(mobile)) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_enter_mobile), Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(email)) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_enter_email), Toast.LENGTH_SHORT).show();
		}else if (!AppUtils.isEmailValid(email)) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_valid_email), Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(city)) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_enter_city), Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(query)) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_enter_query), Toast.LENGTH_SHORT).show();
		}
		else{
			// This dialog is closed only in the Volley response or error listener.
			showProgressDailog(CareerScreen.this);
			Register task=new Register(name, email, mobile, city, query);
			task.execute();
		}

	}

	class Register extends AsyncTask<String, String, String> {
		String name;
		String email;
		String mobile;
		String city;
		String query;

		Register(String name, String email, String mobile, String city,
				String query) {
			this.name = name;
			this.email = email;
			this.mobile = mobile;
			this.city = city;
			this.query = query;
		}

		@Override
		protected String doInBackground(String... args) {
			// This stays null. The outcome is handled by the listeners below, not by this return
			// value.
			String status=null;
			JSONObject obj=new JSONObject();
			try {
				
				System.getProperty("os.version");
				JSONObject params=new JSONObject();
				params.put("name",name);
				params.put("city",city);
				params.put("email",email);
				params.put("mobile",mobile);
				params.put("query",query);
				// The fields are sent nested under a "register" key, e.g.
				// {"register":{"name":"A","city":"B",...}}. If a put throws, the exception is
				// printed and the request still goes out with whatever was added.
				obj.put("register",params);
			} catch (Exception e) {
				e.printStackTrace();
			}		
		String url="http://ashram.example/Customer.svc/Register";

		JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url,  obj,
				new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				dismissDialog();
				VolleyLog.v("Response:%n %s", response.toString());
				try {
					// Only a RegisterUserResult of "Success", in any letter case, shows the
					// confirmation and closes the form. Any other value leaves the form open with
					// no message. A missing key is caught and printed.
					if(response.getString("RegisterUserResult").equalsIgnoreCase("Success")){
						Toast.makeText(getApplicationContext(), "Your query posted successfully.", Toast.LENGTH_SHORT).show();
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissDialog();
				VolleyLog.e("Error: ", error.getMessage());
				Toast.makeText(getApplicationContext(), "Error: "+error.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}){
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/json; charset=utf-8");
				headers.put("Accept", "application/json; charset=utf-8");
				return headers;
			}
		};
		// Adding to the queue returns at once and the network call runs on Volley's own threads.
		// This background method therefore ends before any response arrives.
		MyCowApp.getInstance().addToRequestQueue(req);

		return status;
	}
	}
}
