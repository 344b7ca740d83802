/*
 * Abstract base that builds its remote stub superclass with a null argument.
 */
package unnamed;

public abstract class BaseDispatcher extends RemoteStubBase implements RemoteInterface {
   public static final int DEFAULT_FLAGS = 0;

   protected BaseDispatcher() {
      super(null);
   }
}
