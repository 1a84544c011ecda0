/*
 * A Modifier element that pairs a DefaultHolder key with a value of type T.
 */
package app.core2

internal interface KeyedValue<T> : androidx.compose.ui.Modifier.Element {
    val key: DefaultHolder<T>
    val value: T
}
