/*
 * Holds two lazily created values per instance, each made by LazyFactory.create from a factory
 * object built with argument 9.
 */
package app.theme;

import app.coroutines.util.Lazy2;
import app.coroutines.util.LazyFactory;
import app.lambdas.ServiceFactory;
import app.prefs.PreferenceUtils;

public final class ProviderPair {

    public final Lazy2 firstProvider = LazyFactory.create(new PreferenceUtils(9));

    public final Lazy2 secondProvider = LazyFactory.create(new ServiceFactory(9));

}
