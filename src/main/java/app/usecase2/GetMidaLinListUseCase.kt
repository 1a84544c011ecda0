package app.usecase2

import dashboard.CategoryMidaLin
import app.state.RoomStateResult

/**
 * Takes the accounts' ids and returns their KPI category.
 */
interface GetMidaLinListUseCase {
    suspend operator fun invoke(accountsId: List<String>, isFetchFromNetwork: Boolean): RoomStateResult<CategoryMidaLin>
}
