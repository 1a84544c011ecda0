package app.syvirel

import app.dashboard2.CategoryModel
import app.dashboard2.SyviRelModel

interface CategoryKpiStore {
    suspend fun getCategories(): List<CategoryModel>
    /**
     * Looks up KPIs by their parent category.
     */
    suspend fun getKpisForCategory(parentCategory: String): List<SyviRelModel>
}
