package com.telrerio.passenger.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * 给 TextView 中的一段文字换颜色和字号
 */
public class SpanTextViewUtils {

    /**
     * Colours characters [start, end) of the current text and scales their size by proportion
     * (1 keeps the size).
     */
    public void spanTextView(TextView textView, int start, int end, float proportion, String color) {
        // start and end must lie within the text length, or setSpan throws.
        SpannableString span = new SpannableString(textView.getText());
        // color goes to Color.parseColor, e.g. "#3A7EFF". An unparsable string throws
        // IllegalArgumentException.
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
