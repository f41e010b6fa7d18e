package app.ui.adapter;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import t0.k.d.b0_2;

import app.ui.base.BaseFragment;

import y0.p.c.h_2;

/**
 * Pager adapter over a fragment list and a title list that may be shorter than it.
 */
public final class TabsPagerAdapter extends b0_2 {
    public final ArrayList<BaseFragment> fragments;
    public final ArrayList<String> titles;

    // number of pages
    @Override
    public int a() {
        return this.fragments.size();
    }

    // page title, empty when no title is given for the position
    @Override
    public CharSequence a(int position) {
        return (position < this.titles.size()) ? this.titles.get(position) : "";
    }

    // -2 marks every page as changed so it is rebuilt on refresh
    @Override
    public int a(Object object) {
        h_2.d(object, "object");
        return -2;
    }

    public TabsPagerAdapter(FragmentManager fragmentManager, ArrayList<BaseFragment> listFragment, ArrayList<String> listTitle) {
        super(fragmentManager, 1);
        h_2.d(fragmentManager, "fragmentManager");
        h_2.d(listFragment, "listFragment");
        h_2.d(listTitle, "listTitle");
        // Both lists are stored as given, so later changes the caller makes to them show up here.
        this.fragments = listFragment;
        this.titles = listTitle;
    }
}
