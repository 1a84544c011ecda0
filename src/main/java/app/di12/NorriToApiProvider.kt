package app.di12

import app.apiholder.ApiHolder
import app.norrito.repository.NorriToRepository

/**
 * Builds a NorriToRepository over ApiHolder.norriToApi on each call.
 */
object NorriToApiProvider: () -> Any {

    override operator fun invoke(): Any {
        return NorriToRepository(api = ApiHolder.norriToApi)
    }

}
