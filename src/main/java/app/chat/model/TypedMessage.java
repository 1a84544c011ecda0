/*
 * Gives a message element a MessageType and narrows its state to DynamicReviewScreenViewModel.
 */
package app.chat.model;

public interface TypedMessage extends MessageElement {
    types.MessageType getType();

    @Override
    DynamicReviewScreenViewModel getState();
}
