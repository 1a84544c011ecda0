/*
 * Maps a loaded session entity to a completable. A non-null entity becomes one that runs a
 * SessionEntityAction built from it, while null becomes one that fails with NullSessionException.
 * Both pass through RxJavaPlugins.onAssembly, so any registered assembly hook can wrap them.
 */
package app.core.actions;

import com.instabug.library.model.session.SessionLocalEntity;

import completables.ActionCompletable;
import completables.ErrorCompletable;
import errors.NullSessionException;
import app.function.ThrowingFunction;
import io.reactivex.plugins.RxJavaPlugins;
import reactive.CompletableTask;
import sessions.SessionEntityAction;

public final class SessionEntityMapper implements ThrowingFunction {

    @Override
    public Object apply(Object localEntity) throws Exception {
        CompletableTask result;
        SessionLocalEntity sessionLocalEntity = (SessionLocalEntity) localEntity;
        if (sessionLocalEntity != null) {
            SessionEntityAction mapper = new SessionEntityAction(sessionLocalEntity);
            result = RxJavaPlugins.onAssembly(new ActionCompletable(mapper));
        } else {
            NullSessionException error = new NullSessionException();
            result = RxJavaPlugins.onAssembly(new ErrorCompletable(error));
        }
        return result;
    }
}
