/*
 * Internal holder exposing the given LinkedHashMap through the read-only Map type, keeping
 * insertion order.
 */
package prironia

import java.util.LinkedHashMap
import prironia.e_2

internal class QualifierMap(entries: LinkedHashMap<Int, e_2>) {
    val entries: Map<Int, e_2> = entries
}
