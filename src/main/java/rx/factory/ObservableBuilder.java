package rx.factory;

import registry.FactoryRegistry;
import subscriber.ObservableSubscriber;
import subscription.SubscriptionSource;

public final class ObservableBuilder {

    /**
     * The subscriber is registered before it is returned, so callers only ever receive a
     * registered instance.
     */
    public static ObservableSubscriber create(
            SubscriptionSource onSubscribe,
            FactoryRegistry registry
    ) {
        ObservableSubscriber observable = new ObservableSubscriber(onSubscribe);
        registry.register(observable);
        return observable;
    }
}
