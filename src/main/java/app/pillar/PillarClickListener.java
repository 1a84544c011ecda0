/*
 * Adapts a view click into a call of a Kotlin function with the bound PillarModel.
 */
package app.pillar;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;


import app.dashboard2.PillarModel;

import kotlin.jvm.functions.Function1;

public final class PillarClickListener implements View.OnClickListener {
    public final Function1 listener;
    public final PillarModel pillar;

    public PillarClickListener(PillarModel pillarModel, Function1 function1) {
        this.listener = function1;
        this.pillar = pillarModel;
    }

    @Override
    public final void onClick(View view) {
        PillarModel pillarModel = this.pillar;
        Intrinsics.checkNotNullParameter(pillarModel, "$pillar");
        Function1 function1 = this.listener;
        // A null listener makes the click a no-op; the clicked View itself is never passed on,
        // only the pillar captured at construction.
        if (function1 != null) {
            function1.invoke(pillarModel);
        }
    }
}
