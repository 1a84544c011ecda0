/*
 * Inflates the fragment_customer_support_section_new_experience layout with no parent, checks that
 * twelve child ids are present, and keeps typed references to six of them plus the ScrollView
 * root. The static inflate method walks a chain of nested lookups. Each level first records the id
 * it is about to look up, so when a lookup returns null, the recorded id names the first missing
 * view and becomes the message of a NullPointerException. Only a fully resolved chain reaches the
 * constructor, and getRoot then returns that ScrollView.
 */
package ui.bindings2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.priratra.beesforce.R;
import com.dranero.android.crs.customview.CSButtonNewContacUs;
import com.dranero.android.crs.customview.CSButtonView;

/**
 * Only inflate builds a checked instance; the public constructor stores whatever it is given,
 * including nulls.
 */
public final class CustomerSupportBinding implements androidx.viewbinding.ViewBinding {
    public final CSButtonView contactUsButton;
    public final CSButtonView helpCenterButton;
    public final CSButtonView myRequestsButton;
    public final CSButtonNewContacUs newContactUsButton;
    public final View newContactUsButtonSeparator;
    /**
     * The inflated layout's top view; inflate casts it to ScrollView only after all children are
     * found, so a layout with another root type fails there with ClassCastException.
     */
    public final ScrollView rootView;
    public final TextView stillNeedHelpTextView;

    /**
     * Arguments are stored in the order given; the three CSButtonView parameters share a type, so
     * swapping them compiles but wires the wrong button.
     */
    public CustomerSupportBinding(ScrollView scrollView, CSButtonView contactUsButton, CSButtonView helpCenterButton, CSButtonView myRequestsButton, CSButtonNewContacUs newContactUsButton, View newContactUsSeparator, TextView stillNeedHelpText) {
        rootView = scrollView;
        this.contactUsButton = contactUsButton;
        this.helpCenterButton = helpCenterButton;
        this.myRequestsButton = myRequestsButton;
        this.newContactUsButton = newContactUsButton;
        this.newContactUsButtonSeparator = newContactUsSeparator;
        this.stillNeedHelpTextView = stillNeedHelpText;
    }

    public static CustomerSupportBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached and its
        // parent-dependent layout attributes are not applied, so the caller has to add getRoot()
        // to a container itself.
        final View inflaterRootView = inflater.inflate(R.layout.fragment_customer_support_section_new_experience, null, false);
        // Each required child is checked in turn; the id of the first missing one is reported
        int missingViewId = R.id.buzzBallonImageView;
        // The first four lookups only prove that the view exists, like the three separators and
        // the title card further down; their results are not kept, and no field exposes them.
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.buzzBallonImageView) != null) {
            missingViewId = R.id.buzzCover1;
            if (androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.buzzCover1) != null) {
                missingViewId = R.id.buzzCover2;
                if (androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.buzzCover2) != null) {
                    missingViewId = R.id.buzzImageView;
                    if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.buzzImageView) != null) {
                        missingViewId = R.id.contactUsButton;
                        // The cast happens at lookup, so a view with the right id but a different
                        // class fails with ClassCastException rather than the missing-view
                        // exception.
                        CSButtonView contactUsButton = (CSButtonView) androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.contactUsButton);
                        if (contactUsButton != null) {
                            missingViewId = R.id.contactUsButtonSeparator;
                            if (androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.contactUsButtonSeparator) != null) {
                                missingViewId = R.id.helpCenterButton;
                                CSButtonView helpCenterButton = (CSButtonView) androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.helpCenterButton);
                                if (helpCenterButton != null) {
                                    missingViewId = R.id.helpCenterButtonSeparator;
                                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.helpCenterButtonSeparator) != null) {
                                        missingViewId = R.id.myRequestsButton;
                                        CSButtonView myRequestsButton = (CSButtonView) androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.myRequestsButton);
                                        if (myRequestsButton != null) {
                                            missingViewId = R.id.myRequestsButtonSeparator;
                                            if (androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.myRequestsButtonSeparator) != null) {
                                                missingViewId = R.id.newContactUsButton;
                                                CSButtonNewContacUs newContactUsButton = (CSButtonNewContacUs) androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.newContactUsButton);
                                                if (newContactUsButton != null) {
                                                    missingViewId = R.id.newContactUsButtonSeparator;
                                                    View newContactUsSeparator = androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.newContactUsButtonSeparator);
                                                    if (newContactUsSeparator != null) {
                                                        missingViewId = R.id.stillNeedHelpTextView;
                                                        TextView stillNeedHelpText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.stillNeedHelpTextView);
                                                        if (stillNeedHelpText != null) {
                                                            missingViewId = R.id.titleCardView;
                                                            if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflaterRootView, R.id.titleCardView) != null) {
                                                                return new CustomerSupportBinding((ScrollView) inflaterRootView, contactUsButton, helpCenterButton, myRequestsButton, newContactUsButton, newContactUsSeparator, stillNeedHelpText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if helpCenterButton is absent, missingViewId was set to R.id.helpCenterButton
        // just before its lookup and every later assignment was skipped, so getResourceName yields
        // the full package:id/helpCenterButton name for the message.
        final String missingId = inflaterRootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
