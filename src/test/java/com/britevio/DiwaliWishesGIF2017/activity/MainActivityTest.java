/*
 * Robolectric tests that drive MainActivity: the grid of GIF cards, a tap that opens
 * DetailedActivity, and the ad calls. Each test gets a fresh, fully set-up activity. Glide is
 * reset after each test. The helpers currentPage and assertShows advance the main looper so that
 * the ViewPager scrolls and Glide's decodes finish. assertShows then compares the decoded GIF's
 * bytes with the raw resource.
 */
package com.britevio.DiwaliWishesGIF2017.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.britevio.DiwaliWishesGIF2017.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.common.io.ByteStreams;

import java.nio.ByteBuffer;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity. setup() runs
     * it through resume, so layout has already happened.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void tearDownGlide() {
        // Glide is a process-wide singleton: each test's app gets its own.
        Glide.tearDown();
    }

    @Test
    public void gridShowsEveryGifInSquareCards() throws Exception {
        RecyclerView grid = activity.findViewById(R.id.rclImageList);
        // Cards are expected to be square and a third of the screen width, truncated; a
        // 480-pixel-wide screen gives 160.
        int side = activity.getResources().getDisplayMetrics().widthPixels / 3;
        // getChildCount counts only the views laid out, so this also asserts that all six cards
        // fit on screen.
        assertEquals(6, grid.getChildCount());
        for (int position = 0; position < 6; position++) {
            View card = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cvGifContainer);
            assertEquals(side, card.getWidth());
            assertEquals(side, card.getHeight());
            assertShows(position, (ImageView) card.findViewById(R.id.ivGif));
        }
    }

    @Test
    public void tappingACardOpensItFullSizeAndPagesOn() throws Exception {
        RecyclerView grid = activity.findViewById(R.id.rclImageList);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records the started intent rather than launching it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailedActivity.class.getName(), intent.getComponent().getClassName());

        // Building from that same intent makes its "position" extra choose the first page.
        ViewPager pager = Robolectric.buildActivity(DetailedActivity.class, intent).setup().get()
                .findViewById(R.id.vpGifDetailed);
        assertEquals(1, pager.getCurrentItem());
        assertShows(1, currentPage(pager));

        // Passing false jumps without animation.
        pager.setCurrentItem(2, false);
        assertShows(2, currentPage(pager));
        // With ViewPager's default of one offscreen page on each side, page 2 keeps pages 1, 2 and
        // 3 attached.
        assertEquals(3, pager.getChildCount());
    }

    @Test
    public void requestsTheBannerAndShowsTheInterstitialOnce() {
        // Running the queued main-looper tasks lets the interstitial's posted load finish, so the
        // activity can show it.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    private static ImageView currentPage(ViewPager pager) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; ; i++) {
            // Child order need not match page order, so the visible page is the child whose left
            // edge equals the scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.ivGifDetailed);
            }
        }
    }

    /** Waits for Glide to decode off the main thread, then checks that the view shows entry position's GIF. */
    private void assertShows(int position, ImageView view) throws Exception {
        // Polls at most 250 times with 20 ms sleeps, about five seconds. Each turn also runs
        // Glide's main-thread callbacks.
        for (int i = 0; i < 250 && !(view.getDrawable() instanceof GifDrawable); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(view.getDrawable() instanceof GifDrawable);
        int id = activity.getResources().obtainTypedArray(R.array.imageList).getResourceId(position, -1);
        // ByteBuffer equality compares only the bytes that remain, so the duplicate is rewound.
        // This compares every byte and leaves the drawable's own buffer position untouched.
        assertEquals(ByteBuffer.wrap(ByteStreams.toByteArray(activity.getResources().openRawResource(id))),
                ((GifDrawable) view.getDrawable()).getBuffer().duplicate().rewind());
    }
}
