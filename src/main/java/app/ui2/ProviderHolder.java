/*
 * Holds one static n1.n0_2 built once at class load from DefaultProviderSwitch(2).
 */
package app.ui2;

import app.compat.DefaultProviderSwitch;

public abstract class ProviderHolder {

    public final static n1.n0_2 store;

    static {
        store = new n1.n0_2(new DefaultProviderSwitch(2));
    }
}
