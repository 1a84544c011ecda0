package app.pillar.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_pillar that PillarView builds: its CardView root and the pillar name.
 */
public final class PillarViewBinding implements ViewBinding {

    public final CardView root;

    public final AppCompatTextView pillarName;

    public PillarViewBinding(CardView root, AppCompatTextView pillarName) {
        this.root = root;
        this.pillarName = pillarName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
