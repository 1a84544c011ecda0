/*
 * Each get returns an object chosen by kind. For kind 0, argument is a context provider and a new
 * AppVersionCache is built per call. For any other kind, argument is a ContextModule and the
 * process-wide ModuleRegistry is returned, created on first use with that module's context and the
 * default config.
 */
package oblanex;

import android.content.Context;
import app.modules.ContextModule;
import app.modules.DefaultConfig;
import app.modules.ModuleRegistry;
import app.playcore.ipc.Provider;
import app.util.Checks;

/** Builds one of two kinds of instances, chosen by {@code kind}. */
public final class ProviderFactory implements Provider {
  public final int kind;
  public final Object argument;

  public ProviderFactory(int kind, Object argument) {
    this.kind = kind;
    this.argument = argument;
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    Object argument = this.argument;
    switch (kind) {
      case 0:
        Context context = ((ContextProvider) ((Provider) argument)).getContext();
        return new AppVersionCache(context);
      default:
        Context moduleContext = ((ContextModule) argument).context;
        ModuleRegistry registry;
        // Locking on the class makes the check and the creation atomic, so concurrent callers
        // share one registry. Later calls ignore their own module's context.
        synchronized (ModuleRegistry.class) {
          if (ModuleRegistry.instance == null) {
            ModuleRegistry.instance = new ModuleRegistry(moduleContext, DefaultConfig.INSTANCE);
          }
          registry = ModuleRegistry.instance;
        }
        Checks.checkNotNull(registry);
        return registry;
    }
  }
}
