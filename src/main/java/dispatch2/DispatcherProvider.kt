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
    val io: CoroutineContext by lazy {
        Dispatchers.IO
    }
    private val unconfined: CoroutineContext by lazy {
        Dispatchers.Unconfined
    }
}
