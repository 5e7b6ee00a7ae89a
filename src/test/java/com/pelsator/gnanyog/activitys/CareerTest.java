package com.pelsator.gnanyog.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsator.gnanyog.PortalTest;
import com.pelsator.gnanyog.R;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the Career form through the proxy. It fills all seven fields and submits, then checks the
 * query parameters sent, the success dialog and the move to MainStartActivity. It also checks the
 * failure toast when the server is down, and that invalid fields get their errors with no request
 * sent.
 */
public class CareerTest extends PortalTest {
    /**
     * FIELDS, VALUES and the names array in the first test are parallel: index i of each refers to
     * the same field.
     */
    private static final int[] FIELDS = {R.id.et_fullname, R.id.et_education, R.id.et_exp, R.id.email,
            R.id.et_mobile_no, R.id.et_phone, R.id.et_postion};
    private static final String[] VALUES = {"Asha Patel", "M.Sc.", "3 years", "asha@mail.example",
            "9876543210", "0261 555", "Science & Maths"};

    private Career fill() {
        Career career = Robolectric.buildActivity(Career.class).setup().get();
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) career.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        return career;
    }

    @Test
    public void filledFormIsSentAndSuccessLeadsHome() throws Exception {
        // The reply nests a JSON text under "Career", the same shape the leave form expects.
        answer("Career", "{\"Career\":\"{\\\"success\\\":true}\"}");
        Career career = fill();
        career.findViewById(R.id.tv_submit).performClick();
        // Waiting for tv_ok ensures the success dialog's layout is in place before it is read.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);

        // The form goes out as query parameters on the request URL. Each one is checked by name,
        // including the lowercase "phone".
        HttpUrl sent = url(requestsTo("Career").get(0));
        String[] names = {"Name", "Education", "Experience", "Email", "Mobile", "phone", "Position"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(VALUES[i], sent.queryParameter(names[i]));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your Inquary submited successfully", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(MainStartActivity.class.getName(),
                shadowOf(career).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unsentFormSaysSo() throws Exception {
        // With the server shut down, the proxy connection fails, which drives the request's
        // failure path.
        server.shutdown();
        fill().findViewById(R.id.tv_submit).performClick();
        await(() -> "Your inquiry was not sent, please try again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void invalidFieldsGetTheirErrorAndNothingIsSent() throws Exception {
        Career career = fill();
        EditText education = (EditText) career.findViewById(R.id.et_education);
        // A single space must count as blank.
        education.setText(" ");
        career.findViewById(R.id.tv_submit).performClick();
        assertEquals("Enter Education", education.getError().toString());

        education.setText("M.Sc.");
        EditText mobile = (EditText) career.findViewById(R.id.et_mobile_no);
        // Five digits fail the ten-digit check.
        mobile.setText("98765");
        career.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please enter valid 10 digit phone number", mobile.getError().toString());

        // settle() gives any stray request time to reach the server before the count of zero is
        // checked.
        settle();
        assertEquals(0, server.getRequestCount());
    }
}
