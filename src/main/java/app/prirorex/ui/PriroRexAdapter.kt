/*
 * Adapter for account rows that diffs submitted lists with AccountDiffCallback and builds each
 * row's binding by hand from the inflated layout. Binding a row fills in the name, the display id
 * and the route tag. It also sets a per-row click listener that calls back into the function given
 * at construction, which every holder carries.
 */
package app.prirorex.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.BdrClientTagBinding
import databinding.ItemBdrClientBinding
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId

internal class PriroRexAdapter(
    private val onItemClicked: (AccountModelWithVisitId, Int) -> Unit
) : ListAdapter<AccountModelWithVisitId, PriroRexAdapter.BdrClientViewHolder>(
    AccountDiffCallback()
) {

    override fun onBindViewHolder(holder: BdrClientViewHolder, position: Int) {
        val account = getItem(position)
        with(holder.binding) {
            bdrClientTag.textViewTagRouteOfTheDay.apply {
                // The route-of-the-day tag shows only for accounts that have a visit id and
                // coordinates; setting it on every bind resets recycled rows.
                isVisible = account.visitId != null && account.accountModel.hasLatitudeAndLongitude()
            }
            bdrClientNameTextView.text = account.accountModel.name
            bdrClientIdContentTextView.text = account.accountModel.displayId()
            // A fresh listener is set on every bind so a recycled row never keeps the previous
            // account; the bound position is only a fallback.
            container.setOnClickListener(BdrClientClickListener(holder, account, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BdrClientViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bdr_client, parent, false)

        // Every required child view must be present; otherwise the first missing one is reported.
        var missingId = R.id.bdr_client_bullet_text_view
        // The bullet, distance, id label and arrow views are checked for presence only; the
        // binding keeps none of them.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.bdr_client_bullet_text_view) != null) {
            missingId = R.id.bdr_client_distance_text_view
            if (ViewBindings.findChildViewById<TextView>(view, R.id.bdr_client_distance_text_view) != null) {
                missingId = R.id.bdr_client_id_content_text_view
                val idContentTextView =
                    ViewBindings.findChildViewById<TextView>(view, R.id.bdr_client_id_content_text_view)
                if (idContentTextView != null) {
                    missingId = R.id.bdr_client_id_text_view
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.bdr_client_id_text_view) != null) {
                        missingId = R.id.bdr_client_name_text_view
                        val nameTextView =
                            ViewBindings.findChildViewById<TextView>(view, R.id.bdr_client_name_text_view)
                        if (nameTextView != null) {
                            missingId = R.id.bdr_client_tag
                            val tagView = ViewBindings.findChildViewById<View>(view, R.id.bdr_client_tag)
                            if (tagView != null) {
                                // The tag view must be a TextView, which serves as both the root
                                // and the text of its own binding; any other type throws
                                // ClassCastException here.
                                val tagTextView = tagView as TextView
                                val tagBinding = BdrClientTagBinding(tagTextView, tagTextView)
                                // The root must be a ConstraintLayout, passed as both the binding
                                // root and its last view argument.
                                val layout = view as ConstraintLayout
                                missingId = R.id.item_bdr_client_arrow_right
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.item_bdr_client_arrow_right) != null) {
                                    return BdrClientViewHolder(
                                        ItemBdrClientBinding(layout, idContentTextView, nameTextView, tagBinding, layout),
                                        onItemClicked
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a check failed; missingId then names the first absent view, shown by
        // resource name in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Inner class, so each holder references its adapter; BdrClientClickListener invokes the
     * callback held here.
     */
    inner class BdrClientViewHolder(
        val binding: ItemBdrClientBinding,
        val onItemClicked: (AccountModelWithVisitId, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
}
