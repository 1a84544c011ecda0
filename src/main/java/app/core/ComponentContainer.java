/*
 * Looks up instances by class, directly, as sets, or through providers and deferred handles.
 */
package app.core;

import inject.Deferred;
import inject.Provider;

import java.util.Set;

public interface ComponentContainer {
    <T> Provider<T> getProvider(Class<T> cls);

    <T> Deferred<T> getDeferred(Class<T> cls);

    <T> Provider<Set<T>> getSetProvider(Class<T> cls);

    <T> T get(Class<T> cls);

    <T> Set<T> getSet(Class<T> cls);
}
