package app.events2

import observable.ObserverList

/**
 * @param T the type of the data held by the [ObserverList]
 */
class EventHolder<T> : ObserverList<T>()
