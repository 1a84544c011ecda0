/*
 * Holds typed references to twenty-five child views of activity_ticket_details plus its
 * ConstraintLayout root, all supplied through one positional constructor. Nothing here inflates
 * views or checks for missing ones; getRoot simply returns the root. Two ConstraintLayout Groups
 * among the fields let their referenced views be shown or hidden as units.
 */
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
    public final CustomAttachmentField ticketDetailsCustomView;
    public final AppCompatImageView ticketDetailsImgAttachment;
    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * the views it lists show or hide together.
     */
    public final Group ticketDetailsTextHeaderContainer;
    public final LinearLayoutCompat rmsButtonContainer;
    /**
     * This field and ticketDetailsListPublicComments are both RecyclerViews and sit next to each
     * other in the constructor, so swapping those two arguments compiles without complaint.
     */
    public final RecyclerView ticketDetailsListCompleteInformation;
    public final AppCompatImageButton ticketDetailsImgSend;
    /**
     * A plain TextView, unlike most texts here, which are AppCompatTextView; the same holds for
     * ticketDetailsTextMessageLimitError.
     */
    public final TextView ticketDetailsTextLimit;
    public final AppCompatTextView ticketDetailsTextActionRequiredNote;
    public final AppCompatTextView ticketDetailsRequesterSla;
    /**
     * The second Group; like ticketDetailsTextHeaderContainer, its visibility drives all the views
     * it references.
     */
    public final Group ticketDetailsMessageFooter;
    /**
     * The layout's top view and the value getRoot returns.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView ticketDetailsTextImgLimitError;
    public final TextView ticketDetailsTextMessageLimitError;
    public final InformationView ticketDetailsTextInformationView;
    public final AppCompatTextView ticketDetailsTextStatus;
    public final ProgressBar sendButtonProgressBar;
    public final AppCompatTextView ticketDetailsTextHeader;
    /**
     * An AppCompatEditText, so getText returns an Editable rather than a String.
     */
    public final AppCompatEditText ticketDetailsEdtMessage;
    public final AppCompatButton rmsButton;
    /**
     * Typed only as View, so any view class can be passed for it.
     */
    public final View ticketDetailsErrorBackground;
    public final StateView ticketDetailsTextStatusView;
    public final AppCompatTextView ticketDetailsLastUpdated;
    public final AppCompatTextView vendorNameIdText;
    /**
     * A NestedScrollView, so its content can scroll vertically inside the root.
     */
    public final NestedScrollView ticketDetailsFullInformationContainer;
    public final RecyclerView ticketDetailsListPublicComments;
    public final AppCompatTextView ticketDetailsTextMore;

    /**
     * Arguments are positional and several share a type, so a swap compiles but wires the wrong
     * view. After the root they follow activity_ticket_details' ids in alphabetical order, each
     * field named after its id.
     */
    public TicketDetailsBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, LinearLayoutCompat linearLayoutCompat, ProgressBar progressBar, CustomAttachmentField customAttachmentField, AppCompatEditText appCompatEditText, View view, NestedScrollView nestedScrollView, AppCompatImageView appCompatImageView, AppCompatImageButton appCompatImageButton, AppCompatTextView appCompatTextView, RecyclerView recyclerView, RecyclerView recyclerView2, Group group, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, Group group2, AppCompatImageView appCompatImageView2, InformationView informationView, TextView textView, TextView textView2, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, StateView stateView, AppCompatTextView appCompatTextView7) {
        // Assignments follow the parameter order, which differs from the field declaration order
        // above.
        this.root = constraintLayout;
        this.rmsButton = appCompatButton;
        this.rmsButtonContainer = linearLayoutCompat;
        this.sendButtonProgressBar = progressBar;
        this.ticketDetailsCustomView = customAttachmentField;
        this.ticketDetailsEdtMessage = appCompatEditText;
        this.ticketDetailsErrorBackground = view;
        this.ticketDetailsFullInformationContainer = nestedScrollView;
        this.ticketDetailsImgAttachment = appCompatImageView;
        this.ticketDetailsImgSend = appCompatImageButton;
        this.ticketDetailsLastUpdated = appCompatTextView;
        this.ticketDetailsListCompleteInformation = recyclerView;
        this.ticketDetailsListPublicComments = recyclerView2;
        this.ticketDetailsMessageFooter = group;
        this.ticketDetailsRequesterSla = appCompatTextView2;
        this.ticketDetailsTextActionRequiredNote = appCompatTextView3;
        this.ticketDetailsTextHeader = appCompatTextView4;
        this.ticketDetailsTextHeaderContainer = group2;
        this.ticketDetailsTextImgLimitError = appCompatImageView2;
        this.ticketDetailsTextInformationView = informationView;
        this.ticketDetailsTextLimit = textView;
        this.ticketDetailsTextMessageLimitError = textView2;
        this.ticketDetailsTextMore = appCompatTextView5;
        this.ticketDetailsTextStatus = appCompatTextView6;
        this.ticketDetailsTextStatusView = stateView;
        this.vendorNameIdText = appCompatTextView7;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
