/*
 * Wraps a Channel and exposes it as a ReceiveChannel, while sends still reach the same delegate.
 * Most methods pass straight through to the delegate. iterator builds a new ChannelIterator over
 * the delegate, and select goes through the static Channel.select. cancelWithCause cancels through
 * the delegate's cancelInternal, then fires the optional handler at most once.
 */
package apollo.support;

import app.actions.DispatchAdapter;
import app.actions.ScreenshotsState;

import channels.Channel;
import channels.ChannelIterator;
import channels.ReceiveChannel;

import coroutines.Continuation2;

import flows.CollectContinuation;

import intrinsics.CoroutineSingletons;

import java.util.concurrent.CancellationException;

public final class DelegatingChannel implements ReceiveChannel {

    public final Channel delegate;

    /* This optional one-shot callback is invoked immediately after the channel is canceled. */
    public ScreenshotsState cancellationHandler;

    public DelegatingChannel(Channel delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void cancel(CancellationException cause) {
        delegate.cancel(cause);
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final boolean isClosedForReceive() {
        return delegate.isClosedForReceive();
    }

    @Override
    public final Object receive(Continuation2 completion) {
        return delegate.receive(completion);
    }

    @Override
    public final Object poll() {
        return delegate.poll();
    }

    @Override
    public final ChannelIterator iterator() {
        // Each call returns a new ChannelIterator built on the delegate, not on this wrapper, so
        // separate calls do not share iteration state.
        return new ChannelIterator(this.delegate);
    }

    @Override
    public final DispatchAdapter onReceive() {
        return delegate.onReceive();
    }

    @Override
    public final Object trySend(Object valueRef) {
        return delegate.trySend(valueRef);
    }

    @Override
    public final Object send(Object valueRef, Continuation2 completion) {
        return delegate.send(valueRef, completion);
    }

    @Override
    public final Object select(CollectContinuation continuation) {
        // The result of Channel.select is returned unchanged, whatever value it is.
        Object result = Channel.select(delegate, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Cancels the delegate channel with the given cause and, if that succeeded,
     * runs the cancellation handler once. The handler is cleared in any case.
     */
    public final boolean cancelWithCause(Throwable reason) {
        boolean canceled = delegate.cancelInternal(false, reason);
        if (canceled) {
            // Copying the field into a local makes the null check and the invoke act on the same
            // handler object.
            var handler = cancellationHandler;
            if (handler != null)
                handler.invoke(reason);
        }
        // Because the field is cleared even when cancelInternal returns false, a later successful
        // cancel finds no handler and runs none.
        cancellationHandler = null;
        return canceled;
    }
}
