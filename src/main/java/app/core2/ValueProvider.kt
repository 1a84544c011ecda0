/*
 * A single-method interface that resolves a DefaultHolder key to a nullable value.
 */
package app.core2

internal fun interface ValueProvider {
    fun provideValue(key: DefaultHolder<*>): Any?
}
