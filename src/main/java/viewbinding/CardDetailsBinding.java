/*
 * View holder for a card layout made of a CardView root and four TextViews. The views are
 * reachable as fields, through the ticket-list alias getters, and through getRoot.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardDetailsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView cardFooter;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardValue;

  public CardDetailsBinding(@NonNull CardView rootView, @NonNull TextView cardFooter,
      @NonNull TextView cardSubtitle, @NonNull TextView cardTitle, @NonNull TextView cardValue) {
    this.rootView = rootView;
    this.cardFooter = cardFooter;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.cardValue = cardValue;
  }

  // The ticket list's names for its views, in the order TicketListAdapter binds them.
  public CardView getCardView() { return rootView; }
  /**
   * The aliases do not follow the field names one to one: getTicketColorfulStatus returns
   * cardFooter, getTicketDate returns cardSubtitle, getValueView returns cardTitle and
   * getFooterView returns cardValue. Check this mapping before swapping a getter for a field.
   */
  public TextView getTicketColorfulStatus() { return cardFooter; }
  public TextView getTicketDate() { return cardSubtitle; }
  public TextView getValueView() { return cardTitle; }
  public TextView getFooterView() { return cardValue; }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
