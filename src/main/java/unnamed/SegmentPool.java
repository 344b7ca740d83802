/*
 * Keeps free lists of okio Segments in buckets chosen by thread id, so that byte buffers can be
 * reused. Each bucket is an AtomicReference to the head of a linked list. A thread swaps in
 * INITIAL_BUCKET while it edits a bucket, and another thread that finds that marker skips pooling
 * or allocates a fresh Segment. The head's limit holds the list's running byte total, capped at 64
 * KiB per bucket.
 */
package unnamed;

import okio.Segment;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
   public static final Segment INITIAL_BUCKET;
   public static final int HASH_BUCKET_COUNT;
   public static final AtomicReference[] locks;

   static {
      // Placed in a bucket while a thread works on it
      INITIAL_BUCKET = new Segment(new byte[0], 0, 0, false, false);
      // The bucket count is the highest power of two not above twice the processor count minus
      // one: 4 processors give 7, hence 4 buckets, so thread ids can be masked.
      int bucketCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
      HASH_BUCKET_COUNT = bucketCount;
      AtomicReference[] references = new AtomicReference[bucketCount];

      for (int i = 0; i < bucketCount; ++i) {
         references[i] = new AtomicReference();
      }

      locks = references;
   }

   public static void recycle(Segment segment) {
      // Only a segment detached from every list may be pooled; shared segments are dropped.
      if (!(segment.next == null && segment.prev == null)) {
         Logs.failRequirement("Failed requirement.");
      } else if (!segment.shared) {
         int bucket = (int) (Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1L));
         AtomicReference reference = locks[bucket];
         Segment lock = INITIAL_BUCKET;
         Segment first = (Segment) reference.getAndSet(lock);
         if (first != lock) {
            int firstLimit = 0;
            if (first != null) {
               firstLimit = first.limit;
            }

            // A bucket already holding 65536 bytes, eight segments of 8192, is put back unchanged
            // and the segment is not kept.
            if (firstLimit >= 65536) {
               reference.set(first);
            } else {
               segment.next = first;
               segment.pos = 0;
               // The new head's limit is the previous total plus 8192, so an empty bucket gives
               // 8192.
               segment.limit = firstLimit + 8192;
               reference.set(segment);
            }
         }
      }
   }

   public static Segment take() {
      int bucket = (int) (Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1L));
      AtomicReference reference = locks[bucket];
      Segment lock = INITIAL_BUCKET;
      Segment first = (Segment) reference.getAndSet(lock);
      // Another thread holds this bucket, so a new Segment is allocated instead of waiting.
      if (first == lock) {
         return new Segment();
      }
      if (first == null) {
         reference.set(null);
         return new Segment();
      }
      // The rest of the list is restored before the head is reset, and limit 0 marks the taken
      // segment empty.
      reference.set(first.next);
      first.next = null;
      first.limit = 0;
      return first;
   }
}
