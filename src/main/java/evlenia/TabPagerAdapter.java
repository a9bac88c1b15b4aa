/*
 * Supplies ViewPager2 with one WeatherIndexFragment per position, while a mutable field sets how
 * many pages the pager reports.
 */
package evlenia;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garralia.weather.ui.WeatherIndexFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public int pageCount;

    public TabPagerAdapter(@NotNull FragmentActivity fragmentActivity, int pageCount) {
        super(fragmentActivity);
        this.pageCount = pageCount;
    }

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        return WeatherIndexFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return this.pageCount;
    }

    /**
     * Only stores the value; ViewPager2 sees the new count after the adapter is notified of a data
     * change.
     */
    public final void setPageCount(int count) {
        this.pageCount = count;
    }

    public final int getPageCount() {
        return this.pageCount;
    }
}
