/*
 * Grows an array-typed field by building a new, larger array and writing it back through the
 * inherited accessor, with the new values placed either after or before the existing elements. A
 * null field counts as empty.
 */
package app.playcore.ipc;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FieldArrayAppender<T> extends FieldAccessor<T[]> {

    public FieldArrayAppender(Object parent, Class componentType, Field field) {
        // The accessor's expected type is the array class of componentType, so for String it is
        // String[].
        super(parent, Array.newInstance(componentType, 0).getClass(), field);
    }

    public final void appendList(List<T> values) {
        T[] oldValue = getValue();
        int offset = oldValue == null ? 0 : oldValue.length;
        // Example: old [a, b] and values [c] give a length-3 array, which becomes [a, b, c] after
        // the copy and the loop.
        T[] newValue = (T[]) Array.newInstance(field.getType().getComponentType(), values.size() + offset);
        if (oldValue != null) {
            System.arraycopy(oldValue, 0, newValue, 0, oldValue.length);
        }
        for (T value : values) {
            newValue[offset++] = value;
        }
        this.setValue(newValue);
    }

    // Places the new values in front of the existing ones.
    public final void appendCollection(Collection<T> values) {
        T[] oldValue = getValue();
        int index = 0;
        int offset = oldValue == null ? 0 : oldValue.length;
        T[] newValue = (T[]) Array.newInstance(field.getType().getComponentType(), values.size() + offset);
        if (oldValue != null) {
            // Existing elements shift right by values.size(), so old [a, b] with values [c] become
            // [c, a, b].
            System.arraycopy(oldValue, 0, newValue, values.size(), oldValue.length);
        }
        for (T value : values) {
            newValue[index++] = value;
        }
        this.setValue(newValue);
    }
}
