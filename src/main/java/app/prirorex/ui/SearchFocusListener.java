/*
 * Animates the client-list search bar as it gains and loses focus, and reports searches to
 * analytics. Gaining focus starts the background transition, fades in the close button, collapses
 * the app bar and stops it being dragged, and slides the text field 40 pixels left. Losing focus
 * first logs the entered term along with the account fields it matches. It then reverses those
 * steps, but re-expands the app bar only when the list sits at its top and the field is blank.
 */
package app.prirorex.ui;

import android.graphics.drawable.TransitionDrawable;
import android.text.Editable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.poc.PocAnalytics;
import app.ui.layout.AppBarDragHelper;
import kotlin.collections.CollectionsKt;
import com.priratra.ontap.bdr_clients.PriroRexListFragment;
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId;
import com.google.android.material.appbar.AppBarLayout;
import databinding.FragmentClientsListBinding;
import app.perf.ViewTextUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final PriroRexListFragment fragment;

    /**
     * Run forward when focus is gained and reversed when it is lost, each over 400 ms, matching
     * the fade and slide durations.
     */
    public final TransitionDrawable transitionDrawable;

    public SearchFocusListener(PriroRexListFragment priroRexListFragment, TransitionDrawable transitionDrawable) {
        this.fragment = priroRexListFragment;
        this.transitionDrawable = transitionDrawable;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Set true only when the first list item is fully visible and the search text is blank.
        boolean shouldExpand;
        PriroRexListFragment priroRexListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(priroRexListFragment, "this$0");
        TransitionDrawable transitionDrawable = this.transitionDrawable;
        Intrinsics.checkNotNullParameter(transitionDrawable, "$transitionDrawableBackground");
        // Every animation in both branches lasts 400 ms, so the background, close button and field
        // move together.
        if (hasFocus) {
            transitionDrawable.startTransition(400);
            FragmentClientsListBinding fragmentClientsListBinding = priroRexListFragment.getBinding();
            Intrinsics.checkNotNull(fragmentClientsListBinding);
            ImageView imageView = (ImageView) fragmentClientsListBinding.clientsToolbarSearch.clientsSearchCloseButton;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.clientsToolbarSe\u2026.clientsSearchCloseButton");
            ViewUtils.fadeIn(imageView, 400L);
            FragmentClientsListBinding fragmentClientsListBinding2 = priroRexListFragment.getBinding();
            Intrinsics.checkNotNull(fragmentClientsListBinding2);
            // The header is collapsed and made non-draggable while the field has focus. Both
            // changes are undone on blur only when shouldExpand holds.
            fragmentClientsListBinding2.appBarHeader.setExpanded(false);
            FragmentClientsListBinding fragmentClientsListBinding3 = priroRexListFragment.getBinding();
            Intrinsics.checkNotNull(fragmentClientsListBinding3);
            AppBarLayout appBarLayout = fragmentClientsListBinding3.appBarHeader;
            Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.appBarHeader");
            AppBarDragHelper.setAppBarDraggable(appBarLayout, false);
            FragmentClientsListBinding fragmentClientsListBinding4 = priroRexListFragment.getBinding();
            Intrinsics.checkNotNull(fragmentClientsListBinding4);
            ViewPropertyAnimator animator = ((EditText) fragmentClientsListBinding4.clientsToolbarSearch.clientsSearchEditText).animate();
            animator.setDuration(400L);
            animator.translationX(-40.0f);
            animator.start();
            // Returning here keeps the focus-gain path away from the analytics and reverse
            // animations below.
            return;
        }
        FragmentClientsListBinding fragmentClientsListBinding5 = priroRexListFragment.getBinding();
        Intrinsics.checkNotNull(fragmentClientsListBinding5);
        // The term is read untrimmed, exactly as typed, before any reverse animation runs.
        String string = ((EditText) fragmentClientsListBinding5.clientsToolbarSearch.clientsSearchEditText).getText().toString();
        PriroRexViewModel priroRexViewModel = priroRexListFragment.getViewModel();
        Objects.requireNonNull(priroRexViewModel);
        Intrinsics.checkNotNullParameter(string, "term");
        // A blank term, whether empty or whitespace only, logs nothing, and the reverse animations
        // still run.
        if (!StringsKt.isBlank(string)) {
            LiveData liveData = priroRexViewModel.getAccounts();
            Collection currentAccounts = (Collection) liveData.getValue();
            // With no loaded accounts, meaning a null value or an empty list, the search is logged
            // as failed with the raw term.
            if (currentAccounts == null || currentAccounts.isEmpty()) {
                priroRexViewModel.getBdrPortfolioAnalytics().trackPocSearchFailed(string);
            } else {
                // Both the term and each field are lowercased with the default locale, which makes
                // the match case-insensitive in a locale-dependent way.
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "locale");
                String lowerCase = string.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // One label is collected per matched field per account, so duplicates are kept. An
                // account matching on both id and name adds two labels.
                ArrayList arrayList = new ArrayList();
                List accountList = (List) liveData.getValue();
                if (accountList != null) {
                    for (AccountModelWithVisitId accountModelWithVisitId : (List<AccountModelWithVisitId>) accountList) {
                        // For example, with term "ab", an account with display id "AB-12" and no
                        // challenge id adds "AccountId", and an account named "Tab Store" adds
                        // "Name". Empty fields are skipped.
                        if (accountModelWithVisitId.getAccountModel().displayId().length() > 0) {
                            String lowerCase2 = accountModelWithVisitId.getAccountModel().displayId().toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                            if (StringsKt.contains(lowerCase2, lowerCase, false)) {
                                // The label becomes ChallengeId when the account has a challenge
                                // id and AccountId otherwise, although the text matched is always
                                // displayId.
                                arrayList.add(accountModelWithVisitId.getAccountModel().getChallengeId() == null ? "AccountId" : "ChallengeId");
                            }
                        }
                        if (accountModelWithVisitId.getAccountModel().getName().length() > 0) {
                            String lowerCase3 = accountModelWithVisitId.getAccountModel().getName().toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(locale)");
                            if (StringsKt.contains(lowerCase3, lowerCase, false)) {
                                arrayList.add("Name");
                            }
                        }
                    }
                }
                // A limit of -1 means no truncation, so every label is joined with ", " and no
                // prefix or suffix, for example "AccountId, Name". No matches gives an empty
                // string.
                String matchedFields = CollectionsKt.joinToString(CollectionsKt.toList(arrayList), ", ", "", "", -1, "...", null);
                PocAnalytics pocAnalytics = priroRexViewModel.getBdrPortfolioAnalytics();
                // The count sent is the total number of loaded accounts, not the number of
                // matches. It is read again here, and a null value gives 0.
                List accountsForCount = (List) liveData.getValue();
                pocAnalytics.trackPocSearched(accountsForCount == null ? 0 : accountsForCount.size(), matchedFields);
            }
        }
        // Reverses the background transition started when focus was gained, over the same 400 ms.
        transitionDrawable.reverseTransition(400);
        FragmentClientsListBinding fragmentClientsListBinding6 = priroRexListFragment.getBinding();
        Intrinsics.checkNotNull(fragmentClientsListBinding6);
        EditText editText = (EditText) fragmentClientsListBinding6.clientsToolbarSearch.clientsSearchEditText;
        // The keyboard is hidden using the fragment and the search field it belonged to.
        ViewTextUtils.hideKeyboard(priroRexListFragment, editText);
        FragmentClientsListBinding fragmentClientsListBinding7 = priroRexListFragment.getBinding();
        Intrinsics.checkNotNull(fragmentClientsListBinding7);
        ImageView imageView2 = (ImageView) fragmentClientsListBinding7.clientsToolbarSearch.clientsSearchCloseButton;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.clientsToolbarSe\u2026.clientsSearchCloseButton");
        ViewUtils.fadeOut(imageView2, 400L);
        // An unset layout manager throws UninitializedPropertyAccessException, after analytics and
        // the first reverse steps have already run.
        LinearLayoutManager linearLayoutManager = priroRexListFragment.layoutManager;
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        // With the first item at position 0 and blank text, the app bar is made draggable again
        // and expanded. When scrolled down, when no item is fully visible (NO_POSITION, -1), or
        // when text remains, it stays collapsed and locked.
        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            FragmentClientsListBinding fragmentClientsListBinding8 = priroRexListFragment.getBinding();
            Intrinsics.checkNotNull(fragmentClientsListBinding8);
            Editable text = ((EditText) fragmentClientsListBinding8.clientsToolbarSearch.clientsSearchEditText).getText();
            Intrinsics.checkNotNullExpressionValue(text, "binding.clientsToolbarSe\u2026lientsSearchEditText.text");
            shouldExpand = StringsKt.isBlank(text);
        } else {
            shouldExpand = false;
        }
        if (shouldExpand) {
            FragmentClientsListBinding fragmentClientsListBinding9 = priroRexListFragment.getBinding();
            Intrinsics.checkNotNull(fragmentClientsListBinding9);
            AppBarLayout appBarLayout2 = fragmentClientsListBinding9.appBarHeader;
            Intrinsics.checkNotNullExpressionValue(appBarLayout2, "");
            // Dragging is re-enabled before the header is expanded.
            AppBarDragHelper.setAppBarDraggable(appBarLayout2, true);
            appBarLayout2.setExpanded(true);
        }
        FragmentClientsListBinding fragmentClientsListBinding10 = priroRexListFragment.getBinding();
        Intrinsics.checkNotNull(fragmentClientsListBinding10);
        // Slides the field back to translation 0, undoing the -40 pixel offset applied on focus.
        ViewPropertyAnimator animator2 = ((EditText) fragmentClientsListBinding10.clientsToolbarSearch.clientsSearchEditText).animate();
        animator2.setDuration(400L);
        animator2.translationX(0.0f);
        animator2.start();
    }
}
