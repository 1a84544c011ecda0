package app.core2

/**
 * Pairs a DefaultHolder key with a value of the same type T.
 */
internal interface KeyedValue<T> : u0.f_2.b_2 {
    val key: DefaultHolder<T>
    val value: T
}
