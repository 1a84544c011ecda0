/*
 * Reacts to observed values for two activities, picked by kind. Kind 0 copies a Boolean into
 * QuateRixActivity's isContentLoading, which SwitchClickListener reads on later clicks. Any other
 * kind rebuilds the coins wallet. It refills the activity's monthly list, offers missing recent
 * periods when fewer than two arrive, and makes one fragment per sorted entry. It then replaces
 * the pager adapter, tab mediator and tab listener, and selects the last tab. The observer keeps
 * the mediator and listener it last installed so each rebuild can remove them first. Any throwable
 * is rethrown unchanged through sneakyThrow.
 */
package app.quaterix.ui;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.kpi3.CoinsPagerAdapter;
import app.profile.callbacks.CoinsWalletTabConfigurator;
import app.profile.callbacks.CoinsWalletTabListener;
import app.profile.callbacks.PeriodComparator;

import coins3.CoinsModel;

import com.priratra.beesforce.databinding.ActivityCoinsWalletBinding;

import com.priratra.ontap.quaterix.ui.QuateRixActivity;
import com.priratra.ontap.profile.views.activity.CoinsWalletActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.core.os.BundleKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;



import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * kind picks the branch and target must match it: 0 a QuateRixActivity with Boolean values,
 * any other value a CoinsWalletActivity with a List of coins.
 */
public final class SwitchObserver implements Observer {

    /**
     * 0 selects the QuateRixActivity branch; every other value selects the coins wallet branch.
     */
    public final int kind;
    public final Object target;
    /**
     * The mediator this observer last attached. It is detached before a new one is attached, so
     * earlier mediators from this observer do not stay linked to the pager.
     */
    private TabLayoutMediator currentMediator;
    /**
     * The tab listener this observer last added. It is removed before the next one is added, so
     * repeated updates do not stack listeners on the tab layout.
     */
    private CoinsWalletTabListener currentTabListener;

    public SwitchObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The try wraps both branches so that checked exceptions, such as those from
        // Class.newInstance, can leave onChanged, which declares none.
        try {
            Object target = this.target;
            switch (this.kind) {
                case 0:
                    QuateRixActivity quateRixActivity = (QuateRixActivity) target;
                    Boolean hasTasksToday = (Boolean) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quateRixActivity, "this$0");
                    // A null Boolean fails this check with an exception and leaves
                    // isContentLoading unchanged.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hasTasksToday, "hasTasksToday");
                    quateRixActivity.isContentLoading = hasTasksToday.booleanValue();
                    return;
                default:
                    CoinsWalletActivity coinsWalletActivity = (CoinsWalletActivity) target;
                    List coins = (List) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coinsWalletActivity, "this$0");
                    // The activity's own list is cleared and refilled in place. An empty update
                    // therefore leaves it empty until the gap filling below.
                    ArrayList arrayList = coinsWalletActivity.monthlyCoins;
                    arrayList.clear();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(coins, "it");
                    arrayList.addAll((Collection) coins);
                    // With 0 or 1 entries, both the previous and the current period are handed to
                    // addPeriodIfMissing. With 2 or more entries nothing is added, even if those
                    // periods are absent.
                    if (arrayList.size() < 2) {
                        // Fill in the previous and the current month
                        Calendar instance = Calendar.getInstance();
                        instance.add(2, -1);
                        Date time = instance.getTime();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "currentCalendar.time");
                        // The pattern is a two-digit month, a slash and a four-digit year,
                        // formatted in the default locale.
                        String format = new SimpleDateFormat("MM/yyyy").format(time);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(time)");
                        coinsWalletActivity.addPeriodIfMissing(0, format);
                        // Adding one back returns the calendar to where it started, which gives
                        // the second period.
                        instance.add(2, 1);
                        Date time2 = instance.getTime();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time2, "currentCalendar.time");
                        String format2 = new SimpleDateFormat("MM/yyyy").format(time2);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "dateFormat.format(time)");
                        coinsWalletActivity.addPeriodIfMissing(1, format2);
                    }
                    ArrayList arrayList2 = new ArrayList();
                    // sortedWith returns a new list ordered by PeriodComparator for the pages. The
                    // monthly list itself keeps its insertion order, and its size is still used
                    // below for the selected index.
                    for (Iterator iterator = ((Iterable) CollectionsKt.sortedWith(arrayList, new PeriodComparator())).iterator(); iterator.hasNext(); ) {
                        CoinsModel coinsModel = (CoinsModel) iterator.next();
                        // The fragment class is loaded by name and created with its no-argument
                        // constructor. If loading or creation fails, the throwable leaves through
                        // sneakyThrow.
                        Class cls = FragmentFactory.loadFragmentClass(coinsWalletActivity.getApplicationContext().getClassLoader(),
                                "com.priratra.ontap.profile.views.fragments.CoinsFragment");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cls, "loadFragmentClass(\n     \u2026GMENT_ROUTE\n            )");
                        Fragment fragment = (Fragment) cls.newInstance();
                        // Each page gets its own coins entry under COINS_MODEL_EXTRA, and page
                        // order follows the sorted list.
                        fragment.setArguments(BundleKt.bundleOf(new Pair<>("COINS_MODEL_EXTRA", coinsModel)));
                        arrayList2.add(fragment);
                    }
                    // A fresh adapter replaces any earlier one on each update, so the pager always
                    // shows the current set of pages.
                    coinsWalletActivity.adapter = new CoinsPagerAdapter(coinsWalletActivity, arrayList2);
                    ActivityCoinsWalletBinding binding = coinsWalletActivity.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    CoinsPagerAdapter coinsPagerAdapter = coinsWalletActivity.adapter;
                    if (coinsPagerAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    binding.viewPager.setAdapter(coinsPagerAdapter);
                    ActivityCoinsWalletBinding binding2 = coinsWalletActivity.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                    ActivityCoinsWalletBinding binding3 = coinsWalletActivity.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                    CoinsWalletTabConfigurator configurator = new CoinsWalletTabConfigurator(coinsWalletActivity);
                    TabLayout tabLayout = binding2.tabLayout;
                    ViewPager2 viewPager2 = binding3.viewPager;
                    if (this.currentMediator != null) {
                        this.currentMediator.detach();
                    }
                    // Passing true turns on TabLayoutMediator's auto refresh, so tabs follow
                    // adapter changes. The configurator fills in each tab.
                    this.currentMediator = new TabLayoutMediator(tabLayout, viewPager2, true, configurator);
                    this.currentMediator.attach();
                    ActivityCoinsWalletBinding binding4 = coinsWalletActivity.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                    if (this.currentTabListener != null) {
                        binding4.tabLayout.removeOnTabSelectedListener(this.currentTabListener);
                    }
                    CoinsWalletTabListener tabListener = new CoinsWalletTabListener(coinsWalletActivity);
                    binding4.tabLayout.addOnTabSelectedListener(tabListener);
                    this.currentTabListener = tabListener;
                    // Binds the row at the last index of the monthly list; for example, 3 entries
                    // give index 2.
                    coinsWalletActivity.bindMonthRow(arrayList.size() - 1);
                    ActivityCoinsWalletBinding binding5 = coinsWalletActivity.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
                    int lastIndex = arrayList.size() - 1;
                    // Selects the tab at that same last index. getTabAt returns null when no tab
                    // has that index, and then nothing is selected.
                    TabLayout.Tab tab = binding5.tabLayout.getTabAt(lastIndex);
                    if (tab != null) {
                        tab.select();
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow throws the original throwable itself, so this outer throw is never
            // reached. It only ends the catch block for Java's flow analysis.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from Class.newInstance) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as-is,
        // whatever its type.
        throw (T) thrown;
    }
}
