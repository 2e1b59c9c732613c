/*
 * Shows the weekly report in a WebView once the service is connected. serviceChanged builds an
 * authenticated URL from the server base URL plus "reports/weekly", loads it with JavaScript
 * enabled and then releases the service. The progress bar tracks the page load and is hidden at
 * 100.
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
import com.obleza.norsarix.support.NorsarixServiceHolder;
import com.obleza.support.BaseFragment;

public class WeeklyReportFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_web, container, false);
        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.webview_progressbar);

        new NorsarixServiceHolder(getContext()) {
            @Override
            protected void serviceChanged() {
                // serviceChanged can run while the service is not connected; nothing is loaded
                // until isConnected is true.
                if (isConnected()) {
                    final WebView webView = (WebView)view.findViewById(R.id.webview_web);
                    webView.setWebViewClient(new WebViewClient()); // prevent OS from opening side browser
                    webView.setWebChromeClient(new WebChromeClient() {
                        public void onProgressChanged(WebView view, int progress) {
                            progressBar.setProgress(progress);
                            if (progress == 100) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl(get().getAuthenticatedURL(get().getServerBaseURL() + "reports/weekly"));
                    // release is called only after get() has been used to build the URL, so the
                    // page loads once per connection.
                    release();
                }
            }
        }.aquire();

        return view;
    }
}
