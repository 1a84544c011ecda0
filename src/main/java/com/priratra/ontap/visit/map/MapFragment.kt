/*
 * Shows the route's visits as markers on a Google map, with the selected visit's card in a bottom
 * sheet. onCreateView builds the bindings, and onViewCreated sets up the sheet, the buttons and
 * the LiveData observers, then asks for the map asynchronously. onMapReady arrives later, so
 * googleMap stays null until then, and every method reaches it through safe calls. The sheet flag,
 * the centered flag and the camera position go through the saved instance state. onDestroyView
 * keeps the last camera position and clears every view reference.
 */
package com.priratra.ontap.visit.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import app.galribex.endvisit.UiEventObserver
import app.main.NavigationObserver
import app.main.UpdateObserver
import app.ui.binding2.ActionsBinding
import app.ui.binding2.DualLayoutBinding
import app.ui.binding2.ItemVisitCardBinding
import app.ui.callbacks.FragmentActionClickListener
import app.ui.callbacks.FragmentEventObserver
import app.ui.callbacks.ListStateObserver
import app.ui.callbacks.ViewStateObserver
import app.visit.map.MapBottomSheetCallback
import app.visit.map.MapRestoreRunnable
import app.visit.map.MapViewModel
import app.visit.map.MarkerManager
import app.visit3.Visit
import app.visit5.VisitViewModel
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFIconButton
import com.priratra.ontap.visit.common.view.ItemVisitCard
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import galribex.view.FragmentLiveDataObserver
import galribex.view.MapFilterClickListener
import galribex.view.ObserverDispatch
import koinscope.KoinFragmentExt
import source.CheckInSource
import app.galribex.endvisit.ViewStateObserver as MarkersVisibilityObserver

/**
 * The visits map: the route's visits as markers on a Google map, with a bottom sheet that shows
 * the card of the selected visit. The visit list screen hosts it and shares its VisitViewModel.
 */
class MapFragment : Fragment(), OnMapReadyCallback {

    /** Whether the visit card sheet was last left expanded; saved with the instance state. */
    class SheetStateHolder(var isBottomSheetExpanded: Boolean = false)

    /**
     * The Koin scope of this fragment, passed to both view model factories.
     */
    private val scope = KoinFragmentExt.getScope(this)

    /**
     * Stored in this fragment's own ViewModelStore, while visitViewModel uses the activity's
     * store, so every fragment of that activity that asks for it gets the same instance.
     */
    val mapViewModel: MapViewModel by createViewModelLazy(
        MapViewModel::class,
        FragmentViewModelStoreProvider(RequireFragmentProvider(this)),
        factoryProducer = FragmentViewModelFactory(RequireFragmentProvider(this), scope)
    )
    val visitViewModel: VisitViewModel by createViewModelLazy(
        VisitViewModel::class,
        ActivityViewModelStoreProvider(RequireActivityProvider(this)),
        factoryProducer = ActivityViewModelFactory(RequireActivityProvider(this), scope)
    )
    /**
     * These return the same instances as the two delegates above and create nothing new.
     */
    val viewModel: MapViewModel get() = mapViewModel
    val visitsViewModel: VisitViewModel get() = visitViewModel

    /**
     * The MarkerManager is created on the first read of value. onDestroyView also reads it, so it
     * can be created there even if the map never became ready.
     */
    @JvmField
    val markerManager: Lazy<MarkerManager> = lazy(KoinDependencyResolverH(this))

    /**
     * binding and actionsBinding hold the same ActionsBinding object. Both are set in onCreateView
     * and are null before it and after onDestroyView.
     */
    @JvmField
    var binding: ActionsBinding? = null
    @JvmField
    var actionsBinding: ActionsBinding? = null
    @JvmField
    var visitCard: ItemVisitCard? = null
    /**
     * Null until onViewCreated and after onDestroyView, and setSheetVisible's safe call does
     * nothing then.
     */
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    /**
     * Null until onMapReady and again after onDestroyView; before the map is ready,
     * setInteractionEnabled changes only the buttons.
     */
    @JvmField
    var googleMap: GoogleMap? = null
    /** Set once the camera has been centered on the first real location. */
    @JvmField
    var centered: Boolean = false

    val map: GoogleMap? get() = googleMap
    val sheetStateHolder = SheetStateHolder()
    /**
     * Starts as STATE_HIDDEN, and onCreate changes it to STATE_EXPANDED only when the saved sheet
     * flag is true.
     */
    var bottomSheetState: Int = BottomSheetBehavior.STATE_HIDDEN
    /**
     * The camera position from the saved state or from the last onDestroyView, used when no live
     * map can be asked.
     */
    var cameraPosition: CameraPosition? = null
    /**
     * Kept so that onDestroyView removes the same callback instance that onViewCreated added.
     */
    private var bottomSheetCallback: MapBottomSheetCallback? = null

    companion object {
        /**
         * Each key is written in onSaveInstanceState and read back in onCreate.
         */
        private const val KEY_SHEET_EXPANDED = "KEY_SHEET_EXPANDED"
        private const val KEY_CAMERA_POSITION = "KEY_CAMERA_POSITION"
        private const val KEY_CENTERED = "KEY_CENTERED"

        /** The check-in source of a check-in started from this screen. */
        @JvmField
        val CHECK_IN_SOURCE: CheckInSource = CheckInSource.VISIT_MAP
        /**
         * These three names point to the same CHECK_IN_SOURCE value.
         */
        @JvmField
        val checkInSource: CheckInSource = CHECK_IN_SOURCE
        @JvmField
        val DEFAULT_SOURCE: CheckInSource = CHECK_IN_SOURCE
        @JvmField
        val DEFAULT_CHECK_IN_SOURCE: CheckInSource = CHECK_IN_SOURCE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null on first creation, so the defaults stay: sheet hidden, no camera
        // position, not centered.
        if (savedInstanceState != null) {
            sheetStateHolder.isBottomSheetExpanded = savedInstanceState.getBoolean(KEY_SHEET_EXPANDED)
            bottomSheetState = if (sheetStateHolder.isBottomSheetExpanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
            // Gives null when no camera was saved, which happens when googleMap and cameraPosition
            // were both null at save time.
            cameraPosition = savedInstanceState.getParcelable(KEY_CAMERA_POSITION)
            centered = savedInstanceState.getBoolean(KEY_CENTERED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_map, container, false)
        val card = view.findViewById<ItemVisitCard>(R.id.map_visit_card)
        // The cast needs the layout's root to be a CoordinatorLayout. The card view fills both
        // slots of ItemVisitCardBinding.
        val newBinding = ActionsBinding(
            view as CoordinatorLayout,
            view.findViewById<BFIconButton>(R.id.map_visits_button),
            view.findViewById<BFIconButton>(R.id.map_location_button),
            DualLayoutBinding(view.findViewById(R.id.map_bottom_sheet), view.findViewById(R.id.map_sheet_content)),
            view.findViewById<ImageView>(R.id.map_pin),
            view.findViewById<FrameLayout>(R.id.map_scrim),
            ItemVisitCardBinding(card, card)
        )
        binding = newBinding
        actionsBinding = newBinding
        visitCard = card
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just set binding, so it is not null here.
        val currentBinding = binding!!
        // isHideable is set first because a sheet that is not hideable does not accept
        // STATE_HIDDEN. The sheet always starts hidden here.
        bottomSheetBehavior = BottomSheetBehavior.from(currentBinding.content.root).apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Removed again in onDestroyView.
        bottomSheetCallback = MapBottomSheetCallback(this).also { bottomSheetBehavior?.addBottomSheetCallback(it) }

        currentBinding.primaryButton.setOnClickListener(MapFilterClickListener(1, this))
        currentBinding.secondaryButton.setOnClickListener(FragmentActionClickListener(this, 3))

        // Observing with the view's lifecycle stops updates once the view is destroyed and its
        // bindings are null. It also keeps a recreated view from stacking duplicate observers.
        val owner = viewLifecycleOwner
        visitViewModel.isLoading.observe(owner, ObserverDispatch(2, this))
        visitViewModel.scrimAlpha.observe(owner, FragmentLiveDataObserver(this, 2))
        visitViewModel.locationLiveData.observe(owner, FragmentEventObserver(3, this))
        visitViewModel.currentLocation.observe(owner, UpdateObserver(4, this))
        visitViewModel.hideSheet.observe(owner, ViewStateObserver(3, this))
        visitViewModel.sheetState.observe(owner, MarkersVisibilityObserver(2, this))
        visitViewModel.visitsLiveData.observe(owner, UiEventObserver(1, this))
        mapViewModel.selectedVisitEvent.observe(owner, ListStateObserver(this, 3))
        mapViewModel.restoreVisit.observe(owner, NavigationObserver(3, this))
        // Only true opens the sheet; false or null leaves it as it is.
        mapViewModel.sheetVisible.observe(owner, Observer { visible -> if (visible == true) setSheetVisible(true) })

        (childFragmentManager.findFragmentById(R.id.map_view) as? SupportMapFragment)?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        markerManager.value.setGoogleMap(googleMap)
        // Marker tags are matched against visit ids. Returning true consumes the click and skips
        // the map's default camera move and info window; that happens only when a visit matched.
        googleMap.setOnMarkerClickListener { marker ->
            val visit = mapViewModel.visitsLiveData.value?.firstOrNull { it.id == marker.tag }
            visit?.let {
                // The listener runs on the main thread, where setting the LiveData value is
                // allowed.
                mapViewModel.selectedVisit = it
                mapViewModel.selectedVisitEvent.value = it
                setSheetVisible(true)
            }
            visit != null
        }
        // Only user gestures show the recenter button, so camera moves started by the app leave it
        // as it is.
        googleMap.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                updateMapState(true)
            }
        }
        // The restore is queued to run after this callback. If the view is already gone, nothing
        // is posted.
        view?.post(MapRestoreRunnable(0, this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SHEET_EXPANDED, sheetStateHolder.isBottomSheetExpanded)
        // The live camera position wins over the stored one. When both are null, no camera key is
        // written.
        outState.putBoolean(KEY_CENTERED, centered)
        (googleMap?.cameraPosition ?: cameraPosition)?.let { outState.putParcelable(KEY_CAMERA_POSITION, it) }
    }

    override fun onDestroyView() {
        // The callback is removed while the behavior reference still exists; it is cleared below.
        bottomSheetCallback?.let { bottomSheetBehavior?.removeBottomSheetCallback(it) }
        // The camera is read before googleMap is cleared, so the position survives a view rebuild
        // from the back stack.
        cameraPosition = googleMap?.cameraPosition ?: cameraPosition
        // MarkerManager drops its reference to the map that is being destroyed.
        markerManager.value.setGoogleMap(null)
        googleMap = null
        bottomSheetBehavior = null
        visitCard = null
        binding = null
        actionsBinding = null
        super.onDestroyView()
    }

    /** Map gestures and the two map buttons follow [enabled]. */
    fun setInteractionEnabled(enabled: Boolean) {
        // Before onMapReady only the two buttons change.
        googleMap?.uiSettings?.setAllGesturesEnabled(enabled)
        binding?.primaryButton?.isEnabled = enabled
        binding?.secondaryButton?.isEnabled = enabled
    }

    /** Expands the visit card sheet or hides it; the card's content is transparent while hidden. */
    fun setSheetVisible(visible: Boolean) {
        // Without a view this does nothing, and the state is not queued.
        val currentBinding = binding ?: return
        // Alpha changes at once, while the sheet animates to its new state.
        currentBinding.content.contentLayout.alpha = if (visible) 1.0f else 0.0f
        bottomSheetBehavior?.state = if (visible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
    }

    /** Shows the button that brings the camera back to the rep's location once the map was moved away. */
    fun updateMapState(movedAway: Boolean) {
        // GONE frees the button's space; for example, a drag gesture calls this with true and
        // shows the button.
        binding?.secondaryButton?.visibility = if (movedAway) View.VISIBLE else View.GONE
    }

    /** Puts [visit] on the card and shows the sheet. */
    fun showVisit(visit: Visit) {
        // The selection is stored even when the view is gone; then the card and sheet calls do
        // nothing.
        mapViewModel.selectedVisit = visit
        visitCard?.setVisit(visit)
        setSheetVisible(true)
    }
}
