/*
 * Declares one analytics event per contextual sync action, each tagged with the screen it fires
 * from; the retry event also carries an attempt count.
 */
package app.dalnozo

interface DalnoZoAnalytics {

    fun triggerDalnoZoCancelButtonClicked(screenName: String)

    fun triggerDalnoZoFailed(screenName: String)

    fun triggerDalnoZoSuccessful(screenName: String)

    fun triggerDalnoZoTryAgainButtonClicked(screenName: String, attempt: Long)

    fun triggerGotItButtonClicked(screenName: String)

    fun triggerSyncButtonClicked(screenName: String)

    fun triggerWarnDalnoZo(screenName: String)
}
