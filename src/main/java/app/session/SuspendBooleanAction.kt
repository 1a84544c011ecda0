package app.session

/**
 * A suspendable action which returns a [Boolean].
 */
interface SuspendBooleanAction {

    /**
     * Invokes the action and returns its result.
     */
    suspend operator fun invoke(): Boolean

}
