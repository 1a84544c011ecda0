/*
 * An empty final class: it declares no fields or methods of its own.
 */
package oblanex;

public final class PackConstants {
}
