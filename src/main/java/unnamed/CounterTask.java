/*
 * Transition listener whose constructor fixes its behavior. Given a target transition, it acts
 * when the transition it listens to ends. Without a target, it drives a shared TransitionSet: the
 * set starts when a child transition starts and ends when a countdown on the set reaches zero. In
 * both modes the listener removes itself from a transition once that transition ends.
 */
package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionAccess;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionSet;

/**
 * Transition callbacks with two modes: mode 0 runs the target's animators when a transition ends,
 * mode 1 tracks the start and the end of the transitions of a group.
 */
public final class CounterTask extends TransitionListenerAdapter {
    public final int mode;
    /**
     * Public and reassignable. The no-argument constructor leaves it null, so it has to be set to
     * the TransitionSet before any mode 1 callback runs.
     */
    public Transition target;


    public CounterTask() {
        this.mode = 1;
    }

    public CounterTask(Transition target) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public void onTransitionStart(Transition t) {
        switch (mode) {
            case 1:
                TransitionSet group = (TransitionSet) this.target;
                // The started flag keeps the set from being started again when more of its child
                // transitions start.
                if (!TransitionAccess.isStarted(group)) {
                    TransitionAccess.start(group);
                    TransitionAccess.setStarted(group, true);
                }
                return;
            default:
                return;
        }

    }

    @Override
    public final void onTransitionEnd(Transition t) {
        switch (mode) {
            case 0:
                TransitionAccess.runAnimators(target);
                // Because the listener detaches here, it fires once for each transition it was
                // added to.
                t.removeListener(this);
                return;
            default:
                TransitionSet group = (TransitionSet) this.target;
                // Only the call that brings the count to zero ends the set and clears the started
                // flag, so a later run can start the set again.
                if (TransitionAccess.countDown(group) == 0) {
                    TransitionAccess.setStarted(group, false);
                    TransitionAccess.end(group);
                }
                t.removeListener(this);
                return;
        }

    }
}
