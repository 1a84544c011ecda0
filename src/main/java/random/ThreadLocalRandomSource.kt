/*
 * Gives each thread its own java.util.Random, created on first use, so threads never share one
 * generator.
 */
package random

import java.util.Random

class ThreadLocalRandomSource : RandomSource() {

    private val randomHolder = RandomThreadLocal()

    override fun random(): Random = randomHolder.get()

    // Keeps one java.util.Random per thread.
    internal class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
