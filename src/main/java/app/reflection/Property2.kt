/*
 * Property that reads V from a T receiver through get, direct invocation or its nested Getter.
 */
package app.reflection

interface Property2<T : Any, V : Any?> : Invocable<V>, Function1<T, V> {
    public interface Getter<T : Any, V : Any?> : CallableWithReceiver<V>, Function1<T, V>


    public abstract fun get(receiver: T): V
    public abstract val getGetter: Getter<T, V>
}
