/*
 * Checks MainStartActivity under Robolectric against the mock server from PortalTest. Its three
 * buttons must start their screens. The birthday list must fill from GetBirthday_Detail and switch
 * font and text size on the LanguageFont field. With no active network, the screen must show a
 * toast and make no request.
 */
package com.pelsator.gnanyog.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelsator.gnanyog.PortalTest;
import com.pelsator.gnanyog.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainStartActivityTest extends PortalTest {

    @Test
    public void buttonsStartTheirActivities() {
        MainStartActivity activity = Robolectric.buildActivity(MainStartActivity.class).setup().get();
        // buttons and targets are parallel arrays: the button at index i must start the class at
        // index i.
        int[] buttons = {R.id.btn_career, R.id.btn_co_curricular, R.id.btn_leave_request};
        Class<?>[] targets = {Career.class, CoCurricularActivity.class, LeaveRequestActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(targets[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void showsTodaysBirthdays() throws Exception {
        // The first row has an empty LanguageFont and the second has NILKANTH, so the two rows
        // must bind with different typefaces.
        answer("GetBirthday_Detail", "{\"Birthday_Detail\":["
                + "{\"S_Name\":\"Asha Patel\",\"std\":\"8\",\"Div\":\"A\",\"LanguageFont\":\"\",\"Image\":\"a.png\"},"
                + "{\"S_Name\":\"Rohan Shah\",\"std\":\"6\",\"Div\":\"B\",\"LanguageFont\":\"NILKANTH\",\"Image\":\"r.png\"}]}");
        MainStartActivity activity = Robolectric.buildActivity(MainStartActivity.class).setup().get();
        final RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rv_birthday);
        await(() -> rows.getChildCount() == 2);

        assertEquals("Asha Patel 8 A", texts(rows, 0));
        assertEquals("Rohan Shah 6 B", texts(rows, 1));
        TextView plain = (TextView) rows.getChildAt(0).findViewById(R.id.tv_name);
        TextView nilkanth = (TextView) rows.getChildAt(1).findViewById(R.id.tv_name);
        assertNotEquals(plain.getTypeface(), nilkanth.getTypeface());
        // The size is 18 in sp, converted to pixels by scaledDensity; for example, a scaledDensity
        // of 2 gives 36 px.
        assertEquals(18 * activity.getResources().getDisplayMetrics().scaledDensity, nilkanth.getTextSize(), 0.01);
        ((BrithdayAdapterToday) rows.getAdapter()).onBindViewHolder(
                (BrithdayAdapterToday.MyViewHolder) rows.getChildViewHolder(rows.getChildAt(1)), 0);
        assertEquals(plain.getTypeface(), nilkanth.getTypeface());
        assertEquals(plain.getTextSize(), nilkanth.getTextSize(), 0.01);
        await(() -> requestsTo("r.png").size() == 1);
        // The expected path puts Schools, portal.example and Student ahead of the file name from
        // the Image field.
        assertEquals("/Schools/portal.example/Student/r.png", url(requestsTo("r.png").get(0)).encodedPath());
    }

    @Test
    public void offlineSaysSoAndSendsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the test makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainStartActivity.class).setup();
        settle();
        assertEquals("Netwot not available", ShadowToast.getTextOfLatestToast());
        // Zero recorded requests on the mock server shows that the offline check comes before any
        // call.
        assertEquals(0, server.getRequestCount());
    }

    /**
     * Joins the name, std and Div texts with single spaces, giving "Asha Patel 8 A" for the first
     * row.
     */
    private static String texts(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) rows.getChildAt(position).findViewById(R.id.tv_std)).getText() + " "
                + ((TextView) rows.getChildAt(position).findViewById(R.id.tv_div)).getText();
    }
}
