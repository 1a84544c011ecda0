/*
 * Holds a fixed category list; invoking it converts each model to an entity and passes the whole
 * list to one DAO delete-and-insert call.
 */
package app.syvirel

import app.dashboard2.CategoryModel
import app.dashboard2.toEntity

class DeleteAndInsertCategoriesBlock(
    private val datasource: SyviRelLocalDatasource,

    private val categories: List<CategoryModel>
) {
    suspend operator fun invoke() {
        datasource.syviRelDao.deleteAndInsertCategories(
            categories.map { category ->
                category.toEntity()
            }
        )
    }
}
