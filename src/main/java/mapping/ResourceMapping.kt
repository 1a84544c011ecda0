package mapping

import extensions.mapData
import maintenance.Resource

/** Maps a resource's data, keeping its status and message. */
object ResourceMapping {
    @JvmStatic
    fun <T, R> map(resource: Resource<T>, mapper: (T) -> R): Resource<R> = resource.mapData(mapper)
}
