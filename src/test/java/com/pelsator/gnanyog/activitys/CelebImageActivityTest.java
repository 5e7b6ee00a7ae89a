/*
 * Opens CelebImageActivity with the extras "Sports Day" and "7", while the proxy answers the
 * download permission and a two-image list. The tests check the request parameters, the image
 * fetches, and that a tap downloads only when the permission is "Yes".
 */
package com.pelsator.gnanyog.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelsator.gnanyog.PortalTest;
import com.pelsator.gnanyog.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class CelebImageActivityTest extends PortalTest {

    private RecyclerView open(final String allowDownload) throws Exception {
        // The permission reply is set per call, so a later call overwrites the earlier answer.
        answer("ImageDownloadPermission", "{\"AllowDownload\":\"" + allowDownload + "\"}");
        Intent intent = new Intent().putExtra("imgName", "Sports Day").putExtra("imgId", "7");
        CelebImageActivity activity = Robolectric.buildActivity(CelebImageActivity.class, intent).setup().get();
        final RecyclerView cells = (RecyclerView) activity.findViewById(R.id.imgCelebRecyclerView);
        // The two replies can land in either order, so the wait covers both the two cells and the
        // flag.
        await(() -> cells.getChildCount() == 2 && allowDownload.equals(Constants.allowDownload));
        return cells;
    }

    @Test
    public void showsTheCelebrationsImages() throws Exception {
        answer("GetFinalimage", "{\"FinalImage\":[{\"Image\":\"g1.png\"},{\"Image\":\"g2.png\"}]}");
        open("No");
        // The space is removed from the name in the query: "Sports Day" becomes "SportsDay".
        assertEquals("SportsDay", url(requestsTo("GetFinalimage").get(0)).queryParameter("Celebration"));
        assertEquals("7", url(requestsTo("GetFinalimage").get(0)).queryParameter("Id"));
        // Each image is fetched through the proxy exactly once.
        await(() -> requestsTo("g1.png").size() == 1 && requestsTo("g2.png").size() == 1);
        assertEquals("/Schools/portal.example/Galaryimages/g1.png", url(requestsTo("g1.png").get(0)).encodedPath());
    }

    @Test
    public void tapDownloadsOnlyWhenAllowed() throws Exception {
        answer("GetFinalimage", "{\"FinalImage\":[{\"Image\":\"g1.png\"},{\"Image\":\"g2.png\"}]}");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));

        // Constants.allowDownload is static, so the second open below waits until the new reply
        // turns it to "Yes".
        open("No").getChildAt(0).performClick();
        assertEquals(0, downloads.getRequestCount());
        assertEquals("Download is not allowed", ShadowToast.getTextOfLatestToast());

        open("Yes").getChildAt(1).performClick();
        assertEquals(1, downloads.getRequestCount());
        // The download asks for the full URL of the second cell.
        assertEquals("http://portal.example/Schools/portal.example/Galaryimages/g2.png",
                shadowOf(downloads.getRequest(0)).getUri().toString());
    }
}
