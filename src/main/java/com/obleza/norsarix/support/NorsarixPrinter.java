/*
 * Log printer whose print is carried out natively by the "norsarix" library, loaded when the class
 * initializes.
 */
package com.obleza.norsarix.support;

import trikita.log.Log;

public class NorsarixPrinter implements Log.Printer {
    static {
        System.loadLibrary("norsarix");
    }

    @Override
    public native void print(int priority, String tag, String msg);
}
