/*
 * Thread factory with two naming schemes chosen by mode. Modes 0 and 1 keep a per-factory counter
 * starting at 1 and name each thread "AdWorker(prefix) #n". Mode 2 wraps the runnable, lets the
 * JDK default factory create the thread, then renames it to the bare prefix.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    /**
     * An AtomicInteger counter for modes 0 and 1, and Executors.defaultThreadFactory() for mode 2.
     */
    public final Object delegate;

    public final int mode;

    public NamedThreadFactory(String namePrefix, int mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                this.delegate = Executors.defaultThreadFactory();
                this.namePrefix = namePrefix;
                break;
            case 1:
                this.namePrefix = namePrefix;
                this.delegate = new AtomicInteger(1);
                break;
            default:
                this.namePrefix = namePrefix;
                this.delegate = new AtomicInteger(1);
                break;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                // getAndIncrement keeps numbers unique when threads are created concurrently: the
                // first call returns 1, the next 2.
                int index = ((AtomicInteger) this.delegate).getAndIncrement();
                String prefix = this.namePrefix;
                // The 12 counts the fixed characters, "AdWorker(" (9) plus ") #" (3). With prefix
                // "io" and index 1, the name "AdWorker(io) #1" has 15 characters.
                int capacity = StringSizeHelper.computeStringSize(12, String.valueOf(index).length(), prefix);
                StringBuilder sb = new StringBuilder(capacity);

                sb.append("AdWorker(");
                sb.append(prefix);
                sb.append(") #");
                sb.append(index);
                return new Thread(runnable, sb.toString());
            }
            case 1: {
                int index = ((AtomicInteger) this.delegate).getAndIncrement();
                String prefix = this.namePrefix;
                int capacity = StringSizeHelper.computeStringSize(12, String.valueOf(index).length(), prefix);
                StringBuilder sb = new StringBuilder(capacity);

                sb.append("AdWorker(");
                sb.append(prefix);
                sb.append(") #");
                sb.append(index);
                return new Thread(runnable, sb.toString());
            }
            default: {
                Runnable wrapped = new WrappedRunnable(runnable, 2);
                ThreadFactory factory = ((ThreadFactory) this.delegate);
                Thread thread = factory.newThread(wrapped);
                // Every thread from this mode gets the same name, the prefix, replacing the
                // default factory's name.
                thread.setName(this.namePrefix);
                return thread;
            }
        }
    }
}
