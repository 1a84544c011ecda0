/*
 * Lists coverage tasks in a RecyclerView. onCreateViewHolder inflates a row and wraps its child
 * views in a SubTask binding, and onBindViewHolder fills that binding from items at the given
 * position. Each row shows the name and a localized category. It then shows at most one of an
 * effectiveness icon, a dotted coverage icon or a validated/expected total, and finally coin
 * details when showCoins is set. Rows are recycled, so binding first resets the icon and total and
 * restores the backgrounds saved in view tags.
 */
package app.tasks.coverage3

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.coverage.CoverageTaskModel
import app.survey.task.Effectiveness
import app.survey.task.TaskCategory
import app.survey.task.TaskMainCategory
import app.ui.binding3.SubTask
import extensions.hide
import extensions.show
import com.priratra.beesforce.R

/**
 * showCoins is fixed for the adapter and copied into each holder, so every row either shows or
 * hides the coin views.
 */
class CoverageTasksAdapter(val showCoins: Boolean) : RecyclerView.Adapter<CoverageTasksAdapter.CoverageViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, and the adapter does not observe
     * it. Changes reach the screen only after the matching notify call.
     */
    val items: MutableList<CoverageTaskModel> = mutableListOf()

    /**
     * Each onCreateViewHolder call overwrites this, so it refers to the latest row only. Binding
     * reads each holder's own copy instead.
     */
    lateinit var binding: SubTask

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coverage, parent, false)

        // Look up every required child view; the id of the first missing one is reported
        var missingId = R.id.coins_icon
        val coinsIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.coins_icon)
        if (coinsIcon != null) {
            missingId = R.id.coins_value
            val coinsValue = ViewBindings.findChildViewById<TextView>(view, R.id.coins_value)
            if (coinsValue != null) {
                missingId = R.id.task_coverage_icon
                val taskCoverageIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.task_coverage_icon)
                if (taskCoverageIcon != null) {
                    missingId = R.id.task_coverage_title
                    val taskCoverageTitle = ViewBindings.findChildViewById<TextView>(view, R.id.task_coverage_title)
                    if (taskCoverageTitle != null) {
                        missingId = R.id.txtCategory
                        val txtCategory = ViewBindings.findChildViewById<TextView>(view, R.id.txtCategory)
                        if (txtCategory != null) {
                            missingId = R.id.txtCoverageTotal
                            val txtCoverageTotal = ViewBindings.findChildViewById<TextView>(view, R.id.txtCoverageTotal)
                            if (txtCoverageTotal != null) {
                                // The layout's root must be a ConstraintLayout; any other root
                                // type makes this cast throw ClassCastException.
                                val layout = view as ConstraintLayout

                                // Keep the inflated icon backgrounds so binding can restore them
                                coinsIcon.tag = coinsIcon.background
                                taskCoverageIcon.tag = taskCoverageIcon.background

                                binding = SubTask(
                                    layout,
                                    coinsIcon,
                                    coinsValue,
                                    taskCoverageIcon,
                                    taskCoverageTitle,
                                    txtCategory,
                                    txtCoverageTotal
                                )

                                return CoverageViewHolder(binding, showCoins)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the recorded id
        // into a resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: CoverageViewHolder,
        position: Int
    ) {

        // position comes from RecyclerView and must be below items.size, which getItemCount
        // reports.
        val model = items[position]
        val coins = model.coins

        with(holder.binding) {

            taskCoverageTitle.text = model.name

            // Category handling
            val categoryString = when (model.category) {
                TaskMainCategory.PORTFOLIO_EXPANSION -> root.context.getString(R.string.task_category_portfolio_expansion)
                TaskMainCategory.VOLUME_REVENUE -> root.context.getString(R.string.task_category_volume_revenue)
                TaskMainCategory.MARKETPLACE_PORTFOLIO_EXPANSION -> root.context.getString(R.string.task_category_marketplace_portfolio_expansion)
                TaskMainCategory.MARKETPLACE_REVENUE -> root.context.getString(R.string.task_category_marketplace_revenue)
                TaskMainCategory.EXECUTION_ABI -> root.context.getString(R.string.task_category_execution_abi)
                TaskMainCategory.EXECUTION_MARKETPLACE -> root.context.getString(R.string.task_category_execution_marketplace)
                TaskMainCategory.MI_NEGOCIO -> root.context.getString(R.string.task_category_mi_negocio)
                TaskMainCategory.FINTECH -> root.context.getString(R.string.task_category_fintech)
                TaskMainCategory.CHALLENGE_REWARDS -> root.context.getString(R.string.task_category_challenge_rewards)
                TaskMainCategory.ORDER_BEES -> root.context.getString(R.string.task_category_order_bees)
                TaskMainCategory.DTAAS -> root.context.getString(R.string.task_category_dtaas)
                TaskMainCategory.SURVEY_DATA_COLLECTION -> root.context.getString(R.string.task_category_survey_data_collection)
                TaskMainCategory.OTHER_TASKS -> root.context.getString(R.string.task_category_other_tasks)
                TaskMainCategory.CUSTOMER_SATISFACTION -> root.context.getString(R.string.task_category_customer_satisfaction)
                TaskMainCategory.EXECUTION -> root.context.getString(R.string.task_category_execution)
                TaskMainCategory.VALUE_CREATION -> root.context.getString(R.string.task_category_value_creation)
                TaskMainCategory.DIGITAL_EDUCATION -> root.context.getString(R.string.task_category_digital_education)

                else -> ""
            }
            // Any category not listed above gives empty text, which also clears text left over
            // from a recycled row.
            txtCategory.text = categoryString

            val systemColor = model.effectivenessResult

            val subtype = model.subType
            val coverageTotalValidated = model.coverageTotalValidated
            val coverageTotalExpected = model.coverageTotalExpected

            // These views are reset before the when below, because a recycled row may still show
            // the icon or total from its previous item.
            taskCoverageIcon.hide()
            txtCoverageTotal.hide()
            // Restores the background saved at inflation, undoing the dots drawable that a
            // MONTHLY_PRODUCT_COVERAGE row may have set.
            taskCoverageIcon.background = taskCoverageIcon.tag as Drawable?

            when {

                // Case validated
                systemColor == Effectiveness.VALID -> {
                    // VALID is checked first, so a validated task shows only the icon, even when
                    // its subtype is VOLUME or MONTHLY_PRODUCT_COVERAGE.
                    taskCoverageIcon.show()
                }

                // Only non-VALID items get here. Subtypes other than VOLUME and
                // MONTHLY_PRODUCT_COVERAGE match no branch and keep both icon and total hidden.
                subtype == TaskCategory.VOLUME -> {

                    var totalColor: Int = root.context.getColor(R.color.color_secondary_02)

                    // Only an exact 0 switches to the muted color. A null validated count keeps
                    // color_secondary_02 but still prints as 0.
                    if (coverageTotalValidated != null && coverageTotalValidated == 0) {

                        totalColor = root.context.getColor(R.color.color_text_02)
                    }

                    // Example with 5 validated: 800 expected gives "5/800", and 1200 expected
                    // gives "5\n/1200". A null expected count prints as 0.
                    txtCoverageTotal.show()
                    txtCoverageTotal.setTextColor(totalColor)

                    // Large expected totals are moved onto their own line
                    txtCoverageTotal.text = (coverageTotalValidated ?: 0).toString() + if ((coverageTotalExpected ?: 0) >= 1000) {

                        "\n/" + (coverageTotalExpected ?: 0)

                    } else {

                        "/" + (coverageTotalExpected ?: 0)
                    }
                }
                subtype == TaskCategory.MONTHLY_PRODUCT_COVERAGE -> {

                    taskCoverageIcon.show()

                    // This replaces the restored background; the next bind undoes it through the
                    // tag.
                    taskCoverageIcon.setBackgroundResource(R.drawable.ic_background_coverage_dots)
                }

            }

            // Show coins or coin placeholder when coins are enabled
            if (holder.showCoins) {

                // When coins is non-null, the inflated coin icon is restored, since a recycled row
                // may still carry the not-available icon.
                if (coins != null) {

                    coinsIcon.background = coinsIcon.tag as Drawable?
                    coinsValue.text = coins.toString()
                } else {

                    // When coins is null, the row shows the not-available icon and the fixed
                    // task_coin_value text instead of a number.
                    coinsIcon.setBackgroundResource(R.drawable.ic_coin_not_available)

                    coinsValue.text = coinsValue.context.resources.getText(R.string.task_coin_value)
                }

            } else {

                // Nothing in the adapter shows these views again. This holds because showCoins is
                // the same for every row.
                coinsIcon.hide()
                coinsValue.hide()
            }


        }
    }

    /**
     * Keeps the binding and showCoins together with each recycled row. Its root is the inflated
     * ConstraintLayout.
     */
    class CoverageViewHolder(val binding: SubTask, val showCoins: Boolean) : RecyclerView.ViewHolder(binding.root)

}
