/*
 * Shows one news item, with its heading, an optional image and its description, above that item's
 * comments. The ForumDao extra carries the heading, and in its description field a relative image
 * path. fetchComments loads the comments the same way as the forum comment screen. It also takes
 * the news description from the first entry of the result and puts it into the header text view.
 */
package com.norbetix.cow.ui.forum;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norbetix.cow.adapter.CommentAdapter;
import com.norbetix.cow.app.MyCowApp;
import com.norbetix.cow.dao.ForumDao;
import com.norbetix.cow.ui.main.CowActivity;
import com.norbetix.cow.utils.AppConstants;
import com.norbetix.mygaumataapp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailActivity extends CowActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;

    // Comments json url
    private String URL = "http://api.example/Customer.svc/GetComments";
    private ListView listView;
    private CommentAdapter adapter;
    private ArrayList<ForumDao> commentList;
    private ForumDao mDao;
    private TextView mTvDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mDao = (ForumDao) getIntent().getSerializableExtra(AppConstants.EXTRA);
        listView = findViewById(R.id.listView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        commentList = new ArrayList<ForumDao>();
        adapter = new CommentAdapter(this, commentList);

        // Here the header is added before setAdapter, and it holds the image, the heading and the
        // description views.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_news_detail, null);
        listView.addHeaderView(view);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting the first load makes it run after the layout is attached, so the refresh spinner
        // is visible during it.
        swipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        fetchComments();
                    }
                }
        );


        ImageView thumbnailImage = view.findViewById(R.id.img_news);
        // The item's description field holds the image path, not text. The text shown below comes
        // from the comments response.
        String imageUrl = mDao.getQuesDiscription();
        // A null or empty path hides the image view, and no load is started.
        if (TextUtils.isEmpty(imageUrl)) {
            thumbnailImage.setVisibility(View.GONE);
        } else {

            ImageLoader imageLoader = ImageLoader.getInstance();
            // A stub is shown while loading, a placeholder for an empty URI and an error image on
            // failure. Images are cached in memory and on disk, and drawn with a corner radius and
            // margin of 10 pixels.
            DisplayImageOptions options = new DisplayImageOptions.Builder().
                    showImageOnLoading(R.drawable.ic_stub).
                    showImageForEmptyUri(R.drawable.ic_empty).
                    showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .displayer(new RoundedBitmapDisplayer(10, 10)).build();
            // The first character of the stored path is dropped before it is appended to the base
            // address. For example, "/img/a.jpg" becomes "img/a.jpg".
            String path = "http://api.example/" + imageUrl.substring(1, imageUrl.length());

            imageLoader.displayImage(path,
                    thumbnailImage, options, null);
        }
        TextView tvTitle = view.findViewById(R.id.tv_heading);
        tvTitle.setText(mDao.getQuesHeading());
        // mTvDetail stays empty until fetchComments fills it.
        mTvDetail = view.findViewById(R.id.tv_desc);

        hideKeyPad();

    }


    @Override
    public void onRefresh() {
        fetchComments();
    }

    /**
     * Sends {"gcmt":{"newsid":id}}; with a body and no method given, Volley sends it as a POST.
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
                            JSONArray arr = response.getJSONArray("GetCommentsResult");

                            // clearing the comment list before adding fresh data
                            commentList.clear();
                            // looping through json and adding comment objects to the list;
                            // the news description comes with the first entry
                            String desc = "";
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject commentObj = arr.getJSONObject(i);
                                // The description is read only from the first entry. If the array
                                // is empty, desc stays "" and the detail text is cleared. If the
                                // first entry lacks "description", the JSONException comes after
                                // clear(), so the list shows empty and the detail text is left
                                // unchanged.
                                if (i == 0) {
                                    desc = commentObj.getString("description");
                                }
                                int id = commentObj.getInt("newsid");
                                String title = commentObj.getString("name");
                                String comment = commentObj.getString("comment");

                                ForumDao dao = new ForumDao();
                                dao.setId(id);
                                dao.setQuesHeading(title);
                                dao.setQuesDiscription(comment);

                                commentList.add(dao);
                            }
                            // The list is reversed after the description has been read, so the
                            // server's first entry, which gave the description, is shown last.
                            Collections.reverse(commentList);
                            adapter.notifyDataSetChanged();
                            mTvDetail.setText(desc);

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
                // On a network error the spinner stops, and the list and the description keep
                // their previous contents.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Adding request to request queue
        MyCowApp.getInstance().addToRequestQueue(req);
    }

}
