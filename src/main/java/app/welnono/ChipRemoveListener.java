/*
 * Removes a selected option when its chip is clicked: the option leaves the field's
 * selectedOptions list, the clicked chip leaves the cg_selected_option group, and the group hides
 * once it is empty. Each listener instance is bound to one field and one option when it is built.
 */
package app.welnono;

import android.view.View;

import com.priratra.beesforce.R;
import com.dranero.android.crs.model.welnono.Options;
import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ChipRemoveListener implements View.OnClickListener {
    public final MultiSelectOptionsField fragment;
    public final Options option;

    public ChipRemoveListener(MultiSelectOptionsField multiSelectOptionsField, Options options) {
        this.fragment = multiSelectOptionsField;
        this.option = options;
    }

    @Override
    public final void onClick(View view) {
        MultiSelectOptionsField multiSelectOptionsField = this.fragment;
        Intrinsics.checkNotNullParameter(multiSelectOptionsField, "this$0");
        Options options = this.option;
        Intrinsics.checkNotNullParameter(options, "$selectedOption");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        // remove returns false if the option was already absent; the chip is still taken out of
        // the group either way, and the result is only logged.
        boolean remove = multiSelectOptionsField.selectedOptions.remove(options);
        Timber.Forest forest = Timber.Forest;
        StringBuilder message = new StringBuilder("removed_");
        message.append(options.getLabel());
        message.append(" ");
        message.append(remove);
        forest.d(message.toString(), new Object[0]);
        ChipGroup chipGroup = (ChipGroup) multiSelectOptionsField.findViewCached(R.id.cg_selected_option);
        chipGroup.removeView(view);
        // 0 is View.VISIBLE and 8 is View.GONE, so removing the last chip collapses the group.
        chipGroup.setVisibility(chipGroup.getChildCount() > 0 ? 0 : 8);
    }
}
