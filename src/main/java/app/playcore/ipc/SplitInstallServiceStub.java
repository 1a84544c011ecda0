/*
 * Service-side base for the split install interface; it registers the descriptor that the proxy's
 * calls are checked against.
 */
package app.playcore.ipc;

public abstract class SplitInstallServiceStub extends InterfaceBinder implements SplitInstallService {
    public static final int FLAG_NONE = 0;

    protected SplitInstallServiceStub() {
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
    }
}
