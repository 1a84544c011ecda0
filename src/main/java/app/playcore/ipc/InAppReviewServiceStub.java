package app.playcore.ipc;

public abstract class InAppReviewServiceStub extends InterfaceBinder implements InAppReviewService {
    public static final int FLAG_NONE = 0;

    protected InAppReviewServiceStub() {
        // Attaches no descriptor, so getInterfaceDescriptor yields null here.
        super(null);
    }
}
