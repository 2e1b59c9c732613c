/*
 * Mirrors a bitmap load into a Compose MutableState: start sets LoadingState, success wraps the
 * Bitmap in DataState2 and clearing resets to InitialState, so readers of the state see each step.
 */
package app.ui;

import android.graphics.Bitmap;
import h2.BitmapWrapper;
import n1.MutableState;
import ya.BitmapTarget;

public final class BitmapLoadCallback extends BitmapTarget {
    public final MutableState state;

    public BitmapLoadCallback(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final void onBitmapLoaded(Object obj) {
        // The loaded object must be a Bitmap, or the cast throws.
        Bitmap bitmap = (Bitmap) obj;
        DataState2 dataState2 = new DataState2(new BitmapWrapper(bitmap));
        this.state.setValue(dataState2);
    }

    @Override
    public final void onLoadStarted() {
        this.state.setValue(LoadingState.INSTANCE);
    }

    @Override
    public final void onLoadCleared() {
        this.state.setValue(InitialState.INSTANCE);
    }
}
