/*
 * Removes a given observer from its LiveData when a Compose DisposableEffect is disposed, so the
 * observation ends together with the effect.
 */
package app.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LiveDataDisposable<T>(
    val liveData: LiveData<T>,
    val observer: Observer<T>
) : DisposableEffectResult {
    override fun dispose() {
        liveData.removeObserver(observer)
    }
}
