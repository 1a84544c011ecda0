package coveragemapping

import app.coverage.CoverageTaskModel
import app.coverage.model.CoverageTaskEntity

/** Rows for coverage_task_table; each enum is stored by the code its companion's get reads back. */
fun List<CoverageTaskModel>.toCoverageTaskEntities(): List<CoverageTaskEntity> = map {
    CoverageTaskEntity(
        id = it.taskId,
        name = it.name,
        accountId = it.accountId,
        effectivenessResult = it.effectivenessResult.effectiveness,
        isSponsored = it.isSponsored,
        category = it.category.category,
        subType = it.subType?.subType,
        taskDate = it.taskDate,
        coins = it.coins,
        coverageTotalExpected = it.coverageTotalExpected,
        coverageTotalValidated = it.coverageTotalValidated,
        previousScreen = it.previousScreen,
    )
}
