/*
 * Draws the letters of the shared static list b as evenly spaced rows that fill the view's height,
 * and turns a touch into the letter under the finger. While the finger moves, each change of row
 * calls the listener and shows that letter in the optional dialog TextView. Lifting or cancelling
 * clears the highlight and hides that view. The list is static, so replacing it affects every
 * SideBar, and the view only shows the new letters on its next redraw.
 */
package com.telrerio.passenger.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 城市列表右侧的字母索引条：触摸时回调所在字母，并在中间的 TextView 上显示它。
 */
public class SideBar extends View {

    /**
     * The letters drawn, top to bottom; A–Z and # until the city list replaces them.
     */
    public static List<String> b = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted letter, or -1 when no finger is down; it also stops the listener
     * from firing twice for the same row.
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b.isEmpty()) {
            return;
        }
        int width = getWidth();
        // Integer division: with 27 letters and a 540 px height each row is 20 px, giving a text
        // size of 12 px; any remainder stays empty at the bottom.
        int singleHeight = getHeight() / b.size();
        paint.setAntiAlias(true);
        paint.setTextSize(singleHeight * 0.6f);
        for (int i = 0; i < b.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#3A7EFF") : Color.parseColor("#666666"));
            float x = (width - paint.measureText(b.get(i))) / 2;
            // The baseline sits at 80% of the row so that text 60% of the row high lands near its
            // middle; row 2 of 20 px draws at y = 56.
            float y = singleHeight * i + singleHeight * 0.8f;
            canvas.drawText(b.get(i), x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (b.isEmpty()) {
            return true;
        }
        // 按触摸位置占整条的比例算出是第几个字母
        int index = (int) (event.getY() / getHeight() * b.size());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < b.size()) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(b.get(index));
            }
            if (mTextDialog != null) {
                mTextDialog.setText(b.get(index));
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = index;
            invalidate();
        }
        // Always consumes the event so that the bar keeps receiving the rest of the gesture.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String value);
    }
}
