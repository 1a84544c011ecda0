/*
 * Value object recording where extraction of a slice stands: a status code, the file path, an
 * offset and a remaining byte count in that file, and the previous chunk number. It provides
 * getters, value equality, hashing and a string form.
 */
package oblanex;

public final class SliceCheckpoint extends SliceCheckpointBase
{

    public final int fileExtractionStatus;
    public final String filePath;

    public final long fileOffset;

    public final long remainingBytes;

    public final int previousChunk;

    public SliceCheckpoint(int fileExtractionStatus,
                           String filePath,
                           long fileOffset,
                           long remainingBytes,
                           int previousChunk)
    {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public final int getFileExtractionStatus()
    {
        return fileExtractionStatus;
    }

    @Override
    public final int getPreviousChunk()
    {
        return previousChunk;
    }

    @Override
    public final long getFileOffset()
    {
        return fileOffset;
    }

    @Override
    public final long getRemainingBytes()
    {
        return remainingBytes;
    }

    @Override
    public final String getFilePath()
    {
        return filePath;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        } else if (obj instanceof SliceCheckpointBase)
        {
            SliceCheckpointBase other = (SliceCheckpointBase) obj;
            // Matches any SliceCheckpointBase through its getters; filePath is compared in a
            // null-safe way, so two nulls count as equal.
            return fileExtractionStatus == other.getFileExtractionStatus()
                    && (filePath == null ? other.getFilePath() == null : filePath.equals(other.getFilePath()))
                    && fileOffset == other.getFileOffset()
                    && remainingBytes == other.getRemainingBytes()
                    && previousChunk == other.getPreviousChunk();
        } else
            return false;
    }

    @Override
    public final int hashCode()
    {
        // Each field is folded in turn and multiplied by 1000003. Longs are reduced to an int by
        // XOR of their halves, so fileOffset -1 gives 0xFFFFFFFF00000000, which casts to 0. A null
        // filePath adds 0.
        int i = fileExtractionStatus;
        int j = ((i ^ 0xf4243) * 1000003);
        String s = filePath;
        j = (j ^ (s == null ? 0 : s.hashCode())) * 1000003;
        long l1 = fileOffset;
        j = (j ^ (int) (l1 ^ (l1 >>> 32))) * 1000003;
        long l2 = remainingBytes;

        return (j ^ (int) (l2 ^ (l2 >>> 32))) * 1000003
                ^ previousChunk;
    }

    @Override
    public final String toString()
    {
        int i = fileExtractionStatus;
        String s = filePath;
        long l1 = fileOffset;
        long l2 = remainingBytes;
        int j = previousChunk;
        // 157 is a capacity hint for the fixed text and the numbers. A null filePath prints as
        // "null", which adds 4.
        return (new StringBuilder(157 + String.valueOf(s).length())).append("SliceCheckpoint{fileExtractionStatus=").append(i).append(", filePath=").append(s).append(", fileOffset=").append(l1).append(", remainingBytes=").append(l2).append(", previousChunk=").append(j).append("}").toString();
    }
}
