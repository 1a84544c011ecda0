/*
 * Defers building a component until get is called. It then runs the component's factory on a new
 * OptionData of the component and runtime, and keeps no cached result here.
 */
package app.core;

import inject.Provider;

public final class LazyProvider implements Provider {
    public final ComponentRuntime container;
    public final Component component;

    public LazyProvider(ComponentRuntime container, Component component) {
        this.container = container;
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.factory.resolve(new OptionData(this.component, this.container));
    }
}
