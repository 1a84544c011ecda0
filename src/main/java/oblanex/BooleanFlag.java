/*
 * Mutable boolean box whose value field can be changed after it is shared.
 */
package oblanex;

public final class BooleanFlag
{
    public boolean value;

    public BooleanFlag(boolean value)
    {
        this.value = value;
    }
}
