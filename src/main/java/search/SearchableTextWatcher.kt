/*
 * Each text edit cancels the pending search. Once 600 ms pass without another edit, the callback
 * runs on the main thread with the latest text.
 */
package search

import android.text.Editable
import android.text.TextWatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchableTextWatcher(private val callback: (String) -> Unit) : TextWatcher {
    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Cancelling here drops the earlier delayed callback, so a burst of keystrokes leads to a
        // single call.
        job?.cancel()
    }

    override fun afterTextChanged(s: Editable?) {
        s?.toString()?.let {
            // Debounce: only search once typing has paused
            job = scope.launch {
                delay(600)
                try {
                    callback(it)
                } catch (e: IndexOutOfBoundsException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
