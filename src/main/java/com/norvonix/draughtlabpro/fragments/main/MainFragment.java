/*
 * Hosts one child fragment in the R.id.child_fragment container and acts as the navigation,
 * floating-button and back-key hub for it. The root child is built by reflection from a class name
 * and argument bundle stored by newInstance, and later screens are swapped in through the child
 * fragment manager, so its back stack drives navigateBack and onBackPressed. The floating button
 * and speed-dial menu live in this fragment's layout, but their clicks go to whichever child
 * currently occupies the container, if that child implements the matching handler interface.
 * mFabMenuVisible remembers the menu's requested visibility so onStart can show it again.
 */
package com.norvonix.draughtlabpro.fragments.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.activities.interfaces.FABHandlerInterface;
import com.norvonix.draughtlabpro.activities.interfaces.FABMenuHandlerInterface;
import com.norvonix.draughtlabpro.activities.interfaces.FABMenuProvider;
import com.norvonix.draughtlabpro.activities.interfaces.FABProvider;
import com.norvonix.draughtlabpro.activities.interfaces.NavStackProvider;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.FragmentTransitionAnimations;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.NavigationMenu;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public class MainFragment extends CoordinatorLayoutFragment implements NavStackProvider,
        FABProvider, FABMenuProvider, BackButtonHandlerInterface {
    private static final String BUNDLE_FRAGMENT_CLASS_NAME = "FragmentClassName";
    private static final String BUNDLE_FRAGMENT_CREATION_ARGS = "FragmentCreationArgs";

    /**
     * Survives view recreation on the same instance, so the root child is committed only once even
     * when onCreateView runs again.
     */
    private boolean mViewCreated = false;

    private FloatingActionButton mFAB = null;
    private FabSpeedDial mFABMenu = null;

    /**
     * Set by showFABMenu and cleared by hideFABMenu regardless of whether the menu view exists
     * yet; onStart reads it to re-show the menu.
     */
    private boolean mFabMenuVisible = false;

    public MainFragment() {}

    /**
     * fragmentClassName must name a Fragment subclass with a public no-argument constructor, since
     * instantiateFragmentClass builds it by reflection; fragmentCreationArgs becomes that child's
     * arguments.
     */
    public static MainFragment newInstance(String fragmentClassName, Bundle fragmentCreationArgs) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_FRAGMENT_CLASS_NAME, fragmentClassName);
        args.putBundle(BUNDLE_FRAGMENT_CREATION_ARGS, fragmentCreationArgs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate, which restores child fragments from saved state, so
        // restored children are also reported; false limits reporting to direct children, not
        // their nested fragments.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(AnalyticsService.INSTANCE.getFragmentLifecycleListener(), false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        getChildFragmentManager().unregisterFragmentLifecycleCallbacks(AnalyticsService.INSTANCE.getFragmentLifecycleListener());
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        setActionBar(view.findViewById(R.id.toolbar));
        setSystemStatusBarLightText();

        mFAB = view.findViewById(R.id.fab);
        if (mFAB != null) {
            // Looks the child up on every click rather than caching it, so the handler always
            // reaches the fragment that is showing now.
            mFAB.setOnClickListener(v -> {
                Fragment childFragment = getChildFragmentManager().findFragmentById(R.id.child_fragment);

                if (childFragment instanceof FABHandlerInterface) {
                    ((FABHandlerInterface) childFragment).onFABClicked();
                }
            });
        }

        mFABMenu = view.findViewById(R.id.fab_menu);
        if (mFABMenu != null) {
            mFABMenu.setMenuListener(new FabSpeedDial.MenuListener() {
                @Override
                public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                    // Returning false here (no handler child) tells the speed dial not to open the
                    // menu.
                    Fragment childFragment = getChildFragmentManager().findFragmentById(R.id.child_fragment);
                    if ((childFragment instanceof FABMenuHandlerInterface)) {
                        return ((FABMenuHandlerInterface) childFragment).onPrepareFABMenu(navigationMenu);
                    }

                    return false;
                }

                @Override
                public boolean onMenuItemSelected(MenuItem item) {
                    Fragment childFragment = getChildFragmentManager().findFragmentById(R.id.child_fragment);
                    if ((childFragment instanceof FABMenuHandlerInterface)) {
                        return ((FABMenuHandlerInterface) childFragment).onFABMenuClicked(item);
                    }

                    return false;
                }

                @Override
                public void onMenuClosed() {}
            });
        }

        if (savedInstanceState != null) {
            // don't initialize a new instance if the system restored one
            return view;
        }

        if (mViewCreated) {
            return view;
        }
        mViewCreated = true;

        // A layout without the container has nowhere to put the child, so nothing is instantiated.
        if (view.findViewById(R.id.child_fragment) == null) {
            return view;
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            String fragmentClassName = arguments.getString(BUNDLE_FRAGMENT_CLASS_NAME);
            Fragment childFragment = instantiateFragmentClass(fragmentClassName);
            if (childFragment != null) {
                // A null creation bundle simply leaves the child without arguments.
                childFragment.setArguments(arguments.getBundle(BUNDLE_FRAGMENT_CREATION_ARGS));

                getChildFragmentManager().beginTransaction().replace(R.id.child_fragment, childFragment).commit();
            }
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only re-shows; a menu hidden by the layout stays hidden unless showFABMenu was called
        // earlier.
        if (mFABMenu != null && mFabMenuVisible) {
            mFABMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean navigateBack() {
        // An empty back stack returns false so the caller can handle the back action itself, for
        // example by closing the activity.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            hideFAB();
            hideFABMenu();
            enableNavigationDrawer();
            // Pops asynchronously; the FAB, menu and drawer are reset first so the revealed
            // fragment starts from a clean state and re-enables what it needs.
            getChildFragmentManager().popBackStack();

            return true;
        }

        return false;
    }

    @Override
    public boolean navigateBackImmediate() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            hideFAB();
            hideFABMenu();
            enableNavigationDrawer();
            // Same as navigateBack, but the pop completes before this returns.
            getChildFragmentManager().popBackStackImmediate();

            return true;
        }

        return false;
    }

    @Override
    public void transitionBackToRootFragment() {
        hideFAB();
        hideFABMenu();
        enableNavigationDrawer();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving the child that was
        // committed without a back stack entry, normally the root.
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void transitionToFragment(Fragment fragment, boolean replace,
                                     @Nullable FragmentTransitionAnimations fragmentTransitionAnimations) {
        hideFAB();
        hideFABMenu();
        enableNavigationDrawer();

        if (fragmentTransitionAnimations == null) {
            // Callers passing null get the slide animations.
            fragmentTransitionAnimations = FragmentTransitionAnimations.Companion.getSLIDE_ANIMATIONS();
        }

        // replace true adds no back stack entry, so back cannot return to the previous child; the
        // else branch records one so navigateBack can undo it.
        if (replace) {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(fragmentTransitionAnimations.getEnter(), fragmentTransitionAnimations.getExit(),
                            fragmentTransitionAnimations.getPopEnter(), fragmentTransitionAnimations.getPopExit())
                    .replace(R.id.child_fragment, fragment).commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(fragmentTransitionAnimations.getEnter(), fragmentTransitionAnimations.getExit(),
                            fragmentTransitionAnimations.getPopEnter(), fragmentTransitionAnimations.getPopExit())
                    .replace(R.id.child_fragment, fragment)
                    .addToBackStack(null).commit();
        }
    }

    @Override
    public void transitionToOverlayFragment(Fragment fragment, String fragmentTransactionName) {
        // add rather than replace keeps the current child underneath, and the FAB state is left
        // untouched; the same name tags the fragment and its back stack entry, so it can be found
        // or popped by name.
        getChildFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.child_fragment, fragment, fragmentTransactionName)
                .addToBackStack(fragmentTransactionName)
                .commit();
    }

    @Override
    public boolean onBackPressed() {
        Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.child_fragment);

        // The child gets the first chance; only if it does not consume the event is the back stack
        // popped.
        if (currentFragment instanceof BackButtonHandlerInterface) {
            if (((BackButtonHandlerInterface) currentFragment).onBackPressed()) {
                return true;
            }
        }

        return navigateBack();
    }

    @Override
    public void setFAB(IIcon iicon, boolean show) {
        // Called before the view exists or after detach, this does nothing.
        if (mFAB == null || getContext() == null) {
            return;
        }

        mFAB.setImageDrawable(new IconicsDrawable(getContext()).icon(iicon).colorRes(R.color.textColorInverse));
        // show false only changes the icon and never hides a visible button.
        if (show) {
            mFAB.show();
        }
    }

    @Override
    public void showFAB() {
         if (mFAB != null) {
            mFAB.show();
        }
    }

    @Override
    public void hideFAB() {
        if (mFAB != null) {
            mFAB.hide();
        }
    }

    @Override
    public void showFABMenu() {
        mFabMenuVisible = true;
        if (mFABMenu != null) {
            mFABMenu.show();
        }
    }

    @Override
    public void hideFABMenu() {
        mFabMenuVisible = false;
        if (mFABMenu != null) {
            mFABMenu.hide();
        }
    }

    private Fragment instantiateFragmentClass(String fragmentClassName) {
        Object rootFragmentObject = null;
        try {
            Class fragmentClass = Class.forName(fragmentClassName);
            // Uses the no-argument constructor; a constructor that throws is not caught here.
            rootFragmentObject = fragmentClass.newInstance();
        } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
            AnalyticsService.INSTANCE.log(Log.ERROR, "MainFragment", "MainFragment called with invalid arguments [" + fragmentClassName + "]", e);
        }

        // Covers both a caught failure, where the object stays null and is logged a second time,
        // and a class that is not a Fragment.
        if (!(rootFragmentObject instanceof Fragment)) {
            AnalyticsService.INSTANCE.log(Log.ERROR,"MainFragment", "MainFragment called with invalid arguments [" + fragmentClassName + "]");
            return null;
        }

        return (Fragment)rootFragmentObject;
    }
}
