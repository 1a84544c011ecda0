package com.priratra.ontap.profile.views.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import app.drawable.DrawableType
import app.drawable.DrawableTypeResolver
import app.mask.MaskTransformation

import bdr2.BdrProfileModel

import com.priratra.beesforce.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.MemoryPolicy

import java.io.File

import databinding.DefaultProfileBinding
import databinding.ViewAvatarProfileBinding

/**
 * Compound view class that holds and controls the avatar.
 */
class ProfileAvatar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Binding used for all elements inside this custom view
     */
    private val binding: ViewAvatarProfileBinding

    /**
     * The avatar style read from the XML attributes.
     */
    private val avatarStyle : Int

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated against this parent so ConstraintLayout params apply, then added explicitly
        // because attachToRoot is false.
        val view = layoutInflater.inflate(R.layout.view_avatar_profile, this, false)
        addView(view)

        // Binds the required child views, failing with the id of the first one that is missing
        binding = run bind@{
            var missingId = R.id.ivAvatar
            val view1 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivAvatar)
            if (view1 != null) {
                missingId = R.id.iv_default_profile
                val view2 = ViewBindings.findChildViewById<View>(view, R.id.iv_default_profile)
                if (view2 != null) {
                    // The included default profile layout is bound separately; a missing child
                    // there is reported by its own id.
                    val defaultProfileBinding = run defaultBind@{
                        var missingDefaultId = R.id.appCompatImageView
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view2, R.id.appCompatImageView) != null) {
                            missingDefaultId = R.id.guideline2
                            if (ViewBindings.findChildViewById<Guideline>(view2, R.id.guideline2) != null) {
                                missingDefaultId = R.id.guideline3
                                if (ViewBindings.findChildViewById<Guideline>(view2, R.id.guideline3) != null) {
                                    missingDefaultId = R.id.imageView3
                                    if (ViewBindings.findChildViewById<ImageView>(view2, R.id.imageView3) != null) {
                                        return@defaultBind DefaultProfileBinding(
                                            view2 as ConstraintLayout
                                        )
                                    }
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view2.resources.getResourceName(missingDefaultId)
                            )
                        )
                    }

                    // Lookups resume in the outer layout after the nested binding succeeds.
                    missingId = R.id.ivIcon
                    val view5 = ViewBindings.findChildViewById<ImageView>(view, R.id.ivIcon)
                    if (view5 != null) {
                        missingId = R.id.ivOverlayAvatar
                        val view6 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivOverlayAvatar)
                        if (view6 != null) {
                            return@bind ViewAvatarProfileBinding(
                                view as ConstraintLayout,
                                view1, defaultProfileBinding, view5, view6
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(missingId)
                )
            )
        }

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ProfileAvatar, 0, 0)
        // Index 0 of the ProfileAvatar styleable; 0 when the attribute is not set, which is also
        // the style that allows the overlay.
        avatarStyle = attributes.getInt(0, 0)
        attributes.recycle()
        // Starts with the framed placeholder; the default profile view is not shown by this call.
        setAvatarResource(R.drawable.bg_avatar, false)
    }

    /**
     * Controls displaying the buzz default avatar or other.
     *
     */
    fun setAvatar(file: File?, isSpecialToday: Boolean, profile: BdrProfileModel) {
        val isThirdParty = profile.isThirdPartyBdr
        val hasAvatar = !profile.profilePhoto.isNullOrEmpty()

        // The overlay shows only for style 0, on a special day, and when the profile has a photo.
        if(avatarStyle == (0) && isSpecialToday && hasAvatar) {
            binding.ivOverlayAvatar.visibility = (View.VISIBLE)
        } else {
            binding.ivOverlayAvatar.visibility = (View.GONE)
        }
        // Order matters: a local file is used only for a non-third-party profile with a photo;
        // third-party profiles always get the default alt drawable, even when a file is given.
        if (file != null && hasAvatar && isThirdParty == false ) {
            setOverlayIcon(null, false)
            binding.defaultProfile.root.visibility = (View.INVISIBLE)
            binding.ivAvatar.visibility = (View.VISIBLE)
            // The same file path can hold a newer photo, so Picasso's cached entry for this URI is
            // dropped before loading.
            Picasso.get().invalidate("file:" + file.getPath())
            val builder = Picasso.get().load("file:" + file.getPath())
            builder.fit().centerCrop()
            builder.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            builder.transform(MaskTransformation(context, DrawableTypeResolver.resolve(DrawableType.Alt.Default)))
            builder.into(binding.ivAvatar)
        } else if (isThirdParty == true) {
            val buzzDrawable = DrawableTypeResolver.resolve(DrawableType.Alt.Default)
            setAvatarResource(buzzDrawable, false)
            setOverlayIcon(null, false)
        }else if (isThirdParty == false && !hasAvatar) {
            setAvatarResource(R.drawable.bg_avatar, false)
            setOverlayIcon("cam_icon", true)
        } else {
            setAvatarResource(R.drawable.ic_buzz_default, true)
            setOverlayIcon(null, false)
        }
    }

    /**
     * Use this method to set desired drawable resource for the avatar
     *
     * @param resource the drawable resource that wants to be placed as avatar
     * @param showDefault when true, shows the default profile view and hides the avatar image,
     * when false, sets the avatar frame as background of the avatar image
     */
    fun setAvatarResource(resource: Int, showDefault: Boolean) {
        binding.ivAvatar.setImageResource(resource)
        // The image is set even when the default view hides it; the false branch changes neither
        // view's visibility.
        if (showDefault) {
            binding.defaultProfile.root.visibility = (View.VISIBLE)
            binding.ivAvatar.visibility = (View.INVISIBLE)
        } else {
            binding.ivAvatar.setBackgroundResource(R.drawable.frame_avatar)
        }
    }

    /**
     * Use this method to set desired drawable resource for the icon
     *
     * @param icon the string identifying the icon resource that wants to be placed
     * @param visible should the ivIcon be visible or not.
     */
    fun setOverlayIcon(icon: String?, visible: Boolean) {
        // Only "cam_icon" changes the drawable; any other value keeps the previous image and only
        // visibility changes.
        if (icon == "cam_icon") {
            binding.ivIcon.setImageResource(R.drawable.ic_camera)
        }
        binding.ivIcon.visibility = if (visible) View.VISIBLE else View.GONE

    }
}
