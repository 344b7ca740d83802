/*
 * Extends material's presenter so that other code can reach the menu and the item adapter. menu
 * stays null until initForMenu has run, and it is stored only after the superclass has set up its
 * own state. The no-argument updateMenuView refreshes the view without clearing it, by passing
 * false.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.internal.NavigationMenuPresenter;

/**
 * material's navigation menu presenter with its menu and item list reachable from the item click
 * handler (ClickActionHandler 8).
 */
public class NavigationMenuController extends NavigationMenuPresenter {
    /**
     * Created with the presenter itself, so the adapter's calls come back to this presenter.
     */
    public final NavigationMenuListAdapter adapter = new NavigationMenuListAdapter(this);
    public MenuBuilder menu;

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        super.initForMenu(context, menu);
        this.menu = menu;
    }

    public void updateMenuView() {
        updateMenuView(false);
    }
}
