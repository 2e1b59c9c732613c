/*
 * Holds one SwitchingProvider in a final field set by the constructor.
 */
package app.di;

public final class ProviderHolder {
    public final SwitchingProvider provider;

    public ProviderHolder(SwitchingProvider provider) {
        this.provider = provider;
    }
}
