/*
 * A vertical picker that draws its string items one row apart and uses a pixel offset to scroll
 * them, so the row at the center is the selection. A touch becomes either a drag, which moves the
 * offset within bounds, or a tap, which targets the row under the finger. On release, both paths
 * end in select, which snaps the offset to a whole row and notifies the listener only when the
 * position changes. setItems replaces the list and jumps straight to a position without notifying.
 * Common reads getSelectedItem to rebuild dependent wheels.
 */
package com.telrerio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示 5 行，中间一行为选中项；上下拖动后停在最近的一项，点击上下行直接选中该项
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    private static final int VISIBLE_ITEMS = 5;

    private List<String> items = new ArrayList<>();
    private int selectedPosition;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final int itemHeight;
    private final int touchSlop;
    /**
     * 当前滚动距离，scrollOffset / itemHeight 即居中的项
     */
    private float scrollOffset;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        // One row is 2.5 text heights; for example, 16sp at density 2 is 32px text in 80px rows.
        itemHeight = (int) (textSize * 2.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param selectedIndex 超出范围时选中最近的一项
     */
    public void setItems(List<String> list, int selectedIndex) {
        items = new ArrayList<>(list);
        // Clamps into range: index 9 on 5 items becomes 4, and -1 becomes 0. With an empty list,
        // the min gives -1 and the max lifts it to 0, which is why getSelectedItem checks isEmpty.
        selectedPosition = Math.max(0, Math.min(selectedIndex, items.size() - 1));
        // Puts the chosen row at the center; the listener is not called from here.
        scrollOffset = selectedPosition * itemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec, and height asks for five rows (400px with 80px rows),
        // which resolveSize may shrink to fit the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        for (int i = 0; i < items.size(); i++) {
            // Item i sits i rows below the center at offset zero; a larger offset moves every item
            // up.
            float y = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(y - centerY);
            // Skips rows more than half the view plus one row away from the center, because they
            // fall outside the drawn area.
            if (distance > getHeight() / 2f + itemHeight) {
                continue;
            }
            // Only the row within half a row of the center is drawn in black and 10 percent
            // larger.
            boolean center = distance < itemHeight / 2f;
            paint.setColor(center ? Color.BLACK : Color.GRAY);
            paint.setTextSize(center ? textSize * 1.1f : textSize);
            // Subtracting half of descent plus ascent centers the glyphs on y, because ascent is
            // negative.
            canvas.drawText(items.get(i), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are not consumed, so select and items.get are never reached with
        // an empty list.
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps an enclosing scrolling parent from taking over the gesture, so vertical
                // drags reach this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                // The offset and finger position at touch-down are the base for every later
                // dragTo.
                downOffset = scrollOffset;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The finger must move past the system touch slop before the gesture counts as a
                // drag; once set, dragging stays true until the next down event.
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragTo(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragTo(event.getY());
                }
                // A tap adds the finger's distance from the center to the offset: with 80px rows
                // in a 400px view, a tap at y 280 adds 80 and picks the next row. A drag or a
                // cancel keeps the current offset.
                float target = dragging || event.getActionMasked() == MotionEvent.ACTION_CANCEL ? scrollOffset : scrollOffset + event.getY() - getHeight() / 2f;
                // Rounds to the nearest row; an offset of 130 with 80px rows gives 1.625, which
                // selects row 2.
                select(Math.round(target / itemHeight));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void dragTo(float y) {
        // Moving the finger up raises the offset. The result is clamped between the first and last
        // rows, so 5 items of 80px allow 0 to 320.
        scrollOffset = Math.max(0, Math.min(downOffset + downY - y, (items.size() - 1) * itemHeight));
        invalidate();
    }

    private void select(int position) {
        // This clamp handles taps beyond the first or last row.
        position = Math.max(0, Math.min(position, items.size() - 1));
        scrollOffset = position * itemHeight;
        invalidate();
        // The offset is snapped and redrawn even when the row stays the same, but the listener
        // hears only about a new position.
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(position, items.get(position));
            }
        }
    }
}
