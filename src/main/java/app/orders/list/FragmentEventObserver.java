/*
 * Lets one Observer class serve three fragments. The constructor stores a fragment and a branch
 * id, and each onChanged call switches on that id. Id 0 ignores the value and shows a short
 * snackbar saying an order cancellation was requested. Id 1 starts the request view model's
 * initial fetch. Any other id turns a non-blank string into a tappable support phone line. Ids 1
 * and up cast the stored fragment to a specific class, so the caller must pair each id with the
 * matching fragment type.
 */
package app.orders.list;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.snackbar2.BfSnackbar;
import app.di.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.support3.FetchInitialCalls;
import app.support3.RequestViewModel;
import app.support5.CustomerSupportLinkClickListener;
import com.priratra.beesforce.R;
import com.priratra.ontap.orders.views.OrdersListFragment;
import com.priratra.ontap.tickets.views.RequestFragment;
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import ui.bindings2.CustomerSupportSectionBinding;

public final class FragmentEventObserver implements Observer {
    /**
     * Read on every onChanged call: 0 and 1 pick their own branches, and every other value falls
     * to the support-phone branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Fragment fragment;

    public /* synthetic */ FragmentEventObserver(Fragment fragment, int classId) {
        this.$r8$classId = classId;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        boolean zero = false;
        // Only compared with 1 below, so the third snackbar flag is always true.
        int i = 1;
        Fragment fragment = this.fragment;
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BfSnackbar.Companion companion = BfSnackbar.Companion;
                View view = fragment.requireView();
                Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                String string = fragment.getString(R.string.cancel_order_has_been_requested);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cance…order_has_been_requested)");
                BfSnackbar.ContentParameter contentParameter = new BfSnackbar.ContentParameter(string, "", null);
                BfSnackbar.SettingsParameter settingsParameter = new BfSnackbar.SettingsParameter(BfSnackbar.Duration2.SHORT, BFSnackbarView.SnackbarIconType.NO_ICON, BFSnackbarView.SnackbarActionState.ACTION_OFF);
                BfSnackbar.MarginSize marginSize = BfSnackbar.MarginSize.NONE;
                BfSnackbar.FlagsParameter flagsParameter = new BfSnackbar.FlagsParameter(false, marginSize, i == 1);
                companion.getClass();
                BaseTransientBottomBar create = BfSnackbar.Companion.create(view, contentParameter, settingsParameter, flagsParameter);
                // If create returns null, nothing is shown and the change passes without visible
                // effect.
                if (create != null) {
                    create.show();
                    return;
                }
                return;
            case 1:
                // The value is cast to Boolean but never read, so any change triggers a fresh
                // fetch, whether true or false. A non-Boolean value would fail the cast before
                // anything runs.
                RequestFragment requestFragment = (RequestFragment) fragment;
                Boolean it2 = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RequestViewModel requestViewModel = requestFragment.requestViewModel;
                // requestViewModel is a late-set property. If this fires before the fragment
                // assigns it, an UninitializedPropertyAccessException is thrown instead of a
                // launch.
                if (requestViewModel != null) {
                    // Hands FetchInitialCalls to the view model's scope on its dispatcherIO rather
                    // than doing the work inside the observer call.
                    CoroutineScopes.launch(CoroutineScopes.viewModelScope(requestViewModel), new FetchInitialCalls(requestViewModel), requestViewModel.dispatcherIO);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("requestViewModel");
                    throw null;
                }
            default:
                CustomerSupportSectionFragment sectionFragment = (CustomerSupportSectionFragment) fragment;
                String str = (String) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null, empty or whitespace-only strings leave the phone text untouched, so any
                // previously shown number stays. For example, "  " is blank and is skipped.
                if (str != null && !StringsKt.isBlank(str)) {
                    zero = true;
                }
                if (zero) {
                    CustomerSupportSectionBinding customerSupportSectionBinding = sectionFragment.customerSupportSectionBinding;
                    if (customerSupportSectionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerSupportSectionBinding");
                        throw null;
                    }
                    TextView textView = customerSupportSectionBinding.supportPhoneText;
                    textView.setText(str);
                    // OR-ing 8 adds Paint.UNDERLINE_TEXT_FLAG while keeping the view's other paint
                    // flags.
                    textView.setPaintFlags(textView.getPaintFlags() | 8);
                    // The listener gets a tel: URI built from the raw string without reformatting,
                    // e.g. "123" gives "tel:123".
                    textView.setOnClickListener(new CustomerSupportLinkClickListener(sectionFragment, 1, "tel:" + str));
                    return;
                }
                return;
        }
    }
}
