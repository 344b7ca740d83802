/*
 * Returns one slot of the ObjectBundle chosen by id: id 0 gives the second slot as a View and id 1
 * gives the third as an AdSession, both null-checked; id 2 gives the first as a ValueStore, and
 * any other id gives the fourth as a ProvidedValue.
 */
package unnamed;

import android.view.View;

public final class DependencyProvider implements ValueProvider
{
  public final int id;
  public final ObjectBundle bundle;
  
  public DependencyProvider(ObjectBundle bundle, int id)
  {
    this.id = id;
    this.bundle = bundle;
  }
  
  @Override
  public final Object get()
  {
    int id = this.id;
    ObjectBundle bundle = this.bundle;
    switch (id)
    {
    case 0: 
      {
        View view = (View)bundle.second;
        NullChecks.checkNotNull(view);
        return view;
      }
    case 1: 
      {
        AdSession session = (AdSession)bundle.third;
        NullChecks.checkNotNull(session);
        return session;
      }
    case 2: 
      return (ValueStore)bundle.first;
    default: 
      return (ProvidedValue)bundle.fourth;
    }
  }
}
