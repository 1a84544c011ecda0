/*
 * Holds direct references to the views of one task history card so callers reach them without
 * repeated lookups. Every view arrives through the constructor, because this class has no inflate
 * or bind of its own and does no lookup or checking. Each reference is public and final, so it is
 * set once at construction and read by callers afterwards.
 */
package app.ui.binding3;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_task_history_card: one card of the task history; TaskHistoryCardView looks the views up and hands them in.
 */
public final class TaskHistoryCardBinding implements ViewBinding {
    /**
     * Private, unlike the other views, and reachable only through getRoot.
     */
    private final FrameLayout rootView;
    public final Barrier barrierHeader;
    public final ConstraintLayout constraintLayoutCard;
    public final ImageView imageViewCoin;
    public final ImageView imageViewQuote;
    public final ImageView imageViewQuoteRight;
    public final TextView textViewCoinCounter;
    public final TextView textViewCoinCounterNull;
    public final TextView textViewDate;
    public final TextView textViewEffectivenessDescription;
    public final TextView textViewEffectivenessTitle;
    public final TextView textViewJustification;
    public final TextView textViewTaskName;
    public final ConstraintLayout viewEffectiveness;

    /**
     * Arguments are stored as given with no null checks, so a null view fails only later, when a
     * caller uses that field.
     */
    public TaskHistoryCardBinding(FrameLayout rootView, Barrier barrierHeader, ConstraintLayout constraintLayoutCard, ImageView imageViewCoin, ImageView imageViewQuote, ImageView imageViewQuoteRight, TextView textViewCoinCounter, TextView textViewCoinCounterNull, TextView textViewDate, TextView textViewEffectivenessDescription, TextView textViewEffectivenessTitle, TextView textViewJustification, TextView textViewTaskName, ConstraintLayout viewEffectiveness) {
        this.rootView = rootView;
        this.barrierHeader = barrierHeader;
        this.constraintLayoutCard = constraintLayoutCard;
        this.imageViewCoin = imageViewCoin;
        this.imageViewQuote = imageViewQuote;
        this.imageViewQuoteRight = imageViewQuoteRight;
        this.textViewCoinCounter = textViewCoinCounter;
        this.textViewCoinCounterNull = textViewCoinCounterNull;
        this.textViewDate = textViewDate;
        this.textViewEffectivenessDescription = textViewEffectivenessDescription;
        this.textViewEffectivenessTitle = textViewEffectivenessTitle;
        this.textViewJustification = textViewJustification;
        this.textViewTaskName = textViewTaskName;
        this.viewEffectiveness = viewEffectiveness;
    }

    /**
     * Narrows the View return type of ViewBinding to FrameLayout, so callers can use the card root
     * without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
