/*
 * Adds pinned, archived and editing flags, a SubTask payload and options to node and member views.
 */
package app.chat.model;

public interface MessageStatus extends MessageNode, MessageMember {
    boolean isPinned();

    boolean isArchived();

    @Override
    SubTask getPayload();

    boolean isEditing();

    OrdersListViewModel getOptions();
}
