package evlenia;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentPageAdapter extends FragmentStateAdapter {
    @eterosb
    public final List<Fragment> fragments;

    public FragmentPageAdapter(@eterosb AppCompatActivity activity, @eterosb List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    @eterosb
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @eterosb
    public final List<Fragment> getFragments() {
        return this.fragments;
    }
}
