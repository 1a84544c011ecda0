package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class SwitchingLiveData<T>(private val sourceProvider: () -> LiveData<T>) : MediatorLiveData<T>() {
    /**
     * Source is fetched once at construction and its values forwarded here.
     */
    private var currentSource: LiveData<T> = sourceProvider()

    init {
        addSource(currentSource) { value -> this.value = value }
    }

    /** The source now forwarded; a screen may detach it and set a fresh one from sourceFactory. */
    var source: LiveData<T>
        get() = currentSource
        set(value) { currentSource = value }

    val sourceFactory: () -> LiveData<T> get() = sourceProvider
}
