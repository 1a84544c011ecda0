/*
 * Inflates the profile avatar layout and binds its avatar image, an included default-profile
 * layout, an icon and an overlay image under a ConstraintLayout root. bind checks the children in
 * that order. It finds the included layout as a plain view and turns it into a
 * DefaultProfileBinding, which this binding keeps as a field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/view_avatar_profile: the profile avatar
 */
public final class ViewAvatarProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivAvatar;
    public final DefaultProfileBinding defaultProfile;
    public final ImageView ivIcon;
    public final AppCompatImageView ivOverlayAvatar;

    public ViewAvatarProfileBinding(ConstraintLayout rootView, AppCompatImageView ivAvatar, DefaultProfileBinding defaultProfile, ImageView ivIcon, AppCompatImageView ivOverlayAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.defaultProfile = defaultProfile;
        this.ivIcon = ivIcon;
        this.ivOverlayAvatar = ivOverlayAvatar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewAvatarProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached with addView only after being inflated unattached, so parent must be
     * non-null when attachToParent is true.
     */
    public static ViewAvatarProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_avatar_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewAvatarProfileBinding bind(View rootView) {
        // id tracks the lookup in progress, so missing names the first absent view, such as
        // R.id.ivIcon when only the icon is gone.
        int id = 0;
        id = R.id.ivAvatar;
        AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            return missing(rootView, id);
        }
        id = R.id.iv_default_profile;
        View defaultProfileView = ViewBindings.findChildViewById(rootView, id);
        if (defaultProfileView == null) {
            return missing(rootView, id);
        }
        // Runs before ivIcon and ivOverlayAvatar are looked up, so anything
        // DefaultProfileBinding.bind throws surfaces ahead of their checks.
        DefaultProfileBinding defaultProfile = DefaultProfileBinding.bind(defaultProfileView);
        id = R.id.ivIcon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            return missing(rootView, id);
        }
        id = R.id.ivOverlayAvatar;
        AppCompatImageView ivOverlayAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivOverlayAvatar == null) {
            return missing(rootView, id);
        }
        return new ViewAvatarProfileBinding((ConstraintLayout) rootView, ivAvatar, defaultProfile, ivIcon, ivOverlayAvatar);
    }

    /**
     * Always throws; the return type only lets bind write return missing(...), and getResourceName
     * supplies the readable id for the message.
     */
    private static ViewAvatarProfileBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
