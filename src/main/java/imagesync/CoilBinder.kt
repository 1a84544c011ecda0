package imagesync

import android.content.Context
import com.squareup.picasso.Picasso

/**
 * Built by SyncRecognitionImageInitializer at start: the image loader that the photo tasks read
 * their recognition photos and thumbnails through (Picasso.get(), in LoadPhotoJob,
 * LoadThumbnailCoroutine and the review screen) is set up once, on the application's context.
 */
class CoilBinder(
    context: Context,
) {

    init {
        Picasso.setSingletonInstance(Picasso.Builder(context.applicationContext).build())
    }
}
