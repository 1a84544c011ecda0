/*
 * Plain value holder whose string fields all default to empty.
 */
package poc

data class IxlaVikModel(
    val title: String = "",
    val message: String = "",
    val postedAt: String = "",
    val pocName: String = "",
    val zoneId: String = ""
)
