/*
 * Reacts to scrolling of the tickets screen in two ways. It sends one "Tickets History Viewed"
 * analytics event per scroll away from the top, using the view model's isFirstLoad flag as a latch
 * that is cleared when the event is sent and set again when the list returns to the top. It also
 * shows the go-up button once the scroll offset passes the content view's bottom padding, and
 * hides it otherwise.
 */
package app.support3;

import android.view.View;
import android.widget.ImageButton;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding3.CarouselScreenBinding;
import app.visit2.VisitModel;

import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.tickets.views.TicketsFragment;

import app.analytics4.PayloadUtils;
import views.ViewUtils;

public final class TicketsScrollListener implements View.OnScrollChangeListener {

    public final TicketsFragment fragment;

    public TicketsScrollListener(TicketsFragment ticketsFragment) {
        this.fragment = ticketsFragment;
    }

    /**
     * i, the vertical scroll position, is compared with 0 and with the scroll view's bottom padding.
     */
    @Override
    public final void onScrollChange(View view, int scrollX, int i, int oldScrollX, int oldScrollY) {
        int ticketsStable = TicketsFragment.$stable;
        TicketsFragment ticketsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(ticketsFragment, "this$0");
        if (i > 0) {
            TicketsViewModel ticketsViewModel = ticketsFragment.ticketsViewModel;
            // The view model is late-initialized, so a scroll event before it is assigned throws.
            if (ticketsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ticketsViewModel");
                throw null;
            }
            // The flag is cleared before tracking, so later positive offsets skip this block; with
            // positions 0, 40, 80, 0, 30, the event is sent at 40 and again at 30.
            if (ticketsViewModel.isFirstLoad) {
                ticketsViewModel.isFirstLoad = false;
                com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
                // Each property tolerates a missing visit or account by sending null instead of
                // failing.
                VisitModel visit = ticketsViewModel.visit;
                AccountModel challengeAccount = visit == null ? null : visit.getAccount();
                properties.putValue("challenge_id", challengeAccount == null ? null : challengeAccount.getChallengeId());
                properties.putValue("screen_name", ticketsViewModel.screenTitle);
                AccountModel pocAccount = visit == null ? null : visit.getAccount();
                properties.putValue("poc_name", pocAccount == null ? null : pocAccount.getName());
                properties.putValue("poc_id", visit == null ? null : visit.getAccountId());
                properties.putValue("visit_id", visit == null ? null : visit.getVisitId());
                ((com.segment.analytics.Analytics) ticketsViewModel.userSession.analytics).track("Tickets History Viewed", properties, PayloadUtils.defaults());
            }
        }
        // A separate check from the first one: reaching the top re-arms the latch for the next
        // scroll.
        if (i == 0) {
            TicketsViewModel ticketsViewModel2 = ticketsFragment.ticketsViewModel;
            if (ticketsViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ticketsViewModel");
                throw null;
            }
            ticketsViewModel2.isFirstLoad = true;
        }
        CarouselScreenBinding carouselScreenBinding = ticketsFragment.binding;
        Intrinsics.checkNotNull(carouselScreenBinding);
        // The comparison is strict: with bottom padding 100, offset 101 shows the button, while
        // 100 or less hides it.
        if (carouselScreenBinding.contentView.getPaddingBottom() < i) {
            CarouselScreenBinding carouselScreenBinding2 = ticketsFragment.binding;
            Intrinsics.checkNotNull(carouselScreenBinding2);
            ImageButton goUpButton = carouselScreenBinding2.getGoUpButton();
            Intrinsics.checkNotNullExpressionValue(goUpButton, "binding.goUpButton");
            ViewUtils.show(goUpButton);
            return;
        }
        CarouselScreenBinding carouselScreenBinding3 = ticketsFragment.binding;
        Intrinsics.checkNotNull(carouselScreenBinding3);
        ImageButton goUpButton2 = carouselScreenBinding3.getGoUpButton();
        Intrinsics.checkNotNullExpressionValue(goUpButton2, "binding.goUpButton");
        ViewUtils.hide(goUpButton2);
    }
}
