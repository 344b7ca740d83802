/*
 * Component factory whose kind picks what a dependency container builds. Kind 0 constructs a
 * ConfigurationStore from the container's Context, its Firebase options, a Publisher provider, a
 * deferred OptionalComponent and the Executor bound to the executor key. Kind 1 delegates to
 * FirebaseMessagingRegistrar.a, and every other kind delegates to RemoteConfigRegistrar.a; both
 * receive the key and the container.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class RegistrarComponentFactory implements ComponentFactory {
    public final int kind;
    public final DependencyKey executor;

    public RegistrarComponentFactory(DependencyKey executor, int kind) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public final Object create(ComponentLookup container) {
        switch (kind) {
            case 0: {
                return new ConfigurationStore((Context) container.get(Context.class),
                        ((FirebaseDependency) container.get(FirebaseDependency.class)).getOptions(),
                        container.getProvider(Publisher.class), container.getDeferred(OptionalComponent.class),
                        (Executor) container.getDependency(this.executor));
            }
            case 1: {
                return FirebaseMessagingRegistrar.a(this.executor, container);
            }
            default: {
                return RemoteConfigRegistrar.a(this.executor, container);
            }
        }
    }
}
