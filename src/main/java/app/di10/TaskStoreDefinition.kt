package app.di10

import app.survey.datasource.SubTaskApi
import org.koin.core.definition.Definition
import survey.usecases.DeleteSubTaskAnswerUseCaseImpl

/**
 * Definition pour DeleteSubTaskAnswerUseCaseImpl
 */
val TaskStoreDefinition: Definition<DeleteSubTaskAnswerUseCaseImpl> = {
    DeleteSubTaskAnswerUseCaseImpl(
        subTaskDataSource = get<SubTaskApi>()
    )
}
