/*
 * Lets one Observer class serve three fragments, with the stored branch id choosing what each
 * onChanged call does with the emitted value. Id 0 ignores the value and shows a short generic
 * error snackbar with an alert icon. Id 1 takes a device Location and asks the justification view
 * model whether it is in range of the fragment's lazily loaded location. It then copies the
 * coordinates onto the visit being justified. Any other id shows a non-blank string as the
 * work-days text. Non-zero ids cast the fragment, so the id must match the fragment class.
 */
package app.orders.list;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.snackbar2.BfSnackbar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.visit.SelneDorViewModel;
import app.visit2.VisitExtensionsKt;
import app.visit2.VisitModel;
import com.priratra.beesforce.R;
import com.priratra.ontap.orders.views.OrdersListFragment;
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView;
import com.priratra.ontap.visit.justification.SelneDorFragment;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import ui.bindings2.CustomerSupportSectionBinding;
import app.visit5.VisitViewModel;

public final class FragmentResultObserver implements Observer {
    /**
     * 0 and 1 select their own branches, and any other value falls through to the work-days
     * branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Fragment fragment;

    public /* synthetic */ FragmentResultObserver(Fragment fragment, int classId) {
        this.$r8$classId = classId;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Used in the default branch as a 0/1 flag meaning the string has visible content.
        int zero = 0;
        int i = 1;
        Fragment fragment = this.fragment;
        switch(this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BfSnackbar.Companion companion = BfSnackbar.Companion;
                View view = fragment.requireView();
                Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                String string = fragment.getString(R.string.error_generic_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_generic_message)");
                BfSnackbar.ContentParameter contentParameter = new BfSnackbar.ContentParameter(string, "", null);
                BfSnackbar.SettingsParameter settingsParameter = new BfSnackbar.SettingsParameter(BfSnackbar.Duration2.SHORT, BFSnackbarView.SnackbarIconType.ALERT, BFSnackbarView.SnackbarActionState.ACTION_OFF);
                BfSnackbar.MarginSize marginSize = BfSnackbar.MarginSize.NONE;
                // i is always 1 here, so the third flag is passed as true.
                BfSnackbar.FlagsParameter flagsParameter = new BfSnackbar.FlagsParameter(false, marginSize, i == 1);
                companion.getClass();
                BaseTransientBottomBar create = BfSnackbar.Companion.create(view, contentParameter, settingsParameter, flagsParameter);
                // A null result from create means no snackbar appears and the error is not shown
                // to the user.
                if (create != null) {
                    create.show();
                    return;
                }
                return;
            case 1:
                SelneDorFragment justificationFragment = (SelneDorFragment) fragment;
                Location it = (Location) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                VisitViewModel justificationViewModel = justificationFragment.getJustificationViewModel();
                // A null Location throws here, before the range check or any coordinate update.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The range check runs before the visit lookup, so it happens even when there is
                // no visit to update.
                justificationViewModel.checkLocationInRange(it, justificationFragment.getLocationLazy().getValue());
                SelneDorViewModel visitViewModel = justificationFragment.getVisitViewModel();
                VisitModel value2 = visitViewModel.getVisitToJustify().getValue();
                // With no visit loaded, the coordinates are dropped. Otherwise latitude and
                // longitude are written separately, each through its own conversion helper.
                if (value2 != null) {
                    value2.setJustificationLatitude(VisitExtensionsKt.toEightDigitsLatitude(it.getLatitude()));
                    value2.setJustificationLongitude(VisitExtensionsKt.toEightDigitsLongitude(it.getLongitude()));
                    return;
                }
                return;
            default:
                CustomerSupportSectionFragment sectionFragment = (CustomerSupportSectionFragment) fragment;
                String str = (String) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null or whitespace-only strings skip the update, leaving the view's current text
                // and visibility as they were.
                if (str != null && !StringsKt.isBlank(str)) {
                    zero = 1;
                }
                if (zero != 0) {
                    CustomerSupportSectionBinding customerSupportSectionBinding = sectionFragment.customerSupportSectionBinding;
                    if (customerSupportSectionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerSupportSectionBinding");
                        throw null;
                    }
                    TextView textView = customerSupportSectionBinding.workDays;
                    textView.setText(str);
                    // 0 is View.VISIBLE. The view is shown only once a non-blank value arrives,
                    // and nothing here hides it again.
                    textView.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
