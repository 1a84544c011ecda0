/*
 * Turns a successful sales-representative response into cards appended to the activity's
 * firstLayout. It builds one SalesRepCardView per content group, titled with that group's type
 * name, and gives it one inflated row per representative. Each row is checked by hand against its
 * expected child ids, then filled with role, name, email and a phone adapter, and finally added to
 * the card's representatives container. Every Success emission appends new cards, and nothing here
 * clears the cards added by earlier emissions.
 */
package app.support5

import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.evsafen.SalesRepCardView
import app.evsafen.state.SelreLioState
import com.priratra.beesforce.R
import com.dranero.android.crs.features.section.ui.SelreLioActivity
import kotlinx.coroutines.flow.FlowCollector

internal class SelreLioCollector<T>(
    private val activity: SelreLioActivity,
) : FlowCollector<T> {

    /**
     * Only Success changes the screen; Initial, Loading, Error and Empty leave the views as they are.
     */
    override suspend fun emit(value: T) {
        // A value that is not a SelreLioState fails this cast and ends the collection with an
        // exception.
        val state = value as SelreLioState

        when (state) {
            is SelreLioState.Initial, is SelreLioState.Loading -> Unit
            is SelreLioState.Error -> Unit
            is SelreLioState.Empty -> Unit
            is SelreLioState.Success -> {
                state.response.content.forEach {
                    val binding = activity.binding
                    // The card is created before its rows, but it is attached to firstLayout only
                    // after every row has bound.
                    val card = SalesRepCardView(activity, null)
                    val typeName = it.typeName
                    val representatives = it.representatives
                    card.binding.titleText?.text = typeName
                    // map runs here only for its side effects and its result list is discarded. A
                    // null representatives list skips the rows but still adds the titled card.
                    representatives?.map { rep ->
                        val context = card.viewContext
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.list_item_sales_representatives, null, false)
                        // Fails with the id of the first missing child view, as generated bindings do.
                        var id = R.id.containerRepresentative1
                        // The inflated root must contain containerRepresentative1. The root is
                        // then cast to ConstraintLayout, and that root becomes the row added to
                        // the card.
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                            val layout = view as ConstraintLayout
                            id = R.id.sales_representatives_email
                            val emailText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (emailText != null) {
                                id = R.id.sales_representatives_name
                                val nameText = ViewBindings.findChildViewById<TextView>(view, id)
                                if (nameText != null) {
                                    id = R.id.sales_representatives_phones
                                    val phonesList = ViewBindings.findChildViewById<ListView>(view, id)
                                    if (phonesList != null) {
                                        id = R.id.sales_representatives_type
                                        val typeText = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (typeText != null) {
                                            id = R.id.view_sales_separator
                                            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                // The role label is fixed English text, chosen by
                                                // the supervisor flag.
                                                if (rep.supervisor) {
                                                    typeText.text = "Supervisor"
                                                } else {
                                                    typeText.text = "Sales Representative"
                                                }
                                                nameText.text = rep.name
                                                emailText.text = rep.email
                                                emailText.setTextColor(context.getColor(R.color.color_link))
                                                // phones must be non-null. A null list throws
                                                // NullPointerException after name, email and role
                                                // are already set.
                                                val phones = rep.phones!!
                                                phonesList.adapter =
                                                    ArrayAdapter(context, R.layout.list_item_sales_phone, phones)
                                                (card.binding.representativesContainer as LinearLayout).addView(layout)
                                                // Returning from the map lambda moves on to the next
                                                // representative and skips the throw below.
                                                return@map
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // id holds the last id tried. For example, a row lacking
                        // sales_representatives_name reports that resource's name.
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                        )
                    }
                    // This line is reached only when every row has bound, because any throw above
                    // leaves the card unattached.
                    binding.firstLayout.addView(card)
                }
            }
        }
    }
}
