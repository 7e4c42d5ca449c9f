/*
 * Fetches one page of activity records from the server and shows them in a vertical list,
 * switching to an empty-state layout when the page has no records. initView sends a single request
 * for page 1 with 10 rows; a reply with code 200 hands its records to setData, which builds the
 * list. No later request is made from this fragment, so only that first page is ever shown.
 */
package com.telrerio.passenger.ui.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.ActivityFragmentAdapter;
import com.telrerio.passenger.base.BaseFragment;
import com.telrerio.passenger.bean.ActivesListBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpFailure;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.rxnet.callback.OnFailureListener;
import com.telrerio.passenger.rxnet.callback.OnSuccessListener;

import java.util.List;

public class ActivityFragment extends BaseFragment {

    /**
     * Takes no arguments; ActivityNoticeActivity calls it once to build the first pager page.
     */
    public static ActivityFragment getInstance() {
        return new ActivityFragment();
    }

    /**
     * These fields are package-private because ActivityFragment_ViewBinding assigns them directly;
     * making them private would stop the binding from compiling.
     */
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
        // Page numbers sent as "current" start at 1, so this asks for the first 10 records.
        getActivityList(1, 10);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public int initLayout() {
        return R.layout.notice_fragment_notice;
    }

    /**
     * activeList must be non-null, since size() is called on it. An empty list shows the
     * empty-state layout, but the list view still gets an adapter with no rows.
     */
    private void setData(List<ActivesListBean.RecordsBean> activeList) {
        if (activeList.size() == 0) {
            rlFragmentNoticeNull.setVisibility(View.VISIBLE);
        } else {
            rlFragmentNoticeNull.setVisibility(View.GONE);
        }
        // A new adapter and layout manager are made on each call, so any rows shown before are
        // replaced, not appended to.
        ActivityFragmentAdapter activityFragmentAdapter = new ActivityFragmentAdapter(
                activeList, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        rvFragmentNotice.setLayoutManager(linearLayoutManager);
        rvFragmentNotice.setAdapter(activityFragmentAdapter);
    }

    private void getActivityList(int page, int size) {
        // The anonymous TypeToken subclass keeps the full generic type LHResponse<ActivesListBean>
        // at runtime, so the reply can be parsed with the right data type.
        HttpUtil.<ActivesListBean>get(getNetTag(), new TypeToken<LHResponse<ActivesListBean>>() {
        }.getType())
                .url(HttpCode.SELECT_BY_CITY_CODE_PAGE)
                .showProgress(getContext())
                .param("current", page)
                .param("size", size)
                .onSuccess(new OnSuccessListener<LHResponse<ActivesListBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<ActivesListBean> response) {
                        // Any code other than 200 skips setData, leaving the list and the
                        // empty-state layout as they were.
                        if (response.code == 200) {
                            ActivesListBean activesListBean = response.getData();
                            setData(activesListBean.getRecords());
                        }
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {
                    }
                })
                .getrequest();
    }
}
