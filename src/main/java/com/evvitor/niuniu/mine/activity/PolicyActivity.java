/*
 * Shows one of two policy pages in a WebView, chosen by the boolean extra "isPrivacy" in the
 * launching intent. initData sets the title and the URL from that flag, sets up the WebView to fit
 * the page to the screen with doubled text, and then loads the URL. The view fields must be bound
 * before initData runs, because it reads them straight away. The presenter comes from the
 * companion injector.
 */
package com.evvitor.niuniu.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.ui.present.MainPresent;

public class PolicyActivity extends BaseActivity<MainPresent> {
    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.text_title)
    TextView text_title;

    /**
     * Set only in initData. Holds the address that the WebView loads.
     */
    private String url;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra defaults to true, so a launch without it opens the privacy page.
        boolean isPrivacy = getIntent().getBooleanExtra("isPrivacy", true);
        if (isPrivacy) {
            text_title.setText("水信隐私政策");
            url = "https://policy.example/h5/";
        } else {
            text_title.setText("水信服务使用协议");
            url = "https://policy.example/h5/etkk.html";
        }

        WebSettings webSettings = wv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport combined with overview mode lets the page keep its own viewport width
        // and start zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 200 is a percentage, so text is drawn at twice the default size of 100.
        webSettings.setTextZoom(200);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        wv_content.loadUrl(url);
        // With a WebViewClient set, links followed inside the page stay in this WebView instead of
        // opening another app. Both overrides only pass through to the base class.
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

}
