package unnamed;

/**
 * Transition callbacks with two modes: mode 0 runs the target's animators when a transition ends,
 * mode 1 tracks the start and the end of the transitions of a group.
 */
public final class CounterTask extends TransitionCallbacks {
    public final int mode;
    public SceneTransition target;


    public CounterTask() {
        this.mode = 1;
    }

    public CounterTask(SceneTransition target) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public void onPrepare(SceneTransition t) {
        switch (mode) {
            case 1:
                TransitionGroup group = (TransitionGroup) this.target;
                if (!group.started) {
                    group.start();
                    group.started = true;
                }
                return;
            default:
                return;
        }

    }

    @Override
    public final void onFinish(SceneTransition t) {
        switch (mode) {
            case 0:
                target.runAnimators();
                t.removeCallbacks(this);
                return;
            default:
                TransitionGroup group = (TransitionGroup) this.target;
                group.pendingCount--;
                if (group.pendingCount == 0) {
                    group.started = false;
                    group.end();
                }
                t.removeCallbacks(this);
                return;
        }

    }
}
