/*
 * Implements SurveyRepositoryUseCase while holding a TaskRepository, and adds no members of its
 * own.
 */
package survey.usecases

import app.tasks2.TaskRepository

class SurveyRepositoryUseCaseImpl(
    private val repository: TaskRepository
) : SurveyRepositoryUseCase
