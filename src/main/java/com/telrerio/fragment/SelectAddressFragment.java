/*
 * Lets the user pick a place from the map SDK's POI search results and hands the choice back
 * through preferences and EventBus. initView builds a preference-key prefix from the
 * "select_address" argument, runs a nearby empty-keyword search, then searches again on every text
 * change. A response is shown only if it succeeded and its keyword still matches the field, and it
 * replaces the list's adapter and listeners. Tapping a row stores the place under the prefix and
 * posts the prefix; the back button posts "back".
 */
package com.telrerio.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telrerio.adapter.SelectAddressAdapter;
import com.telrerio.others.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.utils.SharedPreferencesUtils;
import com.telrerio.utils.SoftKeyboardUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SelectAddressFragment extends Fragment {
    private static final String TAG = "SelectAddressFragment";

    private EditText editText;
    private ListView listView;
    /**
     * Preference-key prefix: the "select_address" argument plus "_". With an argument "x", a pick
     * is stored under x_name, x_district, x_latitude and x_longitude, and "x_" is posted as the
     * event.
     */
    private String which_address;
    /**
     * City given to every query; no code in this class changes it.
     */
    private String cityCode = "青岛市";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_address, container, false);

        initView(view);
        
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.fragment_select_address_back).setOnClickListener(clickListener);
        editText = view.findViewById(R.id.fragment_select_address_edittext);
        listView = view.findViewById(R.id.fragment_select_address_listview);

        // getArguments() must be set and must hold "select_address"; if either is missing,
        // toString() is called on null and view creation fails with a NullPointerException.
        which_address = getArguments().get("select_address").toString() + "_";

        // Runs before the watcher is attached, so the list already shows nearby places when the
        // screen opens.
        doSearchQuery("");
        editText.addTextChangedListener(textWatcher);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new MessageEvent("back"));
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both branches search with the current text; an empty field gives the empty keyword,
            // which switches back to the bounded nearby search.
            if (s.length() > 0) {
                doSearchQuery(s.toString());
            } else {
                doSearchQuery("");
            }
        }
    };

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(final String keyWord) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityCode);
        query.setPageSize(30);
        query.setPageNum(0);
        // Start coordinates are kept as strings with "0" as the given default, so point (0, 0) is
        // used when none is saved; a non-numeric stored value makes Double.valueOf throw
        // NumberFormatException.
        String latitude = SharedPreferencesUtils.getStringValue(getActivity(), "start_address_latitude", "0");
        String longitude = SharedPreferencesUtils.getStringValue(getActivity(), "start_address_longitude", "0");
        LatLonPoint lp = new LatLonPoint(Double.valueOf(latitude), Double.valueOf(longitude));

            PoiSearch poiSearch = new PoiSearch(getActivity(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // 搜索失败或输入已变（较早的搜索后返回）时保留列表
                    if (1000 != i || !keyWord.equals(editText.getText().toString())) return;
                    // Typing "ab" quickly starts searches for "a" and "ab"; if "a" answers last,
                    // "a" differs from the field text "ab" and its results are dropped.
                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                    // A fresh adapter per response replaces the whole list, and the click listener
                    // reads from this same adapter, so positions match the rows shown.
                    final SelectAddressAdapter selectAddressAdapter = new SelectAddressAdapter(getActivity());
                    selectAddressAdapter.setData(poiItems);
                    listView.setAdapter(selectAddressAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            PoiItem poiItem = (PoiItem) selectAddressAdapter.getItem(i);
                            String title = poiItem.getTitle();
                            String address = poiItem.getSnippet();
                            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                            double lat = latLonPoint.getLatitude();
                            double lon = latLonPoint.getLongitude();
                            SharedPreferencesUtils.setStringValue(getActivity(), which_address + "name", title);
                            SharedPreferencesUtils.setStringValue(getActivity(), which_address + "district", address);
                            SharedPreferencesUtils.setStringValue(getActivity(), which_address + "latitude", String.valueOf(lat));
                            SharedPreferencesUtils.setStringValue(getActivity(), which_address + "longitude", String.valueOf(lon));
                            EventBus.getDefault().post(new MessageEvent(which_address));
                        }
                    });
                    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView absListView, int i) {
                            // 列表快速滑动时隐藏输入法
                            if (i == SCROLL_STATE_FLING) {
                                SoftKeyboardUtils.hideKeyboard(absListView);
                            }
                        }

                        @Override
                        public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                        }
                    });
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            // Only the empty keyword is limited to a 5000 circle around the stored start point;
            // keyword searches get no bound, only the city.
            if("".equals(keyWord)){
                poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            }
            poiSearch.searchPOIAsyn();
    }

}
