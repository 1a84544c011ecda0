/*
 * Delegates resolution to TransportRegistrar.a and adds a checked string helper.
 */
package app.chat.di;

import app.di.CoroutineScopes;

import app.core.Resolver;

import app.support.runtime.Intrinsics;

import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportAdapter implements Resolver {
    @Override
    public final Object resolve(CoroutineScopes dependency) {
        return TransportRegistrar.a(dependency);
    }

    /**
     * The result is just string1: capacity only sizes the builder and string2 is passed to
     * checkExpression as its label, so (16, "id", "x") returns "id".
     */
    public static String buildCheckedString(int capacity, String string1, String string2) {
        String s = new StringBuilder(capacity).append(string1).toString();
        Intrinsics.checkExpression(s, string2);
        return s;
    }
}
