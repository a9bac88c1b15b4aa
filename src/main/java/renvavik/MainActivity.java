/*
 * Screen with a back control and two rows, each opening WebViewActivity with its own pair of
 * string resources. onCreate inflates MainBinding, styles the status bar, then registers this
 * activity as the click listener for all three views. fetchFcmToken asks Firebase Messaging for
 * the device token and shows it in a toast.
 */
package renvavik;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gyf.immersionbar.ImmersionBar;
import com.peltalio.browser.R;

import evlenia.MainBinding;
import evlenia.StringDecoder;
import evlenia.ToastUtil;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public MainBinding binding;

    /**
     * Asynchronous call: the listener runs later with the Task result, not before this method
     * returns.
     */
    public final void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {

                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // A failed token fetch is dropped silently, with no toast and no retry.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        String token = task.getResult();
                        ToastUtil.show(
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + token
                        );
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. A view with any other id does nothing, because only
        // the three views bound in bindClickListeners reach this method.
        if (v.getId() == R.id.aaf) {
            finish();
        } else if (v.getId() == R.id.a6y) {
            // Each row passes two different string resources to WebViewActivity.start; the two
            // rows differ only in which pair they pass.
            WebViewActivity.start(
                    this,
                    getString(R.string.yl),
                    getString(R.string.uv)
            );
        } else if (v.getId() == R.id.a70) {
            WebViewActivity.start(
                    this,
                    getString(R.string.a0t),
                    getString(R.string.a4l)
            );
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupStatusBar();
        // Must run after binding is assigned, because bindClickListeners dereferences its views.
        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.backView.setOnClickListener(this);
        binding.firstItemView.setOnClickListener(this);
        binding.secondItemView.setOnClickListener(this);
    }

    public final void setupStatusBar() {
        // White status bar with dark icons; fitsSystemWindows keeps the content from drawing under
        // the bar.
        ImmersionBar.with(this)
                .statusBarColor(sg.bigo.ads.R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }
}
