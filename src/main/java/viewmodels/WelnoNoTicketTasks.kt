package viewmodels

import app.ticket2.GetCategoriesCoroutine
import app.ticket2.GetChildFieldCoroutine
import app.ticket2.GetFieldCoroutine
import app.ticket2.SendAttachmentCoroutine
import app.ticket2.WelnoNoNewTicketSharedViewModel
import com.dranero.android.crs.model.welnono.AttachmentFile
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The new-ticket screen's launch blocks: each runs one of app.ticket2's loads in the scope it is
// launched in. The trailing continuation is always passed as null and goes unused.

fun FetchCategoriesTask(
    viewModel: WelnoNoNewTicketSharedViewModel,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { GetCategoriesCoroutine(viewModel)() }

fun LoadFormFieldsTask(
    viewModel: WelnoNoNewTicketSharedViewModel,
    categoryId: Long,
    subcategoryId: Long,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { GetFieldCoroutine(viewModel, categoryId, subcategoryId)() }

fun LoadChildOptionsTask(
    viewModel: WelnoNoNewTicketSharedViewModel,
    parentId: Long,
    categoryId: Long,
    tagValue: String,
    optionId: Long,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    GetChildFieldCoroutine(viewModel, parentId, categoryId, tagValue, optionId)()
}

fun UploadAttachmentTask(
    viewModel: WelnoNoNewTicketSharedViewModel,
    attachment: AttachmentFile,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { SendAttachmentCoroutine(viewModel, attachment)() }
