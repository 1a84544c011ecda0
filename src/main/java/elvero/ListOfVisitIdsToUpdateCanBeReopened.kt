/*
 * Holds visit ids to reopen and visit ids not to reopen.
 */
package elvero

data class ListOfVisitIdsToUpdateCanBeReopened(
    val listToReopen: List<String>,
    val listToNotReopen: List<String>
)
