/*
 * Hides the soft keyboard when the watched view loses focus. Gaining focus does nothing.
 */
package app.survey.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.compose.NavigationUtilsKt;

import com.priratra.ontap.tasks.survey.free_text_answer.FreeTextAnswerFragment;

public final class FreeTextFocusChangeListener implements View.OnFocusChangeListener {
    public final FreeTextAnswerFragment fragment;

    public FreeTextFocusChangeListener(FreeTextAnswerFragment freeTextAnswerFragment) {
        this.fragment = freeTextAnswerFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        FreeTextAnswerFragment answerFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(answerFragment, "this$0");
        if (hasFocus) {
            return;
        }
        // Hiding needs both the fragment's view and its activity. If either is null, as after the
        // view is destroyed or the fragment is detached, the event is ignored.
        View fragmentView = answerFragment.getView();
        if (fragmentView != null) {
            FragmentActivity activity = answerFragment.getActivity();
            if (activity != null) {
                NavigationUtilsKt.hideKeyboard(activity, fragmentView);
            } else {
                return;
            }
        }
    }
}
