/*
 * Shows a three-column grid of animated images listed in a resource array, plus a banner ad and an
 * interstitial ad that pops up once it loads. onCreate sets the layout first and then calls
 * initComponents, because every view lookup there depends on that layout. The grid adapter gets
 * the typed array and the screen width, and a tap on a cell starts DetailedActivity with the
 * tapped index. The typed array is shared with the adapter for the activity's whole life and is
 * released only in onDestroy.
 */
package com.britevio.DiwaliWishesGIF2017.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;

import com.britevio.DiwaliWishesGIF2017.R;
import com.britevio.DiwaliWishesGIF2017.adapter.MyAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends BaseActivity {

    private RecyclerView rclImageList;
    /**
     * The adapter reads resource IDs from this array every time it binds a cell, so it must stay
     * open until onDestroy.
     */
    private TypedArray imgs;
    private AdView mAdView;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initComponents();
    }

    private void showInterstitial() {
        // Showing an interstitial that has not finished loading is skipped rather than attempted.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void initComponents() {

        mAdView = findViewById(R.id.banner_ads);

        // One request object is built once and used for both the banner and the interstitial.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);

        // Show the interstitial as soon as it has finished loading
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        rclImageList = findViewById(R.id.rclImageList);
        rclImageList.setHasFixedSize(true);
        // Three vertical spans match the width / 3 square cells that the adapter sets, so a row is
        // filled by three cards.
        rclImageList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        imgs = getResources().obtainTypedArray(R.array.imageList);
        // The screen width is passed in pixels, and the adapter divides it by three to size each
        // cell.
        MyAdapter myAdapter = new MyAdapter(MainActivity.this, imgs, getScreenWidth(), new MyAdapter.ClickListner() {
            @Override
            public void onClickListner(int position) {
                Bundle b = new Bundle();
                // The tapped index goes into the extras under the key "position", so whatever
                // reads this intent must use that exact key.
                b.putInt("position", position);
                startActivity(new Intent(MainActivity.this, DetailedActivity.class).putExtras(b));
            }
        });

        rclImageList.setAdapter(myAdapter);

    }

    @Override
    public void setListener() {

    }

    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's metrics; for example, a 1080-pixel-wide screen gives
        // 1080 here and 360-pixel cells in the grid.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the typed array after the activity is torn down; it must not be read after this
        // call.
        imgs.recycle();
    }
}
