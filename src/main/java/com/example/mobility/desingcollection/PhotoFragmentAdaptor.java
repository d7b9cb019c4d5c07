/*
 * Supplies one PhotoGalleryFragment page per Brand for a pager, creating each page at most once
 * per position and keeping it in a position-keyed map. It also asks the hosting context, which
 * must be a PhotoGaller, to load ads on some positions.
 */
package com.example.mobility.desingcollection;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoFragmentAdaptor extends FragmentPagerAdapter {

    private List<Brand> feedItemList;
    FragmentManager mFragmentManager;
    Context mContext;
    /**
     * Grows to at most getCount entries, one per position ever requested.
     */
    private Map<Integer, PhotoGalleryFragment> mFragmentTags;

    public PhotoFragmentAdaptor(FragmentManager fm, List<Brand> feedItemList,Context context) {
        super(fm);
        this.feedItemList = feedItemList;
        mFragmentManager = fm;
        mContext = context;
        mFragmentTags = new HashMap<Integer, PhotoGalleryFragment>();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        if (mFragmentTags.containsKey(position)) {
            fragment = mFragmentTags.get(position);
        }

        if(fragment==null) {
            Brand feedItem = feedItemList.get(position);
            // Passes largeImage as the image path and brandModel as the year text.
            fragment = new PhotoGalleryFragment(feedItem.imageName, feedItem.largeImage,feedItem.brandModel,feedItem.price,mContext);
            mFragmentTags.put(position, (PhotoGalleryFragment) fragment);
        }

        // Fires for positions 0, 10, 20 and so on, each time getItem is called for one of them.
        if (position % 10 == 0 || position == 0) {
            // Throws ClassCastException unless the context given to the constructor is a
            // PhotoGaller.
            PhotoGaller gallery = (PhotoGaller )mContext;
            gallery.loadAds();
        }
        return fragment;

    }

    @Override
    public int getCount() {

        return feedItemList.size();
    }

}
