/*
 * Binds the visit card layout through a single bind method that looks up fourteen ids under the
 * root, throws a NullPointerException naming the first one it cannot find, and hands the found
 * views as an array to a private constructor. The constructor casts each slot to its field type by
 * index, so the ids array in bind and the index reads in the constructor form one ordering that
 * must change together. There is no inflate method; the caller inflates the layout and passes its
 * root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.pulsing_bullet.PulsingBulletView;
import com.priratra.ontap.visit.common.view.ItemVisitCardExpandedView;

/** View binding for layout/item_visit_card, which ItemVisitCard inflates into itself. */
public final class ItemVisitCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ItemVisitCardExpandedView cardviewVisitExpanded;
    public final View openVisitAnimatedBackground;
    public final PulsingBulletView pulsingBulletView;
    public final ImageView redFlagsIconImageView;
    public final TextView textViewQuickVisitTag;
    public final TextView textViewStartedVisitTag;
    public final TextView textViewZalbeRenTag;
    public final TextView textviewCardVisitBullet;
    public final TextView textviewCardVisitCod;
    public final TextView textviewCardVisitCodContent;
    public final TextView textviewCardVisitDistance;
    public final TextView textviewCardVisitDistanceContent;
    public final TextView textviewCardVisitNameContent;
    public final ImageView visitStartedIconImageView;

    /**
     * Private so the only way in is bind, which guarantees views holds fourteen non-null entries
     * in the ids order.
     */
    private ItemVisitCardBinding(ConstraintLayout rootView, View[] views) {
        this.rootView = rootView;
        this.cardviewVisitExpanded = (ItemVisitCardExpandedView) views[0];
        // Slot 1 is kept as a plain View, so any view class with that id is accepted without a
        // cast.
        this.openVisitAnimatedBackground = views[1];
        this.pulsingBulletView = (PulsingBulletView) views[2];
        this.redFlagsIconImageView = (ImageView) views[3];
        this.textViewQuickVisitTag = (TextView) views[4];
        this.textViewStartedVisitTag = (TextView) views[5];
        // Slot 6 comes from the textView_unplanned_visit_tag id in bind.
        this.textViewZalbeRenTag = (TextView) views[6];
        this.textviewCardVisitBullet = (TextView) views[7];
        this.textviewCardVisitCod = (TextView) views[8];
        this.textviewCardVisitCodContent = (TextView) views[9];
        this.textviewCardVisitDistance = (TextView) views[10];
        this.textviewCardVisitDistanceContent = (TextView) views[11];
        this.textviewCardVisitNameContent = (TextView) views[12];
        this.visitStartedIconImageView = (ImageView) views[13];
    }

    public static ItemVisitCardBinding bind(View rootView) {
        // Order matters: entry i is stored in views[i], and the constructor reads slot 0 as the
        // expanded card view through slot 13 as the started icon.
        int[] ids = {R.id.cardview_visit_expanded, R.id.open_visit_animated_background,
                R.id.pulsing_bullet_view, R.id.red_flags_icon_image_view, R.id.textView_quick_visit_tag,
                R.id.textView_started_visit_tag, R.id.textView_unplanned_visit_tag,
                R.id.textview_card_visit_bullet, R.id.textview_card_visit_cod,
                R.id.textview_card_visit_cod_content, R.id.textview_card_visit_distance,
                R.id.textview_card_visit_distance_content, R.id.textview_card_visit_name_content,
                R.id.visit_started_icon_image_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast means bind accepts only a ConstraintLayout root; any other root fails here
        // after all child lookups have passed.
        return new ItemVisitCardBinding((ConstraintLayout) rootView, views);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
