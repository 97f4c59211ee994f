/*
 * Hosts the signed-in part of the app: onCreate sends users without a session to login, builds the
 * navigation drawer, and picks the main fragment from the user's tenant state. A notification or
 * app link read from the launch or a new intent is held as pending and handled once in
 * onResumeFragments. Receivers for expired-login and tenant-change broadcasts live only between
 * onResume and onPause, and their alerts come back through onAlertDialogOk by request code.
 * Fragments reach the toolbar, FAB, drawer and image overlay through the interface methods here,
 * which forward to the drawer or the fragment in R.id.fragment, and the terms dialog's answer
 * returns through onTermsAccept or onTermsDecline.
 */
package com.norvonix.draughtlabpro.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.activities.interfaces.FABMenuProvider;
import com.norvonix.draughtlabpro.activities.interfaces.FABProvider;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dashboard.DashboardFragment;
import com.norvonix.draughtlabpro.fragments.dashboard.NoTenantsFragment;
import com.norvonix.draughtlabpro.fragments.dashboard.TenantDisabledFragment;
import com.norvonix.draughtlabpro.fragments.dialog.AlertDialog;
import com.norvonix.draughtlabpro.fragments.dialog.ImageOverlayDialog;
import com.norvonix.draughtlabpro.fragments.main.MainFragment;
import com.norvonix.draughtlabpro.fragments.main.ReviewTermsDialog;
import com.norvonix.draughtlabpro.models.tenant.UserTenant;
import com.norvonix.draughtlabpro.models.user.User;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.FlavorMapService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.UsersService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;
import com.norvonix.draughtlabpro.services.remote.server.BaseRemote;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.mikepenz.iconics.typeface.IIcon;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

import kotlin.Unit;

/**
 * Every drawer-facing method null-checks mDrawer because onCreate can return before the drawer is
 * built.
 */
public class MainActivity extends AppCompatActivity implements CoordinatorLayoutFragment.ActivityInterface
                                                             , CoordinatorLayoutFragment.ActionBarInterface
                                                             , CoordinatorLayoutFragment.FABInterface
                                                             , CoordinatorLayoutFragment.FABMenuInterface
                                                             , CoordinatorLayoutFragment.NavigationDrawerInterface
                                                             , CoordinatorLayoutFragment.ImageOverlayInterface
                                                             , NavigationDrawer.ActivityInterface
                                                             , AlertDialog.AlertDialogHandler
                                                             , ReviewTermsDialog.ReviewTermsDialogListener
{
    /**
     * Runs once when the class loads, before any instance exists, so vector drawables in resources
     * work on pre-Lollipop devices for every inflation that follows.
     */
    static
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    /**
     * Request codes passed to AlertDialog.newInstance and handed back to onAlertDialogOk, which
     * uses them to tell the two alerts apart.
     */
    private static final int REQUEST_CODE_LOGIN_EXPIRED_ALERT = 1;
    private static final int REQUEST_CODE_TENANT_CHANGED_ALERT = 2;

    /**
     * Non-null only while registered, from registerBroadcastReceivers in onResume until
     * unregisterBroadcastReceivers in onPause; each resume creates fresh instances.
     */
    private BroadcastReceiver mNetworkNotAuthorizedErrorReceiver;
    private BroadcastReceiver mSessionTenantChangedReceiver;
    /**
     * Created lazily by getNavigationDelegate; always read through that method, never this field
     * directly.
     */
    private NavigationDelegate mNavigationDelegate;
    /**
     * Stays null when onCreate redirects to login.
     */
    private NavigationDrawer mDrawer;
    /**
     * Assigned before the login check, so it is set even when onCreate finishes early;
     * mUsersService is only assigned after that check.
     */
    private SessionsService mSessionsService;
    private UsersService mUsersService;

    /**
     * At most one link is acted on per resume, and a notification link wins: the app link is only
     * parsed when no notification link was found.
     */
    private AppLink mPendingAppLink = null;
    private NotificationLink mPendingNotificationLink = null;

    /**
     * Token of the in-flight user refresh; cleared by each callback, replaced by the fallback
     * request's token after an HTTP 400, and cancelled in onPause.
     */
    private ServiceToken mUserInfoRefreshToken;

    /**
     * Last overlay shown, dismissed before a new one replaces it.
     */
    private ImageOverlayDialog mImageOverlayDialog = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate and setContentView so the inflated layout uses
        // it.
        setTheme(R.style.AppTheme_NoActionBar);

        AnalyticsService.INSTANCE.enableUserMonitoring(this);

        mSessionsService = SessionsService.Companion.invoke();

        super.onCreate(savedInstanceState);

        // Without a session nothing below runs: no layout, drawer, users service or pending links,
        // and the activity finishes right after starting login.
        if (!SessionsService.Companion.isLoggedIn())
        {
            getNavigationDelegate().navigateToLogin();

            finish();

            return;
        }

        mUsersService = new UsersService(this);

        setContentView(R.layout.activity_main);

        mDrawer = new NavigationDrawer(this);
        // Passing savedInstanceState lets the drawer restore what onSaveInstanceState stored
        // through mDrawer.saveInstanceState.
        mDrawer.buildDrawer(savedInstanceState);

        if (findViewById(R.id.fragment) != null)
        {
            // On recreation the fragment manager restores the previous main fragment, and this
            // return also skips the user refresh and terms check below.
            if (savedInstanceState != null) { return; }

            final User currentUser = SessionsService.Companion.getCurrentUser();
            final UserTenant currentTenant = SessionsService.Companion.getCurrentTenant();

            final MainFragment mainFragment;

            // Order matters: no user or an empty tenant list gives NoTenantsFragment; otherwise a
            // current tenant with a disabled subscription gives TenantDisabledFragment; only the
            // remaining case refreshes flavour maps and shows the dashboard, e.g. a user with two
            // tenants whose current one is disabled lands on TenantDisabledFragment.
            if (currentUser == null || currentUser.getTenants().isEmpty())
            {
                final Bundle fragmentArgs = NoTenantsFragment.newInstanceArgs();

                mainFragment = MainFragment.newInstance(NoTenantsFragment.class.getName(), fragmentArgs);
            }
            else if (currentTenant != null && currentTenant.isSubscriptionDisabled())
            {
                final Bundle fragmentArgs = TenantDisabledFragment.newInstanceArgs();

                mainFragment = MainFragment.newInstance(TenantDisabledFragment.class.getName(), fragmentArgs);
            }
            else
            {
                FlavorMapService.Companion.invoke().refreshAllMaps();

                final Bundle fragmentArgs = DashboardFragment.newInstanceArgs();

                mainFragment = MainFragment.newInstance(DashboardFragment.class.getName(), fragmentArgs);
            }

            // replace, not add, so the container holds a single main fragment.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, mainFragment)
                    .commit();

            mPendingNotificationLink = NotificationLink.Companion.processIntent(getIntent());

            if (mPendingNotificationLink == null)
            {
                mPendingAppLink = AppLink.Companion.processIntent(getApplicationContext(), getIntent());
            }
        }

        // nullToEmpty keeps the comparison working when the intent has no action.
        final String action = Strings.nullToEmpty(getIntent().getAction());

        // A launcher start refreshes the user from the server and checks terms only after that
        // refresh succeeds; any other start checks terms at once against the cached user.
        if (Objects.equal(action, Intent.ACTION_MAIN) && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER))
        {
            refreshCurrentUser(true);
        }
        else
        {
            checkTermsAndConditions();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The drawer returns the bundle to hand on, which may differ from the one passed in, so
        // super receives its result.
        if (mDrawer != null) { outState = mDrawer.saveInstanceState(outState); }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause()
    {
        // After this, expired-login and tenant-change broadcasts are no longer received, so their
        // alerts only appear while the activity is resumed.
        unregisterBroadcastReceivers();

        if (mUserInfoRefreshToken != null)
        {
            // Cancelling leaves the token field set and nothing restarts the refresh on resume.
            mUserInfoRefreshToken.cancel();
        }

        super.onPause();
    }

    @Override
    protected void onResume()
    {
        registerBroadcastReceivers();

        super.onResume();
    }

    @Override
    protected void onNewIntent(final Intent intent)
    {
        super.onNewIntent(intent);

        // A new intent overwrites the pending notification link; the app link is only re-parsed
        // when no notification link is found, otherwise its earlier value stays.
        mPendingNotificationLink = NotificationLink.Companion.processIntent(intent);

        if (mPendingNotificationLink == null)
        {
            mPendingAppLink = AppLink.Companion.processIntent(getApplicationContext(), intent);
        }
    }

    /**
     * Runs after the fragments have resumed, so navigation through the fragment manager can happen
     * here; each pending link is cleared after use so it fires only once.
     */
    @Override
    protected void onResumeFragments()
    {
        super.onResumeFragments();

        if (mPendingNotificationLink != null)
        {
            navigateToNotificationLink(mPendingNotificationLink);

            mPendingNotificationLink = null;
        }
        else if (mPendingAppLink != null)
        {
            navigateToAppLink(mPendingAppLink);

            mPendingAppLink = null;
        }
    }

    /**
     * Both receivers only raise an alert dialog; the reaction to the user's OK lives in
     * onAlertDialogOk.
     */
    private void registerBroadcastReceivers()
    {
        mNetworkNotAuthorizedErrorReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(final Context context, final Intent intent)
            {
                AlertDialog.newInstance(R.string.error_login_expired, REQUEST_CODE_LOGIN_EXPIRED_ALERT)
                           .show(getSupportFragmentManager(), "ConfirmLoginExpiredDialog");
            }
        };

        mSessionTenantChangedReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(final Context context, final Intent intent)
            {
                AlertDialog.newInstance(R.string.error_tenant_change, REQUEST_CODE_TENANT_CHANGED_ALERT)
                        .show(getSupportFragmentManager(), "ConfirmTenantChangedDialog");
            }
        };

        // LocalBroadcastManager only delivers broadcasts sent within this app's process.
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);

        broadcastManager.registerReceiver(mNetworkNotAuthorizedErrorReceiver, new IntentFilter(BaseRemote.BROADCAST_NOT_AUTHORIZED));
        // This action string must match the one the sender broadcasts exactly.
        broadcastManager.registerReceiver(mSessionTenantChangedReceiver, new IntentFilter("session-tenant-changed"));
    }

    /**
     * Each receiver is unregistered only if set, then nulled, so an unmatched call does nothing
     * for it.
     */
    private void unregisterBroadcastReceivers()
    {
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

        if (mNetworkNotAuthorizedErrorReceiver != null)
        {
            localBroadcastManager.unregisterReceiver(mNetworkNotAuthorizedErrorReceiver);

            mNetworkNotAuthorizedErrorReceiver = null;
        }

        if (mSessionTenantChangedReceiver != null)
        {
            localBroadcastManager.unregisterReceiver(mSessionTenantChangedReceiver);

            mSessionTenantChangedReceiver = null;
        }
    }

    /**
     * Logs every app link as unrecognised at error level and does not navigate.
     */
    private void navigateToAppLink(final AppLink appLink)
    {
        AnalyticsService.INSTANCE.log(Log.ERROR, MainActivity.class.getSimpleName(), "Unrecognized app link");
    }

    /**
     * Ignored entirely when there is no current tenant. If the link's tenant differs from the
     * current one, the session switches to it, maps refresh, the drawer redraws and the dashboard
     * opens; e.g. current tenant A with a link for tenant B switches to B first. A panel link then
     * opens its panel on top.
     */
    private void navigateToNotificationLink(final NotificationLink notificationLink)
    {
        if (SessionsService.Companion.getCurrentTenant() == null) { return; }

        if (SessionsService.Companion.getCurrentTenant() != null && !SessionsService.Companion.getCurrentTenant()
                                                                                              .getId()
                                                                                              .equals(notificationLink.getTenantId()))
        {
            SessionsService.Companion.invoke().updateCurrentTenantById(notificationLink.getTenantId());

            FlavorMapService.Companion.invoke().refreshAllMaps();

            if (mDrawer != null) { mDrawer.updateNavigationDrawer(); }

            getNavigationDelegate().navigateToDashboard(true);
        }

        if (notificationLink instanceof PanelNotificationLink)
        {
            final PanelNotificationLink panelNotificationLink = (PanelNotificationLink) notificationLink;

            getNavigationDelegate().navigateToPanelFromNotification(panelNotificationLink.getPanelId());
        }
    }

    @Override
    public void onBackPressed()
    {
        // The drawer gets first chance, then a fragment implementing BackButtonHandlerInterface; a
        // true result from either consumes the press before the default handling.
        if (mDrawer != null && mDrawer.onBackPressed())
        {
            return;
        }

        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);

        if (fragment instanceof BackButtonHandlerInterface && ((BackButtonHandlerInterface) fragment).onBackPressed())
        {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Login expired logs out and goes to login; tenant changed redraws the drawer and returns to
     * the dashboard; any other code is ignored.
     */
    @Override
    public void onAlertDialogOk(final int requestCode)
    {
        if (requestCode == REQUEST_CODE_LOGIN_EXPIRED_ALERT)
        {
            if (mSessionsService != null)
            {
                mSessionsService.logout();
            }

            getNavigationDelegate().navigateToLogin();
        }
        else if (requestCode == REQUEST_CODE_TENANT_CHANGED_ALERT)
        {
            updateNavigationDrawer();

            getNavigationDelegate().navigateToDashboard(true);
        }
    }

    @Override
    public void refreshCurrentUser()
    {
        // The interface entry point never triggers the terms check; only the launcher path in
        // onCreate asks for it.
        refreshCurrentUser(false);
    }

    /**
     * On success the drawer is updated and, when asked, terms are checked. On failure only a
     * VolleyError whose response has status 400 triggers a second request for the current user
     * through UsersService; e.g. a 401 or a timeout just clears the token. The fallback's success
     * does the same drawer update and terms check.
     */
    private void refreshCurrentUser(final boolean checkTermsAndConditions)
    {
        mUserInfoRefreshToken = SessionsService.Companion.invoke().loginRefresh(new ServiceResult<User>()
        {
            @Override
            public void onOk(final User result)
            {
                mUserInfoRefreshToken = null;

                updateNavigationDrawer();

                if (checkTermsAndConditions)
                {
                    checkTermsAndConditions();
                }
            }

            @Override
            public void onError(final Exception error)
            {
                mUserInfoRefreshToken = null;

                boolean userReloadRequired = false;

                if (error instanceof VolleyError)
                {
                    VolleyError volleyError = (VolleyError) error;

                    if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 400)
                    {
                        userReloadRequired = true;
                    }
                }

                if (userReloadRequired)
                {
                    final UsersService usersService = new UsersService(getApplicationContext());

                    // Storing the second request's token lets onPause cancel the fallback as well.
                    mUserInfoRefreshToken = usersService.getCurrentUser(new ServiceResult<User>()
                    {
                        @Override
                        public void onOk(final User result)
                        {
                            mUserInfoRefreshToken = null;

                            updateNavigationDrawer();

                            if (checkTermsAndConditions)
                            {
                                checkTermsAndConditions();
                            }
                        }

                        @Override
                        public void onError(final Exception error)
                        {
                            mUserInfoRefreshToken = null;
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setSystemStatusBarLightText()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            final View decorView = getWindow().getDecorView();

            // Clearing the light-status-bar bit with AND NOT keeps all other flags and makes the
            // system draw light icons; on API levels below 23 nothing changes.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void setSystemStatusBarDarkText()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            final View decorView = getWindow().getDecorView();

            // Setting the bit with OR asks for dark status bar icons; below API 23 the call does
            // nothing.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public NavigationDelegate getNavigationDelegate()
    {
        if (mNavigationDelegate == null)
        {
            // Bound to this activity's fragment manager; the same instance is returned on later
            // calls.
            mNavigationDelegate = new MainActivityNavigation(this, getSupportFragmentManager());
        }

        return mNavigationDelegate;
    }

    @Override
    public void setSupportActionBar(@Nullable final Toolbar toolbar)
    {
        super.setSupportActionBar(toolbar);

        // The drawer is told about each new toolbar so it follows whichever toolbar a fragment
        // installs.
        if (mDrawer != null && toolbar != null)
        {
            mDrawer.updatedToolbar(toolbar);
        }
    }

    @Override
    public void hideActionBar()
    {
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void setActionBarTitle(final String title)
    {
        if (getSupportActionBar() != null)
        {
            // Showing a title drops the logo; hideActionBarTitle does the reverse, so title and
            // logo are never shown together by these methods.
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setLogo(null);
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setActionBarTitle(final int title)
    {
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setLogo(null);
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void hideActionBarTitle()
    {
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The white logo stands in for the hidden title.
            getSupportActionBar().setLogo(R.drawable.logo_pro_white_24dp);
        }
    }

    /**
     * FAB calls reach the fragment in R.id.fragment only when it implements FABProvider; otherwise
     * they are silently dropped.
     */
    @Override
    public void setFAB(final IIcon icon, final boolean show)
    {
        final Fragment fragment = getCurrentFragment();

        if (fragment instanceof FABProvider)
        {
            ((FABProvider) fragment).setFAB(icon, show);
        }
    }

    @Override
    public void showFAB()
    {
        final Fragment fragment = getCurrentFragment();

        if (fragment instanceof FABProvider)
        {
            ((FABProvider) fragment).showFAB();
        }
    }

    @Override
    public void hideFAB()
    {
        final Fragment fragment = getCurrentFragment();

        if (fragment instanceof FABProvider)
        {
            ((FABProvider) fragment).hideFAB();
        }
    }

    @Override
    public void showFABMenu()
    {
        // Menu calls require FABMenuProvider, a separate check from FABProvider.
        final Fragment fragment = getCurrentFragment();

        if (fragment instanceof FABMenuProvider)
        {
            ((FABMenuProvider) fragment).showFABMenu();
        }
    }

    @Override
    public void hideFABMenu()
    {
        final Fragment fragment = getCurrentFragment();

        if (fragment instanceof FABMenuProvider)
        {
            ((FABMenuProvider) fragment).hideFABMenu();
        }
    }

    @Override
    public void enableNavigationDrawer()
    {
        // Drawer calls do nothing when the drawer was never built.
        if (mDrawer != null)
        {
            mDrawer.enableNavigationDrawer();
        }
    }

    @Override
    public void disableNavigationDrawer()
    {
        if (mDrawer != null)
        {
            mDrawer.disableNavigationDrawer();
        }
    }

    @Override
    public void updateNavigationDrawer()
    {
        if (mDrawer != null)
        {
            mDrawer.updateNavigationDrawer();
        }
    }

    @Override
    public void openNavigationDrawerProfileSwitcher()
    {
        if (mDrawer != null)
        {
            mDrawer.openNavigationDrawerProfileSwitcher(this);
        }
    }

    private Fragment getCurrentFragment()
    {
        // Same lookup as in onBackPressed: the fragment in the main container, or null when it is
        // empty.
        return getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private void checkTermsAndConditions()
    {
        final User currentUser = SessionsService.Companion.getCurrentUser();

        // Global admins never see the dialog; others see it when at least one tenant has them as
        // admin and still needs terms accepted, e.g. admin of tenant X with needs-accept true.
        if (currentUser != null && !currentUser.isGlobalAdmin() && FluentIterable.from(currentUser.getTenants())
                                                                                 .anyMatch(tenant -> tenant != null
                                                                                                  && tenant.isAdmin()
                                                                                                  && tenant.getNeedsAcceptTerms()))
        {
            ReviewTermsDialog.newInstance().show(getSupportFragmentManager(), "ReviewTermsDialog");
        }
    }

    @Override
    public void onTermsAccept()
    {
        // Returns early when onCreate finished before creating the users service, or when there is
        // no cached user.
        if (mUsersService == null) { return; }

        final User currentUser = SessionsService.Companion.getCurrentUser();

        if (currentUser == null) { return; }

        // Uses the same filter as checkTermsAndConditions, so the ids sent are exactly the tenants
        // that caused the dialog; the empty-string branch cannot run after the null filter.
        final ImmutableList<String> tenantIds = FluentIterable.from(currentUser.getTenants())
                                                              .filter(tenant -> tenant != null && tenant.isAdmin() && tenant.getNeedsAcceptTerms())
                                                              .transform(tenant -> tenant != null ? tenant.getId() : "")
                                                              .toList();

        final ProgressDialog pleaseWaitDialog = new ProgressDialog(this);

        // Not cancellable, so the user waits for the request to finish either way.
        pleaseWaitDialog.setCancelable(false);
        pleaseWaitDialog.setIndeterminate(true);
        pleaseWaitDialog.setMessage(getString(R.string.model_please_wait));

        LifecycleHelper.showLifecycleAwareProgressDialog(pleaseWaitDialog, this);

        mUsersService.acceptTerms(tenantIds, new ServiceResult<Unit>()
        {
            @Override
            public void onOk(final Unit result)
            {
                // Success only dismisses the dialog; nothing here refreshes the cached user.
                pleaseWaitDialog.dismiss();
            }

            @Override
            public void onError(final Exception error)
            {
                pleaseWaitDialog.dismiss();

                // Failure is logged, not shown to the user, and is not retried.
                AnalyticsService.INSTANCE.log(Log.ERROR, MainActivity.class.getSimpleName(), "Error attempting to accept terms", error);
            }
        });
    }

    @Override
    public void onTermsDecline()
    {
        // Declining ends the session and returns to login.
        if (mSessionsService != null)
        {
            mSessionsService.logout();
        }

        getNavigationDelegate().navigateToLogin();
    }

    @Override
    public void showImageOverlay(final Uri imageUri)
    {
        // A null uri is ignored; otherwise any earlier overlay is dismissed so only one is tracked
        // at a time.
        if (imageUri == null) { return; }

        if (mImageOverlayDialog != null)
        {
            mImageOverlayDialog.dismiss();
        }

        mImageOverlayDialog = ImageOverlayDialog.Companion.newInstance(imageUri);
        mImageOverlayDialog.show(getSupportFragmentManager(), "");
    }
}
