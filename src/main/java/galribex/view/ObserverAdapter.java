/*
 * Reacts to LiveData changes for one of two fragments, chosen by a type code fixed at
 * construction. The emitted value is read only in type 0; in the other branch any emission
 * triggers the same action.
 */
package galribex.view;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;
import com.priratra.ontap.tasks.survey.BaseAnswerFragment;

/**
 * Dispatches on type: 0 expects a GalriBexFragment and Boolean values, and any other value
 * expects a BaseAnswerFragment. Unlike most listeners here, the constructor takes the fragment
 * before the type.
 */
public final class ObserverAdapter implements Observer {
    public final int type;
    public final Fragment fragment;

    public ObserverAdapter(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                GalriBexFragment galriBexFragment = (GalriBexFragment) fragment;
                Boolean disableCheckIn = (Boolean) obj;
                Parcelable.Creator<GalriBexFragment> creator = GalriBexFragment.CREATOR;
                Intrinsics.checkNotNullParameter(galriBexFragment, "this$0");
                // A null emission throws NullPointerException here.
                Intrinsics.checkNotNullExpressionValue(disableCheckIn, "disableCheckIn");
                // true disables checkout, and false leaves it as it was. This observer never turns
                // checkout back on.
                if (disableCheckIn.booleanValue()) {
                    galriBexFragment.setCheckoutEnabled(false);
                }
                return;
            default:
                BaseAnswerFragment baseAnswerFragment = (BaseAnswerFragment) fragment;
                Intrinsics.checkNotNullParameter(baseAnswerFragment, "this$0");
                // The emitted value is ignored, so each change, whatever it carries, calls
                // goBackAction.
                baseAnswerFragment.goBackAction();
                return;
        }
    }
}
