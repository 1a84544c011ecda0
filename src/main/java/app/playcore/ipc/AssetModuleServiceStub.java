/*
 * Service-side base for the asset pack interface; it registers the descriptor that incoming calls
 * are checked against.
 */
package app.playcore.ipc;

public abstract class AssetModuleServiceStub extends InterfaceBinder implements AssetModuleService {
    public static final int FLAG_NONE = 0;

    protected AssetModuleServiceStub() {
        super("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
    }
}
