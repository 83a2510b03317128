/*
 * Serves fixed lists of fragment pages and optional titles to a ViewPager. Both lists are copied
 * in the constructor, so later edits to the caller's lists change neither the page count nor the
 * titles.
 */
package com.calretec.apps.bshop.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their titles; tells each page whether the user sees it (user visible hint).
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    public BasePagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = new ArrayList<>(titles);
        this.fragments = new ArrayList<>(fragments);
    }

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With no titles, getPageTitle returns null for every page.
        this(fm, new ArrayList<>(), fragments);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same stored instance for a position on every call rather than creating a new
        // fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be shorter than the pages: with 3 fragments and 2 titles, position 2 has a
        // null title.
        return position < titles.size() ? titles.get(position) : null;
    }
}
