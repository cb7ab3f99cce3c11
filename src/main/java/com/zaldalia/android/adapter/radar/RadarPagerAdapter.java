/*
 * Supplies the radar tabs to a ViewPager: index 0 is a RadarTimeFragment, index 1 a
 * RadarActionFragment and every later index a RadarPersonFragment. The page count and the titles
 * come only from the names set through setList, which copies the list and calls
 * notifyDataSetChanged.
 */
package com.zaldalia.android.adapter.radar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldalia.android.fragment.radar.RadarActionFragment;
import com.zaldalia.android.fragment.radar.RadarPersonFragment;
import com.zaldalia.android.fragment.radar.RadarTimeFragment;

import java.util.ArrayList;
import java.util.List;

public class RadarPagerAdapter extends FragmentPagerAdapter {
    private List<String> names = new ArrayList<>();

    /**
     * The stringList argument isn't stored, so the count stays 0 until setList is called.
     */
    public RadarPagerAdapter(@NonNull FragmentManager fm, List<String> stringList) {
        super(fm);

    }
    public void setList(List<String> stringList){
        names.clear();
        names.addAll(stringList);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new RadarTimeFragment();
        } else if (1 == position) {
            return new RadarActionFragment();
        } else {
            return new RadarPersonFragment();
        }
    }

    @Override
    public int getCount() {
        return names.size();
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null name becomes empty, and a name over 15 characters keeps its first 15 plus "...".
        String title = names.get(position);
        if (title == null) {
            title = "";
        } else {
            if (title.length() > 15) {
                title = title.substring(0, 15) + "...";
            }
        }
        return title;
    }
}
