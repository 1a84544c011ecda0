/*
 * Turns LiveData values into text. For MidaLinRewardsFragment it writes a last-updated label
 * relative to the current time. For ContactUsActivity it writes working-hours descriptions on
 * three support buttons from one list of values.
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.midalin.view.MidaLinRewardsFragment;
import com.dranero.android.crs.customview.CSButtonView;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;

import java.time.LocalDateTime;
import java.util.List;

/**
 * Observer shared by two screens. 0 expects a MidaLinRewardsFragment and a LocalDateTime. Any other
 * value expects a ContactUsActivity and a List.
 */
public final class RewardsObserver implements androidx.lifecycle.Observer {
    public final int switching_field;
    public final Object toDispatch;

    public RewardsObserver(int i, Object obj) {
        this.switching_field = i;
        this.toDispatch = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.switching_field;
        Object target = this.toDispatch;
        switch (i) {
            case 0:
                MidaLinRewardsFragment midaLinRewardsFragment = (MidaLinRewardsFragment) target;
                LocalDateTime localDateTime = (LocalDateTime) obj;
                Intrinsics.checkNotNullParameter(midaLinRewardsFragment, "this$0");
                TextView textView = midaLinRewardsFragment.getBinding().lastUpdated;
                // A null lastUpdate throws NullPointerException here, before any text is set.
                Intrinsics.checkNotNullExpressionValue(localDateTime, "lastUpdate");
                // now() is read on each change, so the relative text reflects the time of the
                // update; formatRelativeDaysOrHours receives lastUpdate and now in that order.
                LocalDateTime localDateTimeNow = LocalDateTime.now();
                Intrinsics.checkNotNullExpressionValue(localDateTimeNow, "now()");
                String string = midaLinRewardsFragment.getBinding().getRoot().getContext().getString(R.string.last_update, androidx.room.DateUtils.INSTANCE.formatRelativeDaysOrHours(localDateTime, localDateTimeNow));
                Intrinsics.checkNotNullExpressionValue(string, "binding.root.context.get…tes(start, end)\n        )");
                textView.setText(string);
                return;
            default:
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                // The list needs at least three entries. Entries 0 and 1 are passed to the format
                // as given, and entry 2 must be a CharSequence, or get or the cast throws.
                List list = (List) obj;
                // Example: a list whose third entry is blank gives all three buttons the
                // customer_support_section_buzz_closed text in its place; a non-blank third entry
                // is used as is.
                Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                // A blank closing time is shown as "closed"
                ((CSButtonView) contactUsActivity.getChatButton()).setDescription(contactUsActivity.getString(R.string.customer_support_section_buzz_worktime_alternative, new Object[]{list.get(0), list.get(1), kotlin.text.StringsKt.isBlank((CharSequence) list.get(2)) ? contactUsActivity.getString(R.string.customer_support_section_buzz_closed) : (CharSequence) list.get(2)}));
                ((CSButtonView) contactUsActivity.getCallUsButton()).setDescription(contactUsActivity.getString(R.string.customer_support_section_buzz_worktime, new Object[]{list.get(0), list.get(1), kotlin.text.StringsKt.isBlank((CharSequence) list.get(2)) ? contactUsActivity.getString(R.string.customer_support_section_buzz_closed) : (CharSequence) list.get(2)}));
                // The chat and alternative-channel buttons use the _worktime_alternative format,
                // while the call-us button uses the plain _worktime format, all with the same
                // three arguments.
                contactUsActivity.getAlternativeChannelButton().setDescription(contactUsActivity.getString(R.string.customer_support_section_buzz_worktime_alternative, new Object[]{list.get(0), list.get(1), kotlin.text.StringsKt.isBlank((CharSequence) list.get(2)) ? contactUsActivity.getString(R.string.customer_support_section_buzz_closed) : (CharSequence) list.get(2)}));
                return;
        }
    }
}
