/*
 * Robolectric tests drive two ad cards and one image binder on an Activity that has been set up.
 * Each test runs the main looper's queued work with idle() before it checks the views. The first
 * test builds the home card directly and calls showAd. The second lets the news adapter create and
 * bind a holder for a special-type item, then reads the card from the holder's binding. The third
 * binds a small view tree through the ids in ContainerOptions. Both ad tests expect the rendered
 * ad as the last child of the container's first child.
 */
package com.peltalio.browser.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.component.news.model.NewsItemBean;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import evlenia.BaseViewHolder;
import evlenia.ContainerOptions;
import evlenia.ItemViewHolder;
import evlenia.RocketNewsFragmentAdapter;

/**
 * The home page's native ad card preloads its ad, then renders it into the container it holds.
 * The news list's ad row (item_news_special) does the same with its own card.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNativeAdCardViewTest {
    @Test
    public void preloadedNativeAdIsRenderedIntoTheCard() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeNativeAdCardView card = new HomeNativeAdCardView(home, null);
        // Idling before the check lets any work posted during construction finish, so GONE is the
        // card's settled state before showAd.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, card.getVisibility());

        card.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.getVisibility());
        // The container's first child is the frame that holds the ad, and the NativeAdView is
        // expected as its last child, so views added ahead of it do not affect the check.
        ViewGroup adFrame = (ViewGroup) card.adContainer.getChildAt(0);
        assertTrue(adFrame.getChildAt(adFrame.getChildCount() - 1) instanceof NativeAdView);
    }

    @Test
    public void newsListAdRowGetsItsContainerAndShowsTheAd() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RocketNewsFragmentAdapter adapter = new RocketNewsFragmentAdapter();
        NewsItemBean special = new NewsItemBean();
        special.setItemType(RocketNewsFragmentAdapter.TYPE_SPECIAL);
        // The cast to ItemSpecialViewHolder below depends on getItemViewType(0) returning the
        // special row's type for this bean.
        adapter.items.add(special);
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(home), adapter.getItemViewType(0));
        ItemNewsNativeAdCardView card = ((RocketNewsFragmentAdapter.ItemSpecialViewHolder) holder).binding.thumbnail;
        // The container has to exist as soon as the holder is created, before any bind.
        assertNotNull(card.adContainer);

        // Nothing calls showAd here: binding position 0 is expected to bring the card to VISIBLE
        // with the ad rendered.
        adapter.bindViewHolder(holder, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.getVisibility());
        ViewGroup adFrame = (ViewGroup) card.adContainer.getChildAt(0);
        assertTrue(adFrame.getChildAt(adFrame.getChildCount() - 1) instanceof NativeAdView);
    }

    @Test
    public void iconSetOnTheBoundImageViewStaysInItsContainer() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(home);
        FrameLayout iconBox = new FrameLayout(home);
        // Ids 1 and 2 are the values that ContainerOptions points to below, and bind is expected
        // to find the container and the image by them inside root.
        iconBox.setId(1);
        ImageView icon = new ImageView(home);
        icon.setId(2);
        iconBox.addView(icon);
        root.addView(iconBox);
        ContainerOptions options = new ContainerOptions();
        options.imageContainerId = 1;
        options.imageId = 2;

        ColorDrawable drawable = new ColorDrawable();
        ItemViewHolder.bind(root, options).setDrawable(drawable);
        // The parent check confirms that setting the drawable leaves the image view inside iconBox
        // and does not move or rewrap it.
        assertSame(iconBox, icon.getParent());
        assertSame(drawable, icon.getDrawable());
    }
}
