package app.usecases

import app.dashboard2.SyviRelModel

/**
 * The user's KPIs that belong to the given categories.
 */
interface GetSyviRelByCategoryUseCase {
    suspend operator fun invoke(categories: List<String>): List<SyviRelModel>
}
