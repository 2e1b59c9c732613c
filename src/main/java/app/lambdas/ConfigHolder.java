/*
 * Immutable holder exposing a FontsProviderClient through its final config field.
 */
package app.lambdas;

import app.fonts.FontsProviderClient;

public final class ConfigHolder {
    public final FontsProviderClient config;

    public ConfigHolder(FontsProviderClient fontsProviderClient) {
        this.config = fontsProviderClient;
    }
}
