package galribex.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.evsafen.SalesRepCardView;
import app.ui.binding3.CarouselScreenBinding;
import app.ui.binding3.InfoBannerBinding;
import com.priratra.beesforce.R;
import com.priratra.ontap.tickets.views.TicketsFragment;

import ki0.l_2;
import app.support.runtime.h_2;

/**
 * One listener for three targets, chosen by kind. Kind 0 needs a function that is invoked with the
 * clicked view, kind 1 a TicketsFragment, and any other kind a SalesRepCardView. A target of the
 * wrong type fails with a ClassCastException on click.
 */
public final class ClickHandler
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                l_2 function = (l_2) target;
                h_2.g(function, "$tmp0");
                function.invoke(view);
                return;
            }
            case 1: {
                TicketsFragment ticketsFragment = (TicketsFragment) target;
                h_2.g(ticketsFragment, "this$0");
                CarouselScreenBinding carouselScreenBinding = ticketsFragment.binding;
                h_2.d(carouselScreenBinding);
                ((NestedScrollView) carouselScreenBinding.contentView).u(0);
                return;
            }
            default: {
                SalesRepCardView salesRepCardView = (SalesRepCardView) target;
                h_2.g(salesRepCardView, "this$0");
                InfoBannerBinding binding = salesRepCardView.binding;
                // A missing binding ends the click with an exception before any toggling.
                if (binding == null) {
                    h_2.m("binding");
                    throw null;
                }
                View containerVendors = (LinearLayout) binding.subtitleView;
                h_2.f(containerVendors, "binding.containerVendors");
                InfoBannerBinding binding2 = salesRepCardView.binding;
                if (binding2 == null) {
                    h_2.m("binding");
                    throw null;
                }
                ImageView arrowButton = (ImageView) binding2.imageContainer;
                h_2.f(arrowButton, "binding.arrowButton");
                // Toggle the vendors list and flip the arrow accordingly
                if (containerVendors.getVisibility() == 0) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the collapsed list takes no space.
                    containerVendors.setVisibility(8);
                    arrowButton.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    containerVendors.setVisibility(0);
                    arrowButton.setImageResource(R.drawable.ic_arrow_up);
                }
                return;
            }
        }
    }
}
