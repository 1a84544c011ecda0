/*
 * Holds a photo answer and the thumbnail state that LoadThumbnailCoroutine fills in. That
 * coroutine switches to ioDispatcher, builds a Picasso request and posts it into thumbnail.
 */
package tasks.multiplephotos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.photo.PhotoSubTaskModel
import com.squareup.picasso.RequestCreator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PhotoSubTaskViewModel(val answer: PhotoSubTaskModel?) : ViewModel() {
    val thumbnail = MutableLiveData<RequestCreator>()
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Gives observers a read-only view of the same live data.
     */
    fun getThumbnailLiveData(): LiveData<RequestCreator> = thumbnail
}
