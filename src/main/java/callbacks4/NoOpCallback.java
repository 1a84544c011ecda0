/*
 * Provides one shared EventCallback instance, exposed through the static INSTANCE field.
 */
package callbacks4;

import event.Event;
import events.EventCallback;

public final class NoOpCallback implements EventCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void handle(Event event) {
        throw null;
    }
}
