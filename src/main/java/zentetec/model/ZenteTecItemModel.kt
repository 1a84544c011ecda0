/*
 * One item: a text label and whether it is checked.
 */
package zentetec.model

data class ZenteTecItemModel(
  val label: String,
  val checked: Boolean,
)
