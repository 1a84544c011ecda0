/*
 * Implements the flag source by returning the provider's isEnabled result.
 */
package shared

import app.flags.FlagProvider

class SharedFlagDelegate(
    private val sharedDao : FlagProvider
) : SharedFlagSource{
    override suspend fun read(): Boolean {
        return sharedDao.isEnabled()
    }

}
