/*
 * Hands out the Context held by a ContextHolder, both as an untyped provider result and through a
 * typed getter. Both paths throw NullPointerException from checkNotNull when the holder's context
 * is null.
 */
package oblanex;

import android.content.Context;
import javax.inject.Provider;
import androidx.core.util.Preconditions;

public final class ContextProvider implements Provider
{
    public final ContextHolder contextHolder;

    public ContextProvider(ContextHolder contextHolder)
    {
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object get()
    {
        Context context = contextHolder.context;
        Preconditions.checkNotNull(context);
        return context;
    }

    public final Context getContext()
    {
        Context context = contextHolder.context;
        Preconditions.checkNotNull(context);
        return context;
    }
}
