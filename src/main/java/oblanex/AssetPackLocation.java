/*
 * Value object holding a pack's storage method, path and assets path, with value equality, hashing
 * and a readable string form.
 */
package oblanex;

public final class AssetPackLocation extends AssetPackLocationBase
{

    public final int packStorageMethod;

    public final String path;

    public final String assetsPath;

    public AssetPackLocation(int packStorageMethod, String path, String assetsPath)
    {
        this.packStorageMethod = packStorageMethod;
        this.path = path;
        this.assetsPath = assetsPath;
    }

    @Override
    public final int getPackStorageMethod()
    {
        return packStorageMethod;
    }

    @Override
    public final String getPath()
    {
        return path;
    }

    @Override
    public final String getAssetsPath()
    {
        return assetsPath;
    }

    /**
     * Equal to any AssetPackLocationBase whose storage method and path strings, read through its
     * getters, match; two null paths count as equal.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        } else if (obj instanceof AssetPackLocationBase)
        {
            AssetPackLocationBase other = (AssetPackLocationBase) obj;
            return packStorageMethod == other.getPackStorageMethod()
                    && (path == null ? other.getPath() == null : path.equals(other.getPath()))
                    && (assetsPath == null ? other.getAssetsPath() == null : assetsPath.equals(other.getAssetsPath()));
        } else
            return false;
    }

    /**
     * Folds the three fields in order, multiplying by 1000003 between steps. A null path or assets
     * path contributes 0, which matches equals treating two nulls as equal.
     */
    @Override
    public final int hashCode()
    {
        int i = packStorageMethod;
        int j = ((i ^ 0xf4243) * 1000003);
        String s = path;
        return (j ^ (s != null ? s.hashCode() : 0)) * 1000003
                ^ (assetsPath != null ? assetsPath.hashCode() : 0);
    }

    @Override
    public final String toString()
    {
        int i = packStorageMethod;
        String s = path;
        String s1 = assetsPath;
        // The capacity is only a size hint: 68 plus the printed lengths. With a null path,
        // String.valueOf gives "null", which adds 4.
        return (new StringBuilder(68 + String.valueOf(s).length() + String.valueOf(s1).length())).append("AssetPackLocation{packStorageMethod=").append(i).append(", path=").append(s).append(", assetsPath=").append(s1).append("}").toString();
    }
}
