/*
 * Wraps one FragmentContainerView that serves as both root and fragmentContainer; inflate builds
 * it from the visit layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.priratra.beesforce.R;

public final class FragmentContainerBinding implements ViewBinding {

  public final FragmentContainerView fragmentContainer;

  @Override
  public final View getRoot() {
    return this.root;
  }

  public final FragmentContainerView root;

  public FragmentContainerBinding(
      FragmentContainerView root,
      FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  /** Inflates layout/activity_visit, whose root is the container that hosts the visit screen. */
  public static FragmentContainerBinding inflate(LayoutInflater inflater) {
    // There is no parent and attachToRoot is false, so the caller must attach the returned root;
    // the layout's root must be a FragmentContainerView, or the cast throws.
    FragmentContainerView root = (FragmentContainerView) inflater.inflate(R.layout.activity_visit, null, false);
    // The same view fills both fields.
    return new FragmentContainerBinding(root, root);
  }
}
