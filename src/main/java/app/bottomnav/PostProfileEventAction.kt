/*
 * Callable action that posts the profile tab to the activity's selected-tab event.
 */
package app.bottomnav

import com.priratra.ontap.home.BottomNavBarHomeActivity

class PostProfileEventAction(private val activity: BottomNavBarHomeActivity) : Function0<Unit> {
    override fun invoke(): Unit = with(activity) {
        orderViewModel.selectedTabLiveData.postValue(orderViewModel.profileTab)
    }
}
