package app.callbacks;

import android.content.ContentResolver;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.profile.ProfileViewModel;
import bdr2.BdrProfileModel;

import com.priratra.ontap.common.log.ILogger;
import com.priratra.ontap.profile.views.fragments.ProfileFragment;
import app.model2.CaptureSource;

import java.io.File;

/**
 * Handles the photo capture result. onPhotoResultHandled runs after every result, whatever its
 * code.
 */
public final class ProfileImagePickerCallback implements ActivityResultCallback<ActivityResult> {
    public final ProfileFragment fragment;

    public ProfileImagePickerCallback(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ProfileFragment profileFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        int resultCode = result.getResultCode();
        // -1 is RESULT_OK and 0 is RESULT_CANCELED. A cancel does nothing more, while any other
        // code sets isUploading to true.
        if (resultCode == -1) {
            ProfileViewModel viewModel = profileFragment.getViewModel();
            ContentResolver contentResolver = profileFragment.requireContext().getContentResolver();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentResolver, "requireContext().contentResolver");
            viewModel.getClass();
            File file = viewModel.photoFile;
            ILogger iLogger = viewModel.logger;
            boolean bitmapLoaded = false;
            // null: no image file; FALSE: the file could not be decoded; TRUE: bitmap loaded.
            Boolean loadResult;
            if (file == null) {
                loadResult = null;
            } else {
                Bitmap decoded = viewModel.bitmapUseCase.decodeFromFile(contentResolver, file);
                Boolean loaded = decoded == null ? null : Boolean.TRUE;
                if (decoded != null) {
                    // viewModel.bitmap is replaced only when process returns non-null. Otherwise
                    // the load counts as a failure.
                    Bitmap processed = viewModel.resizeBitmapUseCase.transform(decoded);
                    if (processed != null) {
                        viewModel.photoBitmap = processed;
                    }
                    loaded = processed == null ? null : Boolean.TRUE;
                }
                // loaded is null when loadBitmap or process returned null. That case is logged and
                // becomes FALSE, which keeps it distinct from a missing file.
                if (loaded == null) {
                    Throwable bitmapError = new Throwable("FileProfileImage bitmap is null");
                    iLogger.e("ProfileViewModel", bitmapError.getMessage(), bitmapError);
                    loaded = Boolean.FALSE;
                } else {
                    loaded = Boolean.TRUE;
                }
                loadResult = loaded;
            }
            // A missing file is logged here. Both failure paths leave bitmapLoaded false, so
            // nothing is encoded or uploaded.
            if (loadResult == null) {
                Throwable fileError = new Throwable("FileProfileImage is null");
                iLogger.e("ProfileViewModel", fileError.getMessage(), fileError);
            } else {
                bitmapLoaded = loadResult;
            }
            if (bitmapLoaded) {
                Bitmap bitmap = viewModel.photoBitmap;
                // bitmap is not expected to be null here, since a null process result ends the
                // load as a failure. That case would end in an exception.
                if (bitmap == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
                String photoBase64 = viewModel.bitmapToBase64UseCase.encode(bitmap);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoBase64, "profilePhotoBase64");
                try {
                    BdrProfileModel profile = viewModel.getUpdatedBdr().getValue();
                    // No upload starts while the profile is not loaded.
                    if (profile != null) {
                        viewModel.verifyConnectionAndUpdateProfilePhoto(profile, photoBase64);
                    }
                } catch (Exception e) {
                    viewModel.isUploading().setValue(Boolean.TRUE);
                    iLogger.e("ProfileViewModel", e.getMessage(), new Throwable(e.getMessage()));
                }
                // Every successful load is recorded as CAMERA, whether or not the upload started.
                viewModel.profileAnalytics.trackPhotoSource(CaptureSource.CAMERA.getValue());
            }
        } else if (resultCode != 0) {
            profileFragment.getViewModel().isUploading().setValue(Boolean.TRUE);
        }
        profileFragment.onPhotoResultHandled();
    }
}
