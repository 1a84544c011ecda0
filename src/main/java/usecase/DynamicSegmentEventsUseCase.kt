package usecase

/**
 * The analytics use case that the review screen is handed for its ticket events. The screen
 * builds the event properties itself and calls no member of it.
 */
class DynamicSegmentEventsUseCase
