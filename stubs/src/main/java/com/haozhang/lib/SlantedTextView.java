// Stand-in for SlantedTextView (com.haozhang.lib.SlantedTextView): a TextView that draws its text
// turned 45 degrees, leaning towards the corner its mode names (0 left top, 1 right top,
// 2 left bottom, 3 right bottom; 4-7 the same corners).
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class SlantedTextView extends TextView {
    private int mode;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlantedTextView setMode(int mode) {
        this.mode = mode;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean right = mode % 2 == 1;
        boolean bottom = (mode / 2) % 2 == 1;
        canvas.save();
        // Text only; the library also paints a coloured slanted strip.
        canvas.rotate(right == bottom ? -45 : 45, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
