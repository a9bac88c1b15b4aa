/*
 * Dialog fragment that lists websites at the top of the screen, full width, with open, delete,
 * clear and confirm actions. onCreateDialog inflates the binding and then calls setupList, which
 * wires the click handlers and builds the adapter over the websites list that setWebsites fills.
 * Actions are reported through WebsiteDialogListener, and each call is skipped when no callback is
 * set. Deleting removes the item locally and closes the dialog once the list is empty.
 */
package evlenia;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltalio.browser.R;
import com.peltalio.browser.model.WebsiteInfo;

import java.util.ArrayList;
import java.util.List;

public class WebsiteListDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The same list object is given to the adapter, so removals here change what it shows after a
     * notify.
     */
    public List<WebsiteInfo> websites = new ArrayList<>();
    public Dialog dialog;
    public WebsiteAdapter adapter;
    public WebsiteDialogListener callBack;

    public WebsiteListBinding binding;

    /**
     * Needs binding, so it runs only after onCreateDialog has inflated it.
     */
    public final void setupList() {
        binding.actionButton.setOnClickListener(this);
        binding.confirmPanel.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WebsiteAdapter(websites, new WebsiteAdapter.OnWebsiteActionListener() {
            @Override
            public void onDelete(int position) {
                if (callBack != null) {
                    // The listener gets the position before the local removal, so it still refers
                    // to the original order.
                    callBack.onItemRemoved(position);
                }
                // A position past the end skips the removal but is still reported above.
                if (position < websites.size()) {
                    websites.remove(position);
                }
                // An emptied list closes the dialog instead of refreshing it.
                if (websites.size() == 0) {
                    dismissAllowingStateLoss();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onOpen(int position) {
                if (callBack != null) {
                    callBack.onItemSelected(position);
                }
                dismissAllowingStateLoss();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = WebsiteListBinding.inflate(LayoutInflater.from(getContext()));
        dialog = new Dialog(getContext(), R.style.l7);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Pinned to the top, full screen width and only as tall as its content.
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setupList();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.aay || v.getId() == R.id.aaz) {
            // For these two ids, the first click only shows confirmPanel. A click while the panel
            // is visible reports onDeleteConfirm and closes the dialog.
            if (binding.confirmPanel.getVisibility() == View.VISIBLE) {
                if (callBack != null) {
                    callBack.onDeleteConfirm();
                }
                dismissAllowingStateLoss();
            } else {
                binding.confirmPanel.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.aax) {
            if (callBack != null) {
                // This id reports onConfirm and then closes.
                callBack.onConfirm();
            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.ab6) {
            // This id only closes the dialog, with no callback.
            dismissAllowingStateLoss();
        }
    }

    public interface WebsiteDialogListener {
        void onItemSelected(int position);

        void onItemRemoved(int position);

        void onConfirm();

        void onDeleteConfirm();
    }

    public void setWebsites(List<WebsiteInfo> websites) {
        // Refills the existing list so the adapter's reference stays valid; the adapter is not
        // notified here.
        this.websites.clear();
        this.websites.addAll(websites);
    }

    public void setCallBack(WebsiteDialogListener callBack) {
        this.callBack = callBack;
    }
}
