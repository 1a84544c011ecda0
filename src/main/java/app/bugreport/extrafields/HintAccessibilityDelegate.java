/*
 * Accessibility delegate for one extra-field row: it adds the hint string of the item at its
 * position to the node info.
 */
package app.bugreport.extrafields;

import android.view.View;

import d3.a_2;
import e3.m_2;
import models.ExtraFieldItem;

import java.util.List;

public final class HintAccessibilityDelegate extends a_2 {

    public final int position;

    public final List items;

    public final com.instabug.bug.view.extrafields.d_2 context;


    public HintAccessibilityDelegate(com.instabug.bug.view.extrafields.d_2 context, List items, int position) {
        super();
        this.context = context;
        this.items = items;
        this.position = position;
    }


    @Override
    public void d(m_2 info, View view) {
        a.onInitializeAccessibilityNodeInfo(view, info.a);
        List list = items;
        // A null list skips the hint; a position outside the list throws from get.
        if (list != null) {
            // hintResId is a string resource resolved through context.
            int resId = ((ExtraFieldItem) list.get(position)).hintResId;
            info.s(context.getString(resId));
            info.a.setShowingHintText(true);
        }
    }
}
