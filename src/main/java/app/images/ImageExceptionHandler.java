/*
 * Coroutine context element registered under CoroutineExceptionHandlerKey.key. handleException
 * only calls activity.getClass(), so it throws NullPointerException if activity is null. It does
 * nothing with the exception it receives.
 */
package app.images;

import concurrency.CoroutineExceptionHandler;
import concurrency.CoroutineExceptionHandlerKey;

import coroutines.AbstractCoroutineContextElement;
import coroutines.CoroutineContext;

public final class ImageExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ActivityRef activity;

    public ImageExceptionHandler(ActivityRef activity) {
        // Passing the handler key to super lets a context lookup by that key find this element.
        super(CoroutineExceptionHandlerKey.key);
        this.activity = activity;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        activity.getClass();
    }
}
