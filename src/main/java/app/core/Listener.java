package app.core;

import n1.p_2;

public interface Listener {
    /**
     * Single-method callback; it receives composer and the changed flags exactly as the caller
     * passes them.
     */
    void onEvent(p_2 composer, int changed);
}
