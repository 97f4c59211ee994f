/*
 * Builds and maintains the app's side navigation drawer and its account header for a host
 * activity, using the MaterialDrawer library. The header lists one profile per tenant of the
 * current user plus setting entries (refresh, profile, logout and, for global admins, an
 * organization switcher). The drawer menu is rebuilt from the current tenant's features, admin
 * role and the loaded flavor maps. Clicks on either are dispatched by numeric identifier to the
 * activity's NavigationDelegate. buildDrawer must run before the other methods have any effect,
 * and a LiveData observer rebuilds the menu whenever the flavor map list changes.
 */
package com.norvonix.draughtlabpro.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo;
import com.norvonix.draughtlabpro.models.tenant.Feature;
import com.norvonix.draughtlabpro.models.tenant.UserTenant;
import com.norvonix.draughtlabpro.models.user.User;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.FlavorMapService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.google.common.base.Objects;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.icons.MaterialDrawerFont;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.ExpandableBadgeDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import java.util.ArrayList;
import java.util.List;

class NavigationDrawer {

    static {
        // Runs once when the class is first loaded, before any drawer or header is built.
        NavigationDrawerImageLoader.init();
    }

    /**
     * Menu item identifiers run from 1 to 11; AVAILABLE_TASTINGS (2) and AVAILABLE_PANELS (3) are
     * separate items chosen by a tenant feature flag. These ids must stay unique because the
     * drawer is built with stable ids.
     */
    private final static long NAV_ID_HOME = 1L;
    private final static long NAV_ID_AVAILABLE_PANELS = 3L;
    private final static long NAV_ID_AVAILABLE_TASTINGS = 2L;
    private final static long NAV_ID_SPOT_TESTS = 4L;
    private final static long NAV_ID_TASTING_RESULTS = 5L;
    private final static long NAV_ID_SCHEDULED_TASTINGS = 6L;
    private final static long NAV_ID_MY_RESULTS = 7L;
    private final static long NAV_ID_TRAINING = 8L;
    private final static long NAV_ID_BRANDS = 9L;
    private final static long NAV_ID_USERS = 10L;
    private final static long NAV_ID_ABOUT = 11L;
    /**
     * Header setting entries use 200 to 203, kept apart from the menu ids and from the tenant
     * profile ids.
     */
    private final static long NAV_ID_PROFILE_REFRESH = 200L;
    private final static long NAV_ID_PROFILE_USER_PROFILE = 201L;
    private final static long NAV_ID_PROFILE_LOGOUT = 202L;
    private final static long NAV_ID_PROFILE_TENANT_SWITCHER = 203L;
    /**
     * Sits just below NAV_ID_PROFILE_BASE so the no-tenant placeholder is never taken for a tenant
     * profile by the >= NAV_ID_PROFILE_BASE checks.
     */
    private final static long NAV_ID_PROFILE_NO_TENANTS = 300L;
    /**
     * Tenant profiles get NAV_ID_PROFILE_BASE plus their index in the user's tenant list; for
     * example, the second tenant gets 302.
     */
    private final static long NAV_ID_PROFILE_BASE = 301L;
    /**
     * Flavor map sub-items get START plus the map's index in getAllMapsBlocking(), and the click
     * handler accepts this 100-id range.
     */
    private final static long NAV_ID_BROWSE_FLAVOR_MAP_START = 100L;
    private final static long NAV_ID_BROWSE_FLAVOR_MAP_END = 199L;

    /**
     * Both stay null until buildDrawer succeeds, so every public method checks them and does
     * nothing without them.
     */
    @Nullable private Drawer mDrawer;
    @Nullable private AccountHeader mAccountHeader;

    private final AppCompatActivity mActivity;
    private final NavigationDelegate mNavigation;
    private final ActivityInterface mActivityInterface;
    private final SessionsService mSessionsService;
    private final Observer<List<FlavorMapInfo>> mFlavorMapObserver;
    /**
     * Not final because updateNavigationDrawer swaps in a fresh LiveData from the service.
     */
    private LiveData<List<FlavorMapInfo>> mFlavorMapLiveData;

    NavigationDrawer(AppCompatActivity activity) {
        mActivity = activity;
        mSessionsService = SessionsService.Companion.invoke();

        // Ignores the emitted list and rebuilds every menu item, which reads the maps again
        // through getAllMapsBlocking, so the ids match the list the click handler will index.
        mFlavorMapObserver = (flavorMapInfos) -> {
            if (mDrawer != null) {
                mDrawer.setItems(buildDrawerItems(SessionsService.Companion.getCurrentTenant()));
            }
        };

        // The host must implement ActivityInterface; otherwise construction fails at once with a
        // RuntimeException.
        if (activity instanceof ActivityInterface) {
            mActivityInterface = (ActivityInterface) activity;
            mNavigation = mActivityInterface.getNavigationDelegate();
        } else {
            throw new RuntimeException(activity + " must implement NavigationDrawer.ActivityInterface");
        }

        mFlavorMapLiveData = FlavorMapService.Companion.invoke().getAllMaps();
        // Observing with the activity as lifecycle owner ties the rebuilds to the activity's
        // lifecycle.
        mFlavorMapLiveData.observe(activity, mFlavorMapObserver);
    }

    /**
     * Each library call returns the bundle to pass on, so the drawer's state is written first and
     * the header's state is added on top. When either is missing, outState comes back unchanged.
     */
    Bundle saveInstanceState(Bundle outState) {
        if (mDrawer != null && mAccountHeader != null) {
            outState = mDrawer.saveInstanceState(outState);
            outState = mAccountHeader.saveInstanceState(outState);
        }
        return outState;
    }

    /**
     * Checks if drawer was open, and if so, closes this drawer and returns true.
     * Caller should still call onBackPressed() as expected on return false.
     * @return true if an open nav drawer was closed, clients should return immediately
     */
    boolean onBackPressed() {
        if (mDrawer != null && mDrawer.isDrawerOpen()) {
            mDrawer.closeDrawer();
            return true;
        }
        return false;
    }

    /**
     * Without a current user it only logs an error, and the drawer stays null. The header is built
     * first because the drawer builder embeds it.
     */
    void buildDrawer(Bundle savedInstanceState) {
        User currentUser = SessionsService.Companion.getCurrentUser();
        UserTenant currentTenant = SessionsService.Companion.getCurrentTenant();
        if (currentUser == null) {
            AnalyticsService.INSTANCE.log(Log.ERROR, "NavigationDrawer", "Attempt to create NavigationDrawer when getCurrentUser returned null");
            return;
        }

        AccountHeaderBuilder accountHeaderBuilder = new AccountHeaderBuilder()
                .withActivity(mActivity)
                .withTranslucentStatusBar(true)
                .withHeaderBackground(R.color.colorBrandRed)
                .withProfiles(buildAccountHeaderProfiles(currentUser))
                .withOnAccountHeaderListener(buildAccountHeaderListener())
                .withSavedInstance(savedInstanceState);

        mAccountHeader = accountHeaderBuilder.build();
        // Must follow the header build, since selectTenant works on mAccountHeader to mark the
        // current tenant's profile active.
        selectTenant(currentTenant);

        if (mAccountHeader != null) {
            DrawerBuilder drawerBuilder = new DrawerBuilder()
                    .withActivity(mActivity)
                    .withTranslucentStatusBar(true)
                    .withActionBarDrawerToggleAnimated(true)
                    .withHasStableIds(true)
                    .withAccountHeader(mAccountHeader)
                    .withDrawerItems(buildDrawerItems(currentTenant))
                    .withOnDrawerItemClickListener(buildDrawerItemClickListener())
                    .withSavedInstance(savedInstanceState);

            mDrawer = drawerBuilder.build();
        }
    }

    /**
     * Re-attaches the drawer's toggle to a toolbar the activity has just replaced.
     */
    void updatedToolbar(Toolbar toolbar) {
        if (mDrawer != null) {
            mDrawer.setToolbar(mActivity, toolbar);
        }
    }

    /**
     * Unlocks swiping and shows the hamburger indicator; disableNavigationDrawer below reverses
     * both.
     */
    void enableNavigationDrawer() {
        if (mDrawer != null) {
            mDrawer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            mDrawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);
        }
    }

    void disableNavigationDrawer() {
        if (mDrawer != null) {
            // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and stops swipe gestures from opening
            // it.
            mDrawer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mDrawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
        }
    }

    /**
     * Called after a tenant switch or user refresh. It rebuilds the header profiles, reselects the
     * active tenant and rebuilds the menu for the session's current tenant.
     */
    void updateNavigationDrawer() {
        User currentUser = SessionsService.Companion.getCurrentUser();
        if (currentUser == null) {
            AnalyticsService.INSTANCE.log(Log.ERROR, "NavigationDrawer", "Attempt to update NavigationDrawer when getCurrentUser returned null");
            return;
        }

        if (mAccountHeader != null) {
            mAccountHeader.setProfiles(buildAccountHeaderProfiles(currentUser));
            selectTenant(SessionsService.Companion.getCurrentTenant());
        }

        if (mDrawer != null) {
            mDrawer.setItems(buildDrawerItems(SessionsService.Companion.getCurrentTenant()));
        }

        // The old observer is removed before a new LiveData is fetched, so the previous source can
        // no longer trigger rebuilds. As an active observer, the new LiveData hands over its
        // latest value if it has one, which causes one more rebuild.
        mFlavorMapLiveData.removeObserver(mFlavorMapObserver);
        mFlavorMapLiveData = FlavorMapService.Companion.invoke().getAllMaps();
        mFlavorMapLiveData.observe(mActivity, mFlavorMapObserver);
    }

    /**
     * Opens the drawer and then shows the tenant list. The check is needed because
     * toggleSelectionList would hide the list if it were already shown.
     */
    void openNavigationDrawerProfileSwitcher(Context context) {
        if (mDrawer != null && mAccountHeader != null) {
            mDrawer.openDrawer();
            if (!mAccountHeader.isSelectionListShown()) {
                mAccountHeader.toggleSelectionList(context);
            }
        }
    }

    /**
     * Order in the header: the admin organization switcher, then each tenant (or a single
     * no-tenant placeholder), then Refresh, Profile and Logout. Example: a non-admin user with two
     * tenants gets profiles 301, 302, 200, 201 and 202.
     */
    private List<IProfile> buildAccountHeaderProfiles(User user) {
        List<IProfile> profiles = new ArrayList<>();

        if (user.isGlobalAdmin()) {
            final IProfile adminHeader = new ProfileSettingDrawerItem()
                    .withName("Show All Organizations")
                    .withIcon(MaterialDesignIconic.Icon.gmi_store)
                    .withIconTinted(true)
                    .withIdentifier(NAV_ID_PROFILE_TENANT_SWITCHER);
            profiles.add(adminHeader);
        }

        for (int i = 0; i < user.getTenants().size(); i++) {
            final UserTenant tenant = user.getTenants().get(i);
            final ProfileDrawerItem tenantHeader = new ProfileDrawerItem()
                    .withName(user.getName())
                    .withEmail(tenant.getName())
                    .withIdentifier(NAV_ID_PROFILE_BASE + i)
                    .withTag(tenant);
            if (tenant.getLogo() != null) {
                tenantHeader.withIcon(tenant.getLogo());
            } else {
                tenantHeader.withIcon(getPlaceHolder());
            }
            profiles.add(tenantHeader);
        }

        // With no tenants the loop adds nothing, and this placeholder with id 300 gives the header
        // a profile to show and a target for selectTenant(null).
        if (user.getTenants().isEmpty()) {
            final IProfile noTenantHeader = new ProfileDrawerItem()
                    .withName(user.getName())
                    .withEmail(mActivity.getString(R.string.nav_no_tenant_profile_name))
                    .withIcon(getPlaceHolder())
                    .withIdentifier(NAV_ID_PROFILE_NO_TENANTS);
            profiles.add(noTenantHeader);
        }

        final IProfile refreshHeader = new ProfileSettingDrawerItem()
                .withName("Refresh")
                .withIcon(MaterialDesignIconic.Icon.gmi_refresh)
                .withIconTinted(true)
                .withIdentifier(NAV_ID_PROFILE_REFRESH);
        profiles.add(refreshHeader);

        final IProfile profileHeader = new ProfileSettingDrawerItem()
                .withName("Profile")
                .withIcon(MaterialDesignIconic.Icon.gmi_account)
                .withIconTinted(true)
                .withIdentifier(NAV_ID_PROFILE_USER_PROFILE);
        profiles.add(profileHeader);

        final IProfile logoutHeader = new ProfileSettingDrawerItem()
                .withName("Logout")
                .withIcon(MaterialDesignIconic.Icon.gmi_sign_in)
                .withIconTinted(true)
                .withIdentifier(NAV_ID_PROFILE_LOGOUT);
        profiles.add(logoutHeader);
        return profiles;
    }

    /**
     * Makes a new 56dp person icon on each call, with 16dp padding, for tenants without a logo and
     * for the no-tenant placeholder.
     */
    private Drawable getPlaceHolder() {
        return new IconicsDrawable(mActivity, MaterialDrawerFont.Icon.mdf_person)
                .colorRes(R.color.colorBrandRed)
                .backgroundColorRes(R.color.colorBrandWhite)
                .sizeDp(56)
                .paddingDp(16);
    }

    private AccountHeader.OnAccountHeaderListener buildAccountHeaderListener() {
        return new AccountHeader.OnAccountHeaderListener() {
            @Override
            public boolean onProfileChanged(View view, IProfile profile, boolean current) {
                // Dispatches on the profile identifier. Only a tenant switch whose tag is present
                // returns true; every other case returns false.
                if (profile instanceof IDrawerItem) {
                    // All tenant profile ids are >= NAV_ID_PROFILE_BASE
                    if (profile.getIdentifier() == NAV_ID_PROFILE_TENANT_SWITCHER) {
                        mNavigation.navigateToAdminTenantSwitcher();
                    } else if (profile.getIdentifier() == NAV_ID_PROFILE_REFRESH) {
                        mActivityInterface.refreshCurrentUser();
                    } else if (profile.getIdentifier() == NAV_ID_PROFILE_USER_PROFILE) {
                        // Don't highlight tasting option if profile is selected
                        if (mDrawer != null) {
                            // Setting -1 clears the highlighted menu item, since no menu entry
                            // matches the profile screen.
                            mDrawer.setSelection(-1L);
                        }
                        mNavigation.navigateToUserProfile();
                    } else if (profile.getIdentifier() == NAV_ID_PROFILE_LOGOUT) {
                        onLogout();
                    } else if (profile.getIdentifier() >= NAV_ID_PROFILE_BASE) {
                        UserTenant tenant = (UserTenant) ((IDrawerItem) profile).getTag();
                        if (tenant != null) {
                            // This tenant will now be the default tenant
                            mSessionsService.updateCurrentTenant(tenant);
                            FlavorMapService.Companion.invoke().refreshAllMaps();
                            updateNavigationDrawer();
                            // Tenant was switched, redirect to dashboard
                            mNavigation.navigateToDashboard(true);

                            if (mDrawer != null) {
                                // Highlights Home to match the dashboard just opened; the false
                                // argument keeps the item click listener from running and
                                // navigating a second time.
                                mDrawer.setSelection(NAV_ID_HOME, false);
                            }

                            return true;
                        }
                    }
                }
                return false;
            }
        };
    }

    /**
     * Each item is added through a helper that hides it when there is no tenant or the user is not
     * an admin. Visible tenant items are also disabled when the subscription is disabled.
     */
    private List<IDrawerItem> buildDrawerItems(@Nullable UserTenant currentTenant) {
        ArrayList<IDrawerItem> drawerItems = new ArrayList<>();
        // When disabled, greyed out items are not clickable
        final boolean enableTenantDrawerItems = currentTenant != null && !currentTenant.isSubscriptionDisabled();

        addItemAlways(drawerItems, new PrimaryDrawerItem()
                .withName("Home")
                .withIcon(MaterialDesignIconic.Icon.gmi_home)
                .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                .withIconTintingEnabled(true)
                .withIdentifier(NAV_ID_HOME));

        // With the separate spot tests feature, there are two entries with ids 3 and 4; without
        // it, a single Available Tests entry uses id 2.
        if (currentTenant != null && currentTenant.hasFeature(Feature.UI_SEPARATE_SPOT_TESTS)) {
            addItemWithTenant(drawerItems, currentTenant, new PrimaryDrawerItem()
                    .withName("Available Tests")
                    .withIcon(MaterialDesignIconic.Icon.gmi_eye)
                    .withIconTintingEnabled(true)
                    .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                    .withEnabled(enableTenantDrawerItems)
                    .withIdentifier(NAV_ID_AVAILABLE_PANELS));

            addItemWithTenant(drawerItems, currentTenant, new PrimaryDrawerItem()
                    .withName("Spot Tests")
                    .withIcon(MaterialDesignIconic.Icon.gmi_search)
                    .withIconTintingEnabled(true)
                    .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                    .withEnabled(enableTenantDrawerItems)
                    .withIdentifier(NAV_ID_SPOT_TESTS));
        } else {
            addItemWithTenant(drawerItems, currentTenant, new PrimaryDrawerItem()
                    .withName("Available Tests")
                    .withIcon(MaterialDesignIconic.Icon.gmi_eye)
                    .withIconTintingEnabled(true)
                    .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                    .withEnabled(enableTenantDrawerItems)
                    .withIdentifier(NAV_ID_AVAILABLE_TASTINGS));
        }

        addItemWhenAdmin(drawerItems, currentTenant, new PrimaryDrawerItem()
                .withName("Test Results")
                .withIcon(MaterialDesignIconic.Icon.gmi_chart)
                .withIconTintingEnabled(true)
                .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                .withEnabled(enableTenantDrawerItems)
                .withIdentifier(NAV_ID_TASTING_RESULTS));

        addItemWhenAdmin(drawerItems, currentTenant, new PrimaryDrawerItem()
                .withName("Scheduled Panels")
                .withIcon(MaterialDesignIconic.Icon.gmi_alarm)
                .withIconTintingEnabled(true)
                .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                .withEnabled(enableTenantDrawerItems)
                .withIdentifier(NAV_ID_SCHEDULED_TASTINGS));

        // The condition reads the session's current tenant rather than the parameter, while
        // addItemWithTenant still drops the item when the parameter is null.
        if (SessionsService.Companion.getCurrentTenant() != null && SessionsService.Companion.getCurrentTenant()
                .getConfiguration().getTasterResultsSettings().getEnabled()) {
            addItemWithTenant(drawerItems, currentTenant, new PrimaryDrawerItem()
                    .withName("My Results")
                    .withIcon(MaterialDesignIconic.Icon.gmi_chart)
                    .withIconTintingEnabled(true)
                    .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                    .withEnabled(enableTenantDrawerItems)
                    .withIdentifier(NAV_ID_MY_RESULTS));
        }

        if (currentTenant != null && currentTenant.hasFeature(Feature.TESTS_TRAINING)) {
            addItemWhenAdmin(drawerItems, currentTenant, new PrimaryDrawerItem()
                    .withName("Attribute Training")
                    .withIcon(MaterialDesignIconic.Icon.gmi_graduation_cap)
                    .withIconTintingEnabled(true)
                    .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                    .withEnabled(enableTenantDrawerItems)
                    .withIdentifier(NAV_ID_TRAINING));
        }

        List<IDrawerItem> secondaryItems = new ArrayList<>();
        // Reads the list synchronously on the calling thread. Ids use the position in the full
        // list, so a skipped null flavor map leaves a gap. For example, the maps [A, null map, B]
        // give ids 100 and 102, and clicking 102 opens index 2, which is B.
        List<FlavorMapInfo> flavorMaps = FlavorMapService.Companion.invoke().getAllMapsBlocking();
        for (int i = 0; i < flavorMaps.size(); i++) {
            final FlavorMapInfo map = flavorMaps.get(i);
            if (!map.isNullFlavorMap()) {
                secondaryItems.add(new SecondaryDrawerItem()
                        .withName(map.getName())
                        .withIcon(R.drawable.icon_beer_flavor_map)
                        .withIconTintingEnabled(true)
                        .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                        .withLevel(2)
                        .withEnabled(enableTenantDrawerItems)
                        .withIdentifier(NAV_ID_BROWSE_FLAVOR_MAP_START + i));
            }
        }

        // Only show flavor map section if we have a flavor map loaded
        if (!secondaryItems.isEmpty()) {
            addItemAlways(drawerItems, new ExpandableBadgeDrawerItem()
                    .withName("Browse Flavor Map")
                    .withIcon(R.drawable.icon_beer_flavor_map)
                    .withIconTintingEnabled(true)
                    .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                    .withSelectable(false)
                    .withEnabled(enableTenantDrawerItems)
                    .withSubItems(secondaryItems));
        }

        addItemWithTenant(drawerItems, currentTenant, new PrimaryDrawerItem()
                .withName("Brands")
                .withIcon(R.drawable.icon_beer_black_24dp)
                .withIconTintingEnabled(true)
                .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                .withEnabled(enableTenantDrawerItems)
                .withIdentifier(NAV_ID_BRANDS));

        // The divider and Users appear only for tenant admins.
        addItemWhenAdmin(drawerItems, currentTenant, new DividerDrawerItem());

        addItemWhenAdmin(drawerItems, currentTenant, new PrimaryDrawerItem()
                .withName("Users")
                .withIcon(MaterialDesignIconic.Icon.gmi_accounts)
                .withIconTintingEnabled(true)
                .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                .withEnabled(enableTenantDrawerItems)
                .withIdentifier(NAV_ID_USERS));

        addItemAlways(drawerItems, new DividerDrawerItem());

        // About is added with no withEnabled call, unlike the tenant items, so subscription state
        // never greys it out.
        addItemAlways(drawerItems, new PrimaryDrawerItem()
                .withName("About")
                .withIcon(MaterialDesignIconic.Icon.gmi_info)
                .withIconTintingEnabled(true)
                .withIconColor(ContextCompat.getColor(mActivity, R.color.colorBrandDarkGray))
                .withIdentifier(NAV_ID_ABOUT));


        return drawerItems;
    }

    /**
     * Reads the current tenant at click time and checks the tenant and, where needed, admin rights
     * again before navigating, so a click on a stale item with no matching tenant does nothing.
     * The listener always returns false.
     */
    private Drawer.OnDrawerItemClickListener buildDrawerItemClickListener() {
        return new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                final UserTenant currentTenant = SessionsService.Companion.getCurrentTenant();

                if (drawerItem != null) {
                    long identifier = drawerItem.getIdentifier();
                    if (identifier == NAV_ID_HOME) {
                        mNavigation.navigateToDashboard(false);
                    } else if (identifier == NAV_ID_AVAILABLE_TASTINGS) {
                        if (currentTenant != null) mNavigation.navigateToAvailableTastings();
                    } else if (identifier == NAV_ID_AVAILABLE_PANELS) {
                        if (currentTenant != null) mNavigation.navigateToAvailablePanels();
                    } else if (identifier == NAV_ID_SPOT_TESTS) {
                        if (currentTenant != null) mNavigation.navigateToSpotTests();
                    } else if (identifier == NAV_ID_TASTING_RESULTS) {
                        if (currentTenant != null && currentTenant.isAdmin()) mNavigation.navigateToTastingResults();
                    } else if (identifier == NAV_ID_SCHEDULED_TASTINGS) {
                        if (currentTenant != null && currentTenant.isAdmin()) mNavigation.navigateToScheduledTastings();
                    } else if (identifier == NAV_ID_MY_RESULTS) {
                        if (currentTenant != null) mNavigation.navigateToMyResults();
                    } else if (identifier == NAV_ID_TRAINING) {
                        if (currentTenant != null && currentTenant.isAdmin()) mNavigation.navigateToTrainingDashboard();
                    } else if (identifier >= NAV_ID_BROWSE_FLAVOR_MAP_START && identifier <= NAV_ID_BROWSE_FLAVOR_MAP_END) {
                        List<FlavorMapInfo> flavorMaps = FlavorMapService.Companion.invoke().getAllMapsBlocking();
                        // Turns the identifier back into a list index; for example, id 103 opens
                        // the map at index 3, always on the aroma category. This depends on
                        // getAllMapsBlocking returning the same list order as when the items were
                        // built.
                        mNavigation.navigateToFlavorBrowser(flavorMaps.get((int)(identifier - NAV_ID_BROWSE_FLAVOR_MAP_START)).getId(), Flavor.Category.AROMA);
                    } else if (identifier == NAV_ID_BRANDS) {
                        if (currentTenant != null) mNavigation.navigateToBrands();
                    } else if (identifier == NAV_ID_USERS) {
                        if (currentTenant != null && currentTenant.isAdmin()) mNavigation.navigateToAdminUsers();
                    } else if (identifier == NAV_ID_ABOUT) {
                        mNavigation.navigateToAbout();
                    }
                }

                return false;
            }
        };
    }

    private void addItemAlways(List<IDrawerItem> items, IDrawerItem item) {
        items.add(item);
    }

    /**
     * Adds the item only when a tenant is selected.
     */
    private void addItemWithTenant(List<IDrawerItem> items, @Nullable UserTenant currentTenant, IDrawerItem item) {
        if (currentTenant != null) items.add(item);
    }

    /**
     * Adds the item only when the user is an admin of the current tenant.
     */
    private void addItemWhenAdmin(List<IDrawerItem> items, @Nullable UserTenant currentTenant, IDrawerItem item) {
        if (currentTenant != null && currentTenant.isAdmin()) items.add(item);
    }

    /**
     * With no tenant, it activates the placeholder profile with id 300. Otherwise it scans the
     * tenant profiles (301 and up) and activates each one whose tag equals the selected tenant by
     * equals. If no profile matches, the active profile stays as it was.
     */
    private void selectTenant(@Nullable UserTenant selected) {
        if (mAccountHeader == null) {
            return;
        }
        if (selected == null) {
            mAccountHeader.setActiveProfile(NAV_ID_PROFILE_NO_TENANTS);
        } else {
            for (IProfile profile : mAccountHeader.getProfiles()) {
                // All tenant profile ids are >= NAV_ID_PROFILE_BASE
                if (profile.getIdentifier() >= NAV_ID_PROFILE_BASE) {
                    UserTenant tenant = (UserTenant) ((IDrawerItem) profile).getTag();
                    // Guava's Objects.equal is null-safe and falls back to UserTenant.equals, so
                    // matching follows that class's equality rather than identity.
                    if (tenant != null && Objects.equal(selected, tenant)) {
                        mAccountHeader.setActiveProfile(profile);
                    }
                }
            }
        }
    }

    /**
     * Ends the session before opening the login screen.
     */
    private void onLogout() {
        mSessionsService.logout();
        mNavigation.navigateToLogin();
    }

    /**
     * The host activity must implement this interface. The delegate is fetched once in the
     * constructor, and refreshCurrentUser serves the header's Refresh entry.
     */
    interface ActivityInterface {
        void refreshCurrentUser();
        NavigationDelegate getNavigationDelegate();
    }
}
