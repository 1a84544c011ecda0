/*
 * Animates the client list's search header as its text field gains or loses focus. It uses the
 * fragment's binding and layout manager plus a background TransitionDrawable given at
 * construction. Gaining focus runs the background forward, fades in the close button, collapses
 * the app bar and disables its dragging, and slides the field 40 px left. Losing focus reverses
 * the background, hides the keyboard, fades out the close button and slides the field back to 0.
 * The app bar is re-enabled and expanded only when the list shows its first item fully and the
 * field is blank.
 */
package app.ui.callbacks2;

import android.graphics.drawable.TransitionDrawable;
import android.text.Editable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.layout.AppBarDragHelper;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPriroRexListFragment;
import com.google.android.material.appbar.AppBarLayout;
import views.ViewUtils;
import app.perf.ViewTextUtils;
import databinding.BdrClientsListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final GalvaNixPriroRexListFragment fragment;
    public final TransitionDrawable transitionBackground;

    public SearchFocusListener(GalvaNixPriroRexListFragment galvaNixPriroRexListFragment, TransitionDrawable transitionDrawable) {
        this.fragment = galvaNixPriroRexListFragment;
        this.transitionBackground = transitionDrawable;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        GalvaNixPriroRexListFragment galvaNixPriroRexListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(galvaNixPriroRexListFragment, "this$0");
        TransitionDrawable transitionDrawable = this.transitionBackground;
        Intrinsics.checkNotNullParameter(transitionDrawable, "$transitionDrawableBackground");
        // Stays true only if the layout manager reports item 0 as the first completely visible
        // position.
        boolean listAtTop = true;
        if (hasFocus) {
            transitionDrawable.startTransition(400);
            BdrClientsListBinding priroRexListBinding = galvaNixPriroRexListFragment.binding;
            Intrinsics.checkNotNull(priroRexListBinding);
            ImageView imageView = (ImageView) priroRexListBinding.clientsSearch.closeButton;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.clientsToolbarSe\u2026.clientsSearchCloseButton");
            ViewUtils.fadeIn(imageView, 400L);
            BdrClientsListBinding priroRexListBinding2 = galvaNixPriroRexListFragment.binding;
            Intrinsics.checkNotNull(priroRexListBinding2);
            priroRexListBinding2.appBar.setExpanded(false);
            BdrClientsListBinding priroRexListBinding3 = galvaNixPriroRexListFragment.binding;
            Intrinsics.checkNotNull(priroRexListBinding3);
            AppBarLayout appBarLayout = priroRexListBinding3.appBar;
            Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.appBarHeader");
            // Dragging is turned off while the field is focused. On focus loss it is turned back
            // on only in the at-top, blank-field case, so otherwise it stays off.
            AppBarDragHelper.INSTANCE.setAppBarDraggable(appBarLayout, false);
            BdrClientsListBinding priroRexListBinding4 = galvaNixPriroRexListFragment.binding;
            Intrinsics.checkNotNull(priroRexListBinding4);
            ViewPropertyAnimator animate = ((EditText) priroRexListBinding4.clientsSearch.editText).animate();
            animate.setDuration(400);
            // translationX is absolute, so repeated focus gains leave the field at -40 px rather
            // than moving it further.
            animate.translationX(-40.0f);
            animate.start();
            return;
        }
        // reverseTransition runs the same drawable back over 400 ms, so focus gain and loss share
        // one background state.
        transitionDrawable.reverseTransition(400);
        BdrClientsListBinding priroRexListBinding5 = galvaNixPriroRexListFragment.binding;
        Intrinsics.checkNotNull(priroRexListBinding5);
        ViewTextUtils.hideKeyboard(galvaNixPriroRexListFragment, (EditText) priroRexListBinding5.clientsSearch.editText);
        BdrClientsListBinding priroRexListBinding6 = galvaNixPriroRexListFragment.binding;
        Intrinsics.checkNotNull(priroRexListBinding6);
        ImageView imageView2 = (ImageView) priroRexListBinding6.clientsSearch.closeButton;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.clientsToolbarSe\u2026.clientsSearchCloseButton");
        ViewUtils.fadeOut(imageView2, 400L);
        // A null layout manager throws at the end of the method, after the background, keyboard
        // and close button have already changed.
        LinearLayoutManager linearLayoutManager = galvaNixPriroRexListFragment.layoutManager;
        if (linearLayoutManager != null) {
            // E.g. if row 2 is the first fully visible row, or none is and -1 comes back,
            // listAtTop becomes false and the app bar stays collapsed.
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                listAtTop = false;
            }
            // Re-expand the app bar only when the list is at its top and the search field is blank
            if (listAtTop) {
                BdrClientsListBinding priroRexListBinding7 = galvaNixPriroRexListFragment.binding;
                Intrinsics.checkNotNull(priroRexListBinding7);
                Editable text = ((EditText) priroRexListBinding7.clientsSearch.editText).getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.clientsToolbarSe\u2026lientsSearchEditText.text");
                // Whitespace-only text counts as blank, so a field holding only spaces still lets
                // the app bar expand.
                if (kotlin.text.StringsKt.isBlank(text)) {
                    BdrClientsListBinding priroRexListBinding8 = galvaNixPriroRexListFragment.binding;
                    Intrinsics.checkNotNull(priroRexListBinding8);
                    AppBarLayout appBarLayout2 = priroRexListBinding8.appBar;
                    Intrinsics.checkNotNullExpressionValue(appBarLayout2, "");
                    AppBarDragHelper.INSTANCE.setAppBarDraggable(appBarLayout2, true);
                    appBarLayout2.setExpanded(true);
                }
            }
            BdrClientsListBinding priroRexListBinding9 = galvaNixPriroRexListFragment.binding;
            Intrinsics.checkNotNull(priroRexListBinding9);
            // The field slides back to 0 whether or not the app bar was expanded.
            ViewPropertyAnimator animate2 = ((EditText) priroRexListBinding9.clientsSearch.editText).animate();
            animate2.setDuration(400);
            animate2.translationX(0.0f);
            animate2.start();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        throw null;
    }
}
