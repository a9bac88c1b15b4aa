/*
 * One scanned row's size text and check icon, set by TurboCleanScannedListView's adapter. The
 * icon's state uses two view flags. setIconSelected sets selected and clears activated.
 * showEmptyIcon then sets activated, which the list uses for a group that is only partly selected.
 */
package com.manage.file.widget.turbo_clean;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltalio.browser.R;

import evlenia.ByteFormatter;

/** A scanned row's size and its check mark: selected, not selected, or partly (some children) selected. */
public class TurboCleanScannedItemSizeView extends LinearLayout {
    public final TextView sizeText;
    public final ImageView checkIcon;

    public TurboCleanScannedItemSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_turbo_clean_item_size, this);
        sizeText = findViewById(R.id.tv_size);
        checkIcon = findViewById(R.id.iv_check);
    }

    public void updateSize(boolean group, long size, long total) {
        // The size is formatted by ByteFormatter.
        sizeText.setText(ByteFormatter.format(size));
    }

    public void setIconSelected(boolean selected) {
        // activated is cleared first so a recycled row does not keep the partial state of the
        // group it showed before.
        checkIcon.setActivated(false);
        checkIcon.setSelected(selected);
    }

    public void showEmptyIcon() {
        checkIcon.setActivated(true);
    }
}
