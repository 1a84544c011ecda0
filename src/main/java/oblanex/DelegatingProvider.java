/*
 * Builds an object from a delegate provider's value, with the kind of object fixed by which
 * constructor set kind. Kind 0 builds a new PackFileManager on every get from the delegate's value
 * as storage plus the deferred source. Kind 1 returns the delegate's ModuleComponent after a null
 * check.
 */
package oblanex;

import app.modules.ContextModule;
import app.modules.ModuleComponent;
import app.playcore.ipc.DeferredProvider;
import app.playcore.ipc.LazyValues;
import app.playcore.ipc.Provider;
import app.util.Checks;

/** Builds instances from the value of a delegate provider. */
public final class DelegatingProvider implements Provider {
  public final int kind;
  public final Object source;
  public final Provider provider;

  public DelegatingProvider(ContextModule module, Provider provider) {
    this.kind = 1;
    this.source = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    Provider provider = this.provider;
    switch (kind) {
      case 0:
        {
          // The value must be an OptionData, or the cast below fails with ClassCastException.
          Object classRef = provider.get();

          Object anonymous = new PackFileManager(
              (OptionData) classRef,
              LazyValues.of((Provider) this.source));
          return anonymous;
        }
      // Only kind 1 reaches this branch, because the two constructors set kind to 0 or 1 and the
      // field is final.
      default:
        {
          ModuleComponent component = (ModuleComponent) provider.get();
          Checks.checkNotNull(component);
          return component;
        }
    }
  }

  public DelegatingProvider(Provider provider, DeferredProvider deferredProvider) {
    this.kind = 0;
    this.provider = provider;
    this.source = deferredProvider;
  }
}
