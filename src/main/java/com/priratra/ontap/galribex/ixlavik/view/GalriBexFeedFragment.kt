/*
 * Shows a feed of posts for an account and lets the user write and publish a new post.
 * onCreateView builds the binding by looking up each required view. onViewCreated then gets the
 * view model, sets up the list and subscribes to feedListState and postListState, and
 * onViewStateRestored attaches the click and text listeners. Edits pass through
 * updatePublishState, which enables publishing only for a valid length, and publishPost flags the
 * request so onDestroyView can cancel it. The companion keeps accountId and isPaused as state
 * shared by every instance.
 */
package com.priratra.ontap.galribex.ixlavik.view

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import fragmentext.hideKeyboard
import app.perf.resolveScreenName
import app.visit2.VisitModel
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.uitoolkit.button.BFButton
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import extensions.hide
import extensions.show
import app.ui.binding.GalriBexFeedBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.fragmentcallbacks.FragmentObserver
import app.fragmentcallbacks.FragmentProvider
import app.fragmentcallbacks.IxlaVikAdapter
import app.fragmentcallbacks.GalriBexInsetsListener
import app.fragmentcallbacks.ShowDateRetrievalErrorAction
import app.fragmentcallbacks.ViewModelFactoryProducer
import app.fragmentcallbacks.ViewModelStoreProvider
import poc.IxlaVikModel
import app.ui.callbacks2.ActionClickListener
import app.ui.callbacks2.ActionClickListener as FormClickListener
import app.ui.callbacks2.CategoryErrorFeedSheetOrReviewObserver
import app.ui.callbacks2.FragmentStateObserver
import ixlavik.IxlaVikViewModel
import emptystate.EmptyState
import app.prirorex.ui.DispatchingObserver

@Instrumented
class GalriBexFeedFragment : Fragment(), Parcelable, TraceFieldInterface {

    /**
     * Read once on first access and then cached, so the arguments must be set before then; yields
     * null when there are no arguments or the key is absent.
     */
    val visitModel: VisitModel? by lazy {
        arguments?.getParcelable("VISIT_MODEL_EXTRA")
    }

    val accountModel: AccountModel? by lazy {
        arguments?.getParcelable("ACCOUNT_MODEL_EXTRA")
    }

    /**
     * Non-null only from a successful onCreateView until onDestroyView; every use goes through ?.
     * so calls while no view exists do nothing.
     */
    @JvmField var binding: GalriBexFeedBinding? = null
    lateinit var viewModel: IxlaVikViewModel
    lateinit var feedAdapter: IxlaVikAdapter

    /**
     * Only onTextChanged acts: each edit re-runs updatePublishState, so the counter and publish
     * control follow typing; a null text leaves them as they were.
     */
    val charCounterWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            text?.let { updatePublishState(it.toString()) }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun _nr_setTrace(trace: Trace?) {
        // No parent trace is kept; onCreateView is traced without one
    }

    /**
     * The range 3 until 301 covers 3 to 300 inclusive. For example, "ab" gives "2/300", a disabled
     * gray control and alert-colored counter, while 300 characters enable it and 301 show
     * "301/300" disabled again.
     */
    fun updatePublishState(text: String) {
        val charCount = text.length
        binding?.txtPublishCounter?.text = "$charCount/300"
        val isPostEnabled = charCount in (3 until 301)
        binding?.linearPublish?.also {
            it.isEnabled = isPostEnabled
            it.background = ContextCompat.getDrawable(requireContext(),
                if (isPostEnabled) R.drawable.background_black_rounded else R.drawable.background_gray_rounded
            )
        }
        binding?.txtPublishCounter?.setTextColor(ContextCompat.getColor(requireContext(),
            if (isPostEnabled) R.color.color_neutral_08 else R.color.color_status_alert
        ))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The matching exitMethod is reached only on the success path before the return.
        TraceMachine.enterMethod(null, "GalriBexFeedFragment#onCreateView", null)
        val root = inflater.inflate(R.layout.fragment_poc_profile_feed, container, false)
        // Views are looked up in order; the id of the first missing one is reported
        var missingId = R.id.btnPost
        val btnPost = ViewBindings.findChildViewById<BFButton>(root, R.id.btnPost)
        if (btnPost != null) {
            missingId = R.id.edtPublishMessage
            val edtPublishMessage = ViewBindings.findChildViewById<EditText>(root, R.id.edtPublishMessage)
            if (edtPublishMessage != null) {
                missingId = R.id.groupPublish
                val groupPublish = ViewBindings.findChildViewById<Group>(root, R.id.groupPublish)
                if (groupPublish != null) {
                    missingId = R.id.linearPublish
                    val linearPublish = ViewBindings.findChildViewById<LinearLayout>(root, R.id.linearPublish)
                    if (linearPublish != null) {
                        missingId = R.id.recyclerFeed
                        val recyclerFeed = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerFeed)
                        if (recyclerFeed != null) {
                            missingId = R.id.stateLayout
                            val stateLayout = ViewBindings.findChildViewById<StateLayout>(root, R.id.stateLayout)
                            if (stateLayout != null) {
                                missingId = R.id.txtPostsTitle
                                val txtPostsTitle = ViewBindings.findChildViewById<TextView>(root, R.id.txtPostsTitle)
                                if (txtPostsTitle != null) {
                                    missingId = R.id.txtPublishCounter
                                    val txtPublishCounter =
                                        ViewBindings.findChildViewById<TextView>(root, R.id.txtPublishCounter)
                                    if (txtPublishCounter != null) {
                                        // Built only once all eight views are found; the layout
                                        // root must be a NestedScrollView or the cast throws.
                                        binding = GalriBexFeedBinding(
                                            root as NestedScrollView, btnPost, edtPublishMessage, groupPublish,
                                            linearPublish, recyclerFeed, stateLayout, txtPostsTitle, txtPublishCounter
                                        )
                                        binding?.root?.setOnApplyWindowInsetsListener(GalriBexInsetsListener(this))
                                        val rootView = binding?.root
                                        TraceMachine.exitMethod()
                                        return rootView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the button and text field exist but groupPublish does not, missingId
        // still holds R.id.groupPublish and the message names that resource.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resolveScreenName("")

        val ownerProducer = FragmentProvider(this)
        val scope = koinscope.KoinFragmentExt.getKoinScope(this)
        val factoryProducer = ViewModelFactoryProducer(ownerProducer, scope)
        // Reading value resolves the lazy at once; the store and the factory both come from the
        // same FragmentProvider, with the factory also given the fragment's Koin scope. viewModel
        // must be set here before the pause, resume and destroy callbacks use it.
        viewModel = createViewModelLazy(
            IxlaVikViewModel::class,
            ViewModelStoreProvider(ownerProducer),
            factoryProducer
        ).value

        // Both branches compare the horizontal dpi, truncated to an int, with DENSITY_DEFAULT
        // (160). For example, 160.9 becomes 160 and turns off decor fitting, while 161.2 leaves it
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val display = requireActivity().resources.displayMetrics.xdpi.toInt()
            display.let { dpi ->
                if (dpi <= DisplayMetrics.DENSITY_DEFAULT) {
                    WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
                }
            }
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Despite its name, this holds xdpi, as in the other branch.
            val height = displayMetrics.xdpi.toInt()
            if (height <= DisplayMetrics.DENSITY_DEFAULT) {
                WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
            }
        }

        // Reset first so a value from an earlier instance is not reused; visitModel runs second,
        // so its non-null accountId wins over the account model's.
        accountId = ""
        accountModel?.let { logObj ->
            logObj.accountId.let { accountId = it  }
            logObj.owner?.firstName?.let { firstName ->
            }
        }

        visitModel?.let { logObj ->
            logObj.accountId?.let { accountId = it }
            logObj.account?.owner?.firstName?.let { firstName ->
            }
        }

        // Adapter and layout manager are set before any observer can deliver a list to
        // displayFeedList.
        feedAdapter =
            IxlaVikAdapter(ShowDateRetrievalErrorAction(this))
        with(binding?.recyclerFeed) {
            this?.adapter = feedAdapter
            this?.layoutManager =
                LinearLayoutManager(requireContext())
        }
        // Starts the counter at "0/300" with publishing disabled.
        updatePublishState("")

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again with each new view.
        viewModel.isOnline().observe(viewLifecycleOwner, FragmentObserver(0, this))

        viewModel.feedListState.observe(
            viewLifecycleOwner,
            FragmentStateObserver(this, 1)
        )

        viewModel.postListState.observe(
            viewLifecycleOwner,
            CategoryErrorFeedSheetOrReviewObserver(this, 1)
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding?.btnPost?.setOnClickListener(ActionClickListener(1) { showPublishForm() })
        binding?.edtPublishMessage?.addTextChangedListener(charCounterWatcher)
        binding?.edtPublishMessage?.text?.let { updatePublishState(it.toString()) }
        binding?.linearPublish?.setOnClickListener(FormClickListener(1) { publishPost() })
    }

    /**
     * Hides the form and shows the post button with the empty-list message in stateLayout.
     */
    fun showEmptyState() {
        binding?.groupPublish?.hide()
        binding?.txtPostsTitle?.show()
        binding?.btnPost?.show()
        binding?.stateLayout?.show()
        binding?.stateLayout?.setState(
            EmptyState(getString(R.string.empty_mural_list_warning), R.drawable.ic_full_hive)
        )
    }

    /** The post button opens the publish form in its place. */
    fun showPublishForm() {
        binding?.btnPost?.hide()
        binding?.groupPublish?.show()
        binding?.edtPublishMessage?.requestFocus()
    }

    /** Publishes the draft on the POC's feed; the view model hands the new list to postListState. */
    fun publishPost() {
        // An absent field or text gives an empty message.
        val message = binding?.edtPublishMessage?.text?.toString().orEmpty()
        // Prefers the visit's account over accountModel; an empty name results when both are null.
        val pocName = (visitModel?.account ?: accountModel)?.name.orEmpty()
        // Set before the request starts so onDestroyView knows networkClient must be cancelled.
        viewModel.postInFlight = true
        viewModel.networkClient = viewModel.executePostIxlaVik(accountId, pocName, message)
        // Clearing fires the watcher, which resets the counter to "0/300" and disables publishing.
        binding?.edtPublishMessage?.text?.clear()
        hideKeyboard(null)
    }

    /**
     * Switches the screen to the list, hiding stateLayout and the form.
     */
    fun displayFeedList(list: List<IxlaVikModel>) {
        feedAdapter.submitList(list)
        binding?.stateLayout?.hide()
        binding?.groupPublish?.hide()
        binding?.txtPostsTitle?.show()
        binding?.btnPost?.show()
        binding?.recyclerFeed?.show()
        binding?.recyclerFeed?.apply {
            // Forces a full rebind after submitList.
            adapter?.notifyDataSetChanged()
            // The scroll to the first item runs 500 ms later on the fragment's lifecycleScope, so
            // it is cancelled only when the fragment itself is destroyed, not its view.
            lifecycleScope.launch {
                delay(500)
                scrollToPosition(0)
            }
        }
    }

    override fun onPause() {
        isPaused = true
        hideKeyboard(null)
        // Paired with onResume's observe: error messages are delivered only while resumed, and
        // each resume adds a single observer.
        viewModel.errorMessage.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        viewModel.errorMessage.observe(viewLifecycleOwner, DispatchingObserver(2, this))
        val connection = viewModel.appContext
        // Posts the current connectivity so observers get a fresh value on every resume.
        connection.connectivityLiveData.postValue(connection.isConnected())
    }

    override fun onDestroyView() {
        // The flag is cleared before cancelling so a later check does not cancel twice.
        if (viewModel.postInFlight) {
            viewModel.postInFlight = false
            viewModel.networkClient.cancel()
        }
        isPaused = true
        // Dropped so later calls that use binding do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel.feedLoaded = true
        super.onDestroy()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a marker int is written; createFromParcel reads it and returns a new fragment, so
        // no state crosses the parcel.
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GalriBexFeedFragment> {
        override fun createFromParcel(parcel: Parcel): GalriBexFeedFragment {
            parcel.readInt()
            return GalriBexFeedFragment()
        }

        override fun newArray(size: Int): Array<GalriBexFeedFragment?> {
            return arrayOfNulls(size)
        }

        /**
         * Companion fields are shared by all instances: whichever onViewCreated ran last sets
         * accountId, and isPaused reflects the last pause, resume or view destruction.
         */
        @JvmField var accountId: String = ""
        @JvmField var isPaused: Boolean = false
    }
}
