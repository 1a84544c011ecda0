/*
 * Handles clicks for several unrelated screens through one listener, with the branch fixed by type
 * when the listener is built. The branches cover sheet dismissal, expanding or collapsing a target
 * breakdown list with its button label, scroll reset and analytics, clearing a search field,
 * opening NFC settings, and reporting a camera menu selection.
 */
package dismissal;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.bottomsheet.CustomBottomSheet;
import com.priratra.ontap.profile.views.fragments.DordeRiaFragment;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

import app.di.CoroutineScopes;

import app.callbacks.ResetScrollPositionTask;
import app.helpers.CommonHelpersKt;
import app.profile.SendAnalyticShowMoreClicked;
import app.profile.DordeRiaViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.evnenor.DordeRiaKpisWithTypeModel;
import app.evnenor.DordeRiaModel;

import composer.MenuHandler;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import bindings.VariableCompensationBinding2;

import controllers.SearchController;

import adapters.TargetBreakdownAdapter;

import java.util.List;

/**
 * A single listener for several screens. type chooses the branch: 0 CustomBottomSheet, 1
 * DordeRiaFragment, 2 SearchController, 3 YubiKeyPromptActivity, anything else
 * MenuHandler. target must match that class, or the cast throws.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object defaultValue = this.target;
        switch (this.type) {
            case 0:
                CustomBottomSheet sheet = (CustomBottomSheet) defaultValue;
                int i = CustomBottomSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The flag is set before dismiss() so it already reads true while the dismissal
                // runs.
                sheet.dismissResult = true;
                sheet.dismiss();
                return;
            case 1:
                DordeRiaFragment fragment = (DordeRiaFragment) defaultValue;
                int i2 = DordeRiaFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A missing adapter makes this branch throw UninitializedPropertyAccessException
                // instead of toggling anything.
                TargetBreakdownAdapter targetBreakdownAdapter = fragment.targetBreakdownAdapter;
                if (targetBreakdownAdapter != null) {
                    targetBreakdownAdapter.expanded = !targetBreakdownAdapter.expanded;
                    List<DordeRiaKpisWithTypeModel> currentList = targetBreakdownAdapter.d.f;
                    Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                    // The range passed starts at position 5 and runs to the end of the current
                    // list: with 12 items that is start 5 and count 7.
                    targetBreakdownAdapter.a_5.d(5, currentList.size() - 5, null);
                    TargetBreakdownAdapter targetBreakdownAdapter2 = fragment.targetBreakdownAdapter;
                    if (targetBreakdownAdapter2 != null) {
                        // expanded is read after the toggle, so true means the list was just
                        // opened. The label then becomes show-less, a scroll reset is launched and
                        // a show-more analytics event is sent.
                        if (targetBreakdownAdapter2.expanded) {
                            VariableCompensationBinding2 dordeRiaBinding = fragment.binding2;
                            Intrinsics.checkNotNull(dordeRiaBinding);
                            Context context = fragment.getContext();
                            // Without a context the button text is set to null.
                            dordeRiaBinding.showMoreButton.setText(context == null ? null : context.getString(R.string.variable_compensation_show_less));
                            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                            BuildersKt.launch(CommonHelpersKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetScrollPositionTask(fragment, null));
                            DordeRiaViewModel dordeRiaViewModel = (DordeRiaViewModel) fragment.viewModel.getValue();
                            DordeRiaModel compensationModel = fragment.getCompensationModel();
                            // The analytics event carries the compensation period, or null when
                            // there is no compensation model.
                            String period = compensationModel == null ? null : compensationModel.getPeriod();
                            dordeRiaViewModel.getClass();
                            CoroutineScope viewModelScope = CoroutineScopes.viewModelScope(dordeRiaViewModel);
                            SendAnalyticShowMoreClicked sendAnalyticShowMoreClicked = new SendAnalyticShowMoreClicked(dordeRiaViewModel, period, null);
                            // The event is sent in the view model's scope on its own dispatcher,
                            // not in the view's lifecycle scope.
                            BuildersKt.launch(viewModelScope, dordeRiaViewModel.dispatcher, CoroutineStart.DEFAULT, sendAnalyticShowMoreClicked);
                        } else {
                            VariableCompensationBinding2 dordeRiaBinding2 = fragment.binding2;
                            Intrinsics.checkNotNull(dordeRiaBinding2);
                            Context context2 = fragment.getContext();
                            dordeRiaBinding2.showMoreButton.setText(context2 == null ? null : context2.getString(R.string.variable_compensation_show_more));
                        }
                        VariableCompensationBinding2 dordeRiaBinding3 = fragment.binding2;
                        Intrinsics.checkNotNull(dordeRiaBinding3);
                        // Item animations are removed in both branches, after the label has been
                        // updated.
                        dordeRiaBinding3.recyclerView.setItemAnimator(null);
                        return;
                    }
                    // The adapter is read again after the toggle, and it is still required to be
                    // non-null.
                    Intrinsics.throwUninitializedPropertyAccessException("targetBreakdownAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("targetBreakdownAdapter");
                throw null;
            case 2:
                SearchController searchController = (SearchController) defaultValue;
                EditText editText = searchController.searchInput;
                // Without a search input nothing happens, not even reset.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // reset runs only after the field's text has been cleared.
                    searchController.reset();
                }
                return;
            case 3:
                YubiKeyPromptActivity activity = (YubiKeyPromptActivity) defaultValue;
                int i3 = YubiKeyPromptActivity.r;
                activity.getClass();
                // The action string is the standard Settings.ACTION_NFC_SETTINGS, which opens the
                // system NFC settings screen.
                activity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
                return;
            default:
                MenuHandler menuHandler = (MenuHandler) defaultValue;
                int i4 = MenuHandler.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(menuHandler, "this$0");
                Function1 function1 = menuHandler.onItemSelected;
                // The camera menu item id is reported only when a selection callback is set;
                // otherwise the click is ignored.
                if (function1 != null) {
                    function1.invoke(R.id.menu_item_camera);
                    return;
                }
                return;
        }
    }
}
