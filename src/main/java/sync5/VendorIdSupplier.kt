/*
 * A function interface that yields a vendor id string; VendorIdProvider implements it.
 */
package sync5

fun interface VendorIdSupplier {
    operator fun invoke(): String
}
