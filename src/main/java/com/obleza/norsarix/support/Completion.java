/*
 * Callback that receives a single result of type T when an operation completes.
 */
package com.obleza.norsarix.support;

public interface Completion<T> {
    void onComplete(T result);
}
