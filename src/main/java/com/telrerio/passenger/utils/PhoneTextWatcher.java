/*
 * Reformats the phone field after every edit and updates the clear icon and submit button from the
 * character count. Only afterTextChanged does work: it strips spaces, puts them back after the
 * third and seventh character, and writes the text back only when it differs. The formatting flag
 * guards that write against the watcher's own nested call.
 */
package com.telrerio.passenger.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 手机号输入：按 3-4-4 加空格显示 (138 0013 8000)，有内容时显示清除按钮，满 11 位数字时按钮可点。
 */
public class PhoneTextWatcher implements TextWatcher {

    private final EditText editText;
    private final ImageView clearView;
    private final Button button;
    private boolean formatting;

    public PhoneTextWatcher(EditText editText, ImageView clearView, Button button) {
        this.editText = editText;
        this.clearView = clearView;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // Only spaces are removed, so any other character still counts toward the 11.
        String digits = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Spaces go before indexes 3 and 7, so 13800138000 becomes 138 0013 8000.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        if (!formatted.equals(s.toString())) {
            // setText calls this watcher again; the flag stops that nested call.
            formatting = true;
            editText.setText(formatted);
            // The cursor moves to the end, so an edit in the middle of the text loses its
            // position.
            editText.setSelection(formatted.length());
            formatting = false;
        }
        clearView.setVisibility(digits.isEmpty() ? View.GONE : View.VISIBLE);
        // Exactly 11 characters enable it; 10 or 12 leave it disabled.
        button.setEnabled(digits.length() == 11);
    }
}
