/*
 * Shows the comments on one forum item, received as a ForumDao intent extra, and lets the user
 * post a new comment. onCreate builds the list with a header that holds the comment box, then
 * starts the first load in a posted runnable. Swipe-to-refresh and each successful post both run
 * fetchComments, which replaces commentList with the server's GetCommentsResult array in reversed
 * order. Posting takes two steps: the submit button opens the forum login screen for a result, and
 * only a result code of -2 in onActivityResult makes sendRequest send the typed text with the
 * saved name.
 */
package com.norbetix.cow.ui.forum;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norbetix.cow.adapter.CommentAdapter;
import com.norbetix.cow.app.MyCowApp;
import com.norbetix.cow.dao.ForumDao;
import com.norbetix.cow.ui.fragments.ActivityForumLogin;
import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.cow.utils.AppUtils;
import com.norbetix.cow.utils.UserEmailFetcher;
import com.norbetix.mygaumataapp.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumCommentActivity extends CowActivity implements SwipeRefreshLayout.OnRefreshListener {
    private String TAG = ForumCommentActivity.class.getSimpleName();

    private EditText etComment;
    private SwipeRefreshLayout swipeRefreshLayout;

    // Comments json url
    private String URL = "http://api.example/Customer.svc/GetComments";
    private ListView listView;
    private CommentAdapter adapter;
    private ArrayList<ForumDao> commentList;
    private ForumDao mDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // mDao supplies the news id used in both the fetch and the post bodies.
        mDao = (ForumDao) getIntent().getSerializableExtra(AppConstants.EXTRA);
        listView = findViewById(R.id.listView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        commentList = new ArrayList<ForumDao>();
        // The adapter wraps the same commentList that fetchComments clears and refills, so
        // notifyDataSetChanged is enough to redraw it.
        adapter = new CommentAdapter(this, commentList);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The runnable runs after the layout is attached, so the spinner shows while the first
        // load runs.
        swipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        fetchComments();
                    }
                }
        );

        // The header is inflated with no parent, so the ListView gives it its layout params;
        // etComment is looked up in this header, not in the activity layout.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_forum_comment, null);
        listView.addHeaderView(view);
        etComment = view.findViewById(R.id.et_comment);
    }


    /**
     * Nothing is sent here: a non-empty comment only opens the login screen with request code 1,
     * and the text is read again in onActivityResult. Any other id goes to CowActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Only a zero-length comment is refused; text made only of spaces passes.
                if (TextUtils.isEmpty(etComment.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "Please type comment.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, ActivityForumLogin.class);
                    startActivityForResult(intent, 1);
                }
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    @Override
    public void onRefresh() {
        fetchComments();
    }

    /**
     * Because a body is given and no method, Volley sends this as a POST with the JSON
     * {"gcmt":{"newsid":id}}.
     */
    private void fetchComments() {
        // showing refresh animation before making http call
        swipeRefreshLayout.setRefreshing(true);
        JSONObject obj = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("newsid", mDao.getId());
            obj.put("gcmt", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObjectRequest req = new JsonObjectRequest(URL, obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            VolleyLog.v("Response:%n %s", response.toString(4));
                            // If the array is missing, this throws before clear(), so the old list
                            // stays on screen. If an entry fails halfway through the loop, the
                            // catch block still notifies the adapter and shows the entries parsed
                            // so far.
                            JSONArray arr = response.getJSONArray("GetCommentsResult");

                            // clearing the comment list before adding fresh data
                            commentList.clear();
                            // looping through json and adding comment objects to the list
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject commentObj = arr.getJSONObject(i);
                                int id = commentObj.getInt("newsid");
                                String title = commentObj.getString("name");
                                String comment = commentObj.getString("comment");

                                ForumDao dao = new ForumDao();
                                dao.setId(id);
                                dao.setQuesHeading(title);
                                dao.setQuesDiscription(comment);

                                commentList.add(dao);
                            }
                            // Reversing puts the server's last entry at the top. For example, A,
                            // B, C from the server are shown as C, B, A.
                            Collections.reverse(commentList);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            adapter.notifyDataSetChanged();
                            e.printStackTrace();
                        }
                        // stopping swipe refresh
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                // On a network error the spinner stops and the current list stays as it was.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Adding request to request queue
        MyCowApp.getInstance().addToRequestQueue(req);
    }

    /**
     * Shows the progress dialog, then POSTs {"pstcmt":{userid, newsid, comment, name, gmailid}} to
     * PostComments. The request is queued under the tag "tag", and the error handler cancels every
     * pending request with that tag.
     */
    private void sendRequest(String comment, String name) {
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(), "Please check your network connection.", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDailog(this);
        JSONObject obj = new JSONObject();
        try {
            String email = UserEmailFetcher.getEmail(ForumCommentActivity.this);
            JSONObject params = new JSONObject();
            params.put("userid", "1");
            params.put("newsid", mDao.getId());
            params.put("comment", comment);
            params.put("name", name);
            params.put("gmailid", email);

            obj.put("pstcmt", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://api.example/Customer.svc/PostComments";
        Log.d("photo quote", "send data to " + url);
        final JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, obj, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed first, so it closes whatever the response holds.
                dismissDialog();
                VolleyLog.v("Response:%n %s", response.toString());
                Log.d("sendRequest", "Response: " + response.toString());
                try {
                    // The comment counts as posted only when PostCommentsResult equals "success",
                    // in any letter case. If the key is missing, getString throws; the exception
                    // is only printed, and no toast is shown.
                    if (response.getString("PostCommentsResult").equalsIgnoreCase("success")) {
                        clean();
                    } else {
                        Toast.makeText(getApplicationContext(), "Error! Comment not posted.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismissDialog();
                try {
                    MyCowApp.getInstance().cancelPendingRequests("tag");
                    Toast.makeText(getApplicationContext(), "Error:" + error.toString(), Toast.LENGTH_SHORT).show();
                    VolleyLog.e("Error: ", error.getMessage());
                } catch (Exception e) {
                    Log.d("Error TakePicFra", "Error: " + error.getMessage());
                }
            }
        }) {

        };
        MyCowApp.getInstance().addToRequestQueue(req, "tag");
    }

    /**
     * Clears the box and reloads, so the posted comment appears in the list.
     */
    private void clean() {
        etComment.setText("");
        fetchComments();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code -2 sends the comment, whatever the request code. The name comes from
        // preferences under NAME and falls back to "".
        if (resultCode == -2) {
            sendRequest(etComment.getText().toString(), MyCowApp.getPreference().getString(AppConstants.NAME, ""));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
