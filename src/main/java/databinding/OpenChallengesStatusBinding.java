package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/rewards_open_challenges_status; its caller looks the views up and hands them in. */
public final class OpenChallengesStatusBinding implements ViewBinding {

    private final CardView rootView;

    public final ImageView indicator;

    public final TextView label;

    public OpenChallengesStatusBinding(CardView rootView, ImageView indicator, TextView label) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.label = label;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
