/*
 * Runs one of four screen actions per click, chosen by the type code fixed at construction. The
 * stored target is cast to the class that code expects on every click, so a target of the wrong
 * class throws ClassCastException only when the view is clicked, and a null target fails the
 * non-null check. The phone branch reads the text on screen from the fragment's binding. The
 * end-route branch calls three view model steps in a set order. The help branch opens either an
 * in-app web view or an external URL, depending on a feature flag.
 */
package galribex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.contact.ContactRole;
import app.endroute.ui.EndRouteViewModel;
import app.support.SupportUrlUtils;
import kotlin.jvm.internal.Intrinsics;
import app.webview.WebViewIntentConfigurer;
import app.support4.MyRequestsLinkState;
import contactus.SupportContactIntents;
import databinding.FragmentPocProfileDetailsBinding;
import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity;
import com.priratra.ontap.visit.endroute.EndRouteActivity;
import com.priratra.ontap.visit.endroute.EndRouteFragment;
import com.dranero.android.crs.common.view.WebViewActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment;

import timber.log.Timber;

/**
 * Dispatches on type: 0 copies the owner phone from an OldGalriBexDetailsFragment, 1 closes a
 * TaskHistoryMainActivity, and 2 ends the route through an EndRouteFragment. Any other value opens
 * help from a CustomerSupportSectionBEESFragment.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It never changes, so one instance always runs the same
     * action.
     */
    public final int type;
    /**
     * Held as Object because each branch needs a different class, so no type check happens until a
     * click.
     */
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                GalriBexDetailsFragment detailsFragment = (GalriBexDetailsFragment) target;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                String string = detailsFragment.getString(R.string.phone_label);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_label)");
                FragmentPocProfileDetailsBinding contactInfoBinding = detailsFragment.binding;
                // The binding is read directly, so a click while it is null throws
                // UninitializedPropertyAccessException and nothing is copied.
                if (contactInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Copies the owner phone text shown at click time, labelled with the phone_label
                // string and tagged with the POC_OWNER role.
                detailsFragment.copyPhone(string, contactInfoBinding.pocInfo.textViewPhoneOwner.getText().toString(), ContactRole.POC_OWNER);
                return;
            case 1:
                Activity activity = (TaskHistoryMainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 2:
                EndRouteFragment endRouteFragment = (EndRouteFragment) target;
                Intrinsics.checkNotNullParameter(endRouteFragment, "this$0");
                EndRouteActivity endRouteActivity = (EndRouteActivity) endRouteFragment.getActivityProvider$beesforce();
                // If the activity provider returns null, all three steps are skipped without
                // notice.
                if (endRouteActivity != null) {
                    // Runs in order: mark end of route as ongoing, set visits to justified, then
                    // update tasks from visits. endRouteViewModel() is fetched again for each
                    // step.
                    endRouteActivity.endRouteViewModel().setEndRouteOngoingFlagStatusUseCase.invoke(true);
                    EndRouteViewModel endRouteViewModel = endRouteActivity.endRouteViewModel();
                    endRouteViewModel.getClass();
                    endRouteViewModel.updateVisitsToJustified();
                    EndRouteViewModel endRouteViewModel2 = endRouteActivity.endRouteViewModel();
                    endRouteViewModel2.getClass();
                    endRouteViewModel2.updateTasksFromVisits();
                }
                return;
            default:
                CustomerSupportSectionBEESFragment beesFragment = (CustomerSupportSectionBEESFragment) target;
                Intrinsics.checkNotNullParameter(beesFragment, "this$0");
                MyRequestsLinkState linkState = beesFragment.viewState().getSectionStateView().getValue();
                boolean enabled = beesFragment.viewState().isFeatureEnabled();
                // When enabled, the help center URL opens in WebViewActivity with the section
                // title. Otherwise the same getHelpCenterUrl value goes to
                // SupportContactIntents.openUrl.
                if (beesFragment.viewState().isFeatureEnabled()) {
                    Context context = beesFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String helpCenterUrl = SupportUrlUtils.getHelpCenterUrl();
                    String title = beesFragment.getString(R.string.section_webview_title);
                    WebViewIntentConfigurer webViewIntentConfigurer = new WebViewIntentConfigurer(title, helpCenterUrl);
                    try {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        webViewIntentConfigurer.invoke(intent);
                        // setFlags replaces every flag already on the intent, including any the
                        // configurer set, and leaves only FLAG_ACTIVITY_NEW_TASK (268435456).
                        // Extras are kept.
                        intent.setFlags(268435456);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                } else {
                    Context context = beesFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    SupportContactIntents.INSTANCE.openUrl(context, SupportUrlUtils.getHelpCenterUrl());
                }
                Intrinsics.checkNotNullExpressionValue(beesFragment.requireContext().getString(R.string.section_chat), "requireContext().getString(R.string.section_chat)");
                return;
        }
    }
}
