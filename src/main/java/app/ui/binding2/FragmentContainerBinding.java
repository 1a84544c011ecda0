package app.ui.binding2;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Both fields hold a FragmentContainerView; getRoot always returns root, never fragmentContainer.
 */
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
}
