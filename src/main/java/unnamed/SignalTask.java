/*
 * call looks the method up again on every run and stores it for the subclass. It runs perform only
 * when the lookup found a method, and it always returns null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * A Google Mobile Ads signal task: called, it finds its signal method through the collector and, when
 * there is one, lets the subclass perform the signal into the collector's builder.
 */
public abstract class SignalTask implements Callable {
    public final SignalCollector collector;
    public final String className;
    public final String methodName;
    public final MessageBuilder builder;
    public final int index;
    public final int kind;
    public Method method;

    public SignalTask(SignalCollector collector, String className, String methodName, SignalEvents builder, int index, int kind) {
        this.collector = collector;
        this.className = className;
        this.methodName = methodName;
        this.builder = builder;
        this.index = index;
        this.kind = kind;
    }

    /**
     * Runs only after method has been set to a non-null value. Reflective exceptions thrown here
     * propagate out of call to whoever runs the task.
     */
    public abstract void perform() throws IllegalAccessException, InvocationTargetException;

    @Override
    public Object call() throws Exception {
        this.method = this.collector.findMethod(this.className, this.methodName);
        if (this.method != null) {
            perform();
        }
        return null;
    }
}
