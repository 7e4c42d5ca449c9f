/*
 * Shows the service agreement page in a WebView, with a back button that hands over to the
 * activity's back handling.
 */
package com.telrerio.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrerio.interfaces.NetConfig;
import com.telrerio.passenger.R;

public class ServiceAgreementFragment extends Fragment {
    /**
     * Root view kept so initView can find its children after onCreateView inflates it.
     */
    private View serviceAgreementFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        serviceAgreementFragment = inflater.inflate(R.layout.fragment_service_agreement, container, false);
        initView();
        return serviceAgreementFragment;
    }

    private void initView() {
        serviceAgreementFragment.findViewById(R.id.service_agreement_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        WebView webView = serviceAgreementFragment.findViewById(R.id.service_agreement_wv);
        webView.loadUrl(NetConfig.agreement);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // The page is always loaded from the network, never from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }
}
