/*
 * Exercises the form and the second tab of LeaveRequestActivity against the mock server from
 * PortalTest. A filled form must be sent as a URL-encoded POST, and its fields must clear once the
 * reply is handled. An empty reason must set an error and send nothing. Showing the second tab
 * again must fetch GetLeave_Result again. Each test builds its own activity into the shared field
 * before it calls field().
 */
package com.pelsator.gnanyog.fragments;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsator.gnanyog.PortalTest;
import com.pelsator.gnanyog.R;
import com.pelsator.gnanyog.activitys.LeaveRequestActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LeaveRequestTest extends PortalTest {
    /**
     * Assigned by each test before field() is called, since field() looks its views up in this
     * activity.
     */
    private LeaveRequestActivity activity;

    /**
     * Sets the text and returns the view, so the test can later check whether it was cleared or
     * got an error.
     */
    private EditText field(int id, String text) {
        EditText field = (EditText) activity.findViewById(id);
        field.setText(text);
        return field;
    }

    @Test
    public void filledFormIsPostedAndCleared() throws Exception {
        // The reply is a JSON string nested inside the LeaveRequest_Form value, with success set
        // to true.
        answer("LeaveRequest_Form", "{\"LeaveRequest_Form\":\"{\\\"success\\\":true}\"}");
        activity = Robolectric.buildActivity(LeaveRequestActivity.class).setup().get();
        field(R.id.et_from_date, "05/01/2027");
        field(R.id.et_to_date, "07/01/2027");
        final EditText reason = field(R.id.et_reason, "Family function");
        activity.findViewById(R.id.tv_submit).performClick();
        // An emptied reason field is taken as the sign that the reply was handled, which happens
        // only after the request completes.
        await(() -> reason.getText().length() == 0);

        RecordedRequest sent = requestsTo("LeaveRequest_Form").get(0);
        assertEquals("POST", sent.getMethod());
        // Slashes become %2F and the space becomes %20, so "05/01/2027" is sent as
        // "05%2F01%2F2027", and the fields appear in the order FromDate, ToDate, Reason.
        assertEquals("FromDate=05%2F01%2F2027&ToDate=07%2F01%2F2027&Reason=Family%20function", sent.getBody().readUtf8());
        assertEquals(0, ((EditText) activity.findViewById(R.id.et_from_date)).getText().length());
    }

    @Test
    public void emptyReasonGetsItsErrorAndNothingIsPosted() throws Exception {
        activity = Robolectric.buildActivity(LeaveRequestActivity.class).setup().get();
        field(R.id.et_from_date, "05/01/2027");
        field(R.id.et_to_date, "07/01/2027");
        EditText reason = field(R.id.et_reason, "");
        activity.findViewById(R.id.tv_submit).performClick();
        // Pending work runs first, so the zero-request check cannot pass merely because a request
        // had not yet been sent.
        settle();
        assertEquals("Enter Reason", reason.getError().toString());
        assertEquals(0, requestsTo("LeaveRequest_Form").size());
    }

    @Test
    public void oldTabListsTheRequestsEachTimeItIsShown() throws Exception {
        answer("GetLeave_Result", "{\"Leave_Result\":[{\"FromDate\":\"01/12/2026\",\"ToDate\":\"02/12/2026\","
                + "\"Reason\":\"Fever\",\"Status\":\"Approved\"},{\"FromDate\":\"05/01/2027\",\"ToDate\":\"07/01/2027\","
                + "\"Reason\":\"Family function\",\"Status\":\"Pending\"}]}");
        activity = Robolectric.buildActivity(LeaveRequestActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        // Tab index 1 is the one that shows the leave result list.
        tabs.getTabAt(1).select();
        final ListView rows = (ListView) activity.findViewById(R.id.lv_leave_result);
        await(() -> rows.getChildCount() == 2);
        // Row 1 shows the second Leave_Result entry as the two dates joined by " - ", then a
        // colon, the reason, and the status in brackets.
        assertEquals("05/01/2027 - 07/01/2027: Family function (Pending)",
                ((TextView) rows.getChildAt(1)).getText().toString());

        // Leaving tab 1 and returning to it must produce a second request, so the list is reloaded
        // each time it is shown rather than kept from the first load.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        await(() -> requestsTo("GetLeave_Result").size() == 2);
    }
}
