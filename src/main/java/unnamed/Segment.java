/*
 * Decides when a concurrent-list node can be unlinked, using one packed int reached both through
 * an AtomicIntegerFieldUpdater and through Unsafe at a resolved offset. isRemoved,
 * decrementPointers and tryIncrementPointers test the same removal condition. Subclasses give the
 * slot count and process a slot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.NotCompleted;
import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

import sun.misc.Unsafe;

/**
 * One int packs two counts. The pointer count sits above bit 16 (steps of 65536), the cleaned-slot
 * count in the low 16 bits. The segment counts as removed when cleaned equals the segment size, no
 * pointers remain, and it is not the tail.
 */
public abstract class Segment extends ConcurrentLinkedListNode implements NotCompleted {
    /**
     * The updater and the Unsafe offset address the same volatile field, so both kinds of access
     * see one value.
     */
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers$volatile");
    public static final long cleanedAndPointersOffset;
    private volatile int cleanedAndPointers$volatile;
    public final long index;

    static {
        try {
            // The field offset is resolved once. A failure is rethrown unchecked and aborts class
            // initialization.
            cleanedAndPointersOffset = UnsafeAccess.UNSAFE.objectFieldOffset(Segment.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public Segment(long j, Segment segment, int i) {
        super(segment);
        this.index = j;
        // Starts with i pointers and no cleaned slots. For example, i = 2 gives 131072.
        this.cleanedAndPointers$volatile = i << 16;
    }

    public abstract void processSegment(int i, CoroutineContext coroutineContext);

    /**
     * A volatile read through Unsafe; the tail, which has no next node, is never reported removed.
     */
    @Override
    public final boolean isRemoved() {
        // The value equals the size only when there are zero pointers and every slot is cleaned.
        return UnsafeAccess.UNSAFE.getIntVolatile(this, cleanedAndPointersOffset) == getSegmentSize() && getNext() != null;
    }

    /**
     * For example, with size 16, one pointer and 16 cleaned slots the value is 65552. Subtracting
     * 65536 leaves 16, so the result is true unless this is the tail.
     */
    public final boolean decrementPointers() {
        // Drops one pointer. A true result means the caller should remove this segment.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == getSegmentSize() && getNext() != null;
    }

    /**
     * The cleaned count is compared with this value, so it must fit in 16 bits to stay clear of
     * the pointer bits.
     */
    public abstract int getSegmentSize();

    public final void incrementPointers() {
        // Adds one to the low 16 bits (the cleaned count) and removes the segment once that count
        // reaches the segment size.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getSegmentSize()) {
            // For example, with size 8, no pointers and 7 cleaned slots the value is 7. One more
            // increment gives 8, and the segment removes itself.
            remove();
        }
    }

    /**
     * A CAS loop that retries on contention. It refuses to add a pointer once the segment is
     * removed, so a removed segment is never revived.
     */
    public final boolean tryIncrementPointers() {
        Unsafe unsafe;
        long j;
        int intVolatile;
        do {
            unsafe = UnsafeAccess.UNSAFE;
            j = cleanedAndPointersOffset;
            intVolatile = unsafe.getIntVolatile(this, j);
            if (intVolatile == getSegmentSize() && getNext() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, j, intVolatile, intVolatile + 65536));
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged whether checked or
        // not; the return type lets callers write throw.
        throw (T) thrown;
    }
}
