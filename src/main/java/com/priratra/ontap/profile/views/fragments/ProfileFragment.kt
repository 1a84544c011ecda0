/*
 * Wires the rep's profile screen. The view model's LiveData streams drive the screen through
 * lifecycle-bound observers, and clicks go to listener classes that are given this fragment. The
 * view models and the other collaborators are resolved on first use. The camera launcher is
 * registered while the fragment is constructed. onViewCreated attaches every observer before it
 * calls loadProfile.
 */
package com.priratra.ontap.profile.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.HandleAdapterCrashAction
import app.callbacks.OpenProfileActionAction
import app.callbacks.OpenTaskHistoryAction
import app.callbacks.PillarClickHandler
import app.callbacks.ProfileAppBarOffsetListener
import app.callbacks.ProfileImagePickerCallback
import app.callbacks.ShowProfileDialogAction
import app.callbacks.ViewActionClickListener
import app.fragments2.FragmentLauncher
import app.kpi3.CategoryAdapter
import app.main.NavigationObserver
import app.main.UpdateObserver
import app.profile.ProfileViewModel
import app.profile.binding.ProfileBinding
import app.routeoverview.navigation.SheetNavigator
import app.snackbar.StatusViewModel
import app.ui.callbacks.FragmentEventObserver
import app.ui.callbacks.ListStateObserver
import auth.cache.AuthCache
import bdr2.BdrProfileModel
import com.priratra.beesforce.R
import com.google.android.material.snackbar.Snackbar
import galribex.view.FragmentLiveDataObserver
import galribex.view.ObserverDispatch
import koinscope.KoinFragmentExt
import navigation.NavigationContract
import app.galribex.endvisit.ViewStateObserver as SnackbarStateObserver
import app.ui.callbacks.ViewStateObserver as ErrorToastObserver

/**
 * The rep's profile: greeting and avatar (tap to take a new photo), the pillars and categories of
 * their performance, and the task history. The observers and listeners it hands itself to are
 * shared classes that pick this screen by their type index.
 */
class ProfileFragment : Fragment() {

    /**
     * Created on first access, not with the fragment. The factory comes from the fragment's Koin
     * scope and the store from ViewModelStoreProvider for this owner.
     */
    val viewModel: ProfileViewModel by lazy {
        val owner = FragmentProvider(this)
        val factory = ResolveProfileViewModel(owner, KoinFragmentExt.getKoinScope(this)).invoke()
        ViewModelProvider(ViewModelStoreProvider(owner).invoke(), factory as ViewModelProvider.Factory)[ProfileViewModel::class.java]
    }

    /**
     * Built like viewModel, but through the Host providers rather than the fragment's own.
     */
    val statusViewModel: StatusViewModel by lazy {
        val owner = HostFragmentProvider(this)
        val factory = ResolveStatusViewModel(owner, KoinFragmentExt.getKoinScope(this)).invoke()
        ViewModelProvider(HostViewModelStoreProvider(owner).invoke(), factory as ViewModelProvider.Factory)[StatusViewModel::class.java]
    }

    /**
     * Resolved on first use; onViewCreated reads bdrId from it to start the load.
     */
    private val authCache: AuthCache by lazy { ResolveAuthCache(this).invoke() as AuthCache }
    val fragmentLauncher: FragmentLauncher by lazy { ResolveFragmentLauncher(this).invoke() as FragmentLauncher }
    val navigationContract: NavigationContract by lazy { ResolveNavigationContract(this).invoke() as NavigationContract }
    val sheetNavigator: SheetNavigator by lazy { ResolveSheetNavigator(this).invoke() as SheetNavigator }

    /** Null outside the view's lifetime. */
    @JvmField
    var binding: ProfileBinding? = null

    /** The same binding, for the helpers that run only while the view exists. */
    lateinit var bindingProfile: ProfileBinding

    /**
     * Reading it before it is set throws, which is why onPhotoResultHandled checks isInitialized
     * first.
     */
    lateinit var bdrInfo: BdrProfileModel

    @JvmField
    var isThirdPartyBdr: Boolean? = null

    /** Only FALSE lets the rep tap the avatar to take a new photo. */
    @JvmField
    var readOnly: Boolean? = null

    lateinit var categoryAdapter: CategoryAdapter

    @JvmField
    var snackbar: Snackbar? = null

    private val errorMessage = MutableLiveData<String>()

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. Results go to ProfileImagePickerCallback.
     */
    val takePictureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileImagePickerCallback(this))

    /**
     * Both binding fields point to the same inflated binding, but onDestroyView clears only
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = ProfileBinding.inflate(inflater, container, false)
        binding = inflated
        bindingProfile = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing key both give false, so photo capture is allowed by
        // default.
        readOnly = arguments?.getBoolean(READ_ONLY, false) ?: false

        categoryAdapter = CategoryAdapter(HandleAdapterCrashAction(this)).apply {
            onPillarClick = PillarClickHandler(this@ProfileFragment)
            onTaskHistoryClick = OpenTaskHistoryAction(this@ProfileFragment)
        }
        // The adapter is created for each view, so a recreated view gets a fresh adapter with the
        // same click handlers.
        bindingProfile.syviRelParentRecycler.layoutManager = LinearLayoutManager(requireContext())
        bindingProfile.syviRelParentRecycler.adapter = categoryAdapter
        bindingProfile.appBar.addOnOffsetChangedListener(ProfileAppBarOffsetListener(this))
        bindingProfile.extendedFab.setOnClickListener(OpenProfileActionAction(this))
        bindingProfile.optionsButton.setOnClickListener(ShowProfileDialogAction(this))
        bindingProfile.snackbarContainer.setOnClickListener(ViewActionClickListener(0, this))

        // Every observer is tied to the view lifecycle. Each one stops after onDestroyView, and
        // onViewCreated attaches a new one with the next view.
        val owner = viewLifecycleOwner
        viewModel.updatedBdr.observe(owner, FragmentLiveDataObserver(this, 1))
        viewModel.photoUpdatingLive.observe(owner, NavigationObserver(2, this))
        viewModel.isUploading.observe(owner, ObserverDispatch(1, this))
        viewModel.noNetworkEvent.observe(owner, FragmentEventObserver(2, this))
        viewModel.taskHistories.observe(owner, ListStateObserver(this, 2))
        viewModel.bdrTaskHistories.observe(owner, UpdateObserver(2, this))
        statusViewModel.state.observe(owner, SnackbarStateObserver(1, this))
        errorMessage.observe(owner, ErrorToastObserver(2, this))

        // The load starts only after all the observers above are attached.
        viewModel.loadProfile(authCache.bdrId)
    }

    /** Shows why the camera could not be given the photo file. */
    fun showError(e: Exception) {
        // setValue must run on the main thread. A null message falls back to the try-again text.
        errorMessage.value = e.message ?: getString(R.string.try_again_later)
    }

    /** The camera writes into the view model's photo file, so the avatar is reloaded from it. */
    fun onPhotoResultHandled() {
        // Skips the call when the view is gone or bdrInfo is not yet set. Otherwise it runs the
        // photoUpdatingLive observer's handling with true, without waiting for that stream.
        if (binding != null && ::bdrInfo.isInitialized) {
            NavigationObserver(2, this).onChanged(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the nullable reference is cleared; bindingProfile still points at the old binding.
        binding = null
    }

    companion object {
        const val FLAGS = 0
        const val DEFAULT_INDEX = 0
        const val CLASS_FLAGS = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_CODE = 0
        const val DEFAULT_ID = 0

        /** Argument: true opens the profile without the photo capture. */
        const val READ_ONLY = "READ_ONLY"
    }
}
