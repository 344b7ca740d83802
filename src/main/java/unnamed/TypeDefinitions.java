/*
 * Runtime-retained annotation that carries an array of ClassReference type definitions.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeDefinitions {
    ClassReference[] typeDefinitions();
}
