/*
 * Holds one dashboard category; its chartType may be absent.
 */
package data.dashboard

data class CategoryDto(
  val id: String,
  val name: String,
  val order: Int,
  val chartType: String?
)
