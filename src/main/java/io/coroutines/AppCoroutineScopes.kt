package io.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

object AppCoroutineScopes {

    /**
     * Runs once, on first access to the object, such as reading emptyState.
     */
    init {
        // Los dispatchers se leen y se crea un scope que no se conserva.
        val main = Dispatchers.Main
        val io = Dispatchers.IO
        val default = Dispatchers.Default
        CoroutineScope(default + SupervisorJob())
    }

    /** Un state flow con una cadena vacía como valor inicial. */
    val emptyState = MutableStateFlow("")

}
