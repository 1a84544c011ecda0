package ui.bindings2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.crs.customview.InformationView;
import com.dranero.android.crs.customview.stateview.StateView;
import com.dranero.android.crs.features.welnono.components.CustomAttachmentField;

public final class TicketDetailsBinding implements androidx.viewbinding.ViewBinding {
    public final CustomAttachmentField attachmentField;
    public final AppCompatImageView attachIcon;
    public final Group attachmentsGroup;
    public final LinearLayoutCompat attachmentsLayout;
    public final RecyclerView attachmentsList;
    public final AppCompatImageButton clearButton;
    public final TextView counterText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView descriptionText;
    public final Group detailsGroup;
    public final ConstraintLayout root;
    public final AppCompatImageView emptyIcon;
    public final TextView errorText;
    public final InformationView informationView;
    public final AppCompatTextView seeLessText;
    public final ProgressBar progressBar;
    public final AppCompatTextView statusText;
    public final AppCompatEditText commentEditText;
    public final AppCompatButton submitButton;
    public final View divider;
    public final StateView stateView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView footerText;
    public final NestedScrollView scrollView;
    public final RecyclerView tokensList;
    public final AppCompatTextView seeMoreText;

    /**
     * Arguments are positional and several share a type, so a swap compiles but wires the wrong
     * view. The first RecyclerView is attachmentsList and the second is tokensList. The first
     * Group is detailsGroup and the second is attachmentsGroup. The TextViews are counterText,
     * then errorText. appCompatTextView2 to 4 are description, date and status. appCompatTextView5
     * to 7 are seeMore, seeLess and footer. appCompatTextView is titleText.
     */
    public TicketDetailsBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, LinearLayoutCompat linearLayoutCompat, ProgressBar progressBar, CustomAttachmentField customAttachmentField, AppCompatEditText appCompatEditText, View view, NestedScrollView nestedScrollView, AppCompatImageView appCompatImageView, AppCompatImageButton appCompatImageButton, AppCompatTextView appCompatTextView, RecyclerView recyclerView, RecyclerView recyclerView2, Group group, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, Group group2, AppCompatImageView appCompatImageView2, InformationView informationView, TextView textView, TextView textView2, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, StateView stateView, AppCompatTextView appCompatTextView7) {
        this.root = constraintLayout;
        this.submitButton = appCompatButton;
        this.attachmentsLayout = linearLayoutCompat;
        this.progressBar = progressBar;
        this.attachmentField = customAttachmentField;
        this.commentEditText = appCompatEditText;
        this.divider = view;
        this.scrollView = nestedScrollView;
        this.attachIcon = appCompatImageView;
        this.clearButton = appCompatImageButton;
        this.titleText = appCompatTextView;
        this.attachmentsList = recyclerView;
        this.tokensList = recyclerView2;
        this.detailsGroup = group;
        this.descriptionText = appCompatTextView2;
        this.dateText = appCompatTextView3;
        this.statusText = appCompatTextView4;
        this.attachmentsGroup = group2;
        this.emptyIcon = appCompatImageView2;
        this.informationView = informationView;
        this.counterText = textView;
        this.errorText = textView2;
        this.seeMoreText = appCompatTextView5;
        this.seeLessText = appCompatTextView6;
        this.stateView = stateView;
        this.footerText = appCompatTextView7;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
