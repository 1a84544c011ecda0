/*
 * Base data binding for the rewards screen: a scrolling list with a state layout, a go-up icon
 * button and a DalnoZo view. inflate asks the data binding library to inflate the layout and
 * return whichever subclass it maps to that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.common.views.sync.DalnoZo;
import com.priratra.ontap.uitoolkit.button.BFIconButton;

public abstract class RewardsListBaseBinding extends ViewDataBinding {
    public final DalnoZo dalnoZo;
    public final BFIconButton goUpButton;
    public final RecyclerView rewardsRecyclerView;
    public final NestedScrollView rewardsScrollView;
    public final StateLayout stateLayout;

    /**
     * Parameter names differ from the fields: contextual becomes dalnoZo, scrollView becomes
     * rewardsScrollView and rewards becomes rewardsRecyclerView.
     */
    public RewardsListBaseBinding(Object _bindingComponent, View _root, DalnoZo contextual, BFIconButton goUpButton, NestedScrollView scrollView, RecyclerView rewards, StateLayout stateLayout) {
        super(_bindingComponent, _root, 0);
        this.dalnoZo = contextual;
        this.goUpButton = goUpButton;
        this.rewardsScrollView = scrollView;
        this.rewardsRecyclerView = rewards;
        this.stateLayout = stateLayout;
    }

    /** Inflates layout/fragment_rewards_revamp through the data binding mapper. */
    public static RewardsListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed straight through, so when it is true the returned binding's root
        // already sits in root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rewards_revamp, root, attachToRoot, null);
    }
}
