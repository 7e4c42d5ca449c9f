/*
 * Checks the screen with activity and notice tabs, and the notice details screen. The first tab
 * must list three activities, and its first picture URL must answer an HTTP request. The second
 * tab, opened by clicking its title, shows a first page of 10 notices, adds a second page of 2 on
 * load more, and returns to 10 on refresh. Tapping a notice opens its page in ShareH5Activity and
 * marks it read, which shows after the next refresh. The details test builds its screen straight
 * from an intent and reads the URL its WebView loaded.
 */
package com.telrerio.passenger.ui.notice;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.ActivityFragmentAdapter;
import com.telrerio.passenger.ui.activity.NoticeDetailsActivity;
import com.telrerio.passenger.ui.activity.ShareH5Activity;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** N22: the activity and notice tabs; notices page with load more and pull to refresh, a tap marks one read and opens it; a notice's details page. */
public class NoticesTest extends AppTest {

    @Test
    public void tabsListActivitiesAndPagedNoticesAndATapReadsOne() throws Exception {
        loggedIn("13900000901");
        ActivityNoticeActivity screen = Robolectric.buildActivity(ActivityNoticeActivity.class).setup().get();
        settle();
        RecyclerView activities = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvFragmentNotice);
        assertEquals(3, activities.getAdapter().getItemCount());
        assertEquals("新用户专享", text(activities, 0, R.id.tvItemActivityTitle));
        String picture = ((ActivityFragmentAdapter) activities.getAdapter()).getData().get(0).getUnclaimedImg();
        // The picture URL is opened over a real HTTP connection, so this check needs the address
        // to answer with 200.
        assertEquals(200, ((HttpURLConnection) new URL(picture).openConnection()).getResponseCode());

        SlidingTabLayout tabs = screen.findViewById(R.id.tabNotice);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        settle();
        View notices = screen.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = notices.findViewById(R.id.rvFragmentNotice);
        SmartRefreshLayout refresh = notices.findViewById(R.id.srlFragmentNotice);
        assertEquals(10, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        settle();
        // The first page gives 10 rows and the second adds 2, making 12; a refresh reloads page 1
        // alone, back to 10.
        assertEquals("page 2 is added under page 1", 12, list.getAdapter().getItemCount());
        refresh.autoRefresh();
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvItemNoticeRead).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareH5Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.example/notice.html?id=12", opened.getStringExtra("url"));
        refresh.autoRefresh();
        settle();
        // The row is reloaded from the server by the refresh, and the mark is now INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvItemNoticeRead).getVisibility());
    }

    @Test
    public void aNoticesDetailsShowTheirPage() {
        String page = "https://h5.example/notice.html?id=12";
        // No login is needed: the screen gets the page from its ndH5Url extra.
        Intent intent = new Intent(app, NoticeDetailsActivity.class).putExtra("source", 1).putExtra("ndH5Url", page);
        NoticeDetailsActivity details = Robolectric.buildActivity(NoticeDetailsActivity.class, intent).setup().get();
        assertEquals("公告详情", ((TextView) details.findViewById(R.id.all_title_text)).getText().toString());
        assertEquals(page, shadowOf((WebView) details.findViewById(R.id.notice_details_webView)).getLastLoadedUrl());
    }

    /**
     * This reads a row that is already laid out; findViewHolderForAdapterPosition returns null for
     * a row that has no view yet.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }
}
