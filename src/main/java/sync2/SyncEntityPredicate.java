/*
 * Matches sync worker statuses that share the sync entity of the status given at construction; all
 * other fields are ignored.
 */
package sync2;

import com.priratra.ontap.sync.model.worker.SyncWorkerStatus;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(expected, "$syncWorkerStatus");
        Intrinsics.checkNotNullParameter(status, "it");
        // areEqual is null-safe: two null entities count as equal, while one null against a value
        // does not.
        return Intrinsics.areEqual(status.getSyncEntity(), expected.getSyncEntity());
    }
}
