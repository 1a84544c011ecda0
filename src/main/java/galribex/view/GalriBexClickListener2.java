package galribex.view;

// Library code that was merged into GalriBexClickListener as its default branch: a composer
// attachment menu's gallery item (under shortened names that no served library holds). It stays
// out of the build.

import android.view.View;

import com.priratra.beesforce.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GalriBexClickListener2 implements View.OnClickListener {
    public final Object target;

    public GalriBexClickListener2(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        oo0.a_2 menu = (oo0.a_2) this.target;
        int menuIndex = oo0.a_2.d;
        Intrinsics.checkNotNullParameter(menu, "this$0");
        Function1 onItemSelected = menu.a;
        // Without a registered callback, the click does nothing.
        if (onItemSelected != null) {
            // The gallery item id is always reported, whichever view was clicked.
            onItemSelected.invoke(R.id.menu_item_gallery);
        }
    }
}
