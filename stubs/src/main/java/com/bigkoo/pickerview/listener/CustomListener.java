// Stand-in for Android-PickerView's custom-layout callback (com.bigkoo.pickerview.listener.CustomListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the view inflated from the builder's layout. */
    void customLayout(View v);
}
