/*
 * A leave-request form with a from date, a to date and a reason. On submit, the fields are checked
 * in that order, and the first blank one gets an error and focus. Only when all three are filled
 * does Submit() POST them as a form to Glob.LeaveRequest_Form with OkHttp. In the reply, the field
 * "LeaveRequest_Form" holds a JSON text; only an exact success text clears the form with a
 * confirmation toast, and any other reply shows the raw body as a toast.
 */
package com.pelsator.gnanyog.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsator.gnanyog.Glob;
import com.pelsator.gnanyog.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentNewLeaveReq extends Fragment {
    EditText et_from_date, et_to_date, et_reason;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_leave_req, container, false);
        et_from_date = view.findViewById(R.id.et_from_date);
        et_to_date = view.findViewById(R.id.et_to_date);
        et_reason = view.findViewById(R.id.et_reason);
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed before the length check, so a whitespace-only field counts as
                // blank. Only the first blank field is flagged on each tap.
                if (et_from_date.getText().toString().trim().length() == 0) {
                    et_from_date.setError("Enter From Date");
                    et_from_date.requestFocus();
                } else if (et_to_date.getText().toString().trim().length() == 0) {
                    et_to_date.setError("Enter To Date");
                    et_to_date.requestFocus();
                } else if (et_reason.getText().toString().trim().length() == 0) {
                    et_reason.setError("Enter Reason");
                    et_reason.requestFocus();
                } else {
                    Submit();
                }
            }
        });
        return view;
    }

    public void Submit() {
        // The values go out untrimmed, exactly as typed.
        FormBody formBody = new FormBody.Builder()
                .add("FromDate", et_from_date.getText().toString())
                .add("ToDate", et_to_date.getText().toString())
                .add("Reason", et_reason.getText().toString())
                .build();
        // The form-encoded body is sent with POST.
        Request request = new Request.Builder().url(Glob.LeaveRequest_Form).post(formBody).build();

        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, so the user gets no message.
                Log.e(Glob.TAG, "leave request: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread before the activity check, since
                // reading it is network I/O.
                final String responceapi = response.body().string();
                // getActivity() is null once the fragment is detached, and then there is no UI to
                // update.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String status = new JSONObject(responceapi).getString("LeaveRequest_Form");
                            // This is a plain string comparison. A reply of
                            // {"LeaveRequest_Form":"{\"success\":true}"} matches, but the same
                            // JSON with any extra space does not, and it falls through to the
                            // raw-body toast.
                            if (status.equals("{\"success\":true}")) {
                                Toast.makeText(getActivity(), "Leave request sent", Toast.LENGTH_LONG).show();
                                et_from_date.setText("");
                                et_to_date.setText("");
                                et_reason.setText("");
                                // Returning here skips the raw-body toast below.
                                return;
                            }
                        } catch (JSONException e) {
                            Log.e(Glob.TAG, "leave request: " + e);
                        }
                        // Reached when the reply is not valid JSON, lacks the field, or carries
                        // any other status.
                        Toast.makeText(getActivity(), responceapi, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
