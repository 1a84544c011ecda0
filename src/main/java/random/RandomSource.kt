/*
 * Base for sources backed by a java.util.Random, drawing nextInt from random().
 */
package random

import java.util.Random

abstract class RandomSource : RandomSourceBase() {
    abstract fun random(): Random
    final override fun nextInt(): Int = random().nextInt()
}
