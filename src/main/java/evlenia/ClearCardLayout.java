/*
 * Shows a clear card from an inflated layout and passes the card's action clicks to a listener
 * that can be set at any time. It also registers a TaskLauncher refresh callback that opens
 * ClearDataActivity. The constructor inflates, wires the card, then refreshes its state once.
 */
package evlenia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.manage.file.widget.RocketClearCard;
import com.peltalio.browser.R;

import renvavik.ClearDataActivity;

public class ClearCardLayout extends FrameLayout {

    public RocketClearCard clearCard;

    /**
     * Read at click time rather than captured, so a listener set after construction still receives
     * clicks; while it is null, clicks are dropped.
     */
    public RocketClearCard.ActionListener onFunctionClickListener = null;

    public ClearCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation must run before initView, since findViewById finds the card only after the
        // layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.lg, this);
        initView();
    }

    public void refresh() {
        if (clearCard != null) {
            clearCard.refreshState();
        }
    }

    public final void initView() {
        clearCard = findViewById(R.id.im);
        clearCard.setActionListener(new RocketClearCard.ActionListener() {
            @Override
            public void onActionClick(View view) {
                if (onFunctionClickListener != null) {
                    onFunctionClickListener.onActionClick(view);
                }
            }
        });
        try {
            // Registration and the first refresh share one try block, so an exception from either
            // is printed and construction still completes.
            TaskLauncher.setRefreshCallback(new TaskLauncher.RefreshCallback() {
                @Override
                public void onRefresh() {
                    Intent i = new Intent(getContext(), ClearDataActivity.class);
                    // A context that is not an Activity cannot start an activity without
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(getContext() instanceof Activity)) {
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    getContext().startActivity(i);
                }
            });
            if (clearCard != null) {
                clearCard.refreshState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFunctionClickListener(RocketClearCard.ActionListener mOnFunctionClickListener) {
        onFunctionClickListener = mOnFunctionClickListener;
    }
}
