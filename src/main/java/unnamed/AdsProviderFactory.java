/*
 * create turns a kind and two providers into a new object. It switches on kind, casts each
 * provider to the type that branch needs, takes a context, settings or created instance from it,
 * and passes these to a constructor. Nothing is cached, so each call asks the providers again and
 * returns a new object. Kinds 7 and 8 also read a delay from Env's config, and kinds 3 and 9 need
 * the shared main scheduler.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds one of several objects chosen by kind. Each kind expects its two providers to be of the
 * exact types cast in its case; a mismatch throws ClassCastException when create runs, not at
 * construction.
 */
public final class AdsProviderFactory implements InstanceFactory {
    /**
     * Chooses the branch of create; fixed at construction.
     */
    public final int kind;
    public final SourceProvider firstProvider;
    public final SourceProvider secondProvider;

    /**
     * Argument order differs from field order, with kind last here. Nothing is checked until
     * create.
     */
    public AdsProviderFactory(
            SourceProvider first,
            SourceProvider second,
            int kind) {
        this.kind = kind;
        this.firstProvider = first;
        this.secondProvider = second;
    }

    @Override
    public final Object create() {
        // Read into locals once; the fields are final, so the values cannot change during the
        // switch.
        int kind = this.kind;
        SourceProvider second = this.secondProvider;
        SourceProvider first = this.firstProvider;

        // Kinds 0 and 2 build the same PackageStore. Any value outside 0 to 11, negatives
        // included, falls to the default TrackerRunner.
        switch (kind) {
            case 0: {
                Context context = ((ContextProvider) first).getContext();
                AppPackageInfo appSettings = ((SettingsProvider) second).get();
                // The store gets the context and only the settings' package name, not the whole
                // settings object.
                String packageName = appSettings.packageName;
                return new PackageStore(context, packageName);
            }
            case 1: {
                // first must build a Transport. Here the whole settings object goes to the
                // repository, not only its package name.
                Transport transport = (Transport) first.create();
                AppPackageInfo appSettings = ((SettingsProvider) second).get();
                return new ApiRepository(transport, appSettings);
            }
            case 2: {
                Context context = ((ContextProvider) first).getContext();
                AppPackageInfo appSettings = ((SettingsProvider) second).get();
                String packageName = appSettings.packageName;
                return new PackageStore(context, packageName);
            }
            case 3: {
                // The provider order matches the constructor order: inventory first, purchases
                // second.
                Inventory inventory = (Inventory) first.create();
                Purchases purchases = (Purchases) second.create();
                Executor scheduler = Schedulers.MAIN;
                // Fails before the repository is built if the shared main scheduler is null.
                Preconditions2.check(scheduler);

                // The repository receives the shared scheduler instance itself.
                return new PurchaseRepository(inventory, purchases, scheduler);
            }
            case 4: {
                Collector collector = (Collector) first.create();
                Clock clock = (Clock) second.create();
                return new ReportRepository(collector, clock);
            }
            case 5: {
                Context context = ((ContextProvider) first).getContext();
                AdSettings adSettings = (AdSettings) second.create();

                return new PreloadListener(context, adSettings);
            }
            case 6: {
                Context context = ((ContextProvider) first).getContext();
                AdInfoManager adConfig = (AdInfoManager) second.create();

                return new AdInfoListener(context, adConfig);
            }
            case 7: {
                Timer timer = (Timer) first.create();
                ScheduledExecutorService executor =
                        (ScheduledExecutorService) second.create();
                // Kinds 7 and 8 differ only in the key: loadDelay here, showDelay in kind 8. A
                // config value of 500 gives TimedRunner a delay of 500L.
                ConfigKey key = ConfigKeys.loadDelay;
                // The config value must be an Integer; it is widened to long for TimedRunner.
                long delay = ((Integer) Env.instance.config.get(key)).intValue();
                // delay is already a long, so the int value cannot overflow; a negative value
                // passes through unchanged.
                return new TimedRunner(timer, delay, executor);
            }
            case 8: {
                Timer timer = (Timer) first.create();
                ScheduledExecutorService executor =
                        (ScheduledExecutorService) second.create();
                ConfigKey key = ConfigKeys.showDelay;
                long delay = ((Integer) Env.instance.config.get(key)).intValue();
                return new TimedRunner(timer, delay, executor);
            }
            case 9: {
                AdConfig adConfig = (AdConfig) first.create();
                Executor scheduler = Schedulers.MAIN;
                Preconditions2.check(scheduler);
                Context context = ((ContextProvider) second).getContext();

                // Provider roles are swapped here: first yields the AdConfig, second the Context.
                return new SequenceRunner(2, adConfig, scheduler, context);
            }
            case 10: {
                ScheduledExecutorService executor =
                        (ScheduledExecutorService) first.create();
                ((ContextProvider) second).getContext();

                return new TaskSupplier(executor, 7);
            }
            case 11: {
                Context context = ((ContextProvider) first).getContext();
                // second must be an ExecutorProvider; its create returns a TaskExecutor without a
                // cast.
                TaskExecutor scheduler = ((ExecutorProvider) second).create();

                return new ChannelRunner(context, scheduler);
            }
            default: {
                // Reached for every kind outside 0 to 11. Kind 12 or -1, for example, builds a
                // TrackerRunner from a ContextProvider and an AdTracker provider.
                Context context = ((ContextProvider) first).getContext();
                AdTracker tracker = (AdTracker) second.create();
                return new TrackerRunner(context, tracker);
            }
        }
    }
}
