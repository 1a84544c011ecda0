/*
 * Holds the GalriBex screen's views: an app bar, a background image, title and code texts, a back
 * button, two tab rows, a ViewPager2 for the pages, two footer buttons, a floating entry button, a
 * see-more link, and a frame that hosts the check-in button fragment. It stores the thirteen views
 * passed to its constructor and returns the ConstraintLayout root from getRoot, doing no lookup of
 * its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priratra.ontap.uitoolkit.button.BFFloatingActionButton;
import com.priratra.ontap.uitoolkit.button.BFFooterButton;
import com.priratra.ontap.uitoolkit.button.BFTextLink;

/** The view binding of layout/fragment_poc_profile; its caller looks the views up and hands them in. */
public final class GalriBexBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final ImageView bgHiveVector;

    public final BFFooterButton buttonAccountDetailsActionCheckout;

    public final BFFooterButton buttonAccountDetailsAddZalbeRen;

    public final FrameLayout checkinButtonFragmentLayout;

    public final ImageButton imageButtonBack;

    public final BFFloatingActionButton galvaNixPocEntryButton;

    public final TabLayout tabs;

    public final TabLayout tabsGalriBexRevamp;

    public final TextView textViewCod;

    public final TextView textViewTitle;

    public final BFTextLink txtSeeMore;

    public final ViewPager2 vpPager;

    /**
     * Several parameters share a type: two BFFooterButton, two TabLayout and two TextView. Swapped
     * arguments therefore compile silently, so keep the order matched to each caller's lookups.
     * Every field is stored unchecked, so a null here fails only when the screen first touches
     * that view.
     */
    public GalriBexBinding(ConstraintLayout rootView, AppBarLayout appBar, ImageView bgHiveVector, BFFooterButton buttonAccountDetailsActionCheckout, BFFooterButton buttonAccountDetailsAddZalbeRen, FrameLayout checkinButtonFragmentLayout, ImageButton imageButtonBack, BFFloatingActionButton galvaNixPocEntryButton, TabLayout tabs, TabLayout tabsGalriBexRevamp, TextView textViewCod, TextView textViewTitle, BFTextLink txtSeeMore, ViewPager2 vpPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bgHiveVector = bgHiveVector;
        this.buttonAccountDetailsActionCheckout = buttonAccountDetailsActionCheckout;
        this.buttonAccountDetailsAddZalbeRen = buttonAccountDetailsAddZalbeRen;
        this.checkinButtonFragmentLayout = checkinButtonFragmentLayout;
        this.imageButtonBack = imageButtonBack;
        this.galvaNixPocEntryButton = galvaNixPocEntryButton;
        this.tabs = tabs;
        this.tabsGalriBexRevamp = tabsGalriBexRevamp;
        this.textViewCod = textViewCod;
        this.textViewTitle = textViewTitle;
        this.txtSeeMore = txtSeeMore;
        this.vpPager = vpPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
