package dispatch2

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class DispatcherProvider {

    /**
     * Created once on first access and shared by every caller.
     */
    val context: CoroutineContext by lazy {
        Dispatchers.Main
    }
    private val unconfined: CoroutineContext by lazy {
        Dispatchers.Unconfined
    }
}
