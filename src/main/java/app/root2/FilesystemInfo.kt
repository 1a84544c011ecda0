/*
 * Pairs a mounted path with its list of mount options.
 */
package app.root2

data class FilesystemInfo(
  val path: String,
  val mountOptions: List<String>
)
