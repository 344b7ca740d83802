package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

/**
 * Reaches the saved-state handle controller that lifecycle-viewmodel-savedstate 2.2.0 keeps
 * package-private: the controller tagged on a ViewModel, its attach step and the recreation hook.
 */
public final class SavedStateHandleAccess {
    private SavedStateHandleAccess() {
    }

    public static Object controller(ViewModel viewModel) {
        return viewModel.getTag(SavedStateHandleController.TAG_SAVED_STATE_HANDLE_CONTROLLER);
    }

    public static boolean isAttached(Object controller) {
        return ((SavedStateHandleController) controller).isAttached();
    }

    public static void attach(Object controller, Lifecycle lifecycle, SavedStateRegistry registry) {
        ((SavedStateHandleController) controller).attachToLifecycle(registry, lifecycle);
    }

    public static void scheduleRecreation(SavedStateRegistry registry) {
        registry.runOnNextRecreation(SavedStateHandleController.OnRecreation.class);
    }

    /** Schedules the recreation once the lifecycle reaches ON_START, then stops observing. */
    public static final class Recreator implements LifecycleEventObserver {
        private final Lifecycle lifecycle;
        private final SavedStateRegistry registry;

        public Recreator(Lifecycle lifecycle, SavedStateRegistry registry) {
            this.lifecycle = lifecycle;
            this.registry = registry;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                this.lifecycle.removeObserver(this);
                scheduleRecreation(this.registry);
            }
        }
    }
}
