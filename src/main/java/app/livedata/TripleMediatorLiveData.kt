package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Combines three sources into one value, recomputed whenever any of them changes. */
class TripleMediatorLiveData<A, B, C, R>(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    combine: (A?, B?, C?) -> R,
) : MediatorLiveData<R>() {
    init {
        val update = Observer<Any?> { value = combine(first.value, second.value, third.value) }
        addSource(first, update)
        addSource(second, update)
        addSource(third, update)
    }
}
