package app.inject;

import providers.DomainDataProvider;

/**
 * Caches the first result without locking. Concurrent first calls may each run the provider.
 */
public final class SingleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object instance;

    public SingleCheck() {
    }

    public static Provider of(Provider delegate) {
        if (delegate instanceof SingleCheck) {
            return delegate;
        } else if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        SingleCheck checker = new SingleCheck();
        checker.instance = UNINITIALIZED;
        checker.provider = delegate;
        return checker;
    }

    @Override
    public Object get() {
        Object currentInstance = this.instance;
        if (currentInstance == UNINITIALIZED) {
            DomainDataProvider provider = this.provider;
            if (provider == null) {
                // A null provider means another call has already stored the instance, so that
                // instance is returned.
                return this.instance;
            }
            currentInstance = provider.get();
            this.instance = currentInstance;
            this.provider = null;
        }
        return currentInstance;
    }
}
