package app.pool;

/**
 * Pool implementation that can accept at most a number of objects.
 */
public class BoundedPool<T> implements Pool<T>
{
    // number of pooled objects
    public int size;
    public final Object[] items;

    /**
     * maxSize sets a fixed capacity; zero or negative throws.
     */
    public BoundedPool(int maxSize)
    {
        if (maxSize <= 0)
        {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }

        items = new Object[maxSize];
    }

    @Override
    public boolean release(T obj)
    {
        // Duplicates are matched by identity, not equals(), so releasing the same object twice
        // throws.
        boolean exists = false;
        // Check if the object is already in the pool
        for (int i = 0; i < size; i++)
        {
            if (items[i] == obj)
            {
                exists = true;
                break;
            }
        }

        if (exists)
        {
            throw new IllegalStateException("Already in the pool!");
        }

        // Check if the pool is not already full
        if (size < items.length)
        {
            // Slots 0..size-1 are always filled; a full pool returns false and does not store obj.
            items[size] = obj;
            size++;
            return true;
        }

        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T acquire()
    {
        // Returns the most recently released object first, or null when empty.
        if (size > 0)
        {
            int lastIndex = size - 1;
            T item = (T) items[lastIndex];
            // Clearing the slot stops the pool from holding on to an object it has handed out.
            items[lastIndex] = null;
            size--;
            return item;
        }

        return null;
    }

}
