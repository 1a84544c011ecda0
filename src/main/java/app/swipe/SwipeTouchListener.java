package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priratra.ontap.common.swipeButton.SwipeButton;

import java.util.ArrayList;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final SwipeButton swipeButton;
    public SwipeTouchListener(SwipeButton swipeButton) {
        this.swipeButton = swipeButton;
    }


    @Override
    public boolean onTouch(View touchedView, MotionEvent event) {
        final var button = swipeButton;
        // Handle only single-pointer touches, and only while the button is not cancelled
        boolean handled = false;
        // A null event or a multi-touch gesture returns false.
        boolean singlePointer = (event == null || event.getPointerCount() != 1) ? false : true;
        if (singlePointer && !button.cancelled) {
            // Get relevant information about the motion event
            int action = event.getAction();
            switch (action) {

                // Initial touch down event
                case MotionEvent.ACTION_DOWN: {
                    // A touch that starts on the swipe image is handled,
                    // any other touch only notifies the listener
                    final View swipeView = button.swipeImageView;
                    // Returning false on ACTION_DOWN means Android delivers no further events of
                    // this gesture to the listener.
                    if (swipeView == null
                            || !(event.getX() >= swipeView.getX() && event.getX() < swipeView.getX() + swipeView.getWidth())) {
                        if (button.changeListener != null) {
                            button.changeListener.onSwipeFinish(button);
                        }
                        break;
                    }
                    if (button.changeListener != null) {
                        button.changeListener.onSwipeStart(button);
                    }
                    handled = true;
                    break;
                } // End Down Action


                case MotionEvent.ACTION_MOVE: {
                    // Move the swipe image only while no swipe is completed, started or finished

                    if (!button.swiped) {
                        if (!button.started) {
                            if (!button.finishedRoute) {
                                final View swipeView = button.swipeImageView;
                                if (swipeView != null) {
                                    // Update the initial view state if this is the first motion event
                                    if (button.progress == (float) 0) {
                                        button.progress = swipeView.getX();
                                    }

                                    // Update the position of the current Swipe object if the pointer's
                                    // x-coordinate is within bounds of the SwipeButton
                                    if (event.getX() > button.progress + swipeView.getWidth() / 2 &&
                                            event.getX() + swipeView.getWidth() / 2 < button.getWidth()) {
                                        swipeView.setX(event.getX() - swipeView.getWidth() / 2);
                                        // Fade out the message as the user swipes
                                        final var v = button.centerTextView;
                                        if (v != null) {
                                            v.setAlpha(
                                                    1 - (swipeView.getX() + swipeView.getWidth()) * 1.01f / button.getWidth());
                                        }
                                    }

                                    // Handle updating the swipe view if it has passed the right bound
                                    // of the SwipeButton (off the right side of the screen)
                                    if (event.getX() + swipeView.getWidth() / 2 + button.fillPadding > button.getWidth() &&
                                            swipeView.getX() + swipeView.getWidth() / 2 + button.fillPadding < button.getWidth()) {
                                        // Pins the image to the right edge minus fillPadding.
                                        swipeView.setX(button.getWidth() - swipeView.getWidth() - button.fillPadding);
                                    }

                                    // Prevent this view from going past the 0 X-coordinate of the
                                    // SwipeButton (off the left side of the screen)
                                    if (event.getX() < swipeView.getWidth() / 2 &&
                                            swipeView.getX() > 0) {
                                        // The left limit is fillPadding, not 0.
                                        swipeView.setX(button.fillPadding);
                                    }

                                    // Update the fill view to match the current motion event's position
                                    final View fillLayout = button.fillLayout;
                                    if (fillLayout != null) {
                                        final ViewGroup.LayoutParams layout = fillLayout.getLayoutParams();
                                        float imageViewX = 0;
                                        if (button.swipeImageView == null) {
                                            imageViewX = 0;
                                        } else {
                                            imageViewX = button.swipeImageView.getX();
                                        }
                                        // Example: buttonWidth 120, padding 10 and image X 300
                                        // give a fill width of 430.
                                        layout.width = (int) (button.buttonWidth + button.fillPadding + imageViewX);
                                        fillLayout.setLayoutParams(layout);
                                        final var v = button.centerTextView;
                                        // The fill fades in as the text fades out. With no text
                                        // view, the fill stays fully opaque.
                                        fillLayout.setAlpha(1 - (v != null ? v.getAlpha() : 0.0f));
                                    }
                                }
                            }
                        }
                    }
                    // Moves are always consumed, even when the image does not move.
                    handled = true;
                    break;
                } // End Move Action


                // After the swipe motion has finished
                case MotionEvent.ACTION_UP: {
                    // Animate only while no swipe is completed, started or finished
                    if (!button.swiped && !button.started && !button.finishedRoute) {
                        final View swipeImageView = button.swipeImageView;
                        if (swipeImageView != null) {
                            // If the swipe passed the threshold, animate the image to the end
                            if (swipeImageView.getX() + swipeImageView.getWidth() / 2 > button.getWidth() * button.threshold) {
                                ImageView view = button.swipeImageView;
                                if (view != null) {
                                    float maxDistance = button.getWidth() * 0.7f;
                                    float xPassed = view.getX() + view.getWidth() / 2 - maxDistance;
                                    float percentLeft = 1 - (xPassed / (button.getWidth() - maxDistance));
                                    // Example: button 1000 gives maxDistance 700. An image at 750
                                    // that is 100 wide has its centre at 800, so xPassed is 100,
                                    // percentLeft is 0.667 and the duration is about 400 ms.
                                    long duration = (long) (600 * percentLeft);
                                    ArrayList<Animator> animators = new ArrayList<>();
                                    button.addImageXAnimator(view, duration, animators, button.getWidth() - view.getWidth() - button.fillPadding);
                                    button.addCenterTextAlphaAnimator(duration, animators, 0.0f);
                                    button.addFillAnimators(duration, animators, button.getWidth(), 1.0f);
                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.addListener(SwipeEndAnimatorListener.INSTANCE.performClick(button, view));
                                    animatorSet.playTogether(animators);
                                    animatorSet.start();
                                }
                            }
                            // If the swipe did not pass the threshold, animate the image back to the start
                            else {
                                ImageView view = button.swipeImageView;
                                if (view != null) {
                                    // The duration scales with the centre's share of 70% of the
                                    // width. A centre of 350 on a 1000-wide button gives 300 ms.
                                    long duration = (long) (600 * ((view.getX() + view.getWidth() / 2) / (button.getWidth() * 0.7f)));
                                    ArrayList<Animator> animators = new ArrayList<>();
                                    float originalWidth = button.buttonWidth;
                                    float padding = button.fillPadding;
                                    button.addImageXAnimator(view, duration, animators, padding);
                                    button.addCenterTextAlphaAnimator(duration, animators, 1.0f);
                                    // The fill shrinks back to buttonWidth plus padding on both
                                    // sides and fades out.
                                    button.addFillAnimators(duration, animators, (int) (originalWidth + 2 * padding), 0.0f);
                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.addListener(SwipeCompleteListener.INSTANCE.performClick(button));
                                    animatorSet.playTogether(animators);
                                    animatorSet.start();
                                }
                            }
                        }
                    }
                    handled = true;
                    break;
                } // End Up Action


                // Other actions, such as cancel, return false.
                default: {
                    // Other actions are not handled
                    break;
                }
            }
        }

        return handled;
    }
}
