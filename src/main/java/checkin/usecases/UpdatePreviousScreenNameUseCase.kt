/*
 * Contract for replacing a previous screen name with a new one.
 */
package checkin.usecases

interface UpdatePreviousScreenNameUseCase {
    fun updatePreviousScreenName(previousName: String, newName: String)
}
