/*
 * Supplies the texts for an ask-a-question entry. The title is fixed, and the report question and
 * comment hint each insert the referenced question model's default text into a formatted string.
 * Comments are turned off for this item.
 */
package feedback.question;

import android.annotation.SuppressLint;

import accessibility.StringFormatter;
import lanvalin.QuestionItemBase;
import lanvalin.QuestionModel;
import app.core.actions.QuestionStrings;

public final class AskQuestionItem extends QuestionItemBase {

    public AskQuestionItem(QuestionModel questionModel) {
        super(questionModel);
    }

    @Override
    public String getTitle() {
        return "ask a question";
    }

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    @Override
    public String getReportQuestion() {
        String questionTitle = "";
        // A missing reference or a cleared target leaves the title empty, and the template is
        // still formatted with the empty string rather than skipped.
        if (questionReference != null) {
            QuestionModel question = (QuestionModel) questionReference.get();
            if (question != null) questionTitle = question.getDefaultReportQuestion();
        }
        return StringFormatter.format(QuestionStrings.Keys.REPORT_QUESTION, questionTitle);
    }

    @Override
    public boolean isCommentEnabled() {
        return false;
    }

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    @Override
    public String getCommentHint() {
        // Same fallback as above, using the model's default comment hint.
        String questionTitle = "";
        if (questionReference != null) {
            QuestionModel question = (QuestionModel) questionReference.get();
            if (question != null) questionTitle = question.getDefaultCommentHint();
        }
        return StringFormatter.format(QuestionStrings.Keys.COMMENT_FIELD_HINT_FOR_QUESTION, questionTitle);
    }
}
