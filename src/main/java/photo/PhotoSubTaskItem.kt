/*
 * Pairs a PhotoSubTaskModel with an index; equality is by identity.
 */
package photo

import app.photo.PhotoSubTaskModel

class PhotoSubTaskItem(
    val index: Int,
    val files: PhotoSubTaskModel
)
