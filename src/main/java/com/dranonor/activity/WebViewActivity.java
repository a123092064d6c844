/*
 * Shows the page from the "url" extra in a WebView, copies each page title into the title bar, and
 * drives the progress bar from load progress; the back control closes the screen. The clients are
 * set before loadUrl, so the first page's callbacks already reach them.
 */
package com.dranonor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonor.R;

/**
 * Shows the page given by the "url" extra. The title bar shows the page's title, and a progress
 * bar runs until the page has loaded.
 */
public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    LinearLayout back;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Title and progress arrive through the chrome client, not the WebViewClient.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The super call keeps the default handling before the title text is replaced.
                super.onReceivedTitle(view, title);
                mTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100. Only 100 hides the bar; any lower value shows it
                // again, so a new load started from a link brings it back, and a report of 40
                // shows it at 40.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        // getStringExtra gives null when the extra is absent.
        webView.loadUrl(getIntent().getStringExtra("url"));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the activity outright; it does not step back through the WebView's
                // history.
                finish();
            }
        });
    }
}
