package usecase

/**
 * The new-ticket review's analytics use case, which the review screen's view model takes. No
 * caller sends through it yet, so it holds nothing.
 */
class DynamicSegmentEventsUseCase
