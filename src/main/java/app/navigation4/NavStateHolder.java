/*
 * Holds a state object from d0_2.b() and a mutable policy that starts as
 * DefaultNavPolicy.instance.
 */
package app.navigation4;

import gr.d0_2;

public final class NavStateHolder {
    public final gr.r_2 state;
    public ApiResult policy;

    public NavStateHolder() {
        policy = DefaultNavPolicy.instance;
        state = d0_2.b();
    }
}
