/*
 * Random source that hands back the calling thread's own ThreadLocalRandom.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rng.RandomBase

class ThreadLocalRandomSource : RandomBase() {
    /**
     * ThreadLocalRandom.current() is looked up on each call, so every thread gets its own
     * instance.
     */
    override fun random(): Random = ThreadLocalRandom.current()
}
