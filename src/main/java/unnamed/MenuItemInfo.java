/*
 * A toolbar item whose id is android.R.id.home, with its own public title, tint and modifier
 * fields for callers to set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.appcompat.view.menu.ActionMenuItem;

/** The home item a toolbar reports as selected (AppCompat's ActionMenuItem for android.R.id.home). */
public final class MenuItemInfo extends ActionMenuItem {
    public int alphabeticModifiers;
    public int numericModifiers;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
    public int flags;
    public Context context;
    public CharSequence title;

    public MenuItemInfo() {
        super(null, 0, android.R.id.home, 0, 0, null);
    }

    @Override
    public CharSequence getTitle() {
        // The constructor passes a null title to the parent, so the title comes from this class's
        // own field.
        return this.title;
    }
}
