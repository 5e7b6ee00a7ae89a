/*
 * Shows a three-column grid of photos for one celebration. onCreate takes the title and id from
 * the intent, sets the title, then starts two separate requests. A Volley GET lists the image
 * names under "FinalImage" and turns each into a full URL for CelebrationRecyclerAdapter. An
 * OkHttp GET sets the shared Constants.allowDownload flag to "Yes" or "No". The two requests can
 * finish in either order, and the flag reads "No" until the permission reply says otherwise. The
 * Volley queue is stopped in onDestroy.
 */
package com.pelsator.gnanyog.activitys;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsator.gnanyog.R;
import com.pelsator.gnanyog.adapters.CelebrationRecyclerAdapter;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CelebImageActivity extends BaseActivity {
    public RecyclerView imgRecyclerView;
    private RequestQueue requestQueue;
    /**
     * Static and replaced on each successful reply, so it holds the most recent list, shared by
     * every instance of this screen.
     */
    public static ArrayList<String> celebImgStringArrayList;
    String responceapi = "",Status="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celeb_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        imgRecyclerView = (RecyclerView) findViewById(R.id.imgCelebRecyclerView);
        String title = getIntent().getStringExtra("imgName");
        setTitle(title);
        String selectedItemName = getIntent().getStringExtra("imgId");
        // The id goes first and the title second; the title fills the Celebration parameter and
        // the id fills the Id parameter.
        makeJsonObjectRequest(selectedItemName,title);
        checkDownloadPermission();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow behaves like the Back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue is created in makeJsonObjectRequest, which onCreate always calls, so it is set
        // by the time onDestroy runs.
        requestQueue.stop();
    }

    // volley request
    public void makeJsonObjectRequest(String selectedItemName,String title) {
        requestQueue = Volley.newRequestQueue(this);
        // Values are joined into the URL without encoding.
        String urlJsonObj = "http://portal.example/webservice/WebServiceAndroid.asmx/GetFinalimage"+"?Celebration=" + title + "&Id=" + selectedItemName;
        // All spaces are removed, not encoded: a title of "Annual Day" is sent as "AnnualDay".
        urlJsonObj = urlJsonObj.replace(" ", "");
        urlJsonObj = urlJsonObj.trim();
        Log.e("url ", urlJsonObj);

        //volley request
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, urlJsonObj, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Parsing json
                        try {
                            // A reply without "FinalImage" throws here and is only logged, so the
                            // grid stays empty.
                            JSONArray jsonArray = response.getJSONArray("FinalImage");
                            Log.e("response", response.toString());

                            celebImgStringArrayList = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Each "Image" value is a file name appended to the gallery folder
                                // path.
                                String imgName = "http://portal.example/Schools/portal.example/Galaryimages/" + jsonObject.getString("Image");
                                Log.e("image path", imgName);
                                celebImgStringArrayList.add(imgName);
                            }

                            // The layout manager and adapter are set only after data arrives;
                            // until then the RecyclerView shows nothing.
                            imgRecyclerView.setLayoutManager(new GridLayoutManager(CelebImageActivity.this, 3));
                            CelebrationRecyclerAdapter cra = new CelebrationRecyclerAdapter(CelebImageActivity.this, celebImgStringArrayList);
                            imgRecyclerView.setAdapter(cra);


                        } catch (JSONException e) {
                            Log.e("parse json Exception", e.toString());
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are only logged, so the screen stays empty with no
                // message.
                Log.e("Error in volley request", error.toString());

            }
        });

        requestQueue.add(jsonObjectRequest);
    }

    public void checkDownloadPermission() {
        // Reset to "No" first, so a "Yes" left by an earlier screen does not remain if this
        // request fails.
        Constants.allowDownload = "No";


        final OkHttpClient client = new OkHttpClient();


        Request request = new Request.Builder()
                .url("http://portal.example/webservice/WebServiceAndroid.asmx/ImageDownloadPermission")
                .get()
                .build();


        // These callbacks run on an OkHttp worker thread; they only write a static string and do
        // not touch the UI.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                Log.e("resdonlod", "fail");


            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                responceapi = response.body().string();


                Log.e("resdonlod", responceapi);

                if (response.isSuccessful()) {
                    try {

                        try {
                            JSONObject jsonObject = new JSONObject(responceapi);
                            Status = jsonObject.getString("AllowDownload");

                            // Only the exact, case-sensitive "Yes" enables downloads; any other
                            // value, such as "yes", leaves them off.
                            if (Status.equals("Yes")) {
                                Constants.allowDownload="Yes";
                            } else {
                                Constants.allowDownload="No";
                            }


                        } catch (JSONException e) {
                            // A malformed reply leaves the flag at the "No" set before the
                            // request.
                            e.printStackTrace();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();


                    }

                }
            }
        });

    }
}
