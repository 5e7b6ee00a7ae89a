/*
 * Collects a job application and sends it to the school's web service. Tapping submit checks the
 * fields top to bottom and stops at the first empty or short one. It then checks for a network,
 * copies the texts into fields and calls Submit, which sends them as a GET query through OkHttp.
 * The reply arrives on an OkHttp background thread, so screen work is posted with runOnUiThread. A
 * success value under "Career" opens a dialog whose OK button goes to MainStartActivity and closes
 * this screen; other replies are shown in a toast, and failures or non-2xx codes show a "not sent"
 * toast.
 */
package com.pelsator.gnanyog.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsator.gnanyog.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Career extends BaseActivity {
    /**
     * Filled from the form just before Submit is called; Submit reads these fields rather than the
     * EditTexts, so the copy must happen first.
     */
    String Fullname = "";
    String Education = "";
    String Experience = "";
    String Email = "";
    String Mobile = "";
    String phone = "";
    String Position = "";
    String Status = "";


    EditText et_fullname, et_education, et_exp, et_email, et_mobile_no, et_phone, et_postion;
    TextView tv_submit;
    /**
     * Holds the reply body in a field so the Runnable posted to the UI thread can read it after
     * the callback returns.
     */
    String responceapi = "";
    AlertDialog alertDialogsucess;

    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Cancelable, so Back can close the spinner; the request keeps running and still reports
        // its outcome.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(true);

        et_fullname = (EditText) findViewById(R.id.et_fullname);
        et_education = (EditText) findViewById(R.id.et_education);
        et_exp = (EditText) findViewById(R.id.et_exp);
        et_email = (EditText) findViewById(R.id.email);
        et_mobile_no = (EditText) findViewById(R.id.et_mobile_no);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_postion = (EditText) findViewById(R.id.et_postion);
        tv_submit = (TextView) findViewById(R.id.tv_submit);


        tv_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Set animation on tv_submit button
                AlphaAnimation abutton = new AlphaAnimation(0.2f, 1.0f);
                // Fades the button from 20% to full opacity over 300 ms as tap feedback; this runs
                // on every tap, even when a check below fails.
                abutton.setDuration(300);
                tv_submit.setAlpha(1f);
                tv_submit.startAnimation(abutton);

                // Only the first failing field gets an error and the focus; et_phone is not
                // checked, so it may be sent empty.
                if (et_fullname.getText().toString().trim().length() == 0) {
                    et_fullname.setError("Enter Full Name");
                    et_fullname.requestFocus();
                } else if (et_education.getText().toString().trim().length() == 0) {
                    et_education.setError("Enter Education");
                    et_education.requestFocus();
                } else if (et_exp.getText().toString().trim().length() == 0) {
                    et_exp.setError("Enter Experience");
                    et_exp.requestFocus();
                } else if (et_email.getText().toString().trim().length() == 0) {
                    et_email.setError("Enter Email");
                    et_email.requestFocus();
                } else if (et_mobile_no.getText().toString().trim().length() == 0) {
                    et_mobile_no.setError("Enter Mobile No");
                    et_mobile_no.requestFocus();
                } else if (et_mobile_no.getText().toString().trim().length() < 10) {
                    et_mobile_no.setError("Please enter valid 10 digit phone number");
                    et_mobile_no.requestFocus();
                } else if (et_postion.getText().toString().trim().length() == 0) {
                    et_postion.setError("Enter Position");
                    et_postion.requestFocus();
                } else if (isNetworkConnected()){

                    // Copies the untrimmed text, so leading and trailing spaces go to the server
                    // as typed.
                    Fullname = et_fullname.getText().toString();
                    Education = et_education.getText().toString();
                    Experience = et_exp.getText().toString();
                    Email = et_email.getText().toString();
                    Mobile = et_mobile_no.getText().toString();
                    phone = et_phone.getText().toString();
                    Position = et_postion.getText().toString();

                    Submit();

                }else {
                    Toast.makeText(Career.this, "Please Check Your internet connection...!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void Submit() {


        final OkHttpClient client = new OkHttpClient();
        // Shown before the request is built and hidden in both callbacks, so the spinner covers
        // the whole round trip.
        showpDialog();


        // Query values are percent-encoded so user input cannot break the URL
        HttpUrl url = HttpUrl.parse("http://portal.example/webservice/WebServiceAndroid.asmx/Career").newBuilder()
                .addQueryParameter("Name", Fullname)
                .addQueryParameter("Education", Education)
                .addQueryParameter("Experience", Experience)
                .addQueryParameter("Email", Email)
                .addQueryParameter("Mobile", Mobile)
                .addQueryParameter("phone", phone)
                .addQueryParameter("Position", Position)
                .build();

        // The form travels as query parameters on a GET request, with no request body.
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();


        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the main
        // thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                Log.e("submit", "fail");
                hidepDialog();
                notSent();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read before the status check; error
                // bodies are logged too.
                responceapi = response.body().string();
                hidepDialog();

                Log.e("submit", responceapi);

                if (response.isSuccessful()) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    JSONObject jsonObject = new JSONObject(responceapi);
                                    // getString also accepts a nested object and returns its
                                    // compact JSON text, so "Career" sent either as an object or
                                    // as the string {"success":true} passes the check below.
                                    Status = jsonObject.getString("Career");

                                    if (Status.equals("{\"success\":true}")) {
                                        DialogSuccess();
                                    } else {
                                        Toast.makeText(Career.this, responceapi, Toast.LENGTH_LONG).show();
                                    }


                                } catch (JSONException e) {
                                    // A body that is not JSON, or that lacks "Career", ends here
                                    // and is shown raw.
                                    e.printStackTrace();
                                    Toast.makeText(Career.this, responceapi, Toast.LENGTH_LONG).show();
                                }

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        hidepDialog();

                    }

                } else {
                    // Non-2xx status codes are treated like a transport failure.
                    notSent();
                }
            }
        });

    }

    /**
     * Posts the toast to the main thread, because both callers run on the OkHttp thread.
     */
    private void notSent() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Career.this, "Your inquiry was not sent, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showpDialog() {
        // The guard keeps show from being called on a dialog already on screen.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        // Dismisses only when showing, so the calls in both callbacks are harmless if Back already
        // closed the spinner.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * True when the system reports an active network; this does not prove the server can be
     * reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Builds the custom success dialog. OK closes it, starts MainStartActivity and finishes this
     * activity, so Back does not return to the filled form.
     */
    public void DialogSuccess() {

        LayoutInflater inflater = LayoutInflater.from(Career.this);
        View view = inflater.inflate(R.layout.dialog_csucess, null);
        final TextView tvok = view.findViewById(R.id.tv_ok);
        TextView tvmsg = view.findViewById(R.id.tv_msg);
        tvmsg.setText("Your Inquary submited successfully");
        tvok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialogsucess.dismiss();

                Intent intent = new Intent(Career.this, MainStartActivity.class);
                startActivity(intent);
                finish();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(Career.this);
        builder.setView(view);

        alertDialogsucess = builder.create();
        alertDialogsucess.show();
        // Touches outside the dialog do not close it, so the user has to press OK or Back.
        alertDialogsucess.setCanceledOnTouchOutside(false);


        // Returning true consumes every key while the dialog is open; Back finishes the activity,
        // and all other keys are ignored.
        alertDialogsucess.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    finish();
                    alertDialogsucess.dismiss();
                    finish();
                }
                return true;
            }
        });
    }
}
