/*
 * Holds three static f3_2 values, created at class load, each from its own ProviderFactory with
 * the same argument 19.
 */
package app.imageloading;

import app.ui.lambdas.ProviderFactory;
import n1.f3_2;

public abstract class PlaceholderStyles {
    public static final f3_2 defaultTextStyle = new f3_2(new ProviderFactory(19));
    public static final f3_2 captionTextStyle = new f3_2(new ProviderFactory(19));
    public static final f3_2 defaultTextStyle2 = new f3_2(new ProviderFactory(19));
}
