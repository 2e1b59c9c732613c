/*
 * Singleton holding a p0_2 built for Bundle. Its static block registers an option named navArgs
 * with a CaseFunction once, when the class loads.
 */
package app.navigation4;

import android.os.Bundle;

import app.dispatch5.CaseFunction;
import app.sync3.RootScreenKt;

import x6.p0_2;

public final class NavArgsHolder {
    public static final NavArgsHolder instance = new NavArgsHolder();
    public static final p0_2 navMap = new p0_2(Bundle.class);

    static {
        RootScreenKt.createNamedOption("navArgs", new CaseFunction(25));
    }
}
