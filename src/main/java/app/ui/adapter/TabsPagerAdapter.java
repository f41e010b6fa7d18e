/*
 * Pager adapter backed by a fragment list and a title list passed in by the caller, one page per
 * fragment. Both lists are held rather than copied, so changes the caller makes to them show up
 * the next time the pager refreshes its data.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabsPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<BaseFragment> fragments;
    public final ArrayList<String> titles;

    // number of pages
    @Override
    public int getCount() {
        return this.fragments.size();
    }

    // page title, empty when no title is given for the position
    @Override
    public CharSequence getPageTitle(int position) {
        return (position < this.titles.size()) ? this.titles.get(position) : "";
    }

    // -2 marks every page as changed so it is rebuilt on refresh
    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkParameterIsNotNull(object, "object");
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment instance itself, so the same object is reused whenever the
        // page is rebuilt.
        return this.fragments.get(position);
    }

    public TabsPagerAdapter(FragmentManager fragmentManager, ArrayList<BaseFragment> listFragment, ArrayList<String> listTitle) {
        // Behavior 1 keeps only the visible fragment resumed while the other pages are capped at
        // STARTED.
        super(fragmentManager, 1);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(listFragment, "listFragment");
        Intrinsics.checkParameterIsNotNull(listTitle, "listTitle");
        this.fragments = listFragment;
        this.titles = listTitle;
    }
}
