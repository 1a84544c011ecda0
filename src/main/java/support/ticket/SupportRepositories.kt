/*
 * Wraps one source object as the supportApi property, with no logic.
 */
package support.ticket

import app.welnono.repository.WelnoNoSource

class SupportRepositories(
    val supportApi: WelnoNoSource
)
