/*
 * Option record with id, key and an editable description.
 */
package pridato

data class SelneDorOptionEntity(
    val id: String,
    val key : String,
    var description: String
)
