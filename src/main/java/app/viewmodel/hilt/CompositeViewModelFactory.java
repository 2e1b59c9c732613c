/*
 * Picks between two view model factories for each class. Classes present in the assisted factory
 * map go to a ViewModelMapFactory built over the component pair, and all others go to the fallback
 * factory. create builds an instance from an activity by casting it to the Site2 entry point and
 * then to ProviderRegistry. ProviderRegistry supplies the map and both components.
 */
package app.viewmodel.hilt;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.g1_2;

import app.compat.CompatAdapter;
import app.di.ProviderRegistry;
import app.inject.AssistedFactoryMap;
import app.lambdas.FragmentUtils;
import app.projects.ScreenComposables;
import app.ui2.ComponentHandler;

import e.n_2;

public final class CompositeViewModelFactory implements g1_2 {
    /**
     * Serves as the CreationExtras key under which ViewModelMapFactory looks up a creation
     * callback.
     */
    public static final CompatAdapter DEFAULT_OPTIONS = new CompatAdapter(3, false);
    public final AssistedFactoryMap assistedFactories;
    public final ViewModelMapFactory hiltFactory;
    public final g1_2 fallbackFactory;

    public CompositeViewModelFactory(final AssistedFactoryMap assistedFactories, final g1_2 fallbackFactory, final ComponentHandler componentHandler) {
        this.assistedFactories = assistedFactories;
        this.fallbackFactory = fallbackFactory;
        this.hiltFactory = new ViewModelMapFactory(componentHandler);
    }

    public static CompositeViewModelFactory create(final n_2 componentActivity, final g1_2 fallbackFactory) {
        final Site2 entryPoint = (Site2)ScreenComposables.castComponent(Site2.class, componentActivity);
        final ProviderRegistry providerRegistry = (ProviderRegistry)entryPoint;
        return new CompositeViewModelFactory(providerRegistry.buildFlagMap(), fallbackFactory, new ComponentHandler(12, providerRegistry.sharedComponent, providerRegistry.appComponent));
    }

    @Override
    public d1_2 a(final Class clazz) {
        // Without creation extras, only fallback classes can be built. A mapped class throws,
        // because ViewModelMapFactory needs the extras to build anything.
        if (!this.assistedFactories.containsKey(clazz)) {
            return this.fallbackFactory.a(clazz);
        }
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override
    public d1_2 b(final mo.d_2 kClass, final s6.f_2 creationExtras) {
        return FragmentUtils.createViewModel(this, kClass, creationExtras);
    }

    @Override
    public d1_2 c(final Class clazz, final s6.f_2 creationExtras) {
        // Uses the same split as a, but both paths receive the extras.
        if (this.assistedFactories.containsKey(clazz)) {
            return this.hiltFactory.c(clazz, creationExtras);
        }
        return this.fallbackFactory.c(clazz, creationExtras);
    }
}
