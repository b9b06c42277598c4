/*
 * Binds each entry of a resource typed array to a square card that plays it as an animated GIF
 * through Glide. A tap on a card is passed to a ClickListner supplied by the caller, with the
 * cell's index. The item count is the array's length, and each card's side is a third of the width
 * given to the constructor.
 */
package com.britevio.DiwaliWishesGIF2017.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.britevio.DiwaliWishesGIF2017.R;
import com.bumptech.glide.Glide;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    private Context mContext;
    TypedArray mImageList;
    /**
     * Available width in pixels; each card side is width / 3 with integer division, so 1080 gives
     * 360 and 1000 gives 333.
     */
    int width;
    ClickListner mClickListner;

    public MyAdapter(Context mContext, TypedArray imgs, int width, ClickListner clickListner) {
        this.mContext = mContext;
        mImageList = imgs;
        this.width = width;
        this.mClickListner = clickListner;
    }

    @Override
    public MyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyAdapter.MyViewHolder holder, final int position) {
        // Three square cards per row
        holder.cvGifContainer.setLayoutParams(new ConstraintLayout.LayoutParams(width / 3, width / 3));
        // The -1 default is what getResourceId returns when the entry holds no resource reference.
        Glide.with(mContext).asGif().load(mImageList.getResourceId(position, -1)).into(holder.ivGif);
        // Each bind replaces the old listener, so a reused row reports the position it was bound
        // to this time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListner.onClickListner(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImageList.length();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final CardView cvGifContainer;
        private final ImageView ivGif;

        public MyViewHolder(View itemView) {
            super(itemView);

            cvGifContainer = itemView.findViewById(R.id.cvGifContainer);
            ivGif = itemView.findViewById(R.id.ivGif);
        }
    }

    /**
     * Implemented by the host to react to a tapped cell; it gets that cell's adapter position.
     */
    public interface ClickListner {
        public void onClickListner(int position);
    }
}
