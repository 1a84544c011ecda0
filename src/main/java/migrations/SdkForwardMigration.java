/*
 * Version 4 migration that runs a TargetBreakdownAdapter task built with this migration, then
 * records the current SDK version in afterMigrate. Its version check mirrors the backward
 * migration but triggers on the opposite comparison result.
 */
package migrations;

import android.annotation.SuppressLint;
import android.content.Context;

import accessibility.OrdersListViewModel;

import adapters.TargetBreakdownAdapter;

import ch0.i_2;

import settings.FeatureManager;

public final class SdkForwardMigration extends Migration {

    private static final String NAME = "sdk_forward_migration";
    private static final int VERSION = 4;

    public SdkForwardMigration() {
        super(NAME);
    }

    @Override
    public int getVersion() {
        return VERSION;
    }

    @Override
    public void prepare(Context context) {
        //no-op
    }

    @Override
    public i_2 createCompletable() {
        return i_2.e(new TargetBreakdownAdapter(this));
    }

    @SuppressLint("NULL_DEREFERENCE")
    @Override
    public boolean isNeeded() {

        String existingSdkVersion = FeatureManager.getInstance().getLastSdkVersion();
        String incomingSdkVersion = "11.6.0";

        int comparisonResult;
        // Example: a stored 9.2.1-rc is compared as "1", from 11.6.0, against "9".
        if (existingSdkVersion.contains("-")) { //if sdk version is a pre-release version, compare only the first character of the version
            comparisonResult = OrdersListViewModel.compareVersions(String.valueOf(incomingSdkVersion.charAt(0)), String.valueOf(existingSdkVersion.charAt(0)));
        } else {
            comparisonResult = OrdersListViewModel.compareVersions(incomingSdkVersion, existingSdkVersion);
        }

        // A result of 1 triggers the migration outright; any other result requires that this is
        // not the first run. A result of 0 therefore makes both this and the backward migration
        // needed on any run that is not the first.
        if (comparisonResult != 1) {
            return !FeatureManager.getInstance().isFirstRun();
        } else {
            return true;
        }
    }

    @Override
    public void afterMigrate() {
        FeatureManager.getInstance().updateSdkVersion();
    }

    @Override
    public void onCleanup() {
        //no-op
    }
}
