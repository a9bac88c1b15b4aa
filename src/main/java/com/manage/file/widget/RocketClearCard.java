/*
 * A cleaning card with two alternative panels, a cleaned panel and a scan panel showing the junk
 * size, plus a status icon chosen from storage usage. refreshState picks the panel by comparing
 * the current time with a last-scan timestamp from Prefs. initViews runs it once at construction,
 * after finding every child view, so later changes need another explicit call. Clicks on the clean
 * button, either panel or the two feature buttons report an event and launch task 1, 2 or 3
 * through TaskLauncher, and the extra button goes to the optional ActionListener.
 */
package com.manage.file.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import evlenia.AppEnvironment;
import evlenia.EventReporter;
import evlenia.StoragePermissionHelper;
import evlenia.Prefs;
import com.peltalio.browser.R;
import evlenia.ScanManager2;
import evlenia.SizeFormatter;
import evlenia.StringDecoder;
import evlenia.TaskLauncher;

public class RocketClearCard extends ConstraintLayout implements View.OnClickListener {
    public View extraButton,
            featureButtonOne,
            featureButtonTwo
            , cleanedView,
            scanView;
    public TextView sizeText, cleanButton;
    public ImageView statusIcon;
    public ActionListener actionListener = null;

    public RocketClearCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.rocket_clear_card, this);
        initViews();
    }


    /**
     * Receives only clicks on the extra button; with no listener set, those clicks are ignored.
     */
    public interface ActionListener {
        void onActionClick(View view);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clean_button ||
                id == R.id.scan_view ||
                id == R.id.cleaned_view) {

            EventReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TaskLauncher.launchTask(getContext(), 1);
        } else if (id == R.id.feature_one) {
            EventReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TaskLauncher.launchTask(getContext(), 2);
        } else if (id == R.id.feature_two) {
            EventReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TaskLauncher.launchTask(getContext(), 3);
        } else if (id == R.id.extra_button) {
            if (actionListener != null) {
                actionListener.onActionClick(v);
            }
        }
    }

    public void refreshState() {
        // Prefs and the permission check use the context from AppEnvironment, while the click
        // handlers use the view's own context.
        Context context = AppEnvironment.getContext();
        long currentTime = System.currentTimeMillis();
        // 默认值早于当前 4 分钟，首次进入时视为 3 分钟窗口已过
        long lastScanTime = (long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime - 4 * 60 * 1000);
        // Example: a scan 2 minutes ago gives 120000 < 180000, so the cleaned panel shows. At
        // exactly 3 minutes, or with the 4-minute default, the scan panel shows.
        if (currentTime - lastScanTime < 3 * 60 * 1000) {
            cleanedView.setVisibility(View.VISIBLE);
            scanView.setVisibility(View.INVISIBLE);
        } else {

            scanView.setVisibility(View.VISIBLE);
            cleanedView.setVisibility(View.INVISIBLE);
            String sizeString = SizeFormatter.format(ScanManager2.getInstance().getJunkSize() / 1024);
            SpannableString spanString = new SpannableString(sizeString);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(15, true);
            // The last two characters of the formatted size are drawn at 15 dp. A formatted result
            // shorter than two characters makes setSpan throw IndexOutOfBoundsException, because
            // the start index would be negative.
            spanString.setSpan(span, spanString.length() - 2, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // Without tree access the size text shows the unavailable string instead, and the span
            // is built but never used.
            if (StoragePermissionHelper.hasTreeAccess(context))
                sizeText.setText(spanString);
            else sizeText.setText(context.getString(R.string.size_unavailable));
        }
        int usagePercent = ScanManager2.getInstance().getUsagePercent();
        // This runs whichever panel is shown. At 80 percent the normal icon stays; at 81 it
        // switches to the abnormal one.
        if (usagePercent < 81) {
            statusIcon.setImageResource(R.drawable.phone_normal);//手机正常
        } else {
            statusIcon.setImageResource(R.drawable.phone_abnormal);//手机异常

        }
    }

    public final void initViews() {
        extraButton = findViewById(R.id.extra_button);
        featureButtonOne = findViewById(R.id.feature_one);
        featureButtonTwo = findViewById(R.id.feature_two);
        sizeText = findViewById(R.id.size_text);
        cleanButton = findViewById(R.id.clean_button);
        statusIcon = findViewById(R.id.status_icon);
        scanView = findViewById(R.id.scan_view);
        cleanedView = findViewById(R.id.cleaned_view);
        scanView.setOnClickListener(this);
        cleanedView.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        extraButton.setOnClickListener(this);
        featureButtonOne.setOnClickListener(this);
        featureButtonTwo.setOnClickListener(this);
        refreshState();
    }
}
