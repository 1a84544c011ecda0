/*
 * Declares one check, isEnabled(), whose answer each implementation decides alone.
 */
package flags

interface CatalogVisibility {
    fun isEnabled(): Boolean
}
