/*
 * Turns an OptionData into an object; CountingObserver returns its fixed target.
 */
package app.core;

import androidx.annotation.NonNull;

public interface Resolver<T> {
    Object resolve(@NonNull OptionData optionData);
}
