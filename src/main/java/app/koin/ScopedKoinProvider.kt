/*
 * Extends KoinProvider with a CoroutineScope that each implementer must supply.
 */
package app.koin

import scope.CoroutineScope

interface ScopedKoinProvider : KoinProvider {

    val scope: CoroutineScope
}
