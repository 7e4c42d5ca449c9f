/*
 * Lets the user choose a city from the server's open-city list and returns the city's code and
 * name with result code REQUEST_OK. getQueryCity fetches the data, and setData flattens it into
 * SortModel rows, sorts them by pinyin and builds the adapter, search box and side letter bar.
 * filterData narrows the shown rows as the user types, and shownList tracks what the adapter
 * displays so a tapped position maps to the right city. Tapping the current-city label returns
 * MainActivity's city instead.
 */
package com.telrerio.passenger.ui.CityPickActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.ALog;
import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.SortAdapter;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.OpenCityBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.ui.MainActivity;
import com.telrerio.passenger.utils.PinyinComparator;
import com.telrerio.passenger.utils.PinyinUtils;
import com.telrerio.passenger.utils.SortModel;
import com.telrerio.passenger.utils.ToastUtils;
import com.telrerio.passenger.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityPickActivity extends BaseActivity {

    /**
     * Result code given to setResult on both selection paths; the caller reads cityCode and
     * cityName from the intent.
     */
    private static int REQUEST_OK = 4;

    @BindView(R.id.city_pick_rv)
    RecyclerView cityPickRv;
    @BindView(R.id.city_pick_sideBar)
    SideBar cityPickSideBar;
    @BindView(R.id.city_pick_et)
    EditText cityPickEt;
    @BindView(R.id.tvCityPickLetter)
    TextView tvCityPickLetter;
    @BindView(R.id.city_pick_nowCity)
    TextView cityPickNowCity;
    @BindView(R.id.city_pick_cancel)
    TextView cityPickCancel;
    private OpenCityBean openCityBean;
    private SortAdapter adapter;
    /**
     * Every city, flattened and pinyin-sorted; filtering reads from it and never changes its
     * contents.
     */
    private List<SortModel> SourceDateList;
    // 列表当前显示的城市（过滤后为过滤结果）
    private List<SortModel> shownList;
    private PinyinComparator pinyinComparator;
    LinearLayoutManager manager;
    /**
     * Group titles from the response, handed to SideBar as its letters.
     */
    private List<String> listStrings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_pick);
        ButterKnife.bind(this);
        initView();
        //获取城市列表
        getQueryCity();
    }

    /**
     * Shows progress while loading. Only code 200 fills the list; a failure just shows a toast,
     * and the list stays empty.
     */
    private void getQueryCity() {
        HttpUtil.<OpenCityBean>get(getNetTag(), new TypeToken<LHResponse<OpenCityBean>>() {
        }.getType()).url(HttpCode.QUERY_CITY).showProgress(this)
                .onSuccess((tag, response) -> {
                    if (response.code == 200) {
                        openCityBean = response.data;
                        setData(openCityBean);
                    }
                }).onFailure(error ->
                ToastUtils.showShortToast(getActivity(), "获取城市失败，请稍后重试。"))
                .getrequest();
    }

    private void initView() {
        // The current city comes from MainActivity's static field, not from this response.
        cityPickNowCity.setText(MainActivity.city);
        // 拼音排序比较器
        pinyinComparator = new PinyinComparator();
        cityPickSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String value) {
                // The adapter returns -1 when no row has this letter, so the list only scrolls to
                // a letter that exists.
                int position = adapter.getPositionForSection(value.charAt(0));
                ALog.d("getPositionForSection", position + value);
                if (position != -1) {
                    cityPickRv.scrollToPosition(position);
                }
            }
        });

        // Returns the current city from MainActivity without the user choosing from the list.
        cityPickNowCity.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("cityCode", MainActivity.cityCode);
            intent.putExtra("cityName", MainActivity.city);
            setResult(REQUEST_OK, intent);
            finish();
        });

        cityPickCancel.setOnClickListener(v -> finish());
    }

    private void setData(OpenCityBean bean) {
        List<OpenCityBean.CityMsgBean> listbean = bean.getCityMsg();
        // Rows are flattened across all groups, then sorted as one list.
        SourceDateList = filledData(listbean);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        // shownList starts as the full list, so taps before any search index the same rows the
        // adapter shows.
        shownList = SourceDateList;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cityPickRv.setLayoutManager(manager);
        adapter = new SortAdapter(this, SourceDateList);
        cityPickRv.setAdapter(adapter);

        cityPickEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The side bar letters come from the group titles, not from the letters computed in
        // filledData.
        for (int i = 0; i < listbean.size(); i++) {
            listStrings.add(listbean.get(i).getTitle());
        }
        // SideBar.b is static, so the new letters apply to the SideBar class as a whole, and
        // redrawing makes the bar show them.
        SideBar.b = listStrings;
        // 触发invalidate来重绘视图
        cityPickSideBar.invalidate();
        cityPickSideBar.requestLayout();
        cityPickSideBar.setTextView(tvCityPickLetter);

        // The position indexes shownList, which filterData keeps in step with the adapter's
        // current list.
        adapter.setOnItemClickListener((view, postion) -> {
            Intent intent = new Intent();
            intent.putExtra("cityCode", shownList.get(postion).getCityCode());
            intent.putExtra("cityName", shownList.get(postion).getName());
            setResult(REQUEST_OK, intent);
            finish();
        });
    }

    /**
     * 填充列表数据
     */
    private List<SortModel> filledData(List<OpenCityBean.CityMsgBean> listbean) {
        // Builds one row per item of every group. Its letter is the upper-cased first character of
        // cityInitial, so an initial starting with "b" gives "B" and one starting with "2" gives
        // "#". An empty cityInitial makes substring throw.
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < listbean.size(); i++) {
            for (int j = 0; j < listbean.get(i).getItem().size(); j++) {
                SortModel sortModel = new SortModel();
                //设置name
                sortModel.setName(listbean.get(i).getItem().get(j).getCityName());
                //设置code
                sortModel.setCityCode(listbean.get(i).getItem().get(j).getCityCode());
                //大写第一个字母
                String sortString = listbean.get(i).getItem().get(j).getCityInitial().substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setLetters(sortString.toUpperCase());
                } else {
                    sortModel.setLetters("#");
                }
                mSortList.add(sortModel);
                ALog.v("11111111", sortModel);
            }
        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        // An empty query restores the full list. Otherwise a city matches if its name contains the
        // query, or its first-letter pinyin starts with the query as-is, lower-cased or
        // upper-cased. If the first-letter pinyin is "bj", then "bj" and "BJ" match, but "bJ" does
        // not.
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr) != -1 || PinyinUtils.converterToFirstSpell(name).startsWith(filterStr)
                        || PinyinUtils.converterToFirstSpell(name).toLowerCase().startsWith(filterStr)
                        || PinyinUtils.converterToFirstSpell(name).toUpperCase().startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // shownList is updated together with the adapter, so item clicks read from the list being
        // displayed.
        shownList = filterDateList;
        adapter.updateList(filterDateList);
    }

}
