/*
 * Contract for reading pillar categories and the KPI list under one parent category.
 */
package app.syvirel

import app.dashboard2.PillarModel
import app.dashboard2.SyviRelModel

interface CategoryKpiStore {
    suspend fun getCategories(): List<PillarModel>
    suspend fun getKpisForCategory(parentCategory: String): List<SyviRelModel>
}
