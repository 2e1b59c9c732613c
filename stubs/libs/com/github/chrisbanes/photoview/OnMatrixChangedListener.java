/*
 * Stand-in for the listener of chrisbanes' PhotoView library (JitPack only, served by no registry
 * here): written from the app's callers, not from the library's source.
 */
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

/** Told the rectangle the drawable covers on screen each time the zoom or pan changes. */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
