package app.photos2

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.PhotoSubTaskFragment

//Adapter for the image Fragments
class PhotoPagerAdapter(
    manager: FragmentManager,
    val photoFragments: ArrayList<PhotoSubTaskFragment>
) : FragmentStatePagerAdapter(manager) {

    /**
     * Page count follows the fragment list, so there is exactly one page per fragment.
     */
    override fun getCount() = photoFragments.size

    override fun getItem(position: Int) = photoFragments[position]

    // Every page is recreated whenever the data set changes
    override fun getItemPosition(any: Any) = POSITION_NONE
}
