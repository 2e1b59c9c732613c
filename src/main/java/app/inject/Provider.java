package app.inject;

import providers.DomainDataProvider;

/**
 * App-side provider type used by DoubleCheck and SingleCheck.
 */
public interface Provider extends DomainDataProvider {}
