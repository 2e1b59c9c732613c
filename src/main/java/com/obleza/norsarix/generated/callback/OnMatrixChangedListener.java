/*
 * Forwards PhotoView matrix changes, with the new display rectangle, to a shared Listener tagged
 * by the source id fixed at construction, so one listener can serve several sources.
 */
package com.obleza.norsarix.generated.callback;

public final class OnMatrixChangedListener implements com.github.chrisbanes.photoview.OnMatrixChangedListener {
    final Listener mListener;
    final int mSourceId;
    
    public OnMatrixChangedListener(Listener listener, int sourceId)
    {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onMatrixChanged(android.graphics.RectF callbackArg_0) {
        mListener._internalCallbackOnMatrixChanged(mSourceId, callbackArg_0);
    }
    
    public interface Listener {
        void _internalCallbackOnMatrixChanged(int sourceId , android.graphics.RectF callbackArg_0);
    }
}
