/*
 * An empty base class that every activity here extends.
 */
package com.pelsator.gnanyog.activitys;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
