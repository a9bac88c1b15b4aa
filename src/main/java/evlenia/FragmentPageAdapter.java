/*
 * ViewPager2 adapter over a fixed list of fragments: the page count is the list size, and each
 * position returns the fragment already in the list rather than a new one. The list reference is
 * kept as passed, so later changes to it change what the pager sees.
 */
package evlenia;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class FragmentPageAdapter extends FragmentStateAdapter {
    @NotNull
    public final List<Fragment> fragments;

    public FragmentPageAdapter(@NotNull AppCompatActivity activity, @NotNull List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @NotNull
    public final List<Fragment> getFragments() {
        return this.fragments;
    }
}
