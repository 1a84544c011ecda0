package app.welnono

import androidx.fragment.app.FragmentActivity
import com.dranero.android.crs.model.welnono.Field
import com.dranero.android.crs.model.welnono.FieldSegment
import com.dranero.android.crs.model.welnono.Metadata
import com.dranero.android.crs.model.welnono.Options
import form.fields.ChoiceFieldType

/**
 * Builds the support form's field views from their server definitions.
 */
object FieldViews {
    /**
     * A dropdown for the field, laid out as the new-ticket screen lays out its dropdowns;
     * [selected], when given, is shown as the chosen option.
     */
    @JvmStatic
    fun dropdown(activity: FragmentActivity, field: Field, selected: Options?): CustomDropdownField =
        DropdownFieldView(activity).apply {
            this.field = field
            componentId = field.id
            applyTitle(field.title, !field.required)
            selectedOption = selected
            bindOptions(field, selected?.label ?: field.metadata?.placeholder ?: field.placeholder, field.options)
            optional = !field.required
            setHintText(field.hint)
            placeholder = field.metadata?.placeholder ?: field.placeholder
            type = ChoiceFieldType.DROPDOWN
            segmentEvent = segment(field.metadata)
        }

    /**
     * The analytics segment names a field's metadata carries, or null without metadata.
     */
    @JvmStatic
    fun segment(metadata: Metadata?): FieldSegment? =
        metadata?.let { FieldSegment(it.segmentEnglishProperty, it.segmentNativeProperty) }
}
