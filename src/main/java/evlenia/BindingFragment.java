/*
 * Lets a fragment use a ViewBinding. onCreateView takes the subclass's binding and returns its
 * root, getLayoutId returns 0, and initView forwards to the one-argument onViewCreated.
 */
package evlenia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class BindingFragment<B extends ViewBinding> extends BaseFragment {
    public B binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createBinding gets no inflater or container, so the subclass must inflate on its own;
        // binding is null before this line runs.
        binding = createBinding();
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(View contentView) {
        onViewCreated(contentView);
    }

    public abstract B createBinding();

    public abstract void onViewCreated(View view);
}
