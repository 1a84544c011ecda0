/*
 * Holds static helpers that share no state, plus default container lookups. The geometry helpers
 * work on PointF values with angles in degrees, and polarToPoint delegates to polarToPointInto.
 * Other helpers post a screen-recording foreground notification, set expandable long text on a
 * TextView, show an announcement fragment chosen by type, and copy the user email into a crash
 * State when a feature flag allows it. Subclasses supply the provider lookups that get and getSet
 * turn into instances.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import announcements.Announcement;
import announcements.AnnouncementItem;

import app.core.actions.FeatureStatus;
import app.ui.widgets.AlternateToggleSpan;
import app.ui.widgets.ToggleSpan;

import com.instabug.library.R;
import com.instabug.library.model.State;

import inject.Provider;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import localization.LocalizedStrings;

import sdk.SdkStatus;

import settings.FeatureManager;

import user.UserIdentity;

import util.Strings;

/**
 * Stays abstract because getProvider, getDeferred and getSetProvider are left to subclasses.
 */
public abstract class UiHelper implements ComponentContainer {
    public static double distanceFromPointToLine(@NonNull PointF lineStart, @NonNull PointF lineEnd, @NonNull PointF point) {
        double[] start = {lineStart.x, lineStart.y};
        double[] end = {lineEnd.x, lineEnd.y};
        double pointX = point.x;
        double pointY = point.y;
        double endX = end[0];
        double startX = start[0];
        double endY = end[1];
        double startY = start[1];
        double deltaX = endX - startX;
        double deltaY = endY - startY;
        // Divides the cross product by the segment length, which measures distance to the infinite
        // line through both ends. Example: line (0,0)-(4,0) and point (1,3) give |4*3 - 0*1| / 4 =
        // 3. If both ends coincide, the expression is 0/0 and the result is NaN.
        return Math.abs((((endX - startX) * (pointY - startY)) - ((endY - startY) * (pointX - startX))) / Math.sqrt((deltaY * deltaY) + (deltaX * deltaX)));
    }

    /**
     * Allocates a fresh PointF on each call; callers that reuse a point can call polarToPointInto
     * directly.
     */
    @NonNull
    public static PointF polarToPoint(float radius, float angleDegrees, @NonNull PointF origin) {
        PointF result = new PointF();
        polarToPointInto(radius, angleDegrees, origin, result);
        return result;
    }

    @NonNull
    public static PointF midpoint(@NonNull PointF first, @NonNull PointF second) {
        PointF result = new PointF();
        result.x = (first.x + second.x) / 2.0f;
        result.y = (first.y + second.y) / 2.0f;
        return result;
    }

    /**
     * Rotates the point in place about the center. Example: center (0,0), point (1,0) and 90
     * degrees give roughly (0,1), since cos is about 0 and sin is 1.
     */
    public static void rotatePointAround(float centerX, float centerY, float angleDegrees, @NonNull PointF point) {
        double radians = angleDegrees * 3.141592653589793 / 180.0;
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        float offsetX = point.x - centerX;
        float offsetY = point.y - centerY;
        double relativeX = offsetX;
        double relativeY = offsetY;
        // The offsets are rotated relative to the center and then shifted back, so the center
        // itself stays fixed.
        point.x = ((float) ((cos * relativeX) - (relativeY * sin))) + centerX;
        point.y = centerY + ((float) ((relativeX * sin) + (relativeY * cos)));
    }

    /**
     * Writes into out rather than returning a point. Example: radius 10 at 0 degrees from (5,5)
     * gives (15,5), and at 90 degrees gives about (5,15).
     */
    public static void polarToPointInto(float radius, float angleDegrees, PointF origin, PointF out) {
        double distance = radius;
        double radians = angleDegrees * 3.141592653589793 / 180.0;
        out.x = ((float) (Math.cos(radians) * distance)) + origin.x;
        out.y = origin.y + ((float) (distance * Math.sin(radians)));
    }

    public static void showScreenRecordingNotification(Service service, int textResId, int notificationId) {
        Locale locale;
        NotificationManager notificationManager = (NotificationManager) service.getSystemService("notification");
        // Creates the channel only when it is missing, so repeated calls reuse it. If the manager
        // is null, this step is skipped but the notification is still built.
        if (notificationManager != null && notificationManager.getNotificationChannel("ibg-screen-recording") == null) {
            notificationManager.createNotificationChannel(new NotificationChannel("ibg-screen-recording", "Screen Recording Service", 2));
        }
        // The notification is not ongoing and clears itself when tapped.
        NotificationCompat.Builder ongoing = new NotificationCompat.Builder(service, "ibg-screen-recording").setOngoing(false);
        ongoing.setAutoCancel(true);
        ongoing.setSmallIcon(R.drawable.ibg_core_ic_instabug_logo);
        locale = SdkStatus.getLocale(service.getApplicationContext());
        ongoing.setContentText(LocalizedStrings.getString(textResId, service.getApplicationContext(), locale, null));
        // Promotes the service to the foreground under notificationId, so a later call with the
        // same id replaces this notification.
        service.startForeground(notificationId, ongoing.build());
    }

    public static void drawLine(@NonNull Canvas canvas, @NonNull PointF start, @NonNull PointF end, @NonNull Paint paint) {
        canvas.drawLine(start.x, start.y, end.x, end.y, paint);
    }

    // Texts of 170 characters or more get a clickable label that toggles between the cut and the full text.
    public static void setTruncatedText(@NonNull TextView textView, @NonNull String text, @NonNull String expandLabel, @NonNull String collapseLabel, boolean collapsed, @Nullable Runnable onToggle) {
        // Saves the view's earlier text in its tag only once; later calls keep that first saved
        // value.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        // Short text is set plainly and returns before any span or movement method is applied.
        if (text.length() < 170) {
            textView.setText(text);
            return;
        }
        if (collapsed) {
            // Example: with 200 characters and the label "more", the result has 170 + 4 + 4 = 178
            // characters, and both spans cover positions 174 to 178.
            String truncated = text.substring(0, 170) + "... " + expandLabel;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(truncated);
            FeatureManager.getInstance().getClass();
            int color = FeatureManager.getPrimaryColor();
            // The color and toggle spans cover only the label at the end of the string, so only
            // the label reacts.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), truncated.length() - expandLabel.length(), truncated.length(), 33);
            spannableStringBuilder.setSpan(new ToggleSpan(textView, text, expandLabel, collapseLabel, collapsed, onToggle), truncated.length() - expandLabel.length(), truncated.length(), 33);
            textView.setText(spannableStringBuilder);
        } else {
            // Expanded form appends the full text, a space and the collapse label, with the spans
            // again on the label alone.
            String expanded = Strings.concat(text, " ", collapseLabel);
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(expanded);
            FeatureManager.getInstance().getClass();
            int color = FeatureManager.getPrimaryColor();
            spannableStringBuilder2.setSpan(new ForegroundColorSpan(color), expanded.length() - collapseLabel.length(), expanded.length(), 33);
            spannableStringBuilder2.setSpan(new AlternateToggleSpan(textView, text, expandLabel, collapseLabel, collapsed, onToggle), expanded.length() - collapseLabel.length(), expanded.length(), 33);
            textView.setText(spannableStringBuilder2);
        }
        // The movement method is needed for the clickable spans to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Type 100 and type 101 each open a fragment holding the first announcement item; any other
     * type, or a null item list, does nothing.
     */
    public static void showAnnouncementFragment(@NonNull FragmentManager fragmentManager, @NonNull Announcement announcement) {
        int type = announcement.type;
        if (type == 100) {
            int enterAnim = com.instabug.survey.R.anim.instabug_anim_flyin_from_bottom;
            int exitAnim = com.instabug.survey.R.anim.instabug_anim_flyout_to_bottom;
            ArrayList items = announcement.items;
            if (items != null) {
                // Only the first item is used, and an empty list throws IndexOutOfBoundsException.
                AnnouncementItem item = (AnnouncementItem) items.get(0);
                // Reading the static field initializes the fragment class.
                int initTrigger = com.instabug.survey.announcements.ui.fragment.whatsnew.d_2.s;
                Bundle bundle = new Bundle();
                bundle.putSerializable("announcement_item", item);
                Fragment fragment = new com.instabug.survey.announcements.ui.fragment.whatsnew.d_2();
                fragment.setArguments(bundle);
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                // Only type 100 slides in and out from the bottom.
                transaction.setCustomAnimations(enterAnim, exitAnim, 0, 0);
                transaction.f(com.instabug.survey.R.id.instabug_fragment_container, fragment, (String) null);
                transaction.i();
            }
        } else if (type == 101) {
            ArrayList items2 = announcement.items;
            if (items2 != null) {
                AnnouncementItem item2 = (AnnouncementItem) items2.get(0);
                // Reading the static field initializes the fragment class.
                int initTrigger2 = com.instabug.survey.announcements.ui.fragment.versionupdate.e_2.r;
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("announcement_item", item2);
                Fragment fragment2 = new com.instabug.survey.announcements.ui.fragment.versionupdate.e_2();
                fragment2.setArguments(bundle2);
                BackStackRecord transaction2 = new BackStackRecord(fragmentManager);
                // Type 101 is shown with no animation.
                transaction2.setCustomAnimations(0, 0, 0, 0);
                transaction2.f(com.instabug.survey.R.id.instabug_fragment_container, fragment2, (String) null);
                transaction2.i();
            }
        }
    }

    public static void attachCustomIdentifiedEmail(State state) {
        // The state is changed only when the feature is ENABLED; otherwise any email it already
        // holds stays.
        if (SdkStatus.getFeatureState(FeatureStatus.CRASHES_CUSTOM_IDENTIFIED_EMAIL) == FeatureStatus.FeatureState.ENABLED) {
            state.Y = UserIdentity.getEmail();
        }
    }

    @Override
    public Object get(Class cls) {
        // A missing provider yields null rather than an exception.
        Provider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public Set getSet(Class cls) {
        // Unlike get, there is no null check, so getSetProvider must return a provider for every
        // class passed here.
        return (Set) getSetProvider(cls).get();
    }
}
