/*
 * Bundles two field repositories, named local and remote, for callers to pick between.
 */
package support.ticket

import app.welnono.repository.WelnoNoFieldRepository
import app.welnono.repository.WelnoNoFieldRepositoryV2

class SupportDataSources(
    val local: WelnoNoFieldRepository,
    val remote: WelnoNoFieldRepositoryV2
)
