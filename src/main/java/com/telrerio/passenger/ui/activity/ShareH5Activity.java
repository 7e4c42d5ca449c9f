package com.telrerio.passenger.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;

/**
 * In-app page viewer: loads the "url" extra in a WebView and shows the page title in the title
 * row. Links open inside the same WebView.
 */
public class ShareH5Activity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.wvShareH5)
    WebView wvShareH5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_h5);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        initView(url);
    }

    private void initView(String url) {
        allTitleBack.setOnClickListener(v -> finish());
        // Script and DOM storage are switched on before loadUrl so the first page already runs
        // with them.
        wvShareH5.getSettings().setJavaScriptEnabled(true);
        wvShareH5.getSettings().setDomStorageEnabled(true);
        // Without a client set, a tapped link would be handed to an outside browser.
        wvShareH5.setWebViewClient(new WebViewClient());
        wvShareH5.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called again on each navigation, so the title row follows the current page.
                allTitleText.setText(title);
            }
        });
        wvShareH5.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and closes the screen only on the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvShareH5.canGoBack()) {
            wvShareH5.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity finishes tearing down; the view must not be
        // used after this.
        wvShareH5.destroy();
        super.onDestroy();
    }
}
