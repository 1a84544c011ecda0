/*
 * Holds a list of labelled items, each marked checked or not.
 */
package zentetec.model

data class ZenteTecDataModel(
  val items: List<ZenteTecItemModel>,
)
