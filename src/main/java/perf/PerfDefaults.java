/*
 * Holds one shared boxed false value for code that needs a Boolean object.
 */
package perf;

public final class PerfDefaults {

    public static final Boolean falseValue = false;
}
