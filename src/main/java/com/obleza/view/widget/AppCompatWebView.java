package com.obleza.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Every constructor passes the context it was given, so the view keeps the activity's window token
 * and theme.
 */
public class AppCompatWebView extends WebView {
    public AppCompatWebView(Context context) {
        super(context, null);
    }

    public AppCompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
