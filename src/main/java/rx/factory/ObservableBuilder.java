/*
 * Creates a Koin single-instance factory for a bean definition, indexes it in the given module
 * under the definition's primary type, and returns it.
 */
package rx.factory;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public final class ObservableBuilder {

    public static <T> SingleInstanceFactory<T> create(
            BeanDefinition<T> onSubscribe,
            Module registry
    ) {
        SingleInstanceFactory<T> observable = new SingleInstanceFactory<>(onSubscribe);
        registry.indexPrimaryType(observable);
        return observable;
    }
}
