package app.session

import shared.SharedFlagSource

/**
 * Adapts a [SharedFlagSource]
 */
class SharedLocalFlagAdapter(private val sharedLocalDatasource: SharedFlagSource) : SuspendBooleanAction {

    /**
     * Reads the flag value from [SharedFlagSource]
     */
    override suspend operator fun invoke() = sharedLocalDatasource.read()
}
