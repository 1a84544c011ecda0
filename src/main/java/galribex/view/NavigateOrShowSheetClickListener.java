/*
 * On each click, checks whether the shared PocNavigationViewModel reports POC navigation as
 * enabled. If it does, the click navigates through the fragment's nav controller; if not, it shows
 * a sheet through a SheetNavigator. The flag is read per click, so a change takes effect on the
 * next click.
 */
package galribex.view;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.compose.NavigationUtilsKt;
import app.routeoverview.navigation.SheetNavigator;
import kotlin.jvm.internal.Intrinsics;
import com.priratra.ontap.galribex.galribex.view.OldGalriBexDetailsFragment;

public final class NavigateOrShowSheetClickListener implements View.OnClickListener {
    public final OldGalriBexDetailsFragment fragment;

    public NavigateOrShowSheetClickListener(OldGalriBexDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int zero = OldGalriBexDetailsFragment.ZERO;
        OldGalriBexDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // sharedViewModel and dataService are lazy holders, read here through getValue.
        if (((PocNavigationViewModel) fragment.sharedViewModel.getValue()).isPocNavigationEnabled()) {
            NavigationUtilsKt.findNavController(fragment).o();
        } else {
            SheetNavigator sheetNavigator = (SheetNavigator) fragment.dataService.getValue();
            // requireActivity throws IllegalStateException if the fragment is not attached.
            FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
            SheetNavigator.showSheetSimple(sheetNavigator, supportFragmentManager);
        }
    }
}
