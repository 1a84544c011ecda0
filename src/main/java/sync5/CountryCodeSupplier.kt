/*
 * A function interface that returns a country code string; CountryCodeProvider implements it.
 */
package sync5

fun interface CountryCodeSupplier {
    operator fun invoke(): String
}
