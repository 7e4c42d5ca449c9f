/*
 * Shows the security center screen, whose four entries share one click listener that only reports
 * the feature as under construction.
 */
package com.telrerio.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrerio.passenger.R;
import com.telrerio.utils.NoDoubleListener;
import com.telrerio.utils.ToastUtils;

public class SecurityCenterFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_center, container, false);
        initView(view);
        return view;
    }

    /**
     * Registers the same listener on all four entries, so giving an entry its own action means
     * switching on the view id inside onNoDoubleClick.
     */
    private void initView(View view) {
        view.findViewById(R.id.security_center_yjbj).setOnClickListener(clickListener);
        view.findViewById(R.id.security_center_xcfx).setOnClickListener(clickListener);
        view.findViewById(R.id.security_center_jjlxr).setOnClickListener(clickListener);
        view.findViewById(R.id.security_center_ysh).setOnClickListener(clickListener);
    }

    /**
     * Every click shows the same toast whatever the view id, and clicks arrive through
     * NoDoubleListener's onNoDoubleClick rather than onClick.
     */
    NoDoubleListener clickListener = new NoDoubleListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            ToastUtils.showShortToast(getActivity(), "功能页面建设中");
        }
    };
}
