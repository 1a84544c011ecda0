package app.ui.callbacks;

// Library code that was merged into TabConfigListener: a task continuation that forwards a task's
// result or exception to a completion source. It stays out of the build.

import g10.y0_2;
import ly.a_2;
import ly.i_2;
import ly.j;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class TabConfigListener2 implements a_2 {
    public final Object target;

    public TabConfigListener2(Object obj) {
        this.target = obj;
    }

    @Override // ly.a_2
    public final Object a(i_2 task) {
        j completionSource = (j) this.target;
        ExecutorService executorService = y0_2.a;
        // A successful task forwards its result. Otherwise its exception is forwarded, and a null
        // exception throws NullPointerException here.
        if (task.n()) {
            completionSource.d(task.j());
        } else {
            Exception exception = task.i();
            Objects.requireNonNull(exception);
            completionSource.c(exception);
        }
        return null;
    }
}
