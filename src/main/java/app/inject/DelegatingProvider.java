package app.inject;

public final class DelegatingProvider implements Provider {
    public Provider delegate;

    @Override
    public Object get() {
        Provider provider = this.delegate;
        // get throws IllegalStateException until a delegate has been set.
        if (provider == null) {
            throw new IllegalStateException();
        }
        return provider.get();
    }
}
