/*
 * Holds the photo under review, which can be null, and the LiveData that `LoadPhotoJob` fills with
 * a thumbnail request.
 */
package tasks.multiplephotos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.featureflags.FeatureFlags
import app.photo.PhotoSubTaskModel
import com.squareup.picasso.RequestCreator
import kotlinx.coroutines.Dispatchers

class MultiplePhotosReviewViewModel(val photo: PhotoSubTaskModel?, val featureFlags: FeatureFlags) :
    ViewModel() {

  val ioDispatcher = Dispatchers.IO
  val thumbnailLiveData: MutableLiveData<RequestCreator> = MutableLiveData()

}
