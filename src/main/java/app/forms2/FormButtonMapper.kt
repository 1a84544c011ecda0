/*
 * Rebuilds the form button rendering so that it keeps its label but gets a new click action.
 */
package app.forms2

private class FormButtonMapper(
    private val fragment: FormFragment<Any>,
    private val onComplete: () -> Unit
) : (KpiOverviewAdapter) -> KpiOverviewAdapter {
    override fun invoke(formButtonRendering: KpiOverviewAdapter): KpiOverviewAdapter {
        return KpiOverviewAdapter(KpiOverviewAdapter.Builder().apply {
            onClick = formButtonRendering.onClick
            label = formButtonRendering.label
            // This assignment overwrites the onClick copied above: a click calls onComplete only
            // when the fragment is valid, and otherwise moves focus to the first field.
            onClick = {
                if (fragment.isValid()) {
                    onComplete()
                } else {
                    FormFragment.focus(fragment.fields.first() as TaskSubType)
                }
            }
        })
    }
}
