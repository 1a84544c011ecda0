package app.playcore.ipc;

public abstract class InAppReviewServiceStub extends InterfaceBinder implements InAppReviewService {
    public static final int FLAG_NONE = 0;

    protected InAppReviewServiceStub() {
        // The descriptor InAppReviewServiceProxy writes, so calls pass the interface-token check.
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }
}
