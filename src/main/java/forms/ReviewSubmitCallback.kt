package forms

import android.view.View
import app.order.model.TicketUser
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment
import com.dranero.android.crs.model.welnono.TicketSubmitAccount
import com.dranero.android.crs.model.welnono.TicketSubmitBody
import com.dranero.android.crs.model.welnono.TicketSubmitField
import com.dranero.android.crs.model.welnono.TicketSubmitUser
import config.ConfigCache

/**
 * The review screen's submit button: the ticket is sent with the cached user and account, the
 * chosen category and subcategory, each form field's value under its field id, the uploaded
 * attachments' tokens and the confirmed address.
 */
class ReviewSubmitCallback(private val fragment: DynamicReviewScreenFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val form = fragment.reviewViewModel
        val user = ConfigCache.cache["UserModelKey"] as? TicketUser
        fragment.submitViewModel.submitTicket(
            TicketSubmitBody(
                user = TicketSubmitUser(user?.userId, user?.userName, user?.userEmail),
                account = TicketSubmitAccount(user?.accountId, user?.accountName),
                categoryId = form.selectedCategoryId.value,
                subCategoryId = form.selectedSubcategoryId.value,
                description = null,
                fields = form.fileList.map { TicketSubmitField(it.componentId?.toLongOrNull(), it.getResultValue()) },
                attachmentToken = form.selectedValues.toList(),
                addressField = form.currentField.value,
                userAddressField = form.maintenanceAddress.value,
                vendorId = form.lastQuery,
            )
        )
    }
}
