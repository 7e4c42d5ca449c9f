/*
 * Shows a notice or message page in a WebView, loading the address passed as "ndH5Url" and titling
 * the screen by the "source" extra. Creating the screen also posts a "shuaxingonggao" message on
 * EventBus for any registered subscriber.
 */
package com.telrerio.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class NoticeDetailsActivity extends BaseActivity {

    private WebView webView;
    private int source;
    private String ndH5Url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);
        Intent intent = getIntent();
        // Defaults to 1 when absent, which picks the notice title; any other value gives the
        // message title.
        source = intent.getIntExtra("source", 1);
        // The page address the WebView loads below.
        ndH5Url = intent.getStringExtra("ndH5Url");
        // Posted on every creation, before the view is set up.
        EventBus.getDefault().post(new MessageEvent("shuaxingonggao"));
        initView();
    }

    private void initView() {
        findViewById(R.id.all_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView titleText = findViewById(R.id.all_title_text);
        if (source == 1) {
            titleText.setText("公告详情");
        } else {
            titleText.setText("消息详情");
        }
        webView = findViewById(R.id.notice_details_webView);
        webView.loadUrl(ndH5Url);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);//支持viewport属性，让图片正确比例显示
        settings.setDomStorageEnabled(false);//使用localStorage则必须打开
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
    }
}
