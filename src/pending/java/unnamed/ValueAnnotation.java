package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so the value can be read reflectively.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ValueAnnotation {
  public abstract AnnotationType value();
}
