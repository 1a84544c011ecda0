/*
 * Collects one boolean result per root-detection check into a single device report.
 */
package app.root2

data class RootReport(
  val hasRootManagementApps: Boolean,
  val hasDangerousApps: Boolean,
  val hasSuBinary: Boolean,
  val hasDangerousProperties: Boolean,
  val hasRWPermissionInPathsThatShouldNot: Boolean,
  val hasTestKeys: Boolean,
  val isSuAvailable: Boolean,
  val hasMagiskBinary: Boolean
)
