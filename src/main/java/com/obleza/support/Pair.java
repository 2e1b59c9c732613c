package com.obleza.support;

/**
 * Two values held together: x first, y second.
 */
public class Pair<X, Y> {
    public final X x;
    public final Y y;

    public Pair(X x, Y y) {
        this.x = x;
        this.y = y;
    }
}
