/*
 * Holds the contact-us screen's views: five CSButtonView actions, four LinearLayout containers for
 * four of those buttons, and the included toolbar. Each is a public final field set by the
 * constructor. A caller can therefore change a button or its whole container, and getRoot returns
 * the ConstraintLayout root.
 */
package ui.bindings2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranero.android.crs.customview.CSButtonView;

import app.ui.binding.ToolbarBinding;

/** Binding of layout/activity_contact_us.xml, which ContactUsActivity builds from its views. */
public final class ActivityContactUsBinding implements ViewBinding {
    /**
     * This is public and is also what getRoot returns.
     */
    public final ConstraintLayout rootView;
    public final CSButtonView alternativeChannelButton;
    public final CSButtonView callUsButton;
    public final CSButtonView chatButton;
    /**
     * Each container matches the button of the same name. newRequestButton is the only button
     * without one.
     */
    public final LinearLayout containerAlternativeChannelButton;
    public final LinearLayout containerCallUsButton;
    public final LinearLayout containerChatButton;
    public final LinearLayout containerRepresentativesContactsButton;
    /**
     * Typed as ToolbarBinding rather than as a View, so the toolbar is reached through that
     * object.
     */
    public final ToolbarBinding includeToolbar;
    public final CSButtonView newRequestButton;
    public final CSButtonView representativesContactsButton;

    /**
     * There are eleven parameters: five CSButtonView and four LinearLayout. Because those share
     * types, the compiler cannot catch two of them being swapped.
     */
    public ActivityContactUsBinding(ConstraintLayout rootView, CSButtonView alternativeChannelButton,
            CSButtonView callUsButton, CSButtonView chatButton, LinearLayout containerAlternativeChannelButton,
            LinearLayout containerCallUsButton, LinearLayout containerChatButton,
            LinearLayout containerRepresentativesContactsButton, ToolbarBinding includeToolbar,
            CSButtonView newRequestButton, CSButtonView representativesContactsButton) {
        this.rootView = rootView;
        this.alternativeChannelButton = alternativeChannelButton;
        this.callUsButton = callUsButton;
        this.chatButton = chatButton;
        this.containerAlternativeChannelButton = containerAlternativeChannelButton;
        this.containerCallUsButton = containerCallUsButton;
        this.containerChatButton = containerChatButton;
        this.containerRepresentativesContactsButton = containerRepresentativesContactsButton;
        this.includeToolbar = includeToolbar;
        this.newRequestButton = newRequestButton;
        this.representativesContactsButton = representativesContactsButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
