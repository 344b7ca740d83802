/*
 * An immutable record of one track group's per-track support levels and selection flags, with
 * value equality over the group, the adaptive flag and both arrays.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class TrackGroupState {
    public final int size;
    public final TrackGroup trackGroup;
    public final boolean adaptive;

    public final int[] trackSupport;
    public final boolean[] trackSelected;

    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    public TrackGroupState(TrackGroup trackGroup, boolean z, int[] iArr, boolean[] zArr) {
        int i = trackGroup.length;
        this.size = i;
        // Both arrays need one entry per track; otherwise Guava throws IllegalArgumentException
        // before any field except size is set.
        Preconditions.checkArgument(i == iArr.length && i == zArr.length);
        this.trackGroup = trackGroup;
        // A single-track group is never adaptive, whatever the flag says.
        this.adaptive = z && i > 1;
        // Cloning keeps later changes to the caller's arrays out of this state.
        this.trackSupport = (int[]) iArr.clone();
        this.trackSelected = (boolean[]) zArr.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && TrackGroupState.class == obj.getClass()) {
                TrackGroupState trackGroupState = (TrackGroupState) obj;
                if (this.adaptive == trackGroupState.adaptive && this.trackGroup.equals(trackGroupState.trackGroup) && Arrays.equals(this.trackSupport, trackGroupState.trackSupport) && Arrays.equals(this.trackSelected, trackGroupState.trackSelected)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((group*31 + adaptive)*31 + support)*31 + selected, using the
        // same fields that equals compares.
        return Arrays.hashCode(this.trackSelected) + ((Arrays.hashCode(this.trackSupport) + (((this.trackGroup.hashCode() * 31) + (this.adaptive ? 1 : 0)) * 31)) * 31);
    }
}
