/*
 * A CountDownTimer that shows the remaining seconds in a TextView and restores msg2 when time runs
 * out. Whether an activity is given picks the mode. Without one, it blocks clicks and colours the
 * text. With one, it counts down and then opens MainActivity and closes the activity.
 */
package com.telrerio.passenger.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.telrerio.passenger.ui.MainActivity;

/**
 *<p>描述：自定义倒计时的类</p>
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private String msg1,msg2;
    private Activity activity;
    private static boolean finish;
    private SpanTextViewUtils spanTextView = new SpanTextViewUtils();
    /**
     * 唯一的构造方法
     *
     * @param millisInFuture    总倒计时的时间（毫秒）
     * @param countDownInterval 表示间隔多少毫秒调用一次 onTick 方法
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval,String msg1, String msg2, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.activity = activity;
    }
    /**
     * 倒计时过程中调用
     */
    @Override
    public void onTick(long millisUntilFinished) {
        if(activity == null){
            // 设置不能点击
            mTextView.setClickable(false);
            // Whole seconds are truncated, so 4999 ms remaining shows 4 followed by msg1; the span
            // then colours the first three characters with #FFF58220.
            mTextView.setText(millisUntilFinished / 1000 + msg1);
            spanTextView.spanTextView(mTextView, 0,  3, 1f, "#FFF58220");
        } else {
            mTextView.setText(msg1 + millisUntilFinished / 1000);
        }
    }

    @Override
    public void onFinish() {
        mTextView.setText(msg2);
        mTextView.setClickable(true);//重新获得点击
        finish = true;
        if(activity != null){
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            // Color.rgb(245, 130, 32) is the same colour as the tick-time span, 0xF5, 0x82, 0x20.
            mTextView.setTextColor(Color.rgb(245, 130, 32));
        }

    }
}
