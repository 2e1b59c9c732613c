package com.obleza.norsarix.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Renders views into bitmaps, for map marker icons built from a cell layout.
 */
public class BitmapFactory {

    /**
     * Draws the view at its own size. A view that was never laid out (a detached row view) is
     * measured at its wanted size first.
     */
    public static Bitmap bitmapForView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0 || view.isLayoutRequested()) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
