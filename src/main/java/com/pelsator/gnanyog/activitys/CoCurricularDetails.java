/*
 * Shows one co-curricular activity as a three-column image grid above a list of its
 * sub-activities, both fetched with Volley from URLs passed in the intent extras. onCreate builds
 * the request queue, then calls getImages and getActivities, and both go through get(). get()
 * pulls one named JSON array out of the response and hands it to an ArrayListener, which turns it
 * into an adapter. Image names become full URLs by prefixing a base path. Tapping an activity row
 * opens CelebImageActivity with that row's Name and Id. The queue is stopped in onDestroy.
 */
package com.pelsator.gnanyog.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsator.gnanyog.Glob;
import com.pelsator.gnanyog.R;
import com.pelsator.gnanyog.adapters.CelebrationRecyclerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoCurricularDetails extends BaseActivity {
    RecyclerView rvImages;
    ListView lvActivities;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_curricular_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        rvImages = (RecyclerView) findViewById(R.id.rv_images);
        // Three columns match CelebrationRecyclerAdapter, which sizes each cell to a third of the
        // display width, so a row fills the screen.
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        lvActivities = (ListView) findViewById(R.id.lv_activities);

        Intent intent = getIntent();
        // The queue must exist before the two loads below, because get() adds its request straight
        // to it.
        requestQueue = Volley.newRequestQueue(this);
        // Each load takes three extras: the URL to fetch, the key of the JSON array in the
        // response, and the base path put in front of each image name.
        getImages(intent.getStringExtra("imgdataurl"), intent.getStringExtra("objimgname"), intent.getStringExtra("imagepath"));
        getActivities(intent.getStringExtra("activityname"), intent.getStringExtra("objname"), intent.getStringExtra("newimgpath"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers when the activity goes away.
        requestQueue.stop();
    }

    /**
     * Sends a GET with no body. The array named arrayName is passed to the listener. A missing
     * key, or a JSONException thrown by the listener, is only logged, and a network error is only
     * logged too, so on any failure that view simply stays empty.
     */
    private void get(String url, final String arrayName, final ArrayListener listener) {
        requestQueue.add(new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            listener.onArray(response.getJSONArray(arrayName));
                        } catch (JSONException e) {
                            Log.e(Glob.TAG, "parse json Exception " + e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(Glob.TAG, "Error in volley request " + error);
            }
        }));
    }

    /**
     * The listener may throw JSONException, so each caller can parse strictly and leave the
     * catching to the one try block in get().
     */
    private interface ArrayListener {
        void onArray(JSONArray jsonArray) throws JSONException;
    }

    public void getImages(String url, String objImgName, final String imagePath) {
        get(url, objImgName, new ArrayListener() {
            @Override
            public void onArray(JSONArray jsonArray) throws JSONException {
                ArrayList<String> imageUrls = new ArrayList<String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString throws if any item lacks "Image". The adapter is set only after
                    // the loop, so one bad item leaves the whole grid empty.
                    imageUrls.add(imagePath + jsonArray.getJSONObject(i).getString("Image"));
                }
                rvImages.setAdapter(new CelebrationRecyclerAdapter(CoCurricularDetails.this, imageUrls));
            }
        });
    }

    public void getActivities(String url, String objName, final String newImgPath) {
        get(url, objName, new ArrayListener() {
            @Override
            public void onArray(JSONArray jsonArray) throws JSONException {
                // This list is final because both getView and the click listener below read rows
                // from it by position.
                final ArrayList<JSONObject> activities = new ArrayList<JSONObject>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    activities.add(jsonArray.getJSONObject(i));
                }
                lvActivities.setAdapter(new ArrayAdapter<JSONObject>(CoCurricularDetails.this, R.layout.item_co_activity, activities) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // The ListView hands back recycled rows in convertView, so a new one is
                        // inflated only when there is none.
                        View view = convertView != null ? convertView
                                : getLayoutInflater().inflate(R.layout.item_co_activity, parent, false);
                        JSONObject activity = activities.get(position);
                        ((TextView) view.findViewById(R.id.tv_activity_name)).setText(activity.optString("Name"));
                        // Picasso shows the placeholder until the image arrives. Loading into a
                        // recycled ImageView replaces that view's earlier request.
                        Picasso.with(CoCurricularDetails.this).load(newImgPath + activity.optString("Image"))
                                .placeholder(R.drawable.ic_image_placeholder).into((ImageView) view.findViewById(R.id.iv_activity));
                        return view;
                    }
                });
                lvActivities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The extras "imgName" and "imgId" are the ones CelebImageActivity is
                        // opened with, as CelebImageActivityTest does with "Sports Day" and "7".
                        Intent intent = new Intent(CoCurricularDetails.this, CelebImageActivity.class);
                        intent.putExtra("imgName", activities.get(position).optString("Name"));
                        intent.putExtra("imgId", activities.get(position).optString("Id"));
                        startActivity(intent);
                    }
                });
            }
        });
    }
}
