/*
 * Home screen: three buttons each start another activity, and a list shows today's birthdays.
 * onCreate attaches an empty BrithdayAdapterToday, then fetches the birthdays with OkHttp only if
 * Glob.isOnline reports a connection; otherwise Glob.netNotAvail is called and the list stays
 * empty. The response is parsed with Gson on OkHttp's background thread, and the rows are added on
 * the UI thread.
 */
package com.pelsator.gnanyog.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.pelsator.gnanyog.Glob;
import com.pelsator.gnanyog.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainStartActivity extends BaseActivity {
    BrithdayAdapterToday brithdayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_start);

        open(R.id.btn_career, Career.class);
        open(R.id.btn_co_curricular, CoCurricularActivity.class);
        open(R.id.btn_leave_request, LeaveRequestActivity.class);

        RecyclerView rvBirthday = (RecyclerView) findViewById(R.id.rv_birthday);
        rvBirthday.setLayoutManager(new LinearLayoutManager(this));
        brithdayAdapter = new BrithdayAdapterToday(this);
        // The adapter is attached before the request goes out, so the callback only has to add
        // rows to it.
        rvBirthday.setAdapter(brithdayAdapter);

        if (Glob.isOnline(this)) {
            getBirthdayToday();
        } else {
            Glob.netNotAvail(this);
        }
    }

    /**
     * Wires one button to start the given activity class. The class is captured final for the
     * click listener.
     */
    private void open(int buttonId, final Class<?> activity) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainStartActivity.this, activity));
            }
        });
    }

    public void getBirthdayToday() {
        Request request = new Request.Builder().url(Glob.GetBirthday_Detail).get().build();
        // enqueue runs the callbacks on an OkHttp background thread, so any view change must go
        // through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(Glob.TAG, "birthday: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx answer is dropped without a log line, and the list stays empty.
                if (!response.isSuccessful()) {
                    return;
                }
                final BrithdayPoJO brithdayPoJO = new Gson().fromJson(response.body().string(), BrithdayPoJO.class);
                // Gson leaves birthdayDetail null when the JSON has no such field, and then
                // nothing is added.
                if (brithdayPoJO.birthdayDetail != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            brithdayAdapter.addAll(brithdayPoJO.birthdayDetail);
                        }
                    });
                }
            }
        });
    }
}
