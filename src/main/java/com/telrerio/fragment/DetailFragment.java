/*
 * Shows a back button and a list fed to DetailAdapter with twenty placeholder strings; the back
 * button hands off to the host activity's back handling.
 */
package com.telrerio.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telrerio.adapter.DetailAdapter;
import com.telrerio.passenger.R;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends Fragment {
    private View detailFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailFragment = inflater.inflate(R.layout.fragment_detail, container,false);
        initView(detailFragment);
        return detailFragment;
    }

    private void initView(View detailFragment) {
        detailFragment.findViewById(R.id.fragment_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Builds the strings "0" through "19" from the loop index; this list has no other data
        // source.
        List<String> strings=new ArrayList<>();
        for (int i=0;i<20;i++) {
            strings.add(""+i);
        }
        ListView listView = detailFragment.findViewById(R.id.fragment_detail_listview);
        DetailAdapter detailAdapter = new DetailAdapter(getActivity(),strings);
        listView.setAdapter(detailAdapter);
    }
}
