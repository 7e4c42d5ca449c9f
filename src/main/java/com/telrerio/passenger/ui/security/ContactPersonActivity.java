/*
 * Shows the user's emergency contacts as rows built from a server list, and lets them be added,
 * edited or deleted. onCreate binds the views, wires the title and the add entry, then loads;
 * onResume loads again, so the list is fetched on start and each time the screen returns. Each
 * load clears the list container and inflates one row per index up to the response's size. Each
 * row has a delete action that posts the record id and reloads on success, and a tap that opens
 * AddContactPersonActivity in edit mode with that record's fields. The add entry opens the same
 * screen with isAdd set to true.
 */
package com.telrerio.passenger.ui.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.DefaultBean;
import com.telrerio.passenger.bean.ForCustomerEmergencyBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpFailure;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.rxnet.callback.OnFailureListener;
import com.telrerio.passenger.rxnet.callback.OnSuccessListener;
import com.telrerio.passenger.utils.ToastUtils;

public class ContactPersonActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.clContactPersonAdd)
    ConstraintLayout clContactPersonAdd;
    @BindView(R.id.llContactPersonList)
    LinearLayout llContactPersonList;
    /**
     * Data of the last response with code 200; each such response replaces it.
     */
    private ForCustomerEmergencyBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_person);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set; without it, initView would reach null fields.
        ButterKnife.bind(this);
        initView();
        forCustomerEmergency();
    }

    private void initView() {

        allTitleBack.setOnClickListener(v -> finish());
        allTitleText.setText("添加紧急联系人");

        allTitleRightIcon.setVisibility(View.GONE);

        clContactPersonAdd.setOnClickListener(v -> {
            Intent intent = new Intent(ContactPersonActivity.this, AddContactPersonActivity.class);
            intent.putExtra("isAdd", true);
            startActivity(intent);
        });
    }

    /**
     * Clears the list when the answer comes, so a reload replaces the rows instead of appending a
     * second copy, also when two loads overlap (onCreate's and onResume's).
     */
    private void forCustomerEmergency(){
         // Every load sends current=1 and size=10, so every reload sends the same query.
         HttpUtil.<ForCustomerEmergencyBean>get(getNetTag(),new TypeToken<LHResponse<ForCustomerEmergencyBean>>(){}.getType())
                 .url(HttpCode.FOR_CUSTOMER_EMERGENCY)
                 .showProgress(this)
                 .param("current",1)
                 .param("size",10)
                 .onSuccess((request, response) -> {
                     // Only a 200 code stores and draws the data; any other code leaves the list
                     // as it was.
                     if (response.code == 200) {
                         bean = response.getData();
                         llContactPersonList.removeAllViews();
                         setCusList(response.getData());
                     }
                 })
                 .onFailure(failure -> {
                     // Only a 401 failure reaches the user as a toast; other failures leave the
                     // list as it was.
                     if (failure.getCode() == 401) {
                         ToastUtils.showShortToast(getActivity()
                                 , failure.getMsg());
                     }
                 })
                 .getrequest();
    }
    /**
     * Returns with nothing changed when bean is null. Otherwise it sets the add entry's visibility
     * and appends rows to whatever the list already holds, so callers clear llContactPersonList
     * first.
     */
    private void setCusList(ForCustomerEmergencyBean bean){
        if (bean == null) {
            return;
        }
        // When the size reaches exactly 5, the add entry is hidden; below 5 it shows again.
        if (bean.getSize() == 5) {
            clContactPersonAdd.setVisibility(View.GONE);
        } else {
            clContactPersonAdd.setVisibility(View.VISIBLE);
        }
        // Reads records by index from 0 to getSize() minus 1; with a size of 3 it builds rows for
        // records 0, 1 and 2.
        for (int i = 0; i < bean.getSize(); i++) {
            // With no parent passed, the XML layout_ attributes of the row's root are dropped, and
            // addView gives the row the list's default layout params.
            View inflate = LayoutInflater.from(this).inflate(R.layout.customer_emergency_layout, null, false);

            TextView tvCusEmergencyName = inflate.findViewById(R.id.tvCusEmergencyName);
            tvCusEmergencyName.setText(bean.getRecords().get(i).getName());

            TextView tvCusEmergencyPhone = inflate.findViewById(R.id.tvCusEmergencyPhone);
            tvCusEmergencyPhone.setText(bean.getRecords().get(i).getPhoneNumber());

            // An effectively final copy, because the click lambdas cannot capture the changing
            // loop variable i.
            int finalI = i;
            TextView tvCusEmergencyDel = inflate.findViewById(R.id.tvCusEmergencyDel);
            // Delete uses the record's id, not the row position; the list is only redrawn after
            // the server confirms.
            tvCusEmergencyDel.setOnClickListener(v-> delCusItem(bean.getRecords().get(finalI).getId()));



            llContactPersonList.addView(inflate);
            //item跳转编辑
            LinearLayout llCusEmergencyLayout = inflate.findViewById(R.id.llCusEmergencyLayout);
            llCusEmergencyLayout.setOnClickListener(v->{
                // In edit mode the record's name, phone, id and autoShare go along with isAdd
                // false, while the add entry sends only isAdd true.
                Intent intent = new Intent(this,AddContactPersonActivity.class);
                intent.putExtra("name",bean.getRecords().get(finalI).getName());
                intent.putExtra("phone",bean.getRecords().get(finalI).getPhoneNumber());
                intent.putExtra("id",bean.getRecords().get(finalI).getId());
                intent.putExtra("autoShare",bean.getRecords().get(finalI).getAutoShare());
                intent.putExtra("isAdd",false);
                startActivity(intent);
            });
        }
    }
    /**
     * Posts the id to the delete endpoint. On success it shows a toast and reloads through
     * forCustomerEmergency, which clears and redraws the rows. A failure shows nothing and leaves
     * the rows as they were.
     */
    private void delCusItem(int Id){
        HttpUtil.<DefaultBean>post(getNetTag(), new TypeToken<LHResponse<DefaultBean>>(){}.getType())
                .url(HttpCode.DEL_CUSTOMER_EMERGENCY)
                .showProgress(this)
                .param("id",Id)
                .onSuccess(new OnSuccessListener<LHResponse<DefaultBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<DefaultBean> response) {
                        ToastUtils.showShortToast(getActivity(),"删除成功");
                        forCustomerEmergency();
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {

                    }
                })
                .postrequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, including right after onCreate, so changes
        // made in AddContactPersonActivity appear when the user comes back.
        forCustomerEmergency();
    }
}
