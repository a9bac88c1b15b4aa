package com.component.gpt.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The web page's article summary panel: it holds the article text the page's script handed
 * back, for the fragment that hosts the page.
 */
public final class AiArticleSummaryView extends FrameLayout {
    public Fragment host;
    public String articleText;
    public final TextView textView;

    public AiArticleSummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setMaxLines(6);
        addView(textView);
    }

    public void bindHost(Fragment host) {
        this.host = host;
    }

    public void setText(String text) {
        articleText = text;
        textView.setText(text);
    }

    public String getText() {
        return articleText;
    }
}
