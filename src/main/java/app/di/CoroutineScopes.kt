package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A view model's own coroutine scope, for the callers that launch work on it from outside,
 * Java ones included. Work launched there ends when the view model is cleared.
 */
object CoroutineScopes {
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** A fragment's lifecycle scope: work launched there ends when the fragment is destroyed. */
    @JvmStatic
    fun scopeOf(fragment: Fragment): CoroutineScope = fragment.lifecycleScope

    /** Launches the task on the scope, for Java callers, which can't write a suspending block. */
    @JvmStatic
    @JvmOverloads
    fun launch(scope: CoroutineScope, task: SuspendTask, context: CoroutineContext = EmptyCoroutineContext): Job =
        scope.launch(context) { task.run() }
}

/** Work that a coroutine runs; CoroutineScopes.launch starts it from Java. */
interface SuspendTask {
    suspend fun run()
}
