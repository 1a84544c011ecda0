/*
 * Value object pairing a total byte count with a map of per-pack states keyed by name, with value
 * equality, hashing and a string form.
 */
package oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.HashMap;
import java.util.Map;

public final class AssetPackStates extends AssetPackStatesBase
{

    public final long totalBytes;
    public final Map<String, AssetPackState> packStates;

    /**
     * The map is stored by reference, not copied, so later changes to the caller's map show
     * through here. It must be non-null, because equals and hashCode call it directly.
     */
    public AssetPackStates(long totalBytes, HashMap packStates)
    {
        this.totalBytes = totalBytes;
        this.packStates = packStates;
    }

    @Override
    public final Map<String, AssetPackState> getPackStates()
    {
        return packStates;
    }

    @Override
    public final long getTotalBytes()
    {
        return totalBytes;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        } else if (obj instanceof AssetPackStatesBase)
        {
            AssetPackStatesBase other = (AssetPackStatesBase) obj;
            return totalBytes == other.getTotalBytes() && packStates.equals(other.getPackStates());
        } else
            return false;
    }

    @Override
    public final int hashCode()
    {
        long l = totalBytes;
        // The long is folded to an int by XOR of its two halves. For example, totalBytes
        // 0x100000002 gives 1 ^ 0x100000002, which casts to 3.
        return (((int) ((l >>> 32) ^ l) ^ 0xf4243) * 1000003) ^ packStates.hashCode();
    }

    @Override
    public final String toString()
    {
        long l = totalBytes;
        String s = String.valueOf(packStates);
        return (new StringBuilder(61 + s.length())).append("AssetPackStates{totalBytes=").append(l).append(", packStates=").append(s).append("}").toString();
    }
}
