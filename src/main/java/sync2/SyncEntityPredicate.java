package sync2;

import com.priratra.ontap.sync.model.worker.SyncWorkerStatus;

import java.util.function.Predicate;

import app.support.runtime.h_2;

/**
 * Matches statuses whose sync entity equals the captured status's entity; other status fields are
 * ignored.
 */
public final class SyncEntityPredicate
implements Predicate {
    public final SyncWorkerStatus syncWorkerStatus;

    public SyncEntityPredicate(SyncWorkerStatus syncWorkerStatus) {
        this.syncWorkerStatus = syncWorkerStatus;
    }

    @Override
    public final boolean test(Object value) {
        SyncWorkerStatus status = (SyncWorkerStatus) value;
        SyncWorkerStatus expected = this.syncWorkerStatus;
        h_2.g(expected, "$syncWorkerStatus");
        h_2.g(status, "it");
        return h_2.b(status.getSyncEntity(), expected.getSyncEntity());
    }
}
