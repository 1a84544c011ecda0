/*
 * Pairs one category with its list of SyviRelModel entries.
 */
package app.dashboard2

data class CategoryWithUserKpisModel(
    val categoryModel: CategoryModel,
    val userKpisModels: List<SyviRelModel>
)
