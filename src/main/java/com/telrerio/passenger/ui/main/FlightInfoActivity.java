/*
 * Lets the user enter a flight number and pick a travel date, looks up that flight's terminals
 * over HTTP, and hands the chosen leg back to the calling activity. onCreate binds the views and
 * builds the date picker up front. The date picker's selection sets count, an index into
 * finalList, and the commit button formats that entry as yyyy-MM-dd for the getTerminal request. A
 * successful reply is stored in bean and turned into route labels by the list-returning
 * getTerminal overload. Those labels fill a second picker built for each response, and picking a
 * row puts that terminal's fields into a result Intent and finishes with result code 2.
 */
package com.telrerio.passenger.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.ALog;
import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.TerminalBean;
import com.telrerio.passenger.entity.DatePickEntity;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpFailure;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.rxnet.callback.OnFailureListener;
import com.telrerio.passenger.rxnet.callback.OnSuccessListener;
import com.telrerio.passenger.utils.Common;
import com.telrerio.passenger.utils.DateUtils;
import com.telrerio.passenger.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FlightInfoActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_right)
    ImageView allTitleRight;
    private OptionsPickerView optionsPickerView;
    /**
     * Dates offered in the date picker; position count gives both the shown label and the date
     * sent with the query.
     */
    private List<DatePickEntity> finalList;
    /**
     * Result code passed to setResult when a flight row is picked.
     */
    private static int RESULT_CODE = 2;
    @BindView(R.id.etFlightNumber)
    EditText etFlightNumber;
    @BindView(R.id.imgFlightInfoDelete)
    ImageView imgFlightInfoDelete;
    @BindView(R.id.llFlightLayout)
    LinearLayout llFlightLayout;
    @BindView(R.id.tvFlightNumberTime)
    TextView tvFlightNumberTime;
    @BindView(R.id.llFlightLayoutTime)
    LinearLayout llFlightLayoutTime;
    @BindView(R.id.btnFlightNumberCommit)
    Button btnFlightNumberCommit;
    /**
     * Index into finalList of the last confirmed date; it starts at 0, so committing without ever
     * confirming a date queries the first entry.
     */
    private int count;
    private OptionsPickerView optionsPickerViewFlight;
    /**
     * Last successful terminal response; the flight picker's callback reads its terminals by the
     * selected row index.
     */
    private TerminalBean bean;
    /**
     * Label buffer reused across lookups, cleared and refilled by getTerminal(TerminalBean).
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_info);
        // Binding has to happen before initView, which touches the bound title and input views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        allTitleText.setText("航班信息");
        allTitleRight.setVisibility(View.GONE);
        // The date picker must exist before either listener below can call show on it.
        showDateDialog();
        etFlightNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // IME_NULL is the action id reported for the Enter key rather than an IME
                    // action button; on it the text is trimmed, the keyboard hidden and the date
                    // picker opened.
                    case EditorInfo.IME_NULL:
                        etFlightNumber.setText(etFlightNumber.getText().toString().trim());
                        hideSoftKeyboard(FlightInfoActivity.this, etFlightNumber);
                        optionsPickerView.show();
                        break;
                }
                // Returning false leaves the event unconsumed, so default handling still runs.
                return false;
            }
        });
        llFlightLayoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionsPickerView.show();
            }
        });
    }

    @OnClick({R.id.all_title_back, R.id.all_title_right, R.id.etFlightNumber, R.id.imgFlightInfoDelete, R.id.btnFlightNumberCommit})
    public void onViewClicked(View view) {
        // Clicks on the right title icon and the number field are routed here too, but they have
        // no case and do nothing.
        switch (view.getId()) {
            case R.id.all_title_back:
                finish();
                break;
            case R.id.imgFlightInfoDelete:
                etFlightNumber.setText("");
                break;
            case R.id.btnFlightNumberCommit:
                // The flight number is trimmed but not checked, so an empty one is sent as is; the
                // date is the finalList entry at count, formatted as yyyy-MM-dd.
                getTerminal(etFlightNumber.getText().toString().trim(), DateUtils.dateToString("yyyy-MM-dd", finalList.get(count).getDates()));
                break;
        }
    }

    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int currentH = calendar.get(Calendar.HOUR_OF_DAY);
        int currentM = calendar.get(Calendar.MINUTE);
        // Minutes grouped into five-minute slots, 0 to 11. For 14:37, 37 / 5 is 7 and 7 + 1 is not
        // above 12, so hoursId is 0 and the picker opens on its first date.
        int mCurrentM = currentM / 5;
        int hoursId;
        Common.buildNormalHourList();
        Common.buildNormalMinuteList(5);
        if (mCurrentM + 1 > 12) {
            if (currentH + 1 > 24) {
                hoursId = 1;
            } else {
                hoursId = 0;
            }
        } else {
            hoursId = 0;
        }
        finalList = Common.getDateList(30);
        final List<String> stringList = new ArrayList<>();
        for (int i = 0; i < finalList.size(); i++) {
            // Each label keeps the characters from index 5 on, which leaves MM-dd when the date
            // string is yyyy-MM-dd; a string shorter than five characters would throw.
            stringList.add(finalList.get(i).getDate().substring(5));
        }
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvFlightNumberTime.setText(stringList.get(options1));
                // count indexes finalList, which matches stringList position for position.
                count = options1;
            }
        })
                .setLayoutRes(R.layout.layout_custom_date_pick, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btnDatePick = v.findViewById(R.id.btnDatePick);
                        ImageView imgDatePickCancel = v.findViewById(R.id.imgDatePickCancel);

                        imgDatePickCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerView.dismiss();
                            }
                        });
                        //确定
                        btnDatePick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel
                                // positions, so the label and count change only on this confirm
                                // button, not while scrolling.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(4)
                .setContentTextSize(16)
                .setCyclic(false, false, false)
                .isRestoreItem(false)
                .isDialog(false)
                .setSelectOptions(hoursId)
                .setOutSideCancelable(false)
                .build();

        optionsPickerView.setPicker(stringList);
    }

    /**
     * Built anew for each successful lookup, with rows in the same order as bean.getTerminals().
     */
    private void showFlightDialog(List<String> list) {
        optionsPickerViewFlight = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Intent intent = new Intent();
                intent.putExtra("flight", etFlightNumber.getText().toString());
                // options1 is the picked row, and it is valid in bean's terminal list because the
                // labels were built from that list in order.
                String arrDepTime = bean.getTerminals().get(options1).getFlightArrtimePlanDate();


                ALog.d(arrDepTime);
                intent.putExtra("depTime", arrDepTime);
                // depAddress puts a fixed label in front of the arrival airport, while
                // flightArrairport carries the bare value.
                intent.putExtra("depAddress", " 到达" + bean.getTerminals().get(options1).getFlightArrairport());
                intent.putExtra("flightArrairport", bean.getTerminals().get(options1).getFlightArrairport());
                intent.putExtra("cityCode", bean.getTerminals().get(options1).getCityCode());
                // The result must be set before finish so the caller receives these extras.
                setResult(RESULT_CODE, intent);
                finish();
            }
        })
                .setLayoutRes(R.layout.layout_custom_date_pick, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btnDatePick = v.findViewById(R.id.btnDatePick);
                        ImageView imgDatePickCancel = v.findViewById(R.id.imgDatePickCancel);

                        imgDatePickCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerViewFlight.dismiss();
                            }
                        });
                        //确定
                        btnDatePick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerViewFlight.returnData();
                                optionsPickerViewFlight.dismiss();
                            }
                        });
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(4)
                .setContentTextSize(16)
                .setCyclic(false, false, false)
                .isRestoreItem(false)
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();

        optionsPickerViewFlight.setPicker(list);
    }

    private void getTerminal(String flightNumber, String date) {
        // Sends a GET to HttpCode.TERMINAL with the date and flightNumber parameters and shows a
        // progress indicator while it runs.
        HttpUtil.<TerminalBean>get(getNetTag(), new TypeToken<LHResponse<TerminalBean>>() {
        }.getType())
                .url(HttpCode.TERMINAL)
                .showProgress(this.getActivity())
                .param("date", date)
                .param("flightNumber", flightNumber)
                .onSuccess(new OnSuccessListener<LHResponse<TerminalBean>>() {
                    @Override
                    public void success(LHRequest lhRequest, LHResponse<TerminalBean> response) {
                        // A non-200 code, null data or an empty terminal list shows the same toast.
                        if (response.code == 200 && response.data != null
                                && response.data.getTerminals() != null && response.data.getTerminals().size() > 0) {
                            bean = response.data;
                            // showFlightDialog has to run before show because it is what assigns
                            // optionsPickerViewFlight.
                            showFlightDialog(getTerminal(bean));
                            optionsPickerViewFlight.show();
                        } else {
                            ToastUtils.showShortToast(getActivity(), "未查询到该航班信息");
                        }
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {
                        // Transport or server failures show the failure's own message.
                        ToastUtils.showShortToast(getActivity(), failure.getMsg());
                    }
                })
                .getrequest();
    }

    private void hideSoftKeyboard(Context context, EditText editText) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard with no extra conditions; the field's window token ties the
        // request to its window.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Builds one label per terminal into the shared list field and returns that same object, so a
     * list returned earlier changes with each call.
     */
    private List<String> getTerminal(TerminalBean bean) {
        // Entries must line up with bean.getTerminals() by index
        list.clear();
        for (int i = 0; i < bean.getTerminals().size(); i++) {
            String flightDep = bean.getTerminals().get(i).getFlightDep();
            String flightArr = bean.getTerminals().get(i).getFlightArr();
            // Takes characters 11 to 15 of each planned time, the HH:mm part when the value reads
            // yyyy-MM-dd HH:mm:ss, so a label reads dep-arr HH:mm-HH:mm; shorter strings throw
            // StringIndexOutOfBoundsException.
            String flightDet = bean.getTerminals().get(i).getFlightDeptimePlanDate().substring(11, 16);
            String flightArrTime = bean.getTerminals().get(i).getFlightArrtimePlanDate().substring(11, 16);
            list.add(flightDep + "-" + flightArr + " " + flightDet + "-" + flightArrTime);
        }
        return list;
    }
}
