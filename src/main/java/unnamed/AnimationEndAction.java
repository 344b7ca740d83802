/*
 * A single Runnable type serves several deferred callbacks. The caller picks the step by kind and
 * passes the two objects it needs, and run casts them to the types that kind expects. Instances
 * never change after construction, so one can be posted now and run later.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

/**
 * A step run later, picked by kind. 10: playback ended: the audio mode a RecordingPlayer (target)
 * saved is given back to the AudioManager (argument). 16: a tutorial view's fade-in starts: the view
 * (argument) takes clicks again and its BaseTutorialActivity (target) may finish. 12: a result
 * (argument) goes to its ResultConsumer (target). 20: an event (argument) goes to the subscriber of
 * a DispatchAdapter (target) of kind 29.
 */
public final class AnimationEndAction implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public AnimationEndAction(Object target, Object argument, int kind, boolean flag) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    /**
     * Takes kind before argument, while the other constructor takes argument before kind.
     */
    public AnimationEndAction(Object target, int kind, Object argument) {
        this(target, argument, kind, false);
    }

    @Override
    public void run() {
        // An unknown kind does nothing, and a target or argument of the wrong type for its kind
        // throws ClassCastException.
        switch (this.kind) {
            case 10: {
                RecordingPlayer player = (RecordingPlayer) this.target;
                synchronized (player) {
                    ((AudioManager) this.argument).setMode(player.savedMode);
                }
                return;
            }
            case 12:
                ((ResultConsumer) this.target).accept(this.argument);
                return;
            case 20:
                ((ServiceRequester) ((DispatchAdapter) this.target).secondary).onEvent((PendingEvent) this.argument);
                return;
            case 16:
                ((View) this.argument).setEnabled(true);
                ((BaseTutorialActivity) this.target).animating = false;
                return;
            default:
        }
    }
}
