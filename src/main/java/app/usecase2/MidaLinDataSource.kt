/*
 * Contract for loading dashboard CategoryMidaLin lists for a primary and a secondary account, with
 * DataTab choosing which tab's data is built.
 */
package app.usecase2

import dashboard.CategoryMidaLin
import app.state.RoomStateResult

interface MidaLinDataSource {

    suspend fun getDataForTab(
        shouldUpdateFromNetwork: Boolean,
        primaryAccountId: String,
        secondaryAccountId: String,
        tab: DataTab,
    ): RoomStateResult<List<CategoryMidaLin>>

    enum class DataTab {
        DATA_FOR_PERFORMANCE_TAB,
        DATA_FOR_REVAMP_PERFORMANCE_TAB,
        DATA_FOR_REVAMP_DETAILS_TAB,
    }
}
