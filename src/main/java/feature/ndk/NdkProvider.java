/*
 * Offers a provider named "ndk" whose supplier is the shared TrueSupplier instance, so asking it
 * whether the feature is enabled yields true.
 */
package feature.ndk;

import kotlin.jvm.functions.Function0;

import providers.ProviderContract;

public final class NdkProvider implements ProviderContract.ProviderFactory {
  public final TrueSupplier enabledSupplier = TrueSupplier.INSTANCE;

  @Override
  public Function0 getSupplier() {
    return enabledSupplier;
  }

  @Override
  public String getName() {
    return "ndk";
  }
}
