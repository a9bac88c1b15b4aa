package com.manage.file.answer_questions.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One quiz prop button: its label shows the free uses left, or the coins it costs.
 */
public class QuizPropsView extends AppCompatTextView {
    public static final int COST_COLOR = Color.rgb(0xF5, 0xA6, 0x23);

    public QuizPropsView(Context context) {
        super(context);
    }

    public QuizPropsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabel(String label) {
        setText(label);
    }

    public void showCostStyle() {
        setTextColor(COST_COLOR);
    }
}
