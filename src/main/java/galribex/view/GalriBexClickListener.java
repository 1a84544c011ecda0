package galribex.view;

import android.os.Parcelable;
import android.view.View;

import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Click listener shared by several screens; {@code type} selects the action. */
public final class GalriBexClickListener implements View.OnClickListener {
    /**
     * Type 0 expects a GalriBexFragment as target. Any other value expects an oo0.a_2. A
     * mismatch throws ClassCastException on click.
     */
    public final int type;
    public final Object target;

    public GalriBexClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GalriBexFragment galriBexFragment = (GalriBexFragment) this.target;
                Parcelable.Creator<GalriBexFragment> creator = GalriBexFragment.CREATOR;
                Intrinsics.checkNotNullParameter(galriBexFragment, "this$0");
                galriBexFragment.finishWithResult();
                break;
            default:
                oo0.a_2 menu = (oo0.a_2) this.target;
                int menuIndex = oo0.a_2.d;
                Intrinsics.checkNotNullParameter(menu, "this$0");
                Function1 onItemSelected = menu.a;
                // Without a registered callback, the click does nothing.
                if (onItemSelected != null) {
                    // The gallery item id is always reported, whichever view was clicked.
                    onItemSelected.invoke(R.id.menu_item_gallery);
                }
                break;
        }
    }
}
