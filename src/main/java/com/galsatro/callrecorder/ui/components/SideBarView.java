/*
 * A navigation drawer that listens to its own menu. Each selected item goes to a new
 * MultiRoleAdapter built with this view and kind 16, along with the menu and the item. host
 * bundles the screen's activity and preferences; it is public and assigned from outside after
 * construction.
 */
package com.galsatro.callrecorder.ui.components;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

import com.galsatro.callrecorder.database.Preferences;
import com.google.android.material.navigation.NavigationView;

import unnamed.MultiRoleAdapter;

/**
 * The side bar of the main screen. Its items are handled by MultiRoleAdapter kind 16 with this
 * view as the target.
 */
public class SideBarView extends NavigationView implements NavigationView.OnNavigationItemSelectedListener {

    /** The screen the side bar acts on. */
    public static final class Host {
        public final Activity activity;
        public final Activity ownerActivity;
        public final Preferences preferences;

        public Host(Activity activity, Preferences preferences) {
            this.activity = activity;
            // Both activity fields point to the same activity.
            this.ownerActivity = activity;
            this.preferences = preferences;
        }
    }

    public Host host;

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // A fresh adapter is made for each selection; the returned flag tells NavigationView
        // whether to show the item as selected.
        return new MultiRoleAdapter(this, 16).handleMenuItem((MenuBuilder) getMenu(), item);
    }
}
