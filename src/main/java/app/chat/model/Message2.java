/*
 * Defines the read and copy contract for a message that extends BaseMessage: status flags, a
 * builder for changed messages, and narrowed return types for state and children.
 */
package app.chat.model;

import app.paths.Timing;

import java.util.Collection;
import java.util.List;

public interface Message2 extends BaseMessage {

    @Override
    DynamicReviewScreenViewModel getState();

    boolean isImportant();

    boolean isPlainText();

    boolean isCompleted();

    boolean isAwaitingReview();

    boolean isCancelled();

    boolean supportsAttachments();

    /**
     * Changes go through this builder, whose build() yields some Message2 subtype.
     */
    Builder<? extends Message2> toBuilder();

    Message2 withOptions(types.OptionsPayload options);

    /**
     * Narrows BaseMessage.children so each child is itself a Message2.
     */
    @Override
    Collection<? extends Message2> children();

    boolean hasQuickReplies();

    interface Builder<D extends Message2> {
        Builder<D> withLayout(MessageLayout layout);

        Builder<D> withContent(OrdersListViewModel content);

        Builder<D> withSource(source.SourceInfo source);

        Builder<D> withType(types.MessageType type);

        Builder<D> withState(DynamicReviewScreenViewModel state);

        Builder<D> withDelivery(types.Delivery delivery);

        Builder<D> clearParts();

        Builder<D> withParts(List<MessagePart> parts);

        /**
         * withAuthor, clearAll and clearAuthor return a raw Builder, so a chain through them loses
         * D and build() then gives only Message2.
         */
        Builder withAuthor(MessageAuthor author);

        Builder<D> withStatus(SubTask status);

        Builder<D> withTiming(Timing timing);

        Builder<D> withReference(BaseMessage.Reference reference);

        Builder<D> clearMetadata();

        Builder clearAll();

        D build();

        Builder clearAuthor();

        Builder<D> markAsRead();

        Builder<D> clearState();
    }

    Message2 current();

    Message2 stripped();
}
