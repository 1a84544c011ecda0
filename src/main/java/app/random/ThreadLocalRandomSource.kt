/*
 * Returns ThreadLocalRandom.current(), so each calling thread gets its own generator rather than
 * sharing one instance.
 */
package app.random

import random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomSource : RandomSource() {
  public override fun random(): Random =
      ThreadLocalRandom.current()
}
