/*
 * Runtime-retained annotation whose one value is a Lifecycle.Event, so reflection can read it
 * while the app runs.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueAnnotation {
  public abstract Lifecycle.Event value();
}
