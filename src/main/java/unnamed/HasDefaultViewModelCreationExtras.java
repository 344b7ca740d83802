/*
 * Implementers supply a CachedMap through one getter.
 */
package unnamed;

public interface HasDefaultViewModelCreationExtras {

    CachedMap getDefaultViewModelCreationExtras();
}
