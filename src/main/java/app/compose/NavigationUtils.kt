/*
 * Extensions that connect fragments, activities and Compose with navigation, the keyboard,
 * LiveData and survey data. Navigation lookup climbs the fragment hierarchy before falling back to
 * views. LiveData is exposed to Compose as remembered state, kept current by a lifecycle-bound
 * observer that a DisposableEffect removes through LiveDataDisposable on disposal. Survey question
 * models become entities, each numbered by its position within a run of the same task.
 */
package app.compose

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.crs.BaseFragment
import app.survey.task.toTaskOptionEntities
import app.task.entity.SurveyQuestionEntity
import app.survey.task.SurveyQuestionModel

// Converts the value to a vector and returns a fresh vector of the same kind.
@Suppress("INVISIBLE_REFERENCE") // AnimationVector.newVector is internal to Compose
fun <T> TwoWayConverter<T, *>.resolveState(value: T): AnimationVector =
    convertToVector(value).newVector()



/**
 * Checks each fragment from this one up through its parents. A NavHostFragment supplies its own
 * controller; otherwise the primary navigation fragment of that fragment's parent manager is used
 * if it is a NavHostFragment. Only after the chain ends are this fragment's view and then a dialog
 * window tried, and if neither yields a controller it throws.
 */
fun Fragment.findNavController(): NavController {
    var fragment: Fragment? = this
    var navController: NavController
    while (fragment != null) {
        if (fragment is NavHostFragment) {
            navController = fragment.navController
            return navController
        }
        val fragmentManager = fragment.parentFragmentManager
        val navHostFragment = fragmentManager.primaryNavigationFragment
        if (navHostFragment is NavHostFragment) {
            navController = navHostFragment.navController
            return navController
        }
        fragment = fragment.parentFragment
    }
    // Reached when no fragment in the chain is or hosts a NavHostFragment; a null view skips on to
    // the dialog lookup.
    val provisionalController: NavController? = getView()?.let { view ->
        Navigation.findNavController(view)
    }
    if (provisionalController != null) {
        return provisionalController
    }
    val parentFragment = this
    // Only a DialogFragment with a created dialog and window gets a decor view to search here; any
    // other fragment goes on to the exception.
    val newView = (parentFragment as? DialogFragment)?.dialog?.window?.decorView
    if (newView != null) {
        val newController = Navigation.findNavController(newView)
        return newController
    }
    throw IllegalStateException("Fragment $this does not have a NavController set")
}


fun FragmentActivity.hideKeyboard(view: View) {
    // When the service cannot be cast to InputMethodManager, the safe call skips hiding entirely.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

@Composable
fun <T : Any> LiveData<T>.rememberLiveData(): MutableState<T?> {
    // The LiveData's current value, possibly null, seeds the state before the observer's first
    // delivery.
    val key = value
    return rememberLiveDataWithKey(key)
}

@Composable
fun <T : Any> LiveData<T>.rememberLiveDataWithKey(key: T?): MutableState<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current;
    // Remembered without keys, so the key only counts on first composition; afterwards the state
    // changes only through the observer.
    val state = remember { mutableStateOf(key) }

    // Restarts when the LiveData or lifecycle owner changes: disposing the returned
    // LiveDataDisposable removes the old observer and a new one is registered, with delivery
    // following the owner's lifecycle.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observers(state)
        observe(lifecycleOwner, observer)
        LiveDataDisposable(this@rememberLiveDataWithKey, observer)
    }

    return state
}

/**
 * Copies every delivered value into the Compose state, so composables reading it recompose.
 */
private class Observers<T>(private val state: MutableState<T?>) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        state.value = value
    }
}


fun androidx.appcompat.app.AppCompatActivity.addFragment(
    fragment: BaseFragment,

    tag: String,

    containerId: Int
) {
    // Adds rather than replaces, so fragments already in the container stay; commit schedules the
    // transaction instead of running it at once.
    supportFragmentManager.beginTransaction()
        .add(
            containerId,
            fragment,
            tag
        )
        .setReorderingAllowed(true)
        .commit()
}



/**
 * Numbers questions within each run of equal task ids and restarts at zero whenever the id
 * changes; for task ids A, A, B, A the indexes are 0, 1, 0, 0, because a task seen again after
 * another starts over.
 */
fun List<SurveyQuestionModel>.toTaskItems(): ArrayList<SurveyQuestionEntity> {

    val items = ArrayList<SurveyQuestionEntity>(size)
    var lastTaskId: String? = ""
    var index = 0
    // The index counts consecutive questions that share the same task.
    for (question in this) {
        val item = if (question.taskId == lastTaskId) {
            index++
            question.toTaskItem(index)
        } else {
            lastTaskId = question.taskId
            index = 0
            question.toTaskItem(0)
        }
        items.add(item)
    }
    return items
}

/**
 * The given index is passed as the last argument; options are converted only when present,
 * otherwise null is passed.
 */
fun SurveyQuestionModel.toTaskItem(index: Int): SurveyQuestionEntity {
    return SurveyQuestionEntity(
        0L,
        id,
        title,
        taskTitle,
        isRequired,
        responseType.type,
        options?.toTaskOptionEntities(),
        null,
        taskId,
        accountId,
        index
    )
}
