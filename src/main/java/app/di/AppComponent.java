/*
 * Builds and holds the app's providers for integer ids 0 through 119, each made from this
 * component and its id. Java runs the field initializers in declaration order before the
 * constructor body. So nearly every provider exists before the constructor stores the
 * AppContextHolder, binds the two DelegatingProvider fields to DoubleCheck-wrapped targets (id 6,
 * then id 4) and builds providerForId5 between those bindings. The worker factories in this
 * package hold a ComponentProvider, reach this component through its component field, call get()
 * on a named provider field and cast the result; getPreferences does the same for id 75.
 */
package app.di;

import app.dashboard2.WidgetFactory;
import app.inject.DelegatingProvider;
import app.inject.DoubleCheck;
import app.inject.Provider;
import app.inject.SingleCheck;
import app.inject2.HashUtils;
import app.lambdas.AppContextHolder;

public final class AppComponent extends AppComponentBase {
    /**
     * Apart from the wrapper chosen, the integer passed with this component is all that tells one
     * provider field from another. Fields are declared out of numeric order (3 before 2, then 12
     * down to 7), so look a provider up by the number in the call, not by its position.
     */
    public final Provider providerForId1 = DoubleCheck.of(new ComponentProvider(this, 1));
    public final Provider providerForId3 = DoubleCheck.of(new ComponentProvider(this, 3));
    /**
     * Some ids are built with HashUtils.create(this, id) rather than a DoubleCheck-wrapped
     * ComponentProvider. When adding or moving an id, keep the construction style it already uses.
     */
    public final Provider providerForId2 = HashUtils.create(this, 2);
    public final Provider providerForId12 = DoubleCheck.of(new ComponentProvider(this, 12));
    public final Provider providerForId11 = DoubleCheck.of(new ComponentProvider(this, 11));
    public final Provider providerForId10 = DoubleCheck.of(new ComponentProvider(this, 10));
    public final Provider providerForId9 = DoubleCheck.of(new ComponentProvider(this, 9));
    public final Provider providerForId8 = DoubleCheck.of(new ComponentProvider(this, 8));
    public final Provider providerForId7 = DoubleCheck.of(new ComponentProvider(this, 7));
    public final Provider providerForId13 = HashUtils.create(this, 13);
    /**
     * Created empty during field initialization, so this object exists before its target does; the
     * constructor attaches the DoubleCheck-wrapped provider for id 6 to it.
     */
    public final DelegatingProvider delegatingProviderForId6 = new DelegatingProvider();
    /**
     * Kept as a bare ComponentProvider with no DoubleCheck, SingleCheck or HashUtils wrapper, like
     * ids 36 and 37 below.
     */
    public final ComponentProvider componentProviderForId20 = new ComponentProvider(this, 20);
    public final Provider providerForId21 = DoubleCheck.of(new ComponentProvider(this, 21));
    public final Provider providerForId22 = DoubleCheck.of(new ComponentProvider(this, 22));
    public final Provider providerForId23 = DoubleCheck.of(new ComponentProvider(this, 23));
    public final Provider providerForId24 = DoubleCheck.of(new ComponentProvider(this, 24));
    public final Provider providerForId19 = DoubleCheck.of(new ComponentProvider(this, 19));
    public final Provider providerForId18 = DoubleCheck.of(new ComponentProvider(this, 18));
    public final Provider providerForId17 = DoubleCheck.of(new ComponentProvider(this, 17));
    public final Provider providerForId16 = DoubleCheck.of(new ComponentProvider(this, 16));
    public final Provider providerForId27 = HashUtils.create(this, 27);
    public final Provider providerForId28 = DoubleCheck.of(new ComponentProvider(this, 28));
    public final Provider providerForId26 = DoubleCheck.of(new ComponentProvider(this, 26));
    public final Provider providerForId29 = HashUtils.create(this, 29);
    public final Provider providerForId31 = DoubleCheck.of(new ComponentProvider(this, 31));
    public final Provider providerForId30 = DoubleCheck.of(new ComponentProvider(this, 30));
    public final Provider providerForId32 = HashUtils.create(this, 32);
    public final Provider providerForId34 = HashUtils.create(this, 34);
    public final Provider providerForId33 = HashUtils.create(this, 33);
    /**
     * Ids 36 and 37 are also held unwrapped.
     */
    public final ComponentProvider componentProviderForId36 = new ComponentProvider(this, 36);
    public final ComponentProvider componentProviderForId37 = new ComponentProvider(this, 37);
    public final Provider providerForId35 = HashUtils.create(this, 35);
    public final Provider providerForId38 = HashUtils.create(this, 38);
    public final Provider providerForId25 = DoubleCheck.of(new ComponentProvider(this, 25));
    /**
     * Empty until the constructor's last step binds the DoubleCheck-wrapped provider for id 4 to
     * it.
     */
    public final DelegatingProvider delegatingProviderForId4 = new DelegatingProvider();
    public final Provider providerForId39 = HashUtils.create(this, 39);
    /**
     * Uses id 41 despite its name. ShiftAlarmWorkerFactory calls get() on this field and casts the
     * result to ShiftAlarmSettings.
     */
    public final Provider shiftAlarmSettings = DoubleCheck.of(new ComponentProvider(this, 41));
    public final Provider providerForId40 = DoubleCheck.of(new ComponentProvider(this, 40));
    public final Provider providerForId42 = DoubleCheck.of(new ComponentProvider(this, 42));
    public final Provider providerForId44 = HashUtils.create(this, 44);
    public final Provider providerForId43 = DoubleCheck.of(new ComponentProvider(this, 43));
    public final Provider providerForId45 = HashUtils.create(this, 45);
    public final Provider providerForId47 = DoubleCheck.of(new ComponentProvider(this, 47));
    public final Provider providerForId46 = HashUtils.create(this, 46);
    public final Provider providerForId48 = DoubleCheck.of(new ComponentProvider(this, 48));
    public final Provider providerForId15 = DoubleCheck.of(new ComponentProvider(this, 15));
    public final Provider providerForId14 = DoubleCheck.of(new ComponentProvider(this, 14));
    public final Provider providerForId50 = HashUtils.create(this, 50);
    /**
     * Uses id 49. RestartAfterTimeoutWorkerFactory calls get() on this field and casts the result
     * to LocationServiceStarter.
     */
    public final Provider restartAfterTimeoutWorker = DoubleCheck.of(new ComponentProvider(this, 49));
    public final Provider providerForId52 = HashUtils.create(this, 52);
    public final Provider providerForId51 = DoubleCheck.of(new ComponentProvider(this, 51));
    /**
     * Has no initializer, so as a final field it must be assigned exactly once in the constructor,
     * which does so between the two delegate bindings.
     */
    public final Provider providerForId5;
    /**
     * Ids 0, 53, 55, 57, 58, 59 and 60 wrap their ComponentProvider with SingleCheck.of instead of
     * DoubleCheck.of.
     */
    public final Provider providerForId0 = SingleCheck.of(new ComponentProvider(this, 0));
    public final Provider providerForId54 = DoubleCheck.of(new ComponentProvider(this, 54));
    public final Provider providerForId53 = SingleCheck.of(new ComponentProvider(this, 53));
    public final Provider providerForId56 = DoubleCheck.of(new ComponentProvider(this, 56));
    public final Provider providerForId55 = SingleCheck.of(new ComponentProvider(this, 55));
    public final Provider providerForId57 = SingleCheck.of(new ComponentProvider(this, 57));
    public final Provider providerForId58 = SingleCheck.of(new ComponentProvider(this, 58));
    public final Provider providerForId59 = SingleCheck.of(new ComponentProvider(this, 59));
    public final Provider providerForId63 = HashUtils.create(this, 63);
    public final Provider providerForId62 = DoubleCheck.of(new ComponentProvider(this, 62));
    /**
     * Uses id 61 and is built by HashUtils.create, not DoubleCheck. WidgetWatchdogWorkerFactory
     * casts its get() result to WidgetManager.
     */
    public final Provider widgetWatchdogSettings = HashUtils.create(this, 61);
    public final Provider providerForId60 = SingleCheck.of(new ComponentProvider(this, 60));
    public final Provider providerForId65 = HashUtils.create(this, 65);
    public final Provider providerForId64 = DoubleCheck.of(new ComponentProvider(this, 64));
    public final Provider providerForId66 = DoubleCheck.of(new ComponentProvider(this, 66));
    public final Provider providerForId69 = HashUtils.create(this, 69);
    public final Provider providerForId68 = DoubleCheck.of(new ComponentProvider(this, 68));
    public final Provider providerForId70 = DoubleCheck.of(new ComponentProvider(this, 70));
    public final Provider providerForId67 = DoubleCheck.of(new ComponentProvider(this, 67));
    public final Provider providerForId71 = DoubleCheck.of(new ComponentProvider(this, 71));
    public final Provider providerForId72 = DoubleCheck.of(new ComponentProvider(this, 72));
    public final Provider providerForId73 = HashUtils.create(this, 73);
    public final Provider providerForId74 = HashUtils.create(this, 74);
    public final Provider providerForId75 = DoubleCheck.of(new ComponentProvider(this, 75));
    public final Provider providerForId77 = DoubleCheck.of(new ComponentProvider(this, 77));
    public final Provider providerForId76 = HashUtils.create(this, 76);
    public final Provider providerForId78 = HashUtils.create(this, 78);
    public final Provider providerForId79 = DoubleCheck.of(new ComponentProvider(this, 79));
    public final Provider providerForId80 = DoubleCheck.of(new ComponentProvider(this, 80));
    public final Provider providerForId81 = HashUtils.create(this, 81);
    public final Provider providerForId82 = DoubleCheck.of(new ComponentProvider(this, 82));
    public final Provider providerForId83 = DoubleCheck.of(new ComponentProvider(this, 83));
    public final Provider providerForId84 = DoubleCheck.of(new ComponentProvider(this, 84));
    public final Provider providerForId85 = DoubleCheck.of(new ComponentProvider(this, 85));
    public final Provider providerForId86 = DoubleCheck.of(new ComponentProvider(this, 86));
    public final Provider providerForId87 = DoubleCheck.of(new ComponentProvider(this, 87));
    public final Provider providerForId91 = HashUtils.create(this, 91);
    public final Provider providerForId90 = DoubleCheck.of(new ComponentProvider(this, 90));
    public final Provider providerForId89 = DoubleCheck.of(new ComponentProvider(this, 89));
    public final Provider providerForId88 = DoubleCheck.of(new ComponentProvider(this, 88));
    public final Provider providerForId92 = DoubleCheck.of(new ComponentProvider(this, 92));
    public final Provider providerForId93 = HashUtils.create(this, 93);
    public final Provider providerForId94 = DoubleCheck.of(new ComponentProvider(this, 94));
    public final Provider providerForId95 = DoubleCheck.of(new ComponentProvider(this, 95));
    public final Provider providerForId96 = DoubleCheck.of(new ComponentProvider(this, 96));
    public final Provider providerForId97 = DoubleCheck.of(new ComponentProvider(this, 97));
    public final Provider providerForId98 = DoubleCheck.of(new ComponentProvider(this, 98));
    public final Provider providerForId99 = DoubleCheck.of(new ComponentProvider(this, 99));
    public final Provider providerForId100 = DoubleCheck.of(new ComponentProvider(this, 100));
    public final Provider providerForId101 = DoubleCheck.of(new ComponentProvider(this, 101));
    public final Provider providerForId103 = DoubleCheck.of(new ComponentProvider(this, 103));
    public final Provider providerForId104 = DoubleCheck.of(new ComponentProvider(this, 104));
    public final Provider providerForId108 = HashUtils.create(this, 108);
    public final Provider providerForId107 = HashUtils.create(this, 107);
    public final Provider providerForId106 = DoubleCheck.of(new ComponentProvider(this, 106));
    public final Provider providerForId109 = HashUtils.create(this, 109);
    public final Provider providerForId105 = DoubleCheck.of(new ComponentProvider(this, 105));
    public final Provider providerForId102 = DoubleCheck.of(new ComponentProvider(this, 102));
    public final Provider providerForId110 = HashUtils.create(this, 110);
    public final Provider providerForId111 = DoubleCheck.of(new ComponentProvider(this, 111));
    public final Provider providerForId112 = DoubleCheck.of(new ComponentProvider(this, 112));
    public final Provider providerForId113 = DoubleCheck.of(new ComponentProvider(this, 113));
    public final Provider providerForId114 = DoubleCheck.of(new ComponentProvider(this, 114));
    public final Provider providerForId115 = DoubleCheck.of(new ComponentProvider(this, 115));
    public final Provider providerForId116 = DoubleCheck.of(new ComponentProvider(this, 116));
    public final Provider providerForId117 = DoubleCheck.of(new ComponentProvider(this, 117));
    public final Provider providerForId118 = DoubleCheck.of(new ComponentProvider(this, 118));
    public final Provider providerForId119 = DoubleCheck.of(new ComponentProvider(this, 119));
    /**
     * Assigned first in the constructor body, but the field initializers above have already run by
     * then, so it is still null while those providers are being created.
     */
    public final AppContextHolder appContextHolder;
    /**
     * Set during field initialization, so it already refers to this component before the
     * constructor body runs.
     */
    public final AppComponent self = this;

    /**
     * Order is fixed: store the context holder, bind id 6, create providerForId5, then bind id 4.
     * Reordering changes which providers exist when each later step runs.
     */
    public AppComponent(AppContextHolder appContextHolder) {
        this.appContextHolder = appContextHolder;
        // A delegating provider may be bound to its target only once.
        ComponentProvider componentProvider6 = new ComponentProvider(this, 6);
        // The id-6 target is wrapped with DoubleCheck.of like most fields, and only then handed to
        // the delegating field.
        Provider provider = DoubleCheck.of(componentProvider6);
        DelegatingProvider delegating = this.delegatingProviderForId6;
        Provider provider2 = provider;
        // Refuses to overwrite a delegate that is already set and throws IllegalStateException
        // instead.
        if (delegating.delegate != null) {
            throw new IllegalStateException();
        }
        delegating.delegate = provider2;
        // Built here rather than at its declaration, after id 6's delegating provider has its
        // target and before id 4's does.
        this.providerForId5 = HashUtils.create(this, 5);
        // Same bind-once sequence as for id 6, applied to delegatingProviderForId4.
        ComponentProvider componentProvider4 = new ComponentProvider(this, 4);
        Provider provider3 = DoubleCheck.of(componentProvider4);
        DelegatingProvider delegatingProvider = this.delegatingProviderForId4;
        Provider provider4 = provider3;
        if (delegatingProvider.delegate != null) {
            throw new IllegalStateException();
        }
        delegatingProvider.delegate = provider4;
    }

    /**
     * Despite its name, returns id 75's provider result cast to WidgetFactory; a different runtime
     * type makes the cast throw ClassCastException.
     */
    public final WidgetFactory getPreferences() {
        return (WidgetFactory) this.providerForId75.get();
    }
}
