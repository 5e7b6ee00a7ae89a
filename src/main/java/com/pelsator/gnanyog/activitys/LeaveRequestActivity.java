/*
 * Hosts the leave-request screen as two tabs, a new request and the old requests, over a ViewPager
 * that PagerAdapter fills.
 */
package com.pelsator.gnanyog.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.pelsator.gnanyog.PagerAdapter;
import com.pelsator.gnanyog.R;

public class LeaveRequestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_request);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The tabs' order matches the pages' order, and PagerAdapter is told the tab count, which
        // is two.
        tabLayout.addTab(tabLayout.newTab().setText("New Request"));
        tabLayout.addTab(tabLayout.newTab().setText("Old Requests"));

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // These two listeners keep tabs and pages in step both ways: a swipe selects the tab, and
        // a tab tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
