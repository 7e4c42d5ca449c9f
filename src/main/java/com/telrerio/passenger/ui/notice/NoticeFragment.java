/*
 * Shows the notice list with pull-to-refresh and load-more paging, loading page 1 each time the
 * fragment resumes. Each request carries its page number into its callbacks. Page 1 builds a new
 * adapter, while later pages are appended to the existing one, and current is stepped back when a
 * later page fails or comes back empty. Tapping a row sends a read request for that message and
 * opens its link in ShareH5Activity.
 */
package com.telrerio.passenger.ui.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.NoticeFragmentAdapter;
import com.telrerio.passenger.base.BaseFragment;
import com.telrerio.passenger.bean.DefaultBean;
import com.telrerio.passenger.bean.MessageListBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpFailure;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.rxnet.callback.OnFailureListener;
import com.telrerio.passenger.rxnet.callback.OnSuccessListener;
import com.telrerio.passenger.ui.activity.ShareH5Activity;

import java.util.List;

/**
 * Shows notices as a paged list that reloads from the first page each time it resumes.
 */
public class NoticeFragment extends BaseFragment {

    public static NoticeFragment getInstance() {
        return new NoticeFragment();
    }

    /**
     * current is the last page asked for, starting at 1; size is the page length sent with every
     * request.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Stays null until the first page arrives; setData uses that to choose between appending and
     * replacing.
     */
    private NoticeFragmentAdapter noticeFragmentAdapter;

    @BindView(R.id.rvFragmentNotice)
    RecyclerView rvFragmentNotice;
    @BindView(R.id.srlFragmentNotice)
    SmartRefreshLayout srlFragmentNotice;
    @BindView(R.id.imgFragmentNoticeNull)
    ImageView imgFragmentNoticeNull;
    @BindView(R.id.rlFragmentNoticeNull)
    RelativeLayout rlFragmentNoticeNull;

    @Override
    protected void initView(Bundle savedInstanceState, View v) {
        srlFragmentNotice.setRefreshHeader(new MaterialHeader(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFragmentNotice.setLayoutManager(linearLayoutManager);
        srlFragmentNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes setData build a new adapter instead of appending.
                current = 1;
                getMessageList(current, size);
                // The header closes after a fixed 1000 ms delay, not when the reply comes back.
                refreshLayout.finishRefresh(1000);
            }
        });
        srlFragmentNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed or empty page rolls it back,
                // so the next load-more asks that page again.
                current++;
                getMessageList(current, size);
                // As with refresh, the footer closes after 1000 ms whether or not the page has
                // arrived.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    public int initLayout() {
        return R.layout.notice_fragment_notice;
    }

    /**
     * Page 1 replaces the whole list; a later page is appended to the list shown.
     */
    private void setData(int page, List<MessageListBean.RecordsBean> recordsList) {
        // A page above 1 that arrives before any adapter exists takes the replace path below. The
        // current == page check skips the rollback when a refresh has moved on. For example,
        // load-more sets current to 3, then refresh sets it to 1; a late empty reply for page 3
        // sees 1 != 3 and leaves current at 1.
        if (page > 1 && noticeFragmentAdapter != null) {
            if (recordsList.isEmpty() && current == page) current--;
            noticeFragmentAdapter.getData().addAll(recordsList);
            noticeFragmentAdapter.notifyDataSetChanged();
            return;
        }
        // The empty-state layout is only updated on this replace path, so an empty later page
        // never shows it.
        if (recordsList.size() == 0) {
            rlFragmentNoticeNull.setVisibility(View.VISIBLE);
        } else {
            rlFragmentNoticeNull.setVisibility(View.GONE);
        }
        noticeFragmentAdapter = new NoticeFragmentAdapter(recordsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        rvFragmentNotice.setLayoutManager(linearLayoutManager);
        rvFragmentNotice.setAdapter(noticeFragmentAdapter);
        // The listener closes over page 1's recordsList, the adapter's list that later pages are
        // appended to, so the position indexes into the rows displayed.
        noticeFragmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The read request is sent without waiting for its reply; the link screen opens at
            // once.
            readMessage(recordsList.get(position).getMessageId());
            Intent shareH5Intent = new Intent(getActivity(), ShareH5Activity.class);
            // ShareH5Activity receives the row's link under the extra key "url".
            shareH5Intent.putExtra("url", recordsList.get(position).getLink());
            startActivity(shareH5Intent);
        });
    }

    private void getMessageList(int page, int size) {
        // page is captured by both callbacks, so a reply is matched to the page it asked for even
        // if current has changed since.
        HttpUtil.<MessageListBean>get(getNetTag(), new TypeToken<LHResponse<MessageListBean>>() {
        }.getType())
                .url(HttpCode.MESSAGE_LIST)
                .showProgress(getContext())
                .param("current", page)
                .param("size", size)
                .onSuccess(new OnSuccessListener<LHResponse<MessageListBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<MessageListBean> response) {
                        if (response.code == 200) {
                            MessageListBean messageListBean = response.getData();
                            setData(page, messageListBean.getRecords());
                        }
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {
                        // For example, if load-more moved current to 4 and page 4 fails, current
                        // drops back to 3, so the next load-more asks for page 4 again. If another
                        // request has already changed current, it is left alone.
                        if (current == page) current--;
                    }
                })
                .getrequest();
    }

    /**
     * Sends the message id to the read endpoint; the reply is not looked at here, and the list
     * shows the new state on the next page-1 load in onResume.
     */
    private void readMessage(int messageId) {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<DefaultBean>>() {
        }.getType())
                .url(HttpCode.READ_MESSAGE)
                .showProgress(getContext())
                .param("messageId", messageId)
                .onSuccess((request, response) -> {
                })
                .onFailure(failure -> {
                })
                .getrequest();
    }

    @Override
    public void onResume() {
        // initView sends no request, so this call also does the first load when the fragment is
        // first shown.
        super.onResume();
        // Reloads page 1 on every resume, so returning from the link screen shows updated read
        // state; load-more continues from page 1.
        current = 1;
        getMessageList(current, size);
    }
}
