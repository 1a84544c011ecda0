/*
 * Routes a click to one of two fragments, chosen by an integer type. Type 0 clears the toolbar
 * fragment's search text. Any other type refreshes the new-ticket form and reads the view model's
 * visible items. If that list is null or empty, it rebuilds the view model's file list from the
 * form's child fields whose component id parses as a long, then pushes a review screen onto the
 * activity's back stack. Otherwise it hands control to a helper that scrolls to the first invalid
 * field.
 */
package app.visit5;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.priratra.beesforce.R;
import com.priratra.ontap.visit.ToolbarFragment;
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment;
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment;

import app.welnono.BaseCustomField;
import app.helpers.CommonHelpersKt;
import app.helpers.FieldLabelStyler;
import app.ticket2.WelnoNoNewTicketViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FragmentClickListener implements View.OnClickListener {
  /**
   * Fixed at construction; it is the only thing that tells the two uses of this listener apart.
   */
  public final int type;
  public final Fragment fragment;

  public FragmentClickListener(Fragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;

  }

  @Override
  public final void onClick(View view) {
    // Type 0 expects a ToolbarFragment, any other type a WelnoNoNewTicketFragment.
    switch (type) {
      case 0:
        ToolbarFragment toolbarFragment = (ToolbarFragment) fragment;
        Intrinsics.checkNotNullParameter(toolbarFragment, "this$0");
        toolbarFragment.clearSearchText();
        return;
      default:
        WelnoNoNewTicketFragment fragment = (WelnoNoNewTicketFragment) this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.updateFormFields();
        // Read after updateFormFields has run; a null value is handled the same as an empty list
        // and leads to the review path.
        List<BaseCustomField> visibleFields = fragment.getViewModel().visibleItems.getValue();

        boolean hasVisibleItems = visibleFields != null && !((Collection) visibleFields).isEmpty();
        if (!hasVisibleItems) {
          WelnoNoNewTicketViewModel viewModel = fragment.getViewModel();
          LinearLayout container_dynamic_form = (LinearLayout) fragment.findCachedView(R.id.container_dynamic_form);
          Intrinsics.checkNotNullExpressionValue(container_dynamic_form, "container_dynamic_form");


          // Only the container's direct children are collected, in layout order; views nested
          // deeper are not seen.
          List allFields = CommonHelpersKt.emptyOrSingleton(SequencesKt.toList(ViewGroupKt.getChildren(container_dynamic_form)));

          // Throws NullPointerException here if the view model is null, before its file list is
          // touched.
          viewModel.getClass();

          ArrayList fileList = viewModel.getFileList();

          // Cleared before refilling, so fields from an earlier click do not pile up.
          fileList.clear();

          // Children that are not BaseCustomField views are dropped before the id check.
          ArrayList<Object> fields = new ArrayList<>();
          for (Object item : (Iterable<?>) allFields) {
            if (item instanceof BaseCustomField) {
              fields.add(item);
            }
          }
          // keep only fields whose component id parses as a number
          ArrayList<Object> filteredFields = new ArrayList<>();
          for (Object field : fields) {
            String componentIdOrEmpty = ((BaseCustomField) field).getComponentIdOrEmpty();
            // For example "42" yields 42 and the field is kept, while "abc" or "4.2" yield null
            // and the field is skipped.
            Long longOrNull = componentIdOrEmpty != null ? StringsKt.toLongOrNull(componentIdOrEmpty) : null;
            if (longOrNull != null) {
              filteredFields.add(field);
            }

          }

          fileList.addAll((Collection) CollectionsKt.toList(filteredFields));


          View loading_dynamic_form_new_ticket = fragment.findCachedView(R.id.loading_dynamic_form_new_ticket);
          Intrinsics.checkNotNullExpressionValue(loading_dynamic_form_new_ticket, "loading_dynamic_form_new_ticket");
          loading_dynamic_form_new_ticket.setVisibility(View.VISIBLE);
          // The activity's fragment manager is used, not the fragment's child manager, so the
          // review screen goes into the activity's dynamic_new_ticket_root container.
          FragmentManager childFragmentManager = fragment.requireActivity().getSupportFragmentManager();
          FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
          fragmentTransaction.add(R.id.dynamic_new_ticket_root, new DynamicReviewScreenFragment(), null);
          // Putting the transaction on the back stack lets the back button remove the review
          // screen and return to the form.
          fragmentTransaction.addToBackStack(null);
          fragmentTransaction.commit();
          // commit only schedules the transaction, and the loading view is hidden again within the
          // same call, so it is never left visible after this handler returns.
          loading_dynamic_form_new_ticket = fragment.findCachedView(R.id.loading_dynamic_form_new_ticket);
          Intrinsics.checkNotNullExpressionValue(loading_dynamic_form_new_ticket, "loading_dynamic_form_new_ticket");
          loading_dynamic_form_new_ticket.setVisibility(View.GONE);
        } else {
          MutableLiveData<List<BaseCustomField>> visibleItems = fragment.getViewModel().visibleItems;
          NestedScrollView nestedScrollView = (NestedScrollView) fragment.findCachedView(R.id.nestedScrollView);
          Intrinsics.checkNotNullExpressionValue(nestedScrollView, "nestedScrollView");
          FragmentActivity requireActivity = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
          // A non-empty visible-item list skips the review screen; the live data, scroll view and
          // activity are passed on for scrolling instead.
          FieldLabelStyler.scrollToFirstInvalid(visibleItems, nestedScrollView, requireActivity);
        }
    }
  }
}
