package app.session3

/**
 * Gives holders access to a SessionDataController for reading and clearing session data.
 */
interface SessionDataProvider {

    val sessionDataController: SessionDataController
}
