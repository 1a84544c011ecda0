/*
 * A stateless zero-argument Kotlin function that returns Boolean.TRUE on each call, so one shared
 * INSTANCE serves every caller.
 */
package feature.ndk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrueSupplier extends Lambda implements Function0 {
  public static final TrueSupplier INSTANCE = new TrueSupplier();

  public TrueSupplier() {
    // Arity 0 matches Function0.
    super(0);
  }

  @Override
  public Object invoke() {
    return Boolean.TRUE;
  }
}
