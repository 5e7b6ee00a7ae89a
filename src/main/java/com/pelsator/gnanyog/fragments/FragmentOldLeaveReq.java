/*
 * Lists past leave requests, one text row each, fetched by GET from Glob.GetLeave_Result. A load
 * starts in onViewCreated if the fragment is already visible, and again each time the pager makes
 * it visible with its view in place, so a request just sent shows up on return to the tab. Parsing
 * happens on OkHttp's background thread, and the rows are handed to a new ArrayAdapter on the UI
 * thread.
 */
package com.pelsator.gnanyog.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelsator.gnanyog.Glob;
import com.pelsator.gnanyog.R;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentOldLeaveReq extends Fragment {
    ListView lv_leave_result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is itself the ListView, so it is both the returned view and the field.
        lv_leave_result = (ListView) inflater.inflate(R.layout.fragment_old_leave_req, container, false);
        return lv_leave_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This covers a visibility hint that arrived before the view existed, when
        // setUserVisibleHint skipped loading because the list was still null.
        if (getUserVisibleHint()) {
            getLeaveResult();
        }
    }

    // The pager shows this tab: load again, so that a request just sent appears
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && lv_leave_result != null) {
            getLeaveResult();
        }
    }

    public void getLeaveResult() {
        Request request = new Request.Builder().url(Glob.GetLeave_Result).get().build();
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(Glob.TAG, "leave result: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Rows are built off the UI thread and handed over only after parsing succeeds.
                final ArrayList<String> rows = new ArrayList<String>();
                try {
                    JSONArray jsonArray = new JSONObject(response.body().string()).getJSONArray("Leave_Result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject leave = jsonArray.getJSONObject(i);
                        // Example: Reason "Fever" and Status "Pending" give "<FromDate> -
                        // <ToDate>: Fever (Pending)".
                        rows.add(leave.getString("FromDate") + " - " + leave.getString("ToDate") + ": "
                                + leave.getString("Reason") + " (" + leave.getString("Status") + ")");
                    }
                } catch (JSONException e) {
                    // Bad JSON or any missing key drops the whole list, and whatever adapter was
                    // set before stays on screen.
                    Log.e(Glob.TAG, "leave result: " + e);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each load sets a new adapter, replacing the earlier rows instead of
                        // adding to them.
                        lv_leave_result.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
                    }
                });
            }
        });
    }
}
