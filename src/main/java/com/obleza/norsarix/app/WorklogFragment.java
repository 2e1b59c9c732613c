/*
 * Inflates a web-view layout and waits for the service holder to report a connected service before
 * setting up the WebView. It enables JavaScript, attaches a chrome client that drives the progress
 * bar, and loads the worklog URL after passing it through the service's authentication wrapper.
 */
package com.obleza.norsarix.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obleza.norsarix.R;
import com.obleza.norsarix.support.NorsarixServiceHolder;
import com.obleza.support.BaseFragment;

public class WorklogFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.view_web, container, false);

        final ProgressBar progressBar = view.findViewById(R.id.webview_progressbar);

        // The holder is acquired right away, but serviceChanged can run while the service is not
        // connected. The early return leaves the page unloaded until a call arrives with a
        // connection, and release() runs only after the URL has been handed to the WebView.
        new NorsarixServiceHolder(getContext()) {
            @Override
            protected void serviceChanged() {
                if (!isConnected()) return;

                final WebView webView       = view.findViewById(R.id.webview_web);
                WebChromeClient webChrome  = new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        progressBar.setProgress(progress);
                        // A progress of 100 marks the end of the load, so the bar is hidden here.
                        // Nothing in this class makes it visible again, so a later navigation
                        // inside the page shows no progress.
                        if (progress == 100) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                };
                WebViewClient webClient    = new WebViewClient();

                webView.setWebViewClient(webClient);
                webView.setWebChromeClient(webChrome);

                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);

                // The plain worklog URL comes from the service and is then wrapped by
                // getAuthenticatedURL, so the page opens with the user's authentication.
                webView.loadUrl(get().getAuthenticatedURL(get().getWorklogURL()));

                this.release();
            }
        }.aquire();

        return view;
    }
}
