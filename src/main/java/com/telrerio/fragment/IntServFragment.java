/*
 * Inflates the fragment_int layout, keeps the root view in a field and returns it; initView runs
 * after inflation but binds no views or listeners.
 */
package com.telrerio.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrerio.passenger.R;

public class IntServFragment extends Fragment {

    private View intServFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        intServFragment = inflater.inflate(R.layout.fragment_int, container, false);
        initView();
        return intServFragment;
    }

    private void initView() {

    }
}
