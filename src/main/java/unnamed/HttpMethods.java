/*
 * Abstract holder of a java.util.logging Logger, named after this class and shared through a
 * static field.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

public abstract class HttpMethods {

  public static final Logger LOGGER = Logger.getLogger(HttpMethods.class.getName());


  static {
    String[] allMethods = {"DELETE", "GET", "POST", "PUT"};
    Arrays.sort(allMethods);
  }

}
