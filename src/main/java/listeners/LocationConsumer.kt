package listeners

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Hands the latest location to [onLocation] once its task completes; null when the task failed
 * or found none.
 */
class LocationConsumer(private val onLocation: (Location?) -> Unit) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
        onLocation(if (task.isSuccessful) task.result else null)
    }
}
