/*
 * Shows the signed-in user's avatar, nickname and phone number from shared preferences, and lets
 * the user stage a new avatar and a new nickname and then upload them. Picking an avatar goes
 * through the ISNav image selector to onActivityResult, which stores the chosen image in file.
 * Editing the nickname goes through a dialog that writes into the name view, where a TextWatcher
 * sets name_changed. The confirm button then sends each staged change as its own Retrofit request,
 * using the Retrofit instance, session id and user id held statically by MainActivity. The phone
 * row only shows a toast.
 */
package com.telrerio.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.telrerio.bean.BaseBean;
import com.telrerio.interfaces.UpdateUsName;
import com.telrerio.interfaces.UpdateUserPic;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;
import com.telrerio.utils.GlideUtils;
import com.telrerio.utils.NoDoubleListener;
import com.telrerio.utils.SharedPreferencesUtils;
import com.telrerio.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeInfomationFragment extends Fragment {
    private static final String TAG = ChangeInfomationFragment.class.getSimpleName();
    private ImageView fragment_change_touxiang;
    private TextView fragment_change_name;
    private TextView fragment_change_sjh;
    /**
     * Request code given to the image selector in Single and checked again in onActivityResult, so
     * the two uses must stay the same value.
     */
    private final int REQUEST_LIST_CODE = 0;
    /**
     * Image picked in the selector; a non-null value is what makes the confirm button upload a new
     * avatar.
     */
    private File file;
    /**
     * Set by textWatcher when the name view's text changes after setup, and read by the confirm
     * button to decide whether to send the nickname.
     */
    private boolean name_changed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_infomation, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.fragment_change_back).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_change_ok).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_change_touxiang_ll).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_change_name_ll).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_change_sjh_ll).setOnClickListener(clickListener);
        fragment_change_name = view.findViewById(R.id.fragment_change_name);
        String usname = SharedPreferencesUtils.getStringValue(getActivity(), "usname", "");
        fragment_change_name.setText(usname);
        // The watcher is attached only after the stored name has been written, so loading the
        // initial value does not count as a change.
        fragment_change_name.addTextChangedListener(textWatcher);
        fragment_change_sjh = view.findViewById(R.id.fragment_change_sjh);
        String usphone = SharedPreferencesUtils.getStringValue(getActivity(), "usphone", "");
        fragment_change_sjh.setText(usphone);
        fragment_change_touxiang = view.findViewById(R.id.fragment_change_touxiang);
        String usportraiturl = SharedPreferencesUtils.getStringValue(getActivity(),
                "usportraiturl", "");
        GlideUtils.loadHeadPortrait(getActivity(), usportraiturl, fragment_change_touxiang);
    }

    NoDoubleListener clickListener = new NoDoubleListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Clicks arrive through onNoDoubleClick, and each row is told apart by its view id.
            switch (v.getId()) {
                case R.id.fragment_change_back:
                    getActivity().onBackPressed();
                    break;

                case R.id.fragment_change_touxiang_ll:
                    // 初始化图片加载器
                    ISNav.getInstance().init(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {
                            Glide.with(context).load(path).into(imageView);
                        }
                    });
                    Single();
                    break;

                case R.id.fragment_change_name_ll:
                    showChangeNameDialog();
                    break;

                case R.id.fragment_change_sjh_ll:
                    ToastUtils.showShortToast(getActivity(), "暂不支持手机号修改");
                    break;

                case R.id.fragment_change_ok:
                    // The two uploads are independent: both can be sent from one tap, each shows
                    // its own toast, and neither waits for the other.
                    if (file != null) {
                        submitUserPic();
                    }
                    if (name_changed) {
                        submitUsName();
                    }
                    break;
            }
        }
    };

    private void submitUserPic() {
        // Sends the picked file as a single multipart part named userpic, carrying its own file
        // name and an image/jpg media type.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("userpic", file.getName(), body);
        UpdateUserPic updateUserPic = MainActivity.retrofit.create(UpdateUserPic.class);
        updateUserPic.call(MainActivity.sessionId, MainActivity.usid, part).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Only an HTTP-successful response shows the server's msg as a toast; other
                // responses and failures show nothing.
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    String msg = baseBean.getMsg();
                    ToastUtils.showShortToast(getActivity(), msg);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }

    private void submitUsName() {
        // Reads the trimmed text of the name view at send time, so it sends whatever the dialog
        // last wrote there.
        String USNAME = fragment_change_name.getText().toString().trim();
        UpdateUsName updateUsName = MainActivity.retrofit.create(UpdateUsName.class);
        updateUsName.call(MainActivity.sessionId, MainActivity.usid, USNAME).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    String msg = baseBean.getMsg();
                    ToastUtils.showShortToast(getActivity(), msg);
                } else {
                    // A non-successful response logs the server's error body instead; reading that
                    // body can throw IOException, which is only printed.
                    try {
                        Log.e(TAG, "onResponse: " + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * Builds an input dialog around a fresh, centered EditText; confirming copies its trimmed text
     * into the name view, so "  abc  " becomes "abc".
     */
    private void showChangeNameDialog() {
        final EditText editText = new EditText(getActivity());
        editText.setGravity(Gravity.CENTER);
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(getActivity(), R.style
                .ChangeNameDialog);

        inputDialog.setTitle("请输入新的昵称").setView(editText);

        inputDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String string = editText.getText().toString().trim();
                // Blank or whitespace-only input trims to length 0 and leaves the current name
                // untouched.
                if (string.length() > 0) {
                    // Writing here fires textWatcher, which sets name_changed so that confirm will
                    // send the new nickname.
                    fragment_change_name.setText(string);
                }
            }
        }).show();
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            name_changed = true;
            Log.e(TAG, "onTextChanged: " + name_changed);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Opens the selector for one image, cropped to a 1:1 square with a 200 by 200 output and
     * offering the camera as a source; the result comes back to onActivityResult under
     * REQUEST_LIST_CODE.
     */
    public void Single() {
        //自由配置选项
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // “确定”按钮文字
                .btnText("Confirm")
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#9AA5AB"))
                // 返回图标ResId
                .backResId(R.mipmap.base_left_black)
                // 标题
                .title("选择头像")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#9AA5AB"))
                .allImagesText("所有图片")
                .needCrop(true)
                .cropSize(1, 1, 200, 200)
                .needCamera(true)
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this fragment's request that carries data is taken;
        // cancelling leaves any earlier pick in file.
        if (requestCode == REQUEST_LIST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The selector returns its paths under the key result; with multi-select off, only the
            // first entry is used.
            List<String> pathList = data.getStringArrayListExtra("result");
            file = new File(pathList.get(0));
            // Previews the local file in the avatar view right away, before any upload happens.
            GlideUtils.loadHeadPortrait(getActivity(), file + "", fragment_change_touxiang);
        }
    }
}
