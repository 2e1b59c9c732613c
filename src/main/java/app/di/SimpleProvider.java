/*
 * Returns a newly constructed bn.h_2 on every get() call.
 */
package app.di;

public final class SimpleProvider implements fn.d_2 {
    @Override
	public final Object get() {
        return new bn.h_2();
    }
}
