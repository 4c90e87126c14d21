/*
 * Hosts a tabbed news screen: a ViewPager with one ToutiaoFragment per category, and tabs linked
 * to the pager. TABS pairs each category key sent to the server with its tab title, and list order
 * sets tab order. onCreate installs the toolbar as the action bar, attaches the pager adapter and
 * then links the TabLayout to the pager, which reads its titles from getPageTitle.
 */
package com.brirarex.wifiprotect;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class ToutiaoTabActivity extends AppCompatActivity {

    private TabPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    /**
     * Holds tuple of identifiers and names of the tabs.
     */
    private static final List<Pair<String, String>> TABS = new ArrayList<>();

    static {
        // The first element of each pair is passed to ToutiaoFragment as its category, and the
        // second is shown on the tab.
        TABS.add(new Pair<>("toutiao", "推荐"));
        TABS.add(new Pair<>("xiaohua", "搞笑"));
        TABS.add(new Pair<>("keji", "科技"));
        TABS.add(new Pair<>("youxi", "游戏"));
        TABS.add(new Pair<>("tiyu", "体育"));
        TABS.add(new Pair<>("yule", "娱乐"));
    }
    /**
     * The toolbar's up arrow simply finishes the activity through the back path.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toutiao_tab);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0.0F);
        }

        pagerAdapter = new ToutiaoTabActivity.TabPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Must follow setAdapter, because the tabs are built from the adapter's count and page
        // titles.
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment does not exist yet. A new
     * ToutiaoFragment is therefore created once per tab position and then reused by the fragment
     * manager.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ToutiaoFragment.newInstance(TABS.get(position).first);
        }

        @Override
        public int getCount() {
            return TABS.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TABS.get(position).second;
        }
    }
}
