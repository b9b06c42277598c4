package com.britevio.DiwaliWishesGIF2017.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Each screen sets up its views in initComponents() and their listeners in setListener().
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract void initComponents();

    public abstract void setListener();
}
