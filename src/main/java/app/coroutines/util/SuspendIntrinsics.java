/*
 * Keeps a shared reference to Kotlin's COROUTINE_SUSPENDED marker.
 */
package app.coroutines.util;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendIntrinsics {
    public static final CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;

}
