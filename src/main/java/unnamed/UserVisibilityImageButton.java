/*
 * Image button that remembers the visibility last set through the public setVisibility.
 * setVisibilityInternal with userVis false changes what is shown but leaves that value alone, so
 * getUserSetVisibility keeps reporting the caller's own choice.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class UserVisibilityImageButton extends ImageButton {
    public UserVisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    /**
     * Starts at 0, the value of View.VISIBLE, until a user-level call sets it.
     */
    public int userVisibility;

    public final void setVisibilityInternal(int visibility, boolean userVis)
    {
        super.setVisibility(visibility);
        if(userVis)
            userVisibility = visibility;
    }
    public final int getUserSetVisibility() { return userVisibility; }

    @Override public void setVisibility(int visibility) { setVisibilityInternal(visibility, true); }
}
