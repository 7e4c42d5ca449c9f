/*
 * A ViewPager in which a tap on a visible neighbouring page selects that page. On finger lift it
 * finds the child whose screen rectangle holds the touch and jumps to that child's index. The
 * event is then always passed to the normal ViewPager handling.
 */
package com.telrerio.others;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClipViewPager extends ViewPager {
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {// 判断是否是抬起事件
            View view = viewoOfClickOnScreen(ev);// 得到手指点击的视图对象
            if (view != null) {
                // The child's position in the view group is used directly as the page index.
                int index = indexOfChild(view);
                if (getCurrentItem() != index) {
                    // 将当前条目设置为点击的视图的条目
                    setCurrentItem(indexOfChild(view));
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /*
     *
     * 通过手指点击的屏幕坐标，找到对应的child位置，计算公式 即 比较手指点击的x轴的值时候在Child的左右两边值之间，同理y轴
     */

    private View viewoOfClickOnScreen(MotionEvent ev) {

        //得到viewPager包含孩子的个数
        int count = getChildCount();

        int location[] = new int[2];
        for (int i = 0; i < count; i++) {

            View childView = getChildAt(i);

            //获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
            childView.getLocationOnScreen(location);

            int left = location[0];

            int top = location[1];

            int right = location[0] + childView.getWidth();

            int bottom = location[1] + childView.getHeight();

            float x = ev.getRawX();
            float y = ev.getRawY();

            //判断点击的屏幕是否在相应的 child上
            if ((x > left && x < right) && (y > top && y < bottom)) {
                return childView;
            }
        }

        return null;
    }

    /*
     *
     * 根据构造方法创建对象的时候，需要调用此构造方法
     */

    public ClipViewPager(Context context) {
        super(context);
    }

    /*
     *
     * 在XML文件中使用此控件的时候，调用此构造方法
     */
    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
