/*
 * Reads and writes one reflected field on one fixed object, casting each read value to the class
 * given at construction. Any reflective or cast failure is rethrown as the unchecked
 * ReflectionException, with the field name and class names in its message.
 */
package app.playcore.ipc;

import java.lang.reflect.Field;

public class FieldAccessor<T> {
    public final Class<T> type;
    public final Object target;

    public final Field field;

    public FieldAccessor(Object target, Class type, Field field) {
        this.target = target;
        this.field = field;
        this.type = type;
    }

    public final T getValue() {
        Object target = this.target;
        Field field = this.field;
        Class<T> type = this.type;
        try {
            // Class.cast throws ClassCastException when the stored value has the wrong type; the
            // catch below wraps it the same way as an access failure.
            return type.cast(field.get(target));
        } catch (Exception e) {
            throw new ReflectionException(String.format("Failed to get value of field %s of type %s on object of type %s", field.getName(), target.getClass().getName(), type.getName()), e);
        }
    }

    public final void setValue(T value) {
        Object target = this.target;
        Field field = this.field;
        try {
            field.set(target, value);
        } catch (Exception e) {
            throw new ReflectionException(String.format("Failed to set value of field %s of type %s on object of type %s", field.getName(), target.getClass().getName(), this.type.getName()), e);
        }
    }
}
