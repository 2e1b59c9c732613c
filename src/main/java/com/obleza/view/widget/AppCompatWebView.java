package com.obleza.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Every constructor passes the application context, so the view holds no reference to the context
 * it was given.
 */
public class AppCompatWebView extends WebView {
    public AppCompatWebView(Context context) {
        super(context.getApplicationContext(), null);
    }

    public AppCompatWebView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }

    public AppCompatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
    }
}
