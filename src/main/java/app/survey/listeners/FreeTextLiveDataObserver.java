/*
 * Copies each emitted text answer into the fragment's input field.
 */
package app.survey.listeners;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.survey.task.SurveyQuestionTextAnswerModel;
import app.ui.binding3.ProgressFormBinding;

import com.priratra.ontap.tasks.survey.free_text_answer.FreeTextAnswerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FreeTextLiveDataObserver implements Observer<SurveyQuestionTextAnswerModel> {
    public final FreeTextAnswerFragment fragment;

    public FreeTextLiveDataObserver(FreeTextAnswerFragment freeTextAnswerFragment) {
        this.fragment = freeTextAnswerFragment;
    }

    @Override
    public final void onChanged(SurveyQuestionTextAnswerModel answer) {
        FreeTextAnswerFragment answerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(answerFragment, "this$0");
        ProgressFormBinding progressFormBinding = answerFragment.binding;
        // The binding must be non-null, so this observer must only receive values while the
        // fragment's view exists. A null answer would throw NullPointerException on getValue.
        Intrinsics.checkNotNull(progressFormBinding);
        ((EditText) progressFormBinding.inputView).setText(answer.getValue());
    }
}
