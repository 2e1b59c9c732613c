package app.inject;

public final class DoubleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider provider) {
        this.provider = provider;
    }

    /**
     * An existing DoubleCheck is returned as is, so a provider is never wrapped twice.
     */
    public static Provider of(Provider delegate) {
        if (delegate instanceof DoubleCheck) {
            return delegate;
        } else {
            return new DoubleCheck(delegate);
        }
    }

    @Override
    public Object get() {
        Object instance = this.instance;
        if (instance == UNINITIALIZED) {
            // Reading again under the lock ensures that only the first caller runs the provider.
            synchronized (this) {
                instance = this.instance;
                if (instance == UNINITIALIZED) {
                    instance = this.provider.get();
                    // A recursive get inside provider.get may already have stored a value. A
                    // different value means a cycle.
                    Object value = this.instance;
                    if (value != UNINITIALIZED && value != instance) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: " +
                                        value +
                                        " & " +
                                        instance +
                                        ". This is likely due to a circular dependency."
                        );
                    }
                    this.instance = instance;
                    // Dropping the provider lets it be collected. Its get is never called again.
                    this.provider = null;
                }
            }
        }
        return instance;
    }
}
