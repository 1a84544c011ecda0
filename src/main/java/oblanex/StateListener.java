/*
 * Plays two roles with one target. As a consumer it forwards URI events to a UriReceiver: types 2
 * and 0 deliver the event's URI, type 4 delivers null, and types 0 and 4 also finish the current
 * session. Any other type returns at once. After a handled type it disposes the receiver's live
 * subscriptions, marks the session manager inactive and detaches the session handle's listener. As
 * a provider it builds a ChunkStreamOpener from the target treated as a Provider.
 */
package oblanex;

import app.function.ThrowingConsumer;
import app.playcore.ipc.LazyValue;
import app.playcore.ipc.LazyValues;
import app.playcore.ipc.Provider;
import app.reactive.disposables.DisposeUtil;
import app.reactive.observers.ChatConfig;
import app.session.SessionHandle;
import app.session.SessionManager;
import app.session.UriEvent;
import app.ui.UriReceiver;

/**
 * Passes URI events on to a {@link UriReceiver} and ends its subscriptions; as a provider, builds
 * a {@link ChunkStreamOpener}.
 */
public final class StateListener implements Provider, ThrowingConsumer {
  public final Object target;

  public StateListener(Object obj) {
    target = obj;
  }

  @Override
  public final void accept(Object obj) {
    switch (((UriEvent) obj).type) {
      case 2:
        UriReceiver.deliver((UriReceiver) target, ((UriEvent) obj).uri);
        break;
      case 0:
        UriReceiver.deliver((UriReceiver) target, ((UriEvent) obj).uri);
        SessionManager.getInstance().finish();
        break;
      case 4:
        UriReceiver.deliver((UriReceiver) target, null);
        SessionManager.getInstance().finish();
        break;
      default:
        return;
    }
    // Reached only for types 0, 2 and 4. The isDisposed checks skip subscriptions that have
    // already ended.
    UriReceiver listener = (UriReceiver) target;
    ChatConfig chatConfig = listener.subscription;
    if (chatConfig != null && !chatConfig.isDisposed()) {
      ChatConfig chatConfig2 = listener.subscription;
      DisposeUtil.dispose(chatConfig2);
    }
    ChatConfig chatConfig3 = listener.secondarySubscription;
    if (chatConfig3 != null && !chatConfig3.isDisposed()) {
      ChatConfig chatConfig4 = listener.secondarySubscription;
      DisposeUtil.dispose(chatConfig4);
    }
    SessionManager manager = SessionManager.getInstance();
    manager.active = false;
    SessionHandle handle = manager.handle;
    if (handle != null) {
      handle.listener = null;
    }
  }

  @Override
  public final Object get() {
    // accept casts the target to UriReceiver and get casts it to Provider. An instance used in the
    // role its target doesn't fit throws ClassCastException.
    LazyValue lazyService = LazyValues.of((Provider) target);
    return new ChunkStreamOpener(lazyService);
  }
}
