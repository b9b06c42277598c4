/*
 * Shows the GIFs listed in R.array.imageList in a swipeable ViewPager through MyViewPagerAdapter,
 * opening on the page given by the launching intent. The TypedArray of resources stays open while
 * the activity lives, because the adapter reads it. It is recycled in onDestroy.
 */
package com.britevio.DiwaliWishesGIF2017.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.britevio.DiwaliWishesGIF2017.R;
import com.britevio.DiwaliWishesGIF2017.adapter.MyViewPagerAdapter;

/**
 * The GIFs of R.array.imageList full size, one a page, opened at the index under "position".
 */
public class DetailedActivity extends BaseActivity {

    private ViewPager vpGifDetailed;
    private TypedArray imgs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed);

        initComponents();
    }

    @Override
    public void initComponents() {
        vpGifDetailed = findViewById(R.id.vpGifDetailed);
        imgs = getResources().obtainTypedArray(R.array.imageList);
        vpGifDetailed.setAdapter(new MyViewPagerAdapter(DetailedActivity.this, imgs));
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws. A missing "position" key gives 0, the first GIF.
        vpGifDetailed.setCurrentItem(getIntent().getExtras().getInt("position"));
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the adapter must not read imgs again, so this call stays after the activity's
        // views are done.
        imgs.recycle();
    }
}
