/*
 * Hosts a three-tab pager (Images, Videos and Saved), with a TabLayout kept in step with a
 * ViewPager, plus a banner ad when ads are on. The pager's adapter is built from this activity,
 * the support fragment manager and the tab count. The start page depends on whether the launching
 * intent carries a "pos" extra.
 */
package seltanex.gbversion.gbtool.StSaver;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;
import storysaver.StoryPagerAdapter;
import ui.listeners.ActivityClickListener;

import seltanex.gbversion.gbtool.R;

public class StorySaverActivity extends AdsConfig {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_savaer);
        if (getAdsShowOrNot() != null && getAdsShowOrNot().equals("1")) {
            if (getMetaBanner() != null) {
                FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                MetaAdManager.getInstance().loadBannerAd(this, adContainer, getMetaBanner());
            }
        }
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        backButton = (ImageView) findViewById(R.id.imgBack);
        // Tabs must be added before the adapter is made, because getTabCount() below is read once
        // and returns 3 only after these three calls.
        tabLayout.addTab(tabLayout.newTab().setText("Images"));
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.addTab(tabLayout.newTab().setText("Saved"));
        // GRAVITY_FILL spreads the three tabs across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        StoryPagerAdapter storyPagerAdapter = new StoryPagerAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(storyPagerAdapter);
        // This listener and the one below keep both views in step: swipes and the "pos" page move
        // the tab indicator, and tab taps move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Any "pos" extra opens the "Saved" tab
        if (getIntent().getStringExtra("pos") != null)
            viewPager.setCurrentItem(2);
        else
            viewPager.setCurrentItem(viewPager.getCurrentItem());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This ActivityClickListener comes from ui.listeners, not the numbered one used on the
        // direct-message screen, and it takes no code.
        backButton.setOnClickListener(new ActivityClickListener(this));
    }
}
