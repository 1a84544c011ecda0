/*
 * Adapts a platform LocaleList to LocaleListInterface by delegating each query, equality, hashing
 * and text to the held list. unwrap hands back the raw list so that another wrapper can compare
 * against it.
 */
package locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {

    public final LocaleList list;

    public LocaleListWrapper(Object obj) {
        // The argument must be a LocaleList, or the cast throws ClassCastException.
        list = (LocaleList) obj;
    }

    @Override
    public final String toLanguageTags() {
        return list.toLanguageTags();
    }

    @Override
    public final Object unwrap() {
        return list;
    }

    @Override
    public final boolean equals(Object other) {
        LocaleListInterface wrapper = (LocaleListInterface) other;
        // Compares the held list with the other object's unwrapped list, so two wrappers around
        // equal lists are equal.
        return list.equals(wrapper.unwrap());
    }

    @Override
    public final Locale get(int index) {
        return list.get(index);
    }

    @Override
    public final int hashCode() {
        return list.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final String toString() {
        return list.toString();
    }
}
