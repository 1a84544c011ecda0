// Stand-in for the Zendesk messaging UI's image cell state (not served by any registry); the
// tree's copy of the UI names it imagecell. fallbackUri is shown while imageUri loads; style is
// the cell's background drawable.
package imagecell

import android.net.Uri
import androidx.annotation.DrawableRes

data class ImageCellState(
    val imageUri: Uri? = null,
    val fallbackUri: Uri? = null,
    val imageType: String? = null,
    val caption: String? = null,
    val description: String? = null,
    val textColor: Int? = null,
    val tintColor: Int? = null,
    val errorText: String? = null,
    val imageButtonVisible: Boolean = false,
    val progressBarVisible: Boolean = false,
    @DrawableRes val style: Int? = null,
)
