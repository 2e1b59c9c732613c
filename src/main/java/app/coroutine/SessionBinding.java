/*
 * Pairs a DelegatingChannel session with a CoroutineToken; both are set once in the constructor
 * without null checks.
 */
package app.coroutine;

import apollo.support.DelegatingChannel;

import app.tokens.CoroutineToken;

public final class SessionBinding {
    public final DelegatingChannel session;
    public final CoroutineToken token;

    public SessionBinding(DelegatingChannel dc, CoroutineToken cT){
        super();
        this.session = dc;
        token = cT;
    }
}
