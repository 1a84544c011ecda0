package core

/**
 * The core service the rewards screen asks Koin for. The screen injects it lazily and calls none
 * of its members, so it has none.
 */
interface CoreService
