/*
 * Shows each string as one row in the platform's single-text list item, using ArrayAdapter's
 * default binding.
 */
package com.telrerio.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 明细列表，每行一条文字
 */
public class DetailAdapter extends ArrayAdapter<String> {

    public DetailAdapter(Context context, List<String> data) {
        super(context, android.R.layout.simple_list_item_1, data);
    }
}
