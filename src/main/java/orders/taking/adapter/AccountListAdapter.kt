/*
 * Shows accounts in a RecyclerView, one inflated client row per AccountModelWithVisitId.
 * onCreateViewHolder inflates the row layout, checks by hand that each required child view exists,
 * and wraps the kept views in a ClientItemBinding. onBindViewHolder fills in the name, the display
 * id and the route tag, then attaches an AccountClickListener. Clicks travel from that listener to
 * the holder's onItemClicked, which is the function given to the adapter's constructor.
 * AccountDiffCallback decides which rows change when a new list is submitted.
 */
package orders.taking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.databinding.ClientItemBinding
import com.priratra.ontap.databinding.ClientTagBinding
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId

class AccountListAdapter(
    onItemClicked: PageCallbackFunction
) : ListAdapter<AccountModelWithVisitId, AccountListAdapter.AccountViewHolder>(AccountDiffCallback()) {

    /**
     * Storing the argument as a two-argument function type means PageCallbackFunction must be
     * assignable to (AccountModelWithVisitId, Int) -> Unit.
     */
    private val onItemClicked: (AccountModelWithVisitId, Int) -> Unit = onItemClicked

    /**
     * The holder carries the click callback so that AccountClickListener can reach it through the
     * holder alone.
     */
    inner class AccountViewHolder(
        val binding: ClientItemBinding,
        val onItemClicked: (AccountModelWithVisitId, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order_taking_client_list, parent, false)

        // Tracks the id reported when a required child view is missing.
        var missingId = R.id.bdr_client_bullet_text_view
        /**
         * Each step sets missingId before the next lookup, so a failed lookup leaves it naming the
         * first missing view in this fixed order; for example, if the bullet and distance views
         * exist but the id content view does not, the error names bdr_client_id_content_text_view.
         */
        if (ViewBindings.findChildViewById<TextView>(view, R.id.bdr_client_bullet_text_view) != null) {
            missingId = R.id.bdr_client_distance_text_view
            if (ViewBindings.findChildViewById<TextView>(view, R.id.bdr_client_distance_text_view) != null) {
                missingId = R.id.bdr_client_id_content_text_view
                val textViewClientId =
                    ViewBindings.findChildViewById<TextView>(view, R.id.bdr_client_id_content_text_view)
                if (textViewClientId != null) {
                    missingId = R.id.bdr_client_id_text_view
                    // The bullet, distance and id label views are only checked for presence and
                    // are not kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.bdr_client_id_text_view) != null) {
                        missingId = R.id.bdr_client_name_text_view
                        val textViewClientName =
                            ViewBindings.findChildViewById<TextView>(view, R.id.bdr_client_name_text_view)
                        if (textViewClientName != null) {
                            missingId = R.id.bdr_client_tag
                            val tagView = ViewBindings.findChildViewById<View>(view, R.id.bdr_client_tag)
                            if (tagView != null) {
                                // The tag view must really be a TextView, otherwise this cast
                                // throws ClassCastException instead of the missing-view error; the
                                // same view fills both ClientTagBinding slots.
                                val tagTextView = tagView as TextView
                                val bdrClientTag = ClientTagBinding(tagTextView, tagTextView)
                                // This cast likewise throws if the layout's root is not a
                                // ConstraintLayout.
                                val layout = view as ConstraintLayout
                                missingId = R.id.item_bdr_client_arrow_right
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.item_bdr_client_arrow_right) != null) {
                                    // The same root layout fills two of the binding's slots.
                                    val binding = ClientItemBinding(
                                        layout,
                                        textViewClientId,
                                        textViewClientName,
                                        bdrClientTag,
                                        layout
                                    )
                                    return AccountViewHolder(binding, onItemClicked = onItemClicked)
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * Reached only when a lookup above failed; getResourceName turns the numeric id into its
         * resource name for the message.
         */
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = getItem(position)
        holder.binding.apply {
            // Both branches set visibility because a recycled holder keeps the previous row's
            // state; the tag shows only when there is a visit id and the account has coordinates,
            // so a visit id without coordinates hides it.
            bdrClientTag.textViewTagRouteOfTheDay.visibility =
                if (account.visitId != null && account.accountModel.hasLatitudeAndLongitude()) View.VISIBLE else View.GONE
            textViewClientName.text = account.accountModel.name
            textViewClientId.text = account.accountModel.displayId()

            // A new listener is built on every bind, so a click reports the account and position
            // from this holder's latest bind.
            val onClickListener = AccountClickListener(holder, account, position)
            clickTarget.setOnClickListener(onClickListener)
        }
    }
}
