/*
 * Abstract integer source whose companion holds a shared instance from RandomSourceProvider.
 * SerializableRandomSource keeps no fields and forwards every call to that instance.
 */
package random

import exception.RandomSourceProvider
import java.io.Serializable

public abstract class RandomSourceBase {
    public abstract fun nextInt(): Int

    // Serializable entry point that delegates to [sharedSource].
    class SerializableRandomSource : RandomSourceBase(), Serializable {
        override fun nextInt(): Int = sharedSource.nextInt()
    }

    companion object {
        /**
         * Declared before sharedSource, yet it reads sharedSource only when nextInt is called.
         */
        val defaultSource = SerializableRandomSource()
        public val sharedSource:RandomSourceBase = RandomSourceProvider.provideRandomSource()
    }
}
