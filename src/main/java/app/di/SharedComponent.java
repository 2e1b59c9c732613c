/*
 * Stores the AppComponent, a reference to itself, and a provider made by passing a SimpleProvider
 * to fn.b_2.a.
 */
package app.di;

public final class SharedComponent implements cn.a_2, cn.f_2, en.a_2 {
    public final AppComponent component;
    public final SharedComponent self = this;
    public final fn.d_2 provider;

    public SharedComponent(AppComponent appComponent) {
        this.component = appComponent;
        this.provider = fn.b_2.a(new SimpleProvider());
    }
}
