/*
 * Holds one Android Context, which ContextProvider reads on each request.
 */
package oblanex;

import android.content.Context;

public final class ContextHolder
{
    public final Context context;

    public ContextHolder(Context context)
    {
        this.context = context;
    }
}
