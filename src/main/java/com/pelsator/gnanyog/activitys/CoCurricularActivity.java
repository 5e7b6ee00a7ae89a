/*
 * Lets the user choose one of four co-curricular categories and opens CoCurricularDetails for it.
 * A single button opens a list dialog. Picking an item starts CoCurricularDetails with six string
 * extras: two web service endpoints, two image folder paths and two JSON key names, each set to
 * the values for the chosen category. The four branches differ only in those values.
 */
package com.pelsator.gnanyog.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.pelsator.gnanyog.R;

public class CoCurricularActivity extends BaseActivity {
    Button btncocirricular;

    Button mainbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_curricular);

        btncocirricular = (Button) findViewById(R.id.cocirricular);

        // Each tap opens a new chooser dialog.
        btncocirricular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectActivity();
            }
        });
    }
    /**
     * Select activities
     * 1. Activities
     * 2. Day Celebration
     * 3. Monthly plan
     * 4. Festivals
     */
    private void selectActivity() {
        // The labels shown in the dialog also act as the keys the click handler compares; renaming
        // a label without changing the matching equals check makes that choice do nothing.
        final CharSequence[] options = {"Activities", "Day Celebration", "Monthly Plan", "Festivals"};
        AlertDialog.Builder builder = new AlertDialog.Builder(CoCurricularActivity.this);
        builder.setTitle("Select Activity");
        builder.setItems(options,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row in options, and the label at that
                        // index selects the branch.
                        if (options[which].equals("Activities")) {
                            Intent startDetailsIntent = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);
                            // The extras come in two groups of three, and each group is an
                            // endpoint, a folder path ending in "/" and a key name: imgdataurl,
                            // imagepath and objimgname, then activityname, newimgpath and objname.
                            startDetailsIntent.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/GetCo_ActivityImage");
                            startDetailsIntent.putExtra("imagepath", "http://portal.example/assets/Activity/");
                            startDetailsIntent.putExtra("objimgname", "Activity_Image");
                            startDetailsIntent.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Activity");
                            startDetailsIntent.putExtra("newimgpath", "http://portal.example/assets/Acti_Image/");
                            startDetailsIntent.putExtra("objname", "New_Activity");
                            startActivity(startDetailsIntent);
                        } else if (options[which].equals("Day Celebration")) {
                            Intent startDetailsIntent = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);
                            startDetailsIntent.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/GetDay_ActivityImage");
                            // The space in this folder name is already percent-encoded as %20, so
                            // the path is passed on as usable URL text.
                            startDetailsIntent.putExtra("imagepath", "http://portal.example/assets/Day%20Activity/");
                            startDetailsIntent.putExtra("objimgname", "Day_Image");
                            startDetailsIntent.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Day");
                            startDetailsIntent.putExtra("newimgpath", "http://portal.example/assets/Computer/");
                            startDetailsIntent.putExtra("objname", "New_Day");
                            startActivity(startDetailsIntent);
                        } else if (options[which].equals("Monthly Plan")) {
                            Intent startDetailsIntent = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);
                            startDetailsIntent.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/Getmonth_ActivityImage");
                            startDetailsIntent.putExtra("imagepath", "http://portal.example/assets/A_Month/");
                            startDetailsIntent.putExtra("objimgname", "Month_Image");
                            startDetailsIntent.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Month");
                            startDetailsIntent.putExtra("newimgpath", "http://portal.example/assets/Dance_Image/");
                            startDetailsIntent.putExtra("objname", "New_Month");
                            startActivity(startDetailsIntent);
                        }else if (options[which].equals("Festivals")) {
                            Intent startDetailsIntent = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);
                            startDetailsIntent.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/GetFestival_ActivityImage");
                            startDetailsIntent.putExtra("imagepath", "http://portal.example/assets/Festival/");
                            startDetailsIntent.putExtra("objimgname", "Festival_Image");
                            startDetailsIntent.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Festival");
                            startDetailsIntent.putExtra("newimgpath", "http://portal.example/assets/Fes_Image/");
                            startDetailsIntent.putExtra("objname", "New_Festival");
                            startActivity(startDetailsIntent);
                        }
                    }
                });
        // An AlertDialog built with setItems closes itself when a row is tapped, so no explicit
        // dismiss is needed.
        builder.show();
    }
}
