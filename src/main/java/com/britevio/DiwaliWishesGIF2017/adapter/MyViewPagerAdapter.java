/*
 * Gives a ViewPager one page per typed-array entry; each page inflates a detail layout and loads
 * its entry as an animated GIF with Glide. instantiateItem adds the inflated view to the container
 * and returns that same view as the page key. That is why isViewFromObject compares by equality
 * and destroyItem removes the key object directly. Both casts assume the detail layout's root is a
 * ConstraintLayout.
 */
package com.britevio.DiwaliWishesGIF2017.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.britevio.DiwaliWishesGIF2017.R;
import com.bumptech.glide.Glide;

public class MyViewPagerAdapter extends PagerAdapter {

    Context mContext;
    TypedArray mImageArray;

    public MyViewPagerAdapter(Context context, TypedArray mImageList) {
        mContext = context;
        mImageArray = mImageList;
    }

    @Override
    public int getCount() {
        return mImageArray.length();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key from instantiateItem is the page view itself, so a page matches its key only
        // when they are the same view.
        return view.equals((ConstraintLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so that the addView below adds it exactly once.
        View view = mLayoutInflater.inflate(R.layout.row_item_detailed, container, false);
        ImageView img_detail_view = view.findViewById(R.id.ivGifDetailed);
        Glide.with(mContext).asGif().load(mImageArray.getResourceId(position, -1)).into(img_detail_view);
        // A PagerAdapter must add each page to the container itself; without this call nothing
        // would be shown.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem when the pager drops this page.
        container.removeView((ConstraintLayout) object);
    }
}
