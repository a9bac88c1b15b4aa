/*
 * Feeds a ViewPager2 one news fragment per tab. The tabs list is held by reference, so the item
 * count follows its current size.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.peltalio.browser.model.NewsTabEntity;

import java.util.List;

/**
 * The home page's news pager: one HomeNewsFragment per news channel tab.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public final List<NewsTabEntity> tabs;

    public HomePagerAdapter(@NonNull Fragment fragment, @NonNull List<NewsTabEntity> tabs) {
        super(fragment);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position indexes tabs directly, and each fragment gets that position and the tab's
        // channel.
        return HomeNewsFragment.COMPANION.newInstance(position, tabs.get(position).getChannel());
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
