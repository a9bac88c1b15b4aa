/*
 * Activity base that asks its subclass for a view binding in onCreate, shows that binding's root,
 * then calls initView, so views are already inflated there.
 */
package evlenia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseBindingActivity<B extends ViewBinding> extends AppCompatActivity {
    public B binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is null until this line, so subclasses must not read it earlier.
        binding = createBinding();
        setContentView(binding.getRoot());
        initView(savedInstanceState);
    }

    public void setStatusBarColor(int colorRes) {
        ImmersionBar.with(this).statusBarColor(colorRes).statusBarDarkFont(true).init();
    }

    public abstract B createBinding();

    public abstract void initView(Bundle savedInstanceState);
}
