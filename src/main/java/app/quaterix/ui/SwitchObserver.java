package app.quaterix.ui;

import android.location.Location;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.kpi3.CoinsPagerAdapter;
import app.midalin.listeners.RewardsListAdapter;
import app.profile.callbacks.CoinsWalletTabConfigurator;
import app.profile.callbacks.CoinsWalletTabListener;
import app.profile.callbacks.PeriodComparator;

import coins3.CoinsModel;

import coinswallet.CoinsWalletBinding;

import com.priratra.ontap.quaterix.ui.QuateRixActivity;
import com.priratra.ontap.common.services.LocationService;
import com.priratra.ontap.galribex.midalin.view.MidaLinRewardsFragment;
import com.priratra.ontap.profile.views.activity.CoinsWalletActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import d3.c0_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.state.ApiResultError;
import app.state.EmptyState;
import app.state.RoomStateResult;
import app.state.SuccessState;

import tracking.LocationClient;

import zh0.x_2;

/**
 * kind picks the branch and target must match it: 0 a QuateRixActivity with Boolean values,
 * 1 a LocationService with Location values, 2 a MidaLinRewardsFragment with RoomStateResult values,
 * any other value a CoinsWalletActivity with a List of coins.
 */
public final class SwitchObserver implements Observer {

    public final int kind;
    public final Object target;

    public SwitchObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The whole body is wrapped so that checked exceptions from Class.newInstance in the
        // coin-wallet branch can leave onChanged, which declares none.
        try {
            Object target = this.target;
            switch (this.kind) {
                case 0:
                    QuateRixActivity this$0 = (QuateRixActivity) target;
                    Boolean hasTasksToday = (Boolean) obj;
                    int defaultPosition = QuateRixActivity.DEFAULT_POSITION;
                    li0.h_2.g(this$0, "this$0");
                    li0.h_2.f(hasTasksToday, "hasTasksToday");
                    // SwitchClickListener reads this to decide whether the close click opens day
                    // challenges.
                    this$0.isContentLoading = hasTasksToday.booleanValue();
                    return;
                case 1:
                    LocationService this$02 = (LocationService) target;
                    Location location = (Location) obj;
                    int i = LocationService.INITIAL_FLAGS;
                    li0.h_2.g(this$02, "this$0");
                    // Outside active hours every update shuts the service down. Foreground state
                    // and its notification are removed, the service stops itself, and the tracking
                    // observer is detached.
                    if (!LocationService.ActiveHours.isActiveHours()) {
                        this$02.stopForeground(true);
                        this$02.stopSelf();
                        ((LocationClient) this$02.locationClientLazy.getValue()).removeUpdates(this$02.trackingObserver);
                        return;
                    } else if (location != null) {
                        this$02.locationLiveData.j(location);
                        return;
                    } else {
                        return;
                    }
                case 2:
                    MidaLinRewardsFragment this$03 = (MidaLinRewardsFragment) target;
                    RoomStateResult roomStateResult = (RoomStateResult) obj;
                    int i2 = MidaLinRewardsFragment.ZERO_VALUE;
                    li0.h_2.g(this$03, "this$0");
                    // Success fills the challenges list. EmptyState and ApiResultError both show
                    // the error, and any other state is ignored.
                    if (roomStateResult instanceof SuccessState) {
                        ((RewardsListAdapter) this$03.challengesAdapter.getValue()).submitList((List) ((SuccessState) roomStateResult).getResult());
                        return;
                    } else if (!(roomStateResult instanceof EmptyState)) {
                        if (roomStateResult instanceof ApiResultError) {
                            this$03.showError();
                            return;
                        }
                        return;
                    } else {
                        this$03.showError();
                        return;
                    }
                default:
                    CoinsWalletActivity this$04 = (CoinsWalletActivity) target;
                    List coins = (List) obj;
                    int i3 = CoinsWalletActivity.INITIAL_INDEX;
                    li0.h_2.g(this$04, "this$0");
                    ArrayList arrayList = this$04.monthlyCoins;
                    // monthlyCoins is rebuilt from scratch on each emission, so repeated values do
                    // not pile up.
                    arrayList.clear();
                    li0.h_2.f(coins, "it");
                    arrayList.addAll((Collection) coins);
                    if (arrayList.size() < 2) {
                        // Fill in the previous and the current month
                        Calendar instance = Calendar.getInstance();
                        // Calendar field 2 is Calendar.MONTH. Going back one month from January
                        // also moves the year back, which MM/yyyy shows. The later add of 1
                        // returns to the current month, giving index 0 the previous period and
                        // index 1 the current one.
                        instance.add(2, -1);
                        Date time = instance.getTime();
                        li0.h_2.f(time, "currentCalendar.time");
                        // SimpleDateFormat uses the default locale and time zone.
                        String format = new SimpleDateFormat("MM/yyyy").format(time);
                        li0.h_2.f(format, "dateFormat.format(time)");
                        this$04.addPeriodIfMissing(0, format);
                        instance.add(2, 1);
                        Date time2 = instance.getTime();
                        li0.h_2.f(time2, "currentCalendar.time");
                        String format2 = new SimpleDateFormat("MM/yyyy").format(time2);
                        li0.h_2.f(format2, "dateFormat.format(time)");
                        this$04.addPeriodIfMissing(1, format2);
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (Iterator iterator = ((Iterable) x_2.o0(arrayList, new PeriodComparator())).iterator(); iterator.hasNext(); ) {
                        CoinsModel coinsModel = (CoinsModel) iterator.next();
                        // Each entry gets its own fragment, created by reflection, so that class
                        // needs a public no-argument constructor. The model travels in its
                        // arguments under COINS_MODEL_EXTRA.
                        Class cls = FragmentFactory.loadFragmentClass(this$04.getApplicationContext().getClassLoader(),
                                "com.priratra.ontap.profile.views.fragments.CoinsFragment");
                        li0.h_2.f(cls, "loadFragmentClass(\n     \u2026GMENT_ROUTE\n            )");
                        Fragment fragment = (Fragment) cls.newInstance();
                        fragment.setArguments(c0_2.b(new yh0.k_2<>("COINS_MODEL_EXTRA", coinsModel)));
                        arrayList2.add(fragment);
                    }
                    // A new adapter and tab mediator are built on every emission, replacing the
                    // previous pager content.
                    this$04.adapter = new CoinsPagerAdapter(this$04, arrayList2);
                    CoinsWalletBinding binding = this$04.binding;
                    li0.h_2.d(binding);
                    CoinsPagerAdapter coinsPagerAdapter = this$04.adapter;
                    if (coinsPagerAdapter == null) {
                        li0.h_2.m("adapter");
                        throw null;
                    }
                    binding.viewPager.setAdapter(coinsPagerAdapter);
                    CoinsWalletBinding binding2 = this$04.binding;
                    li0.h_2.d(binding2);
                    CoinsWalletBinding binding3 = this$04.binding;
                    li0.h_2.d(binding3);
                    CoinsWalletTabConfigurator configurator = new CoinsWalletTabConfigurator(this$04);
                    TabLayout tabLayout = binding2.tabLayout;
                    ViewPager2 viewPager2 = binding3.viewPager;
                    new TabLayoutMediator(tabLayout, viewPager2, true, configurator).a();
                    CoinsWalletBinding binding4 = this$04.binding;
                    li0.h_2.d(binding4);
                    CoinsWalletTabListener tabListener = new CoinsWalletTabListener(this$04);
                    binding4.tabLayout.a(tabListener);
                    // The last index of monthlyCoins is bound and its tab looked up. The lookup
                    // can give null, so it is checked before use.
                    this$04.bindMonthRow(arrayList.size() - 1);
                    CoinsWalletBinding binding5 = this$04.binding;
                    li0.h_2.d(binding5);
                    int lastIndex = arrayList.size() - 1;
                    TabLayout.g_2 tab = binding5.tabLayout.h(lastIndex);
                    if (tab != null) {
                        tab.a();
                    }
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from Class.newInstance) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
