/*
 * Drives the co-curricular screens under Robolectric against the mock server from PortalTest. The
 * first test opens the chooser dialog once per entry and checks the extras that each choice hands
 * to CoCurricularDetails. The second test builds CoCurricularDetails directly with such extras and
 * canned JSON for two endpoints, then follows a row tap on to CelebImageActivity. Both tests read
 * the next started intent from the activity's shadow, so no target screen actually launches.
 */
package com.pelsator.gnanyog.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsator.gnanyog.PortalTest;
import com.pelsator.gnanyog.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CoCurricularTest extends PortalTest {

    @Test
    public void eachChoiceOpensDetailsWithItsOwnExtras() {
        CoCurricularActivity activity = Robolectric.buildActivity(CoCurricularActivity.class).setup().get();
        // Each row belongs to the dialog position with the same index and holds the last path
        // segment of imgdataurl, then objimgname, then the last segment of activityname, then
        // objname. Only the endpoint names are compared, so the host part of the URLs can differ
        // without failing the test.
        String[][] expected = {{"GetCo_ActivityImage", "Activity_Image", "GetNew_Activity", "New_Activity"},
                {"GetDay_ActivityImage", "Day_Image", "GetNew_Day", "New_Day"},
                {"Getmonth_ActivityImage", "Month_Image", "GetNew_Month", "New_Month"},
                {"GetFestival_ActivityImage", "Festival_Image", "GetNew_Festival", "New_Festival"}};
        for (int which = 0; which < expected.length; which++) {
            // The click is repeated on each pass so that getLatestDialog returns a dialog opened
            // for this choice rather than the one used on the previous pass.
            activity.findViewById(R.id.cocirricular).performClick();
            ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            options.performItemClick(null, which, which);

            // getNextStartedActivity removes the intent from the shadow's queue, so each pass sees
            // only the start caused by its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(CoCurricularDetails.class.getName(), started.getComponent().getClassName());
            assertEquals(expected[which][0], last(started.getStringExtra("imgdataurl")));
            assertEquals(expected[which][1], started.getStringExtra("objimgname"));
            assertEquals(expected[which][2], last(started.getStringExtra("activityname")));
            assertEquals(expected[which][3], started.getStringExtra("objname"));
        }
    }

    @Test
    public void detailsShowGridAndRowsAndOpenTheGallery() throws Exception {
        // The names given to answer match the last segments of imgdataurl and activityname below,
        // and the JSON keys match objimgname and objname.
        answer("GetFestival_ActivityImage", "{\"Festival_Image\":[{\"Image\":\"f1.png\"},{\"Image\":\"f2.png\"}]}");
        answer("GetNew_Festival", "{\"New_Festival\":[{\"Id\":\"6\",\"Name\":\"Diwali\",\"Image\":\"d.png\"},"
                + "{\"Id\":\"7\",\"Name\":\"Navratri\",\"Image\":\"n.png\"}]}");
        // imagepath and newimgpath are checked later as prefixes of the image requests: f2.png
        // must be fetched under assets/Festival and n.png under assets/Fes_Image.
        Intent intent = new Intent()
                .putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/GetFestival_ActivityImage")
                .putExtra("imagepath", "http://portal.example/assets/Festival/")
                .putExtra("objimgname", "Festival_Image")
                .putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Festival")
                .putExtra("newimgpath", "http://portal.example/assets/Fes_Image/")
                .putExtra("objname", "New_Festival");
        CoCurricularDetails details = Robolectric.buildActivity(CoCurricularDetails.class, intent).setup().get();
        final RecyclerView grid = (RecyclerView) details.findViewById(R.id.rv_images);
        final ListView rows = (ListView) details.findViewById(R.id.lv_activities);
        // Two children are expected in each list, one for each element of its JSON array.
        await(() -> grid.getChildCount() == 2 && rows.getChildCount() == 2);
        await(() -> requestsTo("f2.png").size() == 1 && requestsTo("n.png").size() == 1);
        assertEquals("/assets/Festival/f2.png", url(requestsTo("f2.png").get(0)).encodedPath());
        assertEquals("/assets/Fes_Image/n.png", url(requestsTo("n.png").get(0)).encodedPath());
        assertEquals("Navratri", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_activity_name)).getText().toString());

        // Position 1 is the second New_Festival entry, so the started intent must carry Name
        // "Navratri" and Id "7" rather than the values of the first entry.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(CelebImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Navratri", started.getStringExtra("imgName"));
        assertEquals("7", started.getStringExtra("imgId"));
    }

    /**
     * Returns the text after the last slash, so ".../WebServiceAndroid.asmx/GetNew_Festival" gives
     * "GetNew_Festival". A string with no slash comes back whole, because lastIndexOf gives -1 and
     * the substring starts at 0.
     */
    private static String last(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
