/*
 * Lets the user add a new emergency contact or edit an existing one, chosen by the isAdd extra
 * read in onCreate. onCreate copies the intent extras into fields before initView prefills the
 * form and initData attaches the watchers, so both depend on that order. The text watchers enable
 * the submit button only when the phone field holds exactly 11 characters and both fields are
 * non-empty and differ from fixed literals. Picking a row from the address book fills both fields.
 * On submit the form and autoShare are posted to the add or the modify endpoint, and a 200
 * response shows a toast and closes the screen.
 */
package com.telrerio.passenger.ui.security;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.DefaultBean;
import com.telrerio.passenger.entity.AddCustomerEmergencyEntity;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpFailure;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.rxnet.callback.OnFailureListener;
import com.telrerio.passenger.rxnet.callback.OnSuccessListener;
import com.telrerio.passenger.utils.ToastUtils;

public class AddContactPersonActivity extends BaseActivity {


    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.etAddContactPersonName)
    EditText etAddContactPersonName;
    @BindView(R.id.tvAddContactPersonAddressBook)
    TextView tvAddContactPersonAddressBook;
    @BindView(R.id.tvAddContactPersonPhone)
    EditText tvAddContactPersonPhone;
    @BindView(R.id.btnAddContactPerson)
    Button btnAddContactPerson;
    @BindView(R.id.sbAddContactPerson)
    SwitchButton sbAddContactPerson;
    /**
     * True sends the form to the add endpoint and false to the modify endpoint; it defaults to add
     * when the extra is absent.
     */
    private boolean isAdd = true;
    private String name;
    private String phone;
    /**
     * 1 when the share switch is on, 0 otherwise; seeded from the intent, overwritten by the
     * switch listener, and sent with either request.
     */
    private int autoShare;
    /**
     * Identifies the contact being edited; only the modify request sends it, and it is 0 when the
     * extra is absent.
     */
    private int id;
    /**
     * Request code passed to startActivityForResult for the address book pick and matched again in
     * onActivityResult.
     */
    private static final int SELECT_CONTACT = 1;
    private int ducid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact_person);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Extras missing from the intent leave name and phone null, isAdd true, and autoShare and
        // id 0.
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        isAdd = intent.getBooleanExtra("isAdd", true);
        autoShare = intent.getIntExtra("autoShare", 0);
        id = intent.getIntExtra("id", 0);
        initView();
        initData();



    }

    private void initView() {
        allTitleText.setText("添加紧急联系人");
        allTitleRightIcon.setVisibility(View.GONE);
        // An empty or missing name (the add path sends none) means nothing is prefilled, so both
        // fields keep their layout defaults.
        if (name != null && !(name.equals(""))) {
            etAddContactPersonName.setText(name);
            tvAddContactPersonPhone.setText(phone);
        }
        // The switch shows autoShare as it is, checked for 1. The switch listener only runs on
        // later changes, so the value shown is sent if the user never touches the switch.
        sbAddContactPerson.setChecked(autoShare == 1);
    }

    private void initData() {
        // Sets the button's starting state for prefilled edit data. Unlike the watchers it does
        // not check for 11 characters and it only ever enables, so otherwise the button keeps its
        // layout state.
        if (!etAddContactPersonName.getText().toString().equals("请输入乘车人姓名")
                && !tvAddContactPersonPhone.getText().toString().equals("请输入紧急联系人手机号")
                && !etAddContactPersonName.getText().toString().isEmpty()
                && !tvAddContactPersonPhone.getText().toString().isEmpty()) {
            btnAddContactPerson.setEnabled(true);
        }
        etAddContactPersonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields must be valid together, so a change to the name re-checks the phone
                // length as well; a 10-character phone keeps the button disabled whatever the name
                // is.
                if(tvAddContactPersonPhone.getText().length() == 11){
                    if (!etAddContactPersonName.getText().toString().equals("请输入乘车人姓名")
                            && !tvAddContactPersonPhone.getText().toString().equals("请输入紧急联系人手机号")
                            && !etAddContactPersonName.getText().toString().isEmpty()
                            && !tvAddContactPersonPhone.getText().toString().isEmpty()) {
                        btnAddContactPerson.setEnabled(true);
                    }else{
                        btnAddContactPerson.setEnabled(false);
                    }

                }else{
                    btnAddContactPerson.setEnabled(false);
                }

            }
        });
        tvAddContactPersonPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // editable is the phone field's own text, so any length other than 11, such as 12
                // after an extra digit, disables the button.
                if(editable.length() == 11){
                    if (!etAddContactPersonName.getText().toString().equals("请输入紧急联系人姓名")
                            && !tvAddContactPersonPhone.getText().toString().equals("请输入紧急联系人电话")
                            && !etAddContactPersonName.getText().toString().isEmpty()
                            && !tvAddContactPersonPhone.getText().toString().isEmpty()) {
                        btnAddContactPerson.setEnabled(true);
                    }else{
                        btnAddContactPerson.setEnabled(false);
                    }

                }else{
                    btnAddContactPerson.setEnabled(false);
                }
            }
        });
        sbAddContactPerson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    autoShare = 1;
                } else {
                    autoShare = 0;
                }


            }
        });

    }

    /**
     * Builds the body from the current field text and autoShare, with no id, and posts it to the
     * add endpoint. Only a 200 code gives feedback, a toast then finish; other codes and request
     * failures leave the screen open with no message.
     */
    private void addCustomerEmergency() {
        AddCustomerEmergencyEntity addCustomerEmergencyEntity = new AddCustomerEmergencyEntity();
        addCustomerEmergencyEntity.setAutoShare(autoShare);
        addCustomerEmergencyEntity.setName(etAddContactPersonName.getText().toString());
        addCustomerEmergencyEntity.setPhoneNumber(tvAddContactPersonPhone.getText().toString());
        // The anonymous TypeToken subclass keeps the full generic type LHResponse<DefaultBean> at
        // runtime, and post receives it for the response.
        HttpUtil.<DefaultBean>post(getNetTag(), new TypeToken<LHResponse<DefaultBean>>() {
        }.getType()).url(HttpCode.ADD_CUSTOMER_EMERGENCY)
                .showProgress(this)
                .body(addCustomerEmergencyEntity)
                .onSuccess(new OnSuccessListener<LHResponse<DefaultBean>>() {

                    @Override
                    public void success(LHRequest request, LHResponse<DefaultBean> response) {
                        if (response.code == 200) {
                            ToastUtils.showShortToast(getActivity(), "添加成功");
                            finish();
                        }
                    }
                }).onFailure(new OnFailureListener() {

            @Override
            public void onFailure(HttpFailure httpFailure) {

            }


        }).postBodyRequest();

    }

    /**
     * Sends the same body as addCustomerEmergency plus the edited contact's id, to the modify
     * endpoint. Unlike the add path, a non-200 code and a request failure both show a failure
     * toast and keep the screen open.
     */
    private void modifyCustomerEmergency() {
        AddCustomerEmergencyEntity addCustomerEmergencyEntity = new AddCustomerEmergencyEntity();
        addCustomerEmergencyEntity.setAutoShare(autoShare);
        addCustomerEmergencyEntity.setName(etAddContactPersonName.getText().toString());
        addCustomerEmergencyEntity.setPhoneNumber(tvAddContactPersonPhone.getText().toString());
        addCustomerEmergencyEntity.setId(id);
        HttpUtil.<DefaultBean>post(getNetTag(), new TypeToken<LHResponse<DefaultBean>>() {
        }.getType()).url(HttpCode.MOD_CUSTOMER_EMERGENCY)
                .showProgress(this)
                .body(addCustomerEmergencyEntity)
                .onSuccess(new OnSuccessListener<LHResponse<DefaultBean>>() {

                    @Override
                    public void success(LHRequest request, LHResponse<DefaultBean> response) {
                        if (response.code == 200) {
                            ToastUtils.showShortToast(getActivity(), "修改成功");
                            finish();
                        } else {
                            ToastUtils.showShortToast(getActivity(), "修改失败");
                        }
                    }
                }).onFailure(new OnFailureListener() {

            @Override
            public void onFailure(HttpFailure httpFailure) {
                ToastUtils.showShortToast(getActivity(), "修改失败");
            }


        }).postBodyRequest();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for SELECT_CONTACT is handled; a cancelled pick leaves the form
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CONTACT:
                    if (data == null) {
                        return;
                    } else {
                        try {
                            if (data.getData() != null) {
                                // The picked URI points at phone rows, so the projection asks for
                                // the number as column 0 and the display name as column 1.
                                Cursor cursor = getContentResolver().query(data.getData(), new String[]{Phone.NUMBER, Phone.DISPLAY_NAME}, null, null, null);
                                // Each row overwrites both fields, so if there is more than one
                                // row the last one wins.
                                while (cursor.moveToNext()) {
                                    String contactName = cursor.getString(1).replaceAll(" ", "");
                                    etAddContactPersonName.setText(contactName);
                                    // Spaces and dashes are removed, and a number still longer
                                    // than 11 characters keeps only its last 11. For example "+12
                                    // 345-6789-0123" becomes "+1234567890123" (14 characters), and
                                    // substring(3, 14) leaves "34567890123".
                                    String contactPhone = cursor.getString(0).replaceAll(" ", "").replaceAll("-", "");
                                    if (contactPhone.length() > 11) {
                                        contactPhone = contactPhone.substring((contactPhone.length() - 11), contactPhone.length());

                                    }
                                    // Setting the text fires the phone watcher, and setSelection
                                    // then puts the cursor after the last character.
                                    tvAddContactPersonPhone.setText(contactPhone);
                                    tvAddContactPersonPhone.setSelection(contactPhone.length());
                                }
                                cursor.close();
                                // Enables submit after the rows are read even if the watcher just
                                // disabled it, for example when the picked number had fewer than
                                // 11 characters.
                                btnAddContactPerson.setEnabled(true);

                            }
                        } catch (Exception e) {
                            // Any exception while reading is only printed, so the form keeps
                            // whatever had been filled in by then.
                            e.printStackTrace();
                        }

                    }

            }

        }
    }

    @OnClick({R.id.all_title_back, R.id.tvAddContactPersonAddressBook, R.id.btnAddContactPerson})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_title_back:
                finish();
                break;
            case R.id.tvAddContactPersonAddressBook:
                // ACTION_PICK with the phone_v2 directory type opens a picker over phone numbers,
                // and the chosen URI comes back in onActivityResult under SELECT_CONTACT.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent, SELECT_CONTACT);
                break;
            case R.id.btnAddContactPerson:
                // Both paths read the fields as they are now, not the values passed in the intent.
                if (isAdd) {
                    addCustomerEmergency();
                } else {
                    modifyCustomerEmergency();
                }

                break;
        }
    }
}
