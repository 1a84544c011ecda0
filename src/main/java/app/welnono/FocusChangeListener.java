/*
 * One focus listener serves two unrelated owners, chosen by kind. Kind 0 treats target as a
 * CustomTextField: it refreshes the field's background and scrolls the focused view into view. Any
 * other kind treats target as a g_2 fragment: it restyles a TextInputLayout's box stroke and
 * resizes and recolors a second view. The kind must match the target's real type, or the cast
 * throws ClassCastException.
 */
package app.welnono;

import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.core.FeatureManager;
import app.factory2.TextInputStyler;
import app.ui.LayoutHelper;
import app.ui2.ComposeUtils;
import accessibility.AccessibilityColorResolver;

import com.priratra.beesforce.R;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.kind;
        if (i == 0) {
            CustomTextField customTextField = (CustomTextField) this.target;
            Intrinsics.checkNotNullParameter(customTextField, "this$0");
            // updateBackground runs on both gaining and losing focus, before the focus-specific
            // steps.
            customTextField.updateBackground();
            if (hasFocus) {
                customTextField.hasSelection();
                Intrinsics.checkNotNullExpressionValue(view, "view");
                LayoutHelper.scrollGroupIntoView(view);
            }
            if (!hasFocus && customTextField.hasSelection()) {
                String textValue = ((EditText) customTextField.findCachedView(R.id.et_input)).getText().toString();
                Intrinsics.checkNotNullParameter(textValue, "textValue");
            }
        } else {
            com.instabug.featuresrequest.ui.newfeature.g_2 addCommentFragment = (com.instabug.featuresrequest.ui.newfeature.g_2) this.target;
            int i2 = com.instabug.featuresrequest.ui.newfeature.g_2.U;
            // Nothing is restyled while the fragment has no context, or while its y or k field is
            // null.
            if (addCommentFragment.getContext() != null) {
                View underlineView = addCommentFragment.y;
                if (underlineView != null) {
                    TextInputLayout textInputLayout = addCommentFragment.k;
                    if (textInputLayout != null) {
                        if (hasFocus) {
                            // On focus, the view from y grows to 2 dp, converted for the current
                            // density by ComposeUtils.dpToPx, and the stroke and that view get the
                            // same color.
                            underlineView.getLayoutParams().height = ComposeUtils.dpToPx(2.0f, addCommentFragment.getContext());
                            TextInputLayout focusedLayout = addCommentFragment.k;
                            int underlineColor;
                            // When the layout's p.k flag is set, the ib_fr_add_comment_error color
                            // is used for both the stroke and the view; otherwise FeatureManager's
                            // default stroke color is used.
                            if (focusedLayout.p.k) {
                                int errorColor = com.instabug.featuresrequest.R.color.ib_fr_add_comment_error;
                                TextInputStyler.applyBoxStrokeColor(focusedLayout, ContextCompat.getColor(addCommentFragment.getContext(), errorColor));
                                underlineColor = ContextCompat.getColor(addCommentFragment.getContext(), errorColor);
                            } else {
                                FeatureManager.getInstance().getClass();
                                TextInputStyler.applyBoxStrokeColor(focusedLayout, FeatureManager.getDefaultStrokeColor());
                                FeatureManager.getInstance().getClass();
                                underlineColor = FeatureManager.getDefaultStrokeColor();
                            }
                            underlineView.setBackgroundColor(underlineColor);
                        } else {
                            // On losing focus, the stroke goes back to the default color, and the
                            // view takes the theme's underline attribute color and shrinks back to
                            // 1 dp.
                            FeatureManager.getInstance().getClass();
                            TextInputStyler.applyBoxStrokeColor(textInputLayout, FeatureManager.getDefaultStrokeColor());
                            underlineView.setBackgroundColor(AccessibilityColorResolver.resolveColorAttr(addCommentFragment.getContext(), com.instabug.featuresrequest.R.attr.ib_fr_add_comment_edit_text_underline_color));
                            underlineView.getLayoutParams().height = ComposeUtils.dpToPx(1.0f, addCommentFragment.getContext());
                        }
                        // Only the LayoutParams height was changed, and that alone does not
                        // trigger a remeasure, so requestLayout is needed.
                        underlineView.requestLayout();
                        addCommentFragment.y = underlineView;
                    }
                }
            }
        }
    }
}
