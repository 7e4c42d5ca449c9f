/*
 * Lets the user pick an address from AMap POI search results and hands it back to the calling
 * activity. The list opens with entries passed in as JSON, then a nearby search around the given
 * coordinates runs at once. Each edit of the text box schedules a keyword search 200 ms later.
 * Searches refill one shared list in place for the adapter, and tapping a row returns that entry
 * as JSON along with the caller's source value.
 */
package com.telrerio.passenger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.SelectAddressAdapter;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.entity.AddressEntity;
import com.telrerio.passenger.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity {
  @BindView(R.id.select_address_city)
  TextView selectAddressCity;
  @BindView(R.id.select_address_et)
  EditText selectAddressEt;
  @BindView(R.id.select_address_cancel)
  TextView selectAddressCancel;
  @BindView(R.id.select_address_rv)
  RecyclerView selectAddressRv;
  @BindView(R.id.select_address_sml)
  SmartRefreshLayout selectAddressSml;
  /**
   * Entries decoded from the caller's JSON; used only to seed the displayed list.
   */
  private List<AddressEntity> usedList = new ArrayList<>();
  /**
   * The list the adapter holds; it is cleared and refilled, never reassigned, so the adapter keeps
   * seeing the current results.
   */
  private List<AddressEntity> sreachList = new ArrayList<>();
  /**
   * Passed back unchanged in the result; -1 when the extra is missing.
   */
  private int source;
  private static int RESULT_CODE = 1;
  /**
   * Centre of the nearby search; both stay at -1 if the extras are absent.
   */
  private double lat;
  private double lng;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_address);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    source = intent.getIntExtra("source", -1);
    lat = intent.getDoubleExtra("lat", -1);
    lng = intent.getDoubleExtra("lng", -1);
    usedList = GsonUtils.toList(intent.getStringExtra("entity"), AddressEntity.class);
    // Copied rather than shared, so the first search can clear the displayed list without emptying
    // usedList.
    sreachList.addAll(usedList);
    initView();
  }

  private void initView() {
    selectAddressCancel.setOnClickListener(v -> {
      finish();
    });
    MaterialHeader header = new MaterialHeader(this);
    selectAddressSml.setRefreshHeader(header);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(RecyclerView.VERTICAL);
    selectAddressRv.setLayoutManager(manager);
    SelectAddressAdapter adapter = new SelectAddressAdapter(this, sreachList);
    selectAddressRv.setAdapter(adapter);
    // The empty key searches within 1000 m of lat/lng, and a successful reply replaces the seeded
    // entries.
    doSearchQuery("", adapter);
    adapter.setOnItemClickListener((view, position) -> {
      Intent intent = new Intent();
      //数据是使用Intent返回
      //把返回数据存入Intent
      intent.putExtra("address", GsonUtils.toString(sreachList.get(position)));
      //设置返回数据
      intent.putExtra("source", source);
      SelectAddressActivity.this.setResult(RESULT_CODE, intent);
      //关闭Activity
      SelectAddressActivity.this.finish();
    });
    selectAddressEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Each change posts its own search to the main thread after 200 ms and none is cancelled:
        // typing "ab" quickly queues searches for "a" and "ab", and the reply for "a" is dropped
        // by the text check in the callback.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            // Both branches pass the current text, so an empty box falls back to the nearby
            // search.
            if (s.length() > 0) {
              doSearchQuery(s.toString(), adapter);
            } else {
              doSearchQuery("", adapter);
            }
          }
        }, 200);
      }
    });
  }

  /**
   * 开始进行poi搜索
   */
  protected void doSearchQuery(String key, SelectAddressAdapter adapter) {
    // Read from a static field on MainActivity each time a search starts.
    String city = MainActivity.city;
    // The empty second argument sets no category filter.
    PoiSearch.Query query = new PoiSearch.Query(key, "", city);
    query.setPageSize(30);// 设置每页最多返回多少条poiitem
    query.setPageNum(0);// 设置查第一页
    PoiSearch poiSearch = new PoiSearch(getActivity(), query);
    poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
      @Override
      public void onPoiSearched(PoiResult poiResult, int i) {
        // Results of a failed search, or of a key the box no longer holds, are dropped; the others
        // replace the whole list, so the adapter shows the search for the current text.
        if (i != 1000 || !key.equals(selectAddressEt.getText().toString())) {
          return;
        }
        sreachList.clear();
        // At most 30 items arrive, the page size set above; only title, snippet and coordinates
        // are kept.
        for (PoiItem poiItem : poiResult.getPois()) {
          AddressEntity model = new AddressEntity();
          model.setPoiTitle(poiItem.getTitle());
          model.setPoiSnippet(poiItem.getSnippet());
          model.setLatitude(poiItem.getLatLonPoint().getLatitude());
          model.setLongitude(poiItem.getLatLonPoint().getLongitude());
          sreachList.add(model);
        }
        // Stale or failed replies return before this and leave the list as it was.
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onPoiItemSearched(PoiItem poiItem, int i) {

      }
    });
    // 关键字为空时只搜索当前位置周边 1000 米
    if (key.equals("")) {
      poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000, true));
    }
    poiSearch.searchPOIAsyn();
  }
}
