/*
 * Orders AccountSimpleModel objects by name with the supplied Collator. The result follows that
 * collator's locale and strength rules rather than raw character codes, so accented and plain
 * letters can sort together.
 */
package routeoverview.tasks;

import com.priratra.ontap.datasource.account.model.AccountSimpleModel;

import java.text.Collator;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class AccountNameComparator
implements Comparator {
    public final Collator collator;

    public AccountNameComparator(Collator collator) {
        this.collator = collator;
    }

    @Override
    public final int compare(Object first, Object second) {
        AccountSimpleModel accountSimpleModel = (AccountSimpleModel) first;
        AccountSimpleModel accountSimpleModel2 = (AccountSimpleModel) second;
        // A null model throws here rather than being sorted to one end.
        Intrinsics.checkNotNullParameter(accountSimpleModel, "accountA");
        Intrinsics.checkNotNullParameter(accountSimpleModel2, "accountB");
        String string = accountSimpleModel.getName();
        String string2 = accountSimpleModel2.getName();
        return this.collator.compare(string, string2);
    }
}
