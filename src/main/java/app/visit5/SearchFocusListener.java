/*
 * Animates the visit list's search field between focused and unfocused states and reports search
 * analytics when focus leaves. On focus it hides the add-visit button, marks search as focused in
 * the view model, fades in the overlay and background and slides the field left. On blur it
 * reverses these and restores the add-visit button according to a feature flag. For a non-blank
 * term it then tracks either a failed search or which visit fields matched. Both paths end by
 * setting the overlay's clickability and running the same 250 ms slide.
 */
package app.visit5;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.priratra.ontap.visit.ToolbarFragment;

import app.analytics.events2.VisitListEvents;
import app.features3.VisitFlag;
import app.perf.ViewTextUtils;
import app.ui.binding2.VisitListBinding;
import app.visit3.Visit;
import app.visit3.VisitFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SearchFocusListener implements View.OnFocusChangeListener {
  public final ToolbarFragment toolbar;
  /**
   * Background of the search area; runs forward on focus and is reversed on blur, both over 250
   * ms.
   */
  public final TransitionDrawable transitionDrawable;

  public SearchFocusListener(ToolbarFragment toolbarFragment, TransitionDrawable transitionDrawable) {
    toolbar = toolbarFragment;
    this.transitionDrawable = transitionDrawable;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    ToolbarFragment toolbarFragment = toolbar;
    Intrinsics.checkNotNullParameter(toolbarFragment, "this$0");
    TransitionDrawable transitionDrawableBackground = transitionDrawable;
    Intrinsics.checkNotNullParameter(transitionDrawableBackground, "$transitionDrawableBackground");
    float translation;
    if (hasFocus) {
      VisitListBinding binding = toolbarFragment.binding;
      Intrinsics.checkNotNull(binding);
      binding.counterPanel.setAddVisitVisibility(View.GONE);
      toolbarFragment.getViewModel2().getSearchFocused().setValue(Boolean.TRUE);
      transitionDrawableBackground.startTransition(250);
      VisitListBinding binding2 = toolbarFragment.binding;
      Intrinsics.checkNotNull(binding2);
      binding2.footerBinding.searchOverlay.animate().alpha(1.0f).setDuration(250L).start();
      // Applied by the shared animation at the end: 50 pixels left while focused, back to 0 on
      // blur.
      translation = -50.0f;
    } else {
      VisitListBinding binding3 = toolbarFragment.binding;
      Intrinsics.checkNotNull(binding3);
      VisitViewModel viewModel2 = toolbarFragment.getViewModel2();
      // The add-visit button comes back only when the BDR_PORTFOLIO flag is on; otherwise it stays
      // gone.
      int addVisibility = viewModel2.getFeatureFlags().isEnabled(VisitFlag.BDR_PORTFOLIO) ? View.VISIBLE : View.GONE;
      binding3.counterPanel.setAddVisitVisibility(addVisibility);
      toolbarFragment.setSearchFocusable(false);
      transitionDrawableBackground.reverseTransition(250);
      VisitListBinding binding4 = toolbarFragment.binding;
      Intrinsics.checkNotNull(binding4);
      binding4.footerBinding.searchOverlay.animate()
              .alpha(0.0f)
              .setDuration(250L)
              .setListener(toolbarFragment.getAnimationListener())
              .start();
      VisitViewModel visitViewModel = toolbarFragment.getViewModel2();
      String str = (String) visitViewModel.getSearchTerm().getValue();

      // A null or blank term skips analytics entirely.
      if (str != null && !StringsKt.isBlank(str)) {
        List<Visit> visits = visitViewModel.getVisits().getValue();
        // Only an empty, non-null list counts as no results; a null list goes to the other branch,
        // where it yields no matched fields and a null count.
        boolean noResults = visits != null && visits.isEmpty();
        VisitListEvents events = visitViewModel.getVisitAnalyticsEvents();

        if (noResults) {
          events.trackPocSearchFailed(str);
        } else {
          Locale locale = Locale.getDefault();

          Intrinsics.checkNotNullExpressionValue(locale, "locale");
          // Term and fields are lower-cased with the same default locale, so the substring test
          // below ignores case.
          String query = str.toLowerCase(locale);
          Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase(locale)");
          ArrayList arrayList = new ArrayList();

          // collect which visit fields matched the search term
          List<Visit> visitList = visitViewModel.getVisits().getValue();
          if (visitList != null) {
            for (Visit visit : visitList) {
              Intrinsics.checkNotNullParameter(visit, "<this>");
              // The challenge id takes precedence over the account id, and which one was used
              // decides the recorded label, ChallengeId or AccountId.
              String accountKey = visit.getAccountChallengeId();
              if (accountKey == null) {
                accountKey = visit.getAccountId();
              }
              if (accountKey.length() > 0) {
                String challengeId = visit.getAccountChallengeId();
                String lowerAccountId = (challengeId == null ? visit.getAccountId() : challengeId).toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerAccountId, "this as java.lang.String).toLowerCase(locale)");
                // A match anywhere counts: for example the term "ab" matches the id "xabz".
                if (StringsKt.indexOf(lowerAccountId, query, 0, false) != -1) {
                  arrayList.add(challengeId == null ? "AccountId" : "ChallengeId");
                }
              }

              String visitAccountName = visit.getAccountName();

              if (visitAccountName.length() > 0) {
                String visitName = visitAccountName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(visitName, "this as java.lang.String).toLowerCase(locale)");
                if (StringsKt.indexOf(visitName, query, 0, false) != -1) {
                  arrayList.add("Name");
                }
              }

            }
          }

          // Labels repeat once per matching visit, so distinct collapses them in first-seen order;
          // two name matches and one challenge match become "Name, ChallengeId" if a name matched
          // first.
          Iterable iterable = (Iterable) CollectionsKt.distinct(arrayList);
          // A limit of -1 means no truncation, so the "..." marker is never appended.
          String visitNames = CollectionsKt.joinToString(iterable, ", ", "", "", -1, "...", null);

          List<Visit> visitsList = visitViewModel.getVisits().getValue();
          // The count is null when the visit list itself is null.
          Integer visisObj = visitsList == null ? null : Integer.valueOf(visitsList.size());
          VisitFilter currentFilter = visitViewModel.getVisitFilter().getValue();
          String analyticName = currentFilter != null ? currentFilter.getAnalyticsName() : null;

          // With no filter set, the all-visits analytics name is reported.
          if (analyticName == null) {
            analyticName = VisitFilter.ALL_VISITS.getAnalyticsName();
          }

          events.trackPocSearched(visisObj, visitNames, analyticName);
        }
      }
      VisitListBinding binding2 = toolbarFragment.binding;
      Intrinsics.checkNotNull(binding2);

      View searchEditText = binding2.footerBinding.searchEditText;
      ViewTextUtils.hideKeyboard(toolbarFragment, searchEditText);
      translation = 0.0f;
    }
    VisitListBinding binding5 = toolbarFragment.binding;
    Intrinsics.checkNotNull(binding5);
    // The overlay intercepts taps only while the field has focus.
    binding5.footerBinding.searchOverlay.setClickable(hasFocus);
    VisitListBinding binding6 = toolbarFragment.binding;
    Intrinsics.checkNotNull(binding6);
    ViewPropertyAnimator animator = binding6.footerBinding.searchEditText.animate();
    animator.setDuration(250L);
    animator.translationX(translation);
    animator.start();
  }
}
