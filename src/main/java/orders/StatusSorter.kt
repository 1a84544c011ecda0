/*
 * Declares StatusSorter, a marker interface with no members.
 */
package orders

interface StatusSorter
