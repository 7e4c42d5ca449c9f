/*
 * Edits the user's nickname. A text watcher shows the clear icon only while the field has text.
 * Tapping the save text posts the trimmed nickname together with the stored phone number. On a
 * code-200 reply it saves the nickname in AppData, returns it as the "nickName" extra with
 * RESULT_OK, and closes. A failed request or any other code shows a toast and keeps the screen
 * open.
 */
package com.telrerio.passenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.DefaultBean;
import com.telrerio.passenger.entity.UpdateByConditionEntity;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.utils.ToastUtils;

public class EditNickNameActivity extends BaseActivity {

    @BindView(R.id.edit_nickName_text)
    TextView editNickNameText;
    @BindView(R.id.edit_nickName_back)
    ImageView editNickNameBack;
    @BindView(R.id.edit_nickName_text1)
    TextView editNickNameText1;
    @BindView(R.id.edit_nickName_et)
    EditText editNickNameEt;
    @BindView(R.id.edit_nickName_delete)
    ImageView editNickNameDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nick_name);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // Only afterTextChanged does any work; the other two callbacks are required by the
        // interface and left empty.
        editNickNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "a" shows the icon and clearing the field hides it. The
                // length is never negative, so the second branch covers every other case.
                if (s.length() > 0) {
                    editNickNameDelete.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    editNickNameDelete.setVisibility(View.GONE);
                }
            }
        });

        editNickNameText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns "  Tom " into "Tom". An empty result is not blocked and is sent
                // as is.
                updateByCondition(editNickNameEt.getText().toString().trim());
            }
        });

        editNickNameDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires the watcher, which hides the icon; the next line hides it
                // as well.
                editNickNameEt.setText("");
                editNickNameDelete.setVisibility(View.GONE);
            }
        });

        // Closes without calling setResult, so the caller gets Android's default RESULT_CANCELED
        // and no extra.
        editNickNameBack.setOnClickListener(v -> finish());

    }

    /**
     * The update is keyed by the phone number stored in AppData, not by anything typed on this
     * screen.
     */
    private void updateByCondition(String nickname) {
        UpdateByConditionEntity entity = new UpdateByConditionEntity();
        entity.setNickname(nickname);
        entity.setCustomerPhone(AppData.getPhone());

        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<DefaultBean>>() {
        }.getType())
                .url(HttpCode.UPDATE_BY_CONDITION)
                .showProgress(this)
                .body(entity)
                .onSuccess((request, response) -> {
                    if (response.code == 200) {
                        Intent intent = new Intent();
                        intent.putExtra("nickName", nickname);
                        // AppData is updated before the result is set, so the stored nickname
                        // changes even if the caller ignores the result.
                        AppData.setNickName(nickname);
                        setResult(Activity.RESULT_OK,intent);
                        finish();

                    }else {
                        // A non-200 response shows a toast and keeps the screen open, as a failed
                        // request does.
                        ToastUtils.showShortToast(getActivity(),"上传失败");
                    }
                })
                .onFailure(failure -> {
                    // A network failure shows the same toast as a non-200 code.
                    ToastUtils.showShortToast(getActivity(),"上传失败");
                }).postBodyRequest();
    }
}
