/*
 * Builds the launcher activity under Robolectric, pumps the main looper for about three seconds so
 * background network replies can post their UI updates, then walks the content view tree and
 * prints it. Buttons and other text views are printed one per line, and each child of a
 * RecyclerView is printed as a single "Row:" line holding all of its texts.
 */
package com.pelsator.gnanyog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (start.sh; not a test): stands in for the Android host under Robolectric. It points the
 * HTTP proxy at the stubs/ portal server (-Dportal.port), resolves the MAIN/LAUNCHER activity from the manifest,
 * creates it, lets the home screen load and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Port 8765 is used when no portal.port property is given.
        System.setProperty("http.proxyPort", System.getProperty("portal.port", "8765"));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(context, launcher.activityInfo.name);
        // setup() takes the activity through create, start and resume, so onCreate's requests are
        // already under way.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // On each pass, the sleep lets OkHttp's threads finish, and idling the looper runs
        // whatever they posted with runOnUiThread. A hundred passes of 30 ms give about three
        // seconds.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Title: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // This is checked before the TextView case, so a row's texts are joined on one line
        // instead of printed one by one.
        if (view.getParent() instanceof RecyclerView) {
            System.out.println("Row:" + texts(view));
        } else if (view instanceof TextView) {
            // Button extends TextView, so it is told apart inside the TextView branch.
            System.out.println((view instanceof Button ? "Button: " : "Text: ") + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Concatenates every text depth-first, each with a leading space. Example: a row holding
     * "Asha" and "Class 5" gives " Asha Class 5".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return " " + ((TextView) view).getText();
        }
        StringBuilder texts = new StringBuilder();
        // The instanceof test in the loop condition makes a view that is neither text nor group
        // yield "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
