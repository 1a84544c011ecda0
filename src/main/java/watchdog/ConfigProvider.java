/*
 * Supplier that fetches the configuration provider from the service locator's lazy configuration
 * slot. WatchdogManager wraps it in its own lazy, so the lookup runs there on first use.
 */
package watchdog;

import configuration.ConfigurationProvider;

import di.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigProvider extends Lambda implements Function0 {
    public static final ConfigProvider instance = new ConfigProvider();

    public ConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ServiceLocator core = ServiceLocator.instance;
        return (ConfigurationProvider) ServiceLocator.configuration.getValue();
    }
}
