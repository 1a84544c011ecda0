package galribex.view;

import android.os.Parcelable;
import android.view.View;

import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;

import kotlin.jvm.internal.Intrinsics;

/** Click listener shared by several screens; {@code type} selects the action. */
public final class GalriBexClickListener implements View.OnClickListener {
    /**
     * Type 0 expects a GalriBexFragment as target; a mismatch throws ClassCastException on click.
     * The library's branch that was merged in here stands in GalriBexClickListener2.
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
        }
    }
}
