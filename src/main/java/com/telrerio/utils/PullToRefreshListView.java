/*
 * Hides a text header above the rows with a negative top padding, then pulls it into view as the
 * finger drags down from the top, at half the finger's distance. Releasing past the header height
 * enters the refreshing state and calls PullLoad. A scroll that stops at the last row enters the
 * loading state, shows the footer and calls onLoad. Either state blocks further triggers until
 * loadComplete clears both, so the caller must call it when each request ends.
 */
package com.telrerio.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的 ListView。
 * 第 0 行是刷新头（点击位置要减 1）；在顶部下拉超过头部高度后松手回调 PullLoad()，
 * 滚动到底部停下时回调 onLoad()；数据返回后调用 loadComplete() 收起头部和底部。
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface LoadListener {
        void onLoad();

        void PullLoad();
    }

    private LoadListener loadListener;
    private TextView header;
    private TextView footer;
    private int headerHeight;
    private float downY = -1;
    private boolean refreshing;
    private boolean loading;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15 dp converted to pixels; for example, 45 px at density 3.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("下拉刷新");
        header.setPadding(0, 0, 0, padding);
        // Measured with unspecified specs before layout, while its top padding is still 0, so
        // headerHeight is the text plus the bottom padding.
        header.measure(0, 0);
        headerHeight = header.getMeasuredHeight();
        setHeaderTop(-headerHeight);
        addHeaderView(header, null, false);

        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setText("正在加载...");
        footer.setPadding(0, padding, 0, padding);
        footer.setVisibility(GONE);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setInteface(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * 刷新或加载结束
     */
    public void loadComplete() {
        refreshing = false;
        loading = false;
        header.setText("下拉刷新");
        setHeaderTop(-headerHeight);
        footer.setVisibility(GONE);
    }

    /**
     * Keeps the bottom padding and moves only the top, which is how the header is revealed or
     * hidden.
     */
    private void setHeaderTop(int top) {
        header.setPadding(0, top, 0, header.getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A start point is recorded only when the first row is showing and no refresh is
                // running; -1 means no pull is in progress.
                downY = getFirstVisiblePosition() == 0 && !refreshing ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that scrolls the list back to the top starts the pull from the point
                // where the top was reached.
                if (downY < 0 && getFirstVisiblePosition() == 0 && !refreshing) {
                    downY = ev.getY();
                }
                if (downY >= 0) {
                    // Halving adds resistance: a 120 px drag with a 40 px header gives pull 60 and
                    // top padding 20, and the text switches to release-to-refresh.
                    int pull = (int) ((ev.getY() - downY) / 2);
                    if (pull > 0) {
                        setHeaderTop(pull - headerHeight);
                        header.setText(pull >= headerHeight ? "松开刷新" : "下拉刷新");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (downY >= 0) {
                    // Uses the same half-distance rule as the move handler; without a listener,
                    // the header always snaps back.
                    if ((ev.getY() - downY) / 2 >= headerHeight && loadListener != null) {
                        refreshing = true;
                        header.setText("正在刷新...");
                        setHeaderTop(0);
                        loadListener.PullLoad();
                    } else {
                        setHeaderTop(-headerHeight);
                    }
                }
                downY = -1;
                break;
        }
        // Every event still reaches ListView, so normal scrolling and item clicks keep working
        // during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when the last position, the footer, is visible and there are rows beyond the
        // header and footer, so an empty list never asks for more.
        if (scrollState == SCROLL_STATE_IDLE && !loading && !refreshing && loadListener != null
                && getLastVisiblePosition() == getCount() - 1 && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            loading = true;
            footer.setVisibility(VISIBLE);
            loadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
