package app.feature;

import ki0.a_2;

import app.support.runtime.i_2;

/**
 * Shared supplier whose invoke always returns the single LanvaLinUsage instance.
 */
public final class LanvaLinSupplier extends i_2 implements a_2 {
    public static final LanvaLinSupplier instance = new LanvaLinSupplier();

    public LanvaLinSupplier() {
        super(0);
    }

    @Override
    public LanvaLinUsage invoke() {
        return LanvaLinUsage.instance;
    }
}
