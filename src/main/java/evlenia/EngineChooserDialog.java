/*
 * Dialog fragment that shows a fixed list of search engines, each with a label, an icon and a URL,
 * in a RecyclerView. Tapping an entry stores its URL in the default MMKV store, copies it into
 * BrowserConfig.KEY_NINE, notifies the hosting Listener and closes the dialog. The host is
 * captured in onAttach, and the list is built in onCreateDialog once the binding has been
 * inflated.
 */
package evlenia;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltalio.browser.R;
import com.peltalio.browser.model.SEEntity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class EngineChooserDialog extends DialogFragment {
    public Listener listener;
    public Dialog dialog;
    public EngineListBinding binding;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the host context does not implement Listener.
        listener = (Listener) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = EngineListBinding.inflate(getLayoutInflater());
        dialog = new Dialog(getContext(), R.style.hw);
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Wrap-content sizing with centre gravity makes the window fit the list instead of filling
        // the screen.
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // This call must come after the binding is inflated above, because it installs the adapter
        // on binding.engineList.
        setupEngineList();
        return dialog;
    }


    public final void setupEngineList() {
        List<SEEntity> list = new ArrayList<>();

        list.add(new SEEntity(
                getString(R.string.k0),
                R.drawable.a67,
                StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        list.add(new SEEntity(
                getString(R.string.jz),
                R.drawable.a62,
                StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        list.add(new SEEntity(
                getString(R.string.k1),
                R.drawable.a6b,
                StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        EngineAdapter adapter = new EngineAdapter(R.layout.gj, list);
        binding.engineList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.engineList.setAdapter(adapter);
        // The click callback captures the same list the adapter shows, so the position indexes the
        // entry that was tapped.
        binding.engineList.addOnItemTouchListener(
                new RecyclerItemClickListener(getContext(), binding.engineList, (view, position) -> {
                    onEngineSelected(list, view, position);
                }));

    }

    private void onEngineSelected(List<SEEntity> list, View view, int position) {
        // Persisting the URL keeps the choice across launches, while the static field below
        // updates the running process immediately.
        MMKV.defaultMMKV().encode(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                list.get(position).getEngineUrl());
        BrowserConfig.KEY_NINE = list.get(position).getEngineUrl();
        if (listener != null) {
            listener.onEngineChosen();
        }
        // This allows dismissal even after the host's state is saved, where a plain dismiss would
        // throw IllegalStateException.
        this.dismissAllowingStateLoss();
    }

    public interface Listener {
        void onEngineChosen();
    }
}
