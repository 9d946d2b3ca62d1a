/*
 * Hands FragmentPagerAdapter a new fragment for each position. The adapter calls getItem only for
 * positions the FragmentManager holds no fragment for, and it keeps the fragments it adds, so each
 * tab is created once per manager. getCount returns the count the caller passed in, which need not
 * match the three cases.
 */
package storysaver;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import beldazo.SavedMediaFragment;
import beldazo.StatusImagesFragment;
import beldazo.StatusVideosFragment;

/**
 * The status saver's tabs: 0 images, 1 videos, 2 saved. Only the current tab is resumed, so
 * turning to a tab lists its folder again.
 */
public class StoryPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final int tabCount;

    public StoryPagerAdapter(Context context, FragmentManager fm, int tabCount) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new StatusImagesFragment();
            case 1:
                return new StatusVideosFragment();
            // Every position past 1 falls here, so a tabCount above 3 repeats the saved-media tab.
            default:
                return new SavedMediaFragment();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
