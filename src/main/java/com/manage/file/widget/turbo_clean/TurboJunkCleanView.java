package com.manage.file.widget.turbo_clean;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import evlenia.ScanManager2;
import evlenia.ByteFormatter;

/** The dashboard's junk figure: the junk the last junk scan found (ScanManager2). */
public class TurboJunkCleanView extends AppCompatTextView {
    public TurboJunkCleanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        setText(ByteFormatter.format(ScanManager2.getInstance().getJunkSize()));
    }
}
