/*
 * Small list builders, lifecycle and keyboard shortcuts, and mappers between attachment models and
 * their stored entities. toAttachments turns stored attachments back into models through
 * toAttachment, which mirrors toStoredAttachment.
 */
package app.helpers

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.bellerio.IxlaVikDto as PocDetails
import app.photo.TaskPhotoModel as Attachment
import app.photo.model.TaskPhotoEntity as StoredAttachment
import java.util.ArrayList
import poc.IxlaVikModel as PocRecord
import java.util.Collections

fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

/**
 * The JvmName keeps this receiver form from clashing on the JVM with the one-argument function
 * above, since both compile to the same static signature.
 */
@JvmName("singletonListOfReceiver")
fun <T> T.singletonListOf(): List<T> = singletonListOf(this)

/**
 * An empty list gives -1.
 */
fun lastIndex(list: List<*>) = list.size - 1

fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

fun hideKeyboard(activity: FragmentActivity) {
  val currentFocus = activity.currentFocus
  // Nothing happens when no view has focus, because the focused view's window token is what the
  // keyboard is hidden from.
  if (currentFocus != null) {
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
  }
}

/**
 * asList wraps the vararg array without copying it.
 */
fun <T> listOfElements(vararg values: T): List<T> = if (values.isNotEmpty()) values.asList() else emptyList()

fun listOfNullable(element: Any?) = element?.let { singletonListOf(it) } ?: emptyList<Any?>()

/**
 * Zero or one element is replaced by an immutable list, and longer lists come back as the same
 * instance. For example, [7] becomes a singleton list of 7.
 */
fun <T> emptyOrSingleton(list: List<T>): List<T> = when (list.count()) {
  0 -> emptyList()
  1 -> singletonListOf(list[0])
  else -> list
}

/**
 * Each entity is mapped through toAttachment into a new mutable ArrayList.
 */
fun List<StoredAttachment>.toAttachments() = ArrayList(map { it.toAttachment() })

fun StoredAttachment.toAttachment() = Attachment(name, taskId, subtaskId, url, creationDate, isFileEncrypted, thumbnail, isResized)

/** A feed post as the app shows it: its author as title, text, time and zone, tagged with the POC it was posted for. */
fun PocDetails.withPocName(pocName: String) = PocRecord(postedByUserName, message, postedAt, pocName, timeZone)
