/*
 * Each fragment instance gets its own request tag, and onDestroy cancels the requests under that
 * tag through RetrofitManager before calling the superclass. View creation runs in a fixed order:
 * inflate without attaching to the container, bind the annotated fields, then call initView and
 * then initListener. Because of that order, listener setup can rely on views that are already
 * bound and initialised.
 */
package com.telrerio.passenger.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.telrerio.passenger.rxnet.RetrofitManager;

/**
 * Fragment 基类：加载 initLayout() 的布局，绑定 ButterKnife，再依次调用 initView、initListener。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Same form as BaseActivity's tag, so a fragment's requests can be cancelled on their own.
     */
    private final String netTag = getClass().getSimpleName() + "#" + System.identityHashCode(this) + "#";

    public abstract int initLayout();

    protected abstract void initView(Bundle savedInstanceState, View view);

    protected abstract void initListener();

    public String getNetTag() {
        return netTag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attachment to the fragment manager; attaching here as well would
        // add the view twice.
        View view = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, view);
        initView(savedInstanceState, view);
        initListener();
        return view;
    }

    @Override
    public void onDestroy() {
        RetrofitManager.getInstance().cancel(getNetTag());
        super.onDestroy();
    }
}
