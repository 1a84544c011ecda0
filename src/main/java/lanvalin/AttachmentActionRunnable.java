/*
 * Handles a tap on one attachment row of the bug report screen, choosing what to do from the
 * clicked view id captured at construction. Image items and the image edit button either pass a
 * ScreenShotInfo to D when accessibility is on, or open an annotation fragment in
 * instabug_fragment_container. The remove button asks the presenter held in fragment.a to drop the
 * attachment, and video items open a VideoPlayerFragment. Whatever the id, run ends by removing U
 * from V's callbacks and clearing U, so a pending U does not run after the tap is handled.
 */
package lanvalin;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.bug.R;
import com.instabug.library.internal.video.VideoPlayerFragment;

import accessibility.AccessibilityUtils;
import attachments.Attachment;
import d3.s0_2;
import d3.t1_2;
import app.showcase.ScreenShotInfo;

import java.io.File;
import java.util.WeakHashMap;

public final class AttachmentActionRunnable implements Runnable {

    public final int id;
    public final View view;
    public final com.instabug.bug.view.reporting.x_2 fragment;
    public final Attachment attachment;

    public AttachmentActionRunnable(com.instabug.bug.view.reporting.x_2 instabugReportingFragment, int id, View view, Attachment attachment) {
        this.fragment = instabugReportingFragment;
        this.id = id;
        this.view = view;
        this.attachment = attachment;
    }

    @Override
    public void run() {
        if (id == R.id.instabug_attachment_img_item || id == R.id.instabug_btn_image_edit_attachment) {

            if (fragment.a != null) {
                // d1 is called as soon as a presenter exists, before the local path or image view
                // is checked, so it runs even when nothing is then shown.
                fragment.d1();
                if (attachment.localPath != null) {
                    ImageView imageView = view.findViewById(R.id.instabug_img_attachment);
                    if (imageView != null) {
                        if (AccessibilityUtils.isAccessibilityEnabled()) {
                            // The content description is the ScreenShotInfo's third argument and
                            // the title fallback; nothing is shown when D is null.
                            String name = imageView.getContentDescription().toString();
                            ScreenShotInfo screenShotInfo = new ScreenShotInfo(
                                    fragment.a != null ? ((ReportingPresenter) fragment.a).getTitle() : name,
                                    attachment.localPath,
                                    name
                            );
                            if (fragment.D != null) {
                                fragment.D.showScreenShot(screenShotInfo);
                            }
                        } else {
                            if (fragment.a != null) {
                                String bugTitle = ((ReportingPresenter) fragment.a).getTitle();
                                if (attachment.localPath != null) {
                                    // i(false) is called before the transaction is built, whether
                                    // or not the annotation fragment is finally committed.
                                    fragment.i(false);
                                    androidx.fragment.app.a_2 fragmentTransaction = null;
                                    if (fragment.getFragmentManager() != null) {
                                        FragmentManager fragmentManager = fragment.getFragmentManager();
                                        fragmentTransaction = androidx.fragment.app.n_2.a(fragmentManager, fragmentManager);
                                    }
                                    Uri imgPath = Uri.fromFile(new File(attachment.localPath));

                                    WeakHashMap<View, t1_2> viewAnimators = s0_2.a;
                                    String transitionName = s0_2.i_2.k(imageView);
                                    // The image view and its transition name go to c only when the
                                    // view has a transition name and a transaction exists.
                                    if (transitionName != null && fragmentTransaction != null) {
                                        fragmentTransaction.c(imageView, transitionName);
                                    }

                                    String attachmentName = attachment.name;
                                    BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
                                    // The annotation fragment is committed only when the image
                                    // view has a drawable and a fragment manager was found;
                                    // otherwise the tap changes nothing beyond the earlier d1 and
                                    // i(false) calls.
                                    if (bitmapDrawable != null && fragmentTransaction != null) {
                                        Fragment annotationFragment = new com.instabug.bug.view.annotation.b_2();
                                        Bundle arguments = new Bundle();
                                        arguments.putString("title", bugTitle);
                                        arguments.putParcelable("image_uri", imgPath);
                                        arguments.putString("name", attachmentName);
                                        annotationFragment.setArguments(arguments);
                                        fragmentTransaction.f(R.id.instabug_fragment_container, annotationFragment, "annotation");
                                        fragmentTransaction.d("annotation");
                                        fragmentTransaction.j();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.instabug_btn_remove_attachment) {

            // Removing needs the presenter; without it the tap only reaches the cleanup at the
            // end.
            if (fragment.a != null) {
                ((ReportingPresenter) fragment.a).removeAttachment(attachment);
            }

        } else if (id == R.id.instabug_attachment_video_item) {

            if (attachment.localPath != null) {
                String videoPath = attachment.localPath;
                // The video path goes to VideoPlayerFragment under the video.uri key as a plain
                // path string, unlike the image branch, which passes a file Uri.
                if (videoPath != null && fragment.getFragmentManager() != null) {
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    androidx.fragment.app.a_2 fragmentTransaction = androidx.fragment.app.n_2.a(fragmentManager, fragmentManager);
                    Fragment videoPlayerFragment = new VideoPlayerFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("video.uri", videoPath);
                    videoPlayerFragment.setArguments(arguments);
                    fragmentTransaction.e(R.id.instabug_fragment_container, videoPlayerFragment, "video_player", 1);
                    fragmentTransaction.d("play video");
                    fragmentTransaction.j();
                } else {
                    // Without a fragment manager, show the adapter's overlay view and hide its image instead
                    View overlayView = fragment.x.k;
                    // The overlay is made visible only when it exists and is not already visible,
                    // and the image is hidden only when it is currently visible, so repeated taps
                    // leave both views in the same state.
                    if (!(overlayView != null && overlayView.getVisibility() == View.VISIBLE)) {
                        if (fragment.x.k != null) {
                            fragment.x.k.setVisibility(View.VISIBLE);
                        }
                    }
                    View overlayImage = fragment.x.n;
                    if (overlayImage != null && overlayImage.getVisibility() == View.VISIBLE) {
                        if (fragment.x.n != null) {
                            fragment.x.n.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // This cleanup runs after every branch, including ids that match none of them.
        if (fragment.V != null && fragment.U != null) {
            fragment.V.removeCallbacks(fragment.U);
        }
        fragment.U = null;
    }
}
