// Stand-in for Android-PickerView's option listener (com.bigkoo.pickerview.listener.OnOptionsSelectListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Wheel indexes at returnData(); v is the clicked view, null here. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
