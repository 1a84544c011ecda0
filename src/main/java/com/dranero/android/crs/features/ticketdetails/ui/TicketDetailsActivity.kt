/*
 * Shows one support ticket's details together with a message composer that takes attachments, and
 * keeps the send and attach controls in step with what the user has typed or picked. onCreate
 * binds every required view by hand into a TicketDetailsBinding and registers the view model as a
 * lifecycle observer. It then copies the ticket id and the optional history model from the intent
 * into the view model and hands each view-model stream to a handler object built with this
 * activity. Every view property resolves through binding, so none may be read before onCreate
 * assigns it. A picked file comes back through onActivityResult, where it is shown as loading and
 * uploaded on the view model's scope; removals arrive through onAttachmentUpdated.
 */
package com.dranero.android.crs.features.ticketdetails.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.dranero.android.crs.BaseActivity
import dispatch2.DispatcherProvider as ProviderContext
import com.dranero.android.crs.customview.InformationView
import com.dranero.android.crs.customview.stateview.StateView
import ticketdetails.TicketDetailsUseCase
import com.dranero.android.crs.features.welnono.components.CustomAttachmentField
import com.dranero.android.crs.features.ticketdetails.viewmodel.TicketDetailsViewModel
import com.dranero.android.crs.model.welnono.AttachmentFile
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.ticketdetails.TicketDetails
import com.dranero.android.crs.navigation.actions.CustomerSupportActions
import ui.clicklisteners.MultiActionClickListener
import ui.bindings2.TicketDetailsBinding
import galribex.view.ObserverDispatch
import app.ui.callbacks.ViewStateObserver as CreationStateObserver
import app.ui.callbacks.FragmentEventObserver
import app.welnono2.AttachmentCallback
import app.welnono2.FieldChangeListener
import app.welnono.BaseCustomField
import app.ticketdetails2.DelayedAttachmentRetry
import app.ticketdetails2.HideRmsButtonAction
import app.ticketdetails2.MessageTextWatcher
import app.ticketdetails2.ResetAttachmentFormOnSuccess
import app.ticketdetails2.ShowErrorState
import app.ticketdetails2.ShowInformationView
import app.ticketdetails2.ShowRmsButtonAction
import app.ticketdetails2.ShowStateViewOnCode
import app.ticketdetails2.StateChangeHandler
import app.ticketdetails2.TicketDetailsErrorHandler
import app.ticketdetails2.TicketDetailsLoadHandler
import app.ticketdetails2.UpdateAttachmentField
import kotlinx.coroutines.launch
import app.di2.DependencyLocator as ServiceLocator
import app.galribex.endvisit.UiEventObserver
import app.galribex.endvisit.ViewStateObserver
import app.callbacks.ViewActionClickListener
import app.ui.binding.ToolbarBinding
import app.result2.ViewModelFactory
import app.result2.observeResource
import app.result2.postLoading
import app.result2.removeItemAt
import extensions.hide
import oblanex.TicketViewHelpers

class TicketDetailsActivity : BaseActivity(), FieldChangeListener, AttachmentCallback {

    /**
     * Assigned once in onCreate. Every lazy view property below dereferences it on first read, so
     * touching any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TicketDetailsBinding
    /**
     * Never assigned in this class. setupRmsButton reads it, so it must be set before that call or
     * the read throws.
     */
    lateinit var ticketDetails: TicketDetails

    /**
     * Each view property resolves its view from binding on first read and returns that same
     * instance afterwards.
     */
    internal val statusText by lazy { binding.ticketDetailsTextStatus }
    private val actionRequiredNoteText by lazy { binding.ticketDetailsTextActionRequiredNote }
    private val headerText by lazy { binding.ticketDetailsTextHeader }
    private val headerContainer by lazy { binding.ticketDetailsTextHeaderContainer }
    internal val vendorNameText by lazy { binding.vendorNameIdText }
    val stateView by lazy { binding.ticketDetailsTextStatusView }
    /**
     * moreText, seeMoreText and ticketIdLabel all resolve to the same view, ticketDetailsTextMore,
     * so a change made through one shows through the others.
     */
    private val moreText by lazy { binding.ticketDetailsTextMore }
    internal val completeInformationList by lazy { binding.ticketDetailsListCompleteInformation }
    internal val publicCommentsList by lazy { binding.ticketDetailsListPublicComments }
    internal val seeMoreText by lazy { binding.ticketDetailsTextMore }
    private val messageFooter by lazy { binding.ticketDetailsMessageFooter }
    /**
     * The first read of this property also installs attachClickListener. The icon therefore
     * responds to clicks only after some path has touched attachIcon, such as updateAttachmentIcon
     * or setContentVisible.
     */
    internal val attachIcon by lazy {
        binding.ticketDetailsImgAttachment.apply {
            setOnClickListener(attachClickListener)
        }
    }
    val attachmentListView by lazy { binding.ticketDetailsCustomView }
    val sendButton by lazy { binding.ticketDetailsImgSend }
    val progressBar by lazy { binding.sendButtonProgressBar }
    val messageInput by lazy { binding.ticketDetailsEdtMessage }
    val messageCountText by lazy { binding.ticketDetailsTextLimit }
    val textLimitErrorMessage by lazy { binding.ticketDetailsTextMessageLimitError }
    val imgLimitErrorMessage by lazy { binding.ticketDetailsTextImgLimitError }
    internal val lastUpdatedText by lazy { binding.ticketDetailsLastUpdated }
    internal val requesterSlaText by lazy { binding.ticketDetailsRequesterSla }
    val scrollView by lazy { binding.ticketDetailsFullInformationContainer }
    internal val rmsButton by lazy { binding.rmsButton }
    val rmsButtonContainer by lazy { binding.rmsButtonContainer }
    val informationTicketView by lazy { binding.ticketDetailsTextInformationView }
    internal val errorBackground by lazy { binding.ticketDetailsErrorBackground }
    /**
     * Held as a Lazy object rather than delegated, so callers read the view through value. It
     * points at the same view as actionRequiredNoteText.
     */
    @JvmField internal val noteView = lazy { binding.ticketDetailsTextActionRequiredNote }
    // The views that the details handlers (app.ticketdetails2) bind once the ticket has loaded
    internal val ticketIdLabel = lazy { binding.ticketDetailsTextMore }
    /**
     * Searches the activity's content view, so it can find the toolbar only after setContentView
     * has run. The type is nullable to allow for a missing view.
     */
    internal val toolbarLazy = lazy { findViewById<androidx.appcompat.widget.Toolbar?>(R.id.include_toolbar) }
    /**
     * subjectLazy, ticketDetailsRecycler, attachmentsRecycler and groupLazy are Lazy handles to
     * the same views as headerText, completeInformationList, publicCommentsList and
     * headerContainer.
     */
    internal val subjectLazy = lazy { binding.ticketDetailsTextHeader }
    internal val ticketDetailsRecycler = lazy { binding.ticketDetailsListCompleteInformation }
    internal val attachmentsRecycler = lazy { binding.ticketDetailsListPublicComments }
    internal val groupLazy = lazy { binding.ticketDetailsTextHeaderContainer }
    /**
     * Same view as messageFooter.
     */
    internal val messageGroup by lazy { binding.ticketDetailsMessageFooter }
    /**
     * Resolved through the service locator on first use and cast to the requested type; a
     * registration of any other type makes the cast throw.
     */
    private val customerSupportActions by lazy {
        ServiceLocator.get(
            CustomerSupportActions::class.java,
            app.registry.ModuleRegistry.state
        ) as CustomerSupportActions
    }
    private val ticketDetailsUseCase by lazy {
        ServiceLocator.get(
            TicketDetailsUseCase::class.java,
            app.registry.ModuleRegistry.state
        ) as TicketDetailsUseCase
    }
    private val providerContext by lazy {
        ServiceLocator.get(
            ProviderContext::class.java,
            app.registry.ModuleRegistry.state
        ) as ProviderContext
    }

    /**
     * ViewModelProvider calls the factory only when its store has no TicketDetailsViewModel yet.
     * After a configuration change the retained instance is returned, and the one constructed here
     * goes unused.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(
                TicketDetailsViewModel(
                    ticketDetailsUseCase,
                    providerContext,
                )
            )
        ).get(TicketDetailsViewModel::class.java)
    }

    /**
     * Created when attachIcon is first read, since that initializer installs it.
     */
    private val attachClickListener: View.OnClickListener by lazy {
        ViewActionClickListener(1, this)
    }

    /**
     * The extra must be present and hold a String. A missing extra makes this non-null cast throw
     * when onCreate copies the id into the view model.
     */
    private val ticketId by lazy {
        intent.extras?.get("EXTRA_TICKET_DETAILS_TICKET_ID") as String
    }

    /**
     * Nullable cast, so a missing extra yields null instead of an exception.
     */
    internal val ticketHistoryModel: TicketHistoryModel? by lazy {
        intent.extras?.get("INTENT_TICKET_DETAILS_TICKETHISTORYMODEl") as TicketHistoryModel?
    }

    /**
     * Installs a new send listener on every call, replacing the previous one, and restores the
     * black text and icon colours that onMessageEmpty greys out.
     */
    fun enableMessageInput() {
        // Replaces the empty-state background that onMessageEmpty sets.
        messageInput.background = ContextCompat.getDrawable(this, R.drawable.bg_edit_text_default)
        sendButton.isEnabled = true
        sendButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_send))
        sendButton.setOnClickListener(MultiActionClickListener(this, 1))
        // Re-checks the attachment limit, so enabling the composer never re-enables attaching once
        // the field is full.
        updateAttachmentIcon()
        textLimitErrorMessage.hide()
        imgLimitErrorMessage.hide()
        messageCountText.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        messageInput.setTextColor(ContextCompat.getColor(this, android.R.color.black))
    }

    /**
     * A null position leaves both lists untouched. Otherwise the same index is removed from the
     * file names and from the attachments, so the two must stay aligned and both must hold that
     * index. Example: position 1 with three files removes the second entry from each.
     */
    override fun onAttachmentUpdated(file: AttachmentFile, position: Int?) {
        with(viewModel) {
            position?.let { safePosition ->
                this.selectedFileNames.removeAt(safePosition)
                this.mutableAttachments.removeItemAt(safePosition)
            }
        }
    }

    override fun onFieldChanged(customField: BaseCustomField, fieldValue: Any?) {
        // No-op for this screen
    }

    /**
     * Attaching stays possible while the attachment field has room for another file.
     */
    fun updateAttachmentIcon() {
        // Example: with the field at its limit the icon is disabled and tinted grey. After one
        // attachment is removed, the next call tints it black and enables it again.
        if (attachmentListView.attachmentLimitReached) disableAttachIcon() else enableAttachmentIcon()
    }

    /**
     * Disables the icon and tints it grey. enableAttachmentIcon is its exact inverse, tinting it
     * black.
     */
    fun disableAttachIcon() {
        attachIcon.apply {
            isEnabled = false
            setColorFilter(ContextCompat.getColor(context, R.color.grey))
        }
    }

    /**
     * Empty-input state: the send button is disabled, both limit errors are hidden and the counter
     * and input text turn grey. The disabled button ignores taps even though its click listener
     * stays installed.
     */
    fun onMessageEmpty() = with(this) {
        val emptyBackground = R.drawable.bg_edit_text_empty
        messageInput.background = ContextCompat.getDrawable(
            this,
            emptyBackground
        )

        disableSendIcon()

        textLimitErrorMessage.hide()
        imgLimitErrorMessage.hide()

        val defaultColor = R.color.grey
        messageCountText.setTextColor(ContextCompat.getColor(this, defaultColor))
        messageInput.setTextColor(ContextCompat.getColor(this, defaultColor))
    }

    /**
     * Picks the composer state from the current text. Null or "" leads to onMessageEmpty, while
     * any character, even a single space, leads to enableMessageInput.
     */
    fun setupSendIcon() = if (messageInput.text.isNullOrEmpty()) onMessageEmpty() else enableMessageInput()

    fun setupAttachmentIcon() = updateAttachmentIcon()

    /**
     * Changes only the icon and the enabled flag; the previously installed click listener is kept.
     */
    fun disableSendIcon() {
        sendButton.isEnabled = false
        sendButton.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_send_disabled
            )
        )
    }

    fun enableAttachmentIcon() {
        attachIcon.apply {
            isEnabled = true
            setColorFilter(ContextCompat.getColor(context, R.color.black))
        }
    }

    /**
     * The attachment field parses the result itself. skipNextResume is set before the null check,
     * so it is raised even when nothing was picked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = attachmentListView.handleImageResult(data, resultCode)
        viewModel.skipNextResume = true
        file?.let {
            // The file is marked loading and added with no position. Loading is then posted on the
            // view model's flow state before the upload is launched, so progress shows before any
            // result can arrive.
            it.loading = true
            attachmentListView.addOrReplaceAttachment(it, null)
            val model = viewModel
            model.mutableFlowState.postLoading(0)
            // The upload runs on the io dispatcher inside viewModelScope. It outlives this
            // activity instance but is cancelled when the view model is cleared.
            model.viewModelScope.launch(model.providerContext.io) {
                model.uploadAttachment(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout's views; a missing required view aborts with its resource name
        val rootView = layoutInflater.inflate(R.layout.activity_ticket_details, null, false)
        // Builds the exception without throwing it. Each lookup below throws it with the resource
        // name of the id that was not found.
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Some views are looked up only to require that they exist; the binding takes none of
        // them.
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.bottom_container)
            ?: throw missingView(R.id.bottom_container)
        val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.include_toolbar)
            ?: throw missingView(R.id.include_toolbar)
        ToolbarBinding.bind(toolbarView)
        val rmsButtonView = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.rms_button)
            ?: throw missingView(R.id.rms_button)
        val rmsContainerView = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.rms_button_container)
            ?: throw missingView(R.id.rms_button_container)
        val progressBarView = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.send_button_progress_bar)
            ?: throw missingView(R.id.send_button_progress_bar)
        val customView = ViewBindings.findChildViewById<CustomAttachmentField>(rootView, R.id.ticket_details_custom_view)
            ?: throw missingView(R.id.ticket_details_custom_view)
        ViewBindings.findChildViewById<View>(rootView, R.id.ticket_details_divider)
            ?: throw missingView(R.id.ticket_details_divider)
        val messageEditText = ViewBindings.findChildViewById<AppCompatEditText>(rootView, R.id.ticket_details_edt_message)
            ?: throw missingView(R.id.ticket_details_edt_message)
        val errorBackgroundView = ViewBindings.findChildViewById<View>(rootView, R.id.ticket_details_error_background)
            ?: throw missingView(R.id.ticket_details_error_background)
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ticket_details_full_information_constraint)
            ?: throw missingView(R.id.ticket_details_full_information_constraint)
        val informationContainer = ViewBindings.findChildViewById<NestedScrollView>(
            rootView,
            R.id.ticket_details_full_information_container
        ) ?: throw missingView(R.id.ticket_details_full_information_container)
        val attachmentImage = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ticket_details_img_attachment)
            ?: throw missingView(R.id.ticket_details_img_attachment)
        val sendImageButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.ticket_details_img_send)
            ?: throw missingView(R.id.ticket_details_img_send)
        val lastUpdatedView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.ticket_details_last_updated)
            ?: throw missingView(R.id.ticket_details_last_updated)
        val completeInformationView = ViewBindings.findChildViewById<RecyclerView>(
            rootView,
            R.id.ticket_details_list_complete_information
        ) ?: throw missingView(R.id.ticket_details_list_complete_information)
        val publicCommentsView = ViewBindings.findChildViewById<RecyclerView>(
            rootView,
            R.id.ticket_details_list_public_comments
        ) ?: throw missingView(R.id.ticket_details_list_public_comments)
        val messageFooterGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.ticket_details_message_footer)
            ?: throw missingView(R.id.ticket_details_message_footer)
        val requesterSlaView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.ticket_details_requester_sla)
            ?: throw missingView(R.id.ticket_details_requester_sla)
        val actionRequiredNoteView = ViewBindings.findChildViewById<AppCompatTextView>(
            rootView,
            R.id.ticket_details_text_action_required_note
        ) ?: throw missingView(R.id.ticket_details_text_action_required_note)
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.ticket_details_text_date_created)
            ?: throw missingView(R.id.ticket_details_text_date_created)
        val headerView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.ticket_details_text_header)
            ?: throw missingView(R.id.ticket_details_text_header)
        ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.ticket_details_text_header_background)
            ?: throw missingView(R.id.ticket_details_text_header_background)
        val headerContainerGroup = ViewBindings.findChildViewById<Group>(
            rootView,
            R.id.ticket_details_text_header_container
        ) ?: throw missingView(R.id.ticket_details_text_header_container)
        val limitErrorImage = ViewBindings.findChildViewById<AppCompatImageView>(
            rootView,
            R.id.ticket_details_text_img_limit_error
        ) ?: throw missingView(R.id.ticket_details_text_img_limit_error)
        val informationView = ViewBindings.findChildViewById<InformationView>(
            rootView,
            R.id.ticket_details_text_information_view
        ) ?: throw missingView(R.id.ticket_details_text_information_view)
        val limitView = ViewBindings.findChildViewById<TextView>(rootView, R.id.ticket_details_text_limit)
            ?: throw missingView(R.id.ticket_details_text_limit)
        val limitErrorView = ViewBindings.findChildViewById<TextView>(
            rootView,
            R.id.ticket_details_text_message_limit_error
        ) ?: throw missingView(R.id.ticket_details_text_message_limit_error)
        val moreView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.ticket_details_text_more)
            ?: throw missingView(R.id.ticket_details_text_more)
        val statusView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.ticket_details_text_status)
            ?: throw missingView(R.id.ticket_details_text_status)
        val statusStateView = ViewBindings.findChildViewById<StateView>(rootView, R.id.ticket_details_text_status_view)
            ?: throw missingView(R.id.ticket_details_text_status_view)
        val vendorNameView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.vendor_name_id_text)
            ?: throw missingView(R.id.vendor_name_id_text)

        // Arguments are positional, so their order must follow TicketDetailsBinding's constructor.
        // The inflated root must be a ConstraintLayout or the cast throws.
        binding = TicketDetailsBinding(
            rootView as ConstraintLayout,
            rmsButtonView,
            rmsContainerView,
            progressBarView,
            customView,
            messageEditText,
            errorBackgroundView,
            informationContainer,
            attachmentImage,
            sendImageButton,
            lastUpdatedView,
            completeInformationView,
            publicCommentsView,
            messageFooterGroup,
            requesterSlaView,
            actionRequiredNoteView,
            headerView,
            headerContainerGroup,
            limitErrorImage,
            informationView,
            limitView,
            limitErrorView,
            moreView,
            statusView,
            statusStateView,
            vendorNameView
        )
        // By this point binding is assigned, so the handlers wired below may read any view
        // property.
        lifecycle.addObserver(viewModel)
        setContentView(binding.root)
        viewModel.ratingEvent.observeResource(
            this,
            onFlowPrimary = ShowRmsButtonAction(this),
            onFlowSecondary = HideRmsButtonAction(this),
        )
        viewModel.ticketId = ticketId
        viewModel.ticketHistoryModel = ticketHistoryModel

        val model = viewModel
        // The success handler receives the model itself as well as this activity.
        model.details.observeResource(
            this,
            onLoading = StateChangeHandler(this),
            onSuccess = TicketDetailsLoadHandler(this, model),
            onError = TicketDetailsErrorHandler(this),
        )
        model.ticketInfo.observe(this, UiEventObserver(2, this))
        model.messageRes.observe(this, FragmentEventObserver(4, this))
        model.loading.observe(this, ViewStateObserver(3, this))
        model.ratingEnabled.observe(this, ObserverDispatch(3, this))
        model.createdOnZendesk.observe(this, CreationStateObserver(4, this))
        // onSuccess maps the value with it == true, so both null and false reach
        // ResetAttachmentFormOnSuccess as false.
        viewModel.attachmentsVisible.observeResource(
            this,
            onLoading = ShowStateViewOnCode(this),
            onSuccess = { ResetAttachmentFormOnSuccess(this)(it == true) },
            onErrorCode = ShowErrorState(this),
        )
        // Same mapping for the flow state: only a true value reaches UpdateAttachmentField as
        // true; null and false both become false.
        viewModel.flowState.observeResource(
            this,
            onLoading = ShowInformationView(this),
            onSuccess = { UpdateAttachmentField(this)(it == true) },
            onErrorCode = DelayedAttachmentRetry(this),
        )
    }

    /**
     * The ids are looked up inside the attachment field. If any is absent there, findViewById
     * returns null and the visibility assignment throws.
     */
    fun hideCustomFieldViews() {
        with(attachmentListView) {
            findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            findViewById<TextView>(R.id.tv_is_optional).visibility = View.GONE
            findViewById<TextView>(R.id.tv_description).visibility = View.GONE
            // Hide the attachment button
            findViewById<Button>(R.id.caf_button_attach).visibility = View.GONE
        }
    }

    /**
     * All three follow one flag: false hides the footer group, the send button and the attach
     * icon, and true shows them. Reading attachIcon here also installs its click listener.
     */
    fun setContentVisible(isCreated: Boolean) {
        messageFooter.isVisible = isCreated
        sendButton.isVisible = isCreated
        attachIcon.isVisible = isCreated
    }

    /**
     * Each call pads the input and adds another watcher without removing earlier ones. Calling it
     * twice makes every text change reach two watchers. The returned watcher is the one just
     * added.
     */
    fun addMessageTextWatcher(): MessageTextWatcher {
        val editText = messageInput
        editText.setPadding(
            editText.resources.getDimensionPixelOffset(R.dimen.cs_margin_default),
            editText.resources.getDimensionPixelOffset(R.dimen.cs_padding_vertical_error_box),
            editText.resources.getDimensionPixelOffset(R.dimen.cs_margin_default),
            editText.resources.getDimensionPixelOffset(R.dimen.cs_padding_vertical_error_box)
        )
        return MessageTextWatcher(this).also { editText.addTextChangedListener(it) }
    }

    /** The comment input under the details: the attachment field shows only its list. */
    fun setupCommentsSection() {
        // Hides the field's header views, then adds a watcher; calling this again stacks one more
        // watcher.
        hideCustomFieldViews()
        addMessageTextWatcher()
    }

    /** An open ticket's rating button: shown while the ticket can be rated, as the rating event shows it. */
    fun setupRmsButton() =
        if (TicketViewHelpers.isRatingReady(ticketDetails.ratingStatus)) ShowRmsButtonAction(this)() else HideRmsButtonAction(this)()

    /**
     * const values are inlined into Kotlin callers at compile time.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        /** Read by the Java observer (ObserverDispatch) that this activity hands its LiveData. */
        const val FLAGS = 0
    }

    /**
     * Only a VISIBLE view is hidden; an INVISIBLE or GONE one is left as it is.
     */
    fun hideInformationIfVisible() {
        if (informationTicketView.visibility == View.VISIBLE) {
            informationTicketView.hide()
        }
    }
}
