package app.di10

import app.survey.datasource.SubTaskApi
import org.koin.core.definition.Definition
import survey.usecases.GetSubTaskListUseCaseImpl

/**
 * Definition pour GetSubTaskListUseCaseImpl
 */
val ActionStoreDefinition: Definition<GetSubTaskListUseCaseImpl> = {
    GetSubTaskListUseCaseImpl(
        subTaskDataSource = get<SubTaskApi>()
    )
}
