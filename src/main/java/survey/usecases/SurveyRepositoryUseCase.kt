package survey.usecases

/**
 * The survey repository's use case; SurveyRepositoryUseCaseImpl declares no members of its own.
 */
interface SurveyRepositoryUseCase
