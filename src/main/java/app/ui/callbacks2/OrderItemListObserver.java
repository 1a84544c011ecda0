/*
 * Applies a LiveData emission to the order item list or to the multiple-photos carousel, depending
 * on kind. For kind 0, each LoadState disables the list controller. Loading shows the spinner.
 * Loaded hands the page to the fragment's pagination handler, and, when the page has items, shows
 * the list, hides the state layout, dismisses the stored error snackbar and re-enables the
 * controller. Any other kind builds one PhotoSubTaskFragment per subtask, each with its own
 * argument bundle, and installs a new pager adapter on the activity.
 */
package app.ui.callbacks2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.priratra.ontap.common.carousel.CarouselViewPager;
import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.PhotoSubTaskFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.cart.model.PaginationResult;
import app.galvanix.state.LoadState;
import databinding.OrderTakingItemListBinding;
import app.photos2.PhotoPagerAdapter;
import app.photo.PhotoSubTaskModel;
import app.ui.binding3.CarouselScreenBinding;
import app.survey.task.TaskModel;
import app.visit2.VisitModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer whose kind picks the owner: 0 expects an GalvaNixItemListFragment and a LoadState,
 * any other kind expects a MultiplePhotosTaskActivity and a list of PhotoSubTaskModel.
 */
public final class OrderItemListObserver implements Observer {
    /** Selects which owner type and handler this observer serves. */
    public final int kind;
    /**
     * Typed Object because the two kinds use unrelated owner classes, and each branch casts it.
     */
    public final Object owner;

    public OrderItemListObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                GalvaNixItemListFragment galvaNixItemListFragment = (GalvaNixItemListFragment) owner;
                LoadState loadState = (LoadState) value;
                Intrinsics.checkNotNullParameter(galvaNixItemListFragment, "this$0");
                // The controller is disabled for every state. Only a Loaded page with items turns
                // it back on, so Loading, an empty page or any other state leaves it disabled.
                galvaNixItemListFragment.getController().setEnabled(false);
                if (loadState instanceof LoadState.Loading) {
                    galvaNixItemListFragment.showLoading();
                    return;
                }
                if (loadState instanceof LoadState.Loaded) {
                    Intrinsics.checkNotNullExpressionValue(loadState, "state");
                    LoadState.Loaded loaded = (LoadState.Loaded) loadState;
                    // The pagination handler runs before the emptiness check, so it also receives
                    // empty pages. The submit lambda captures both the fragment and this loaded
                    // state.
                    galvaNixItemListFragment.handlePaginatedResult(loaded, new ItemListSubmitLambda(galvaNixItemListFragment, loaded));
                    // getResult must be a PaginationResult. An empty page returns here with the
                    // recycler and the state layout unchanged.
                    if (!((Collection) ((PaginationResult) loaded.getResult()).getItems()).isEmpty()) {
                        OrderTakingItemListBinding galvaNixItemListFragmentBinding = galvaNixItemListFragment.binding;
                        Intrinsics.checkNotNull(galvaNixItemListFragmentBinding);
                        // 0 is View.VISIBLE and 8 is View.GONE, so the list appears and the state
                        // layout leaves the layout.
                        galvaNixItemListFragmentBinding.recyclerViewOrderItem.setVisibility(0);
                        OrderTakingItemListBinding galvaNixItemListFragmentBinding2 = galvaNixItemListFragment.binding;
                        Intrinsics.checkNotNull(galvaNixItemListFragmentBinding2);
                        galvaNixItemListFragmentBinding2.otProductsStateLayoutFragment.setVisibility(8);
                        BaseTransientBottomBar baseTransientBottomBar = galvaNixItemListFragment.snackbar;
                        // Dismisses a snackbar left by OrderItemErrorObserver, if one is stored.
                        if (baseTransientBottomBar != null) {
                            baseTransientBottomBar.dismiss();
                        }
                        galvaNixItemListFragment.getController().setEnabled(true);
                        return;
                    }
                    return;
                }
                return;
            default:
                MultiplePhotosTaskActivity multiplePhotosTaskActivity = (MultiplePhotosTaskActivity) owner;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(multiplePhotosTaskActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "subTaskList");
                Iterable<PhotoSubTaskModel> iterable = list;
                // collectionSizeOrDefault uses the size of a Collection and falls back to 10 only
                // for other iterables. A list of 4 subtasks gets capacity 4.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (PhotoSubTaskModel photoSubTaskModel : iterable) {
                    // The task and visit models are read again for every subtask, and the visit
                    // model twice per iteration.
                    TaskModel taskModel = multiplePhotosTaskActivity.getTaskModel();
                    VisitModel visit = multiplePhotosTaskActivity.getVisitModel();
                    String challengeId = null;
                    AccountModel account = visit != null ? visit.getAccount() : null;
                    // name stays null when the visit or its account is missing, and putString
                    // stores that null as it is.
                    String name = account != null ? account.getName() : null;
                    VisitModel challengeVisit = multiplePhotosTaskActivity.getVisitModel();
                    AccountModel challengeAccount = challengeVisit != null ? challengeVisit.getAccount() : null;
                    if (challengeAccount != null) {
                        challengeId = challengeAccount.getChallengeId();
                    }
                    // The challenge id falls back to an empty string when the visit, the account
                    // or the id is missing.
                    if (challengeId == null) {
                        challengeId = "";
                    }
                    // indexOf returns the first equal element, so equal subtasks share a position.
                    // For example, a list a, b, a gives 0, 1, 0.
                    int indexOf = list.indexOf(photoSubTaskModel);
                    Intrinsics.checkNotNullParameter(photoSubTaskModel, "photoSubTaskModel");
                    Fragment photoSubTaskFragment = new PhotoSubTaskFragment();
                    Bundle bundle = new Bundle();
                    // Each fragment gets its own bundle with the subtask, the shared task model,
                    // the account name, the challenge id and the position.
                    bundle.putParcelable("PHOTO_SUBTASK_MODEL_ARGUMENT", photoSubTaskModel);
                    bundle.putParcelable("IR_TASK_EXTRA", taskModel);
                    bundle.putString("ACCOUNT_NAME_EXTRA", name);
                    bundle.putString("CHALLENGE_ID_EXTRA", challengeId);
                    bundle.putInt("IR_POSITION_EXTRA", indexOf);
                    photoSubTaskFragment.setArguments(bundle);
                    arrayList.add(photoSubTaskFragment);
                }
                // The fragments are copied into a new ArrayList that goes to the adapter.
                ArrayList fragments = new ArrayList(arrayList);
                FragmentManager supportFragmentManager = multiplePhotosTaskActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // Each emission rebuilds every fragment and replaces the adapter stored on the
                // activity.
                multiplePhotosTaskActivity.photosAdapter = new PhotoPagerAdapter(supportFragmentManager, fragments);
                databinding.ActivityMultiplePhotosBinding carouselScreenBinding = multiplePhotosTaskActivity.getBinding();
                // The binding is asserted non-null, and the pager then receives the adapter just
                // stored on the activity.
                Intrinsics.checkNotNull(carouselScreenBinding);
                ((CarouselViewPager) carouselScreenBinding.carouselPager).setAdapter(multiplePhotosTaskActivity.photosAdapter);
                return;
        }
    }
}
