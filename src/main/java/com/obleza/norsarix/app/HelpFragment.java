/*
 * Shows the help pages in an embedded WebView, with a progress bar that tracks page loading and is
 * hidden once a load reaches 100 percent.
 */
package com.obleza.norsarix.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obleza.norsarix.R;
import com.obleza.support.BaseFragment;

public class HelpFragment extends BaseFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.view_web, container, false);
        final ProgressBar progressBar = root.findViewById(R.id.webview_progressbar);
        final WebView webView = root.findViewById(R.id.webview_web);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // Nothing here makes the bar visible again, so later page loads in the same view
                // show no progress.
                if (progress == 100) progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl("https://support.example/category/help/mobile-apps/");
        return root;
    }
}
