/*
 * Drives the dashboard list, where every section holds either one card or none. getItemCount
 * decides visibility per section from tenant features, admin login, the taster-results setting and
 * whether any real flavor map exists. onCreateViewHolder inflates one layout per item type and
 * onBindViewHolder builds and binds a view model for it. The cards that show counts keep their
 * view model in a field, so that updateDashboardData can push new counts without rebinding. Taps
 * are routed to abstract goTo methods that subclasses implement, and onDestroyView detaches the
 * pager adapter.
 */
package com.norvonix.draughtlabpro.fragments.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemSuggestionBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemAvailableTastingsBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemFlavorMapBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemMyResultsBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemScheduledTastingsBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemSpotTestsBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemTastingResultsBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemTrainingBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemViewPagerBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel;
import com.norvonix.draughtlabpro.fragments.dashboard.viewpager.ViewPagerAdapter;
import com.norvonix.draughtlabpro.models.dashboard.Dashboard;
import com.norvonix.draughtlabpro.models.tasting.TestGrouping;
import com.norvonix.draughtlabpro.models.tenant.Feature;
import com.norvonix.draughtlabpro.services.FlavorMapService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardAvailableTastingsViewModel;
import com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardFlavorMapViewModel;
import com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardScheduledTastingsViewModel;
import com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardSpotTestsViewModel;
import com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardTastingResultsViewModel;
import com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardTrainingViewModel;
import com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager.DashboardViewPagerViewModel;
import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

/**
 * Internal use class. Do not use this class from outside this package.
 */
abstract class DashboardRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    /**
     * Section ids are what setSections receives and what getItemCount and getItemViewType switch
     * on. The values only need to be distinct; they are not in the order of the list built in the
     * constructor.
     */
    private static final int SECTION_VIEW_PAGER = 0;
    private static final int SECTION_SUGGESTION = 1;
    private static final int SECTION_AVAILABLE_TASTINGS = 2;
    private static final int SECTION_SPOT_TESTS = 3;
    private static final int SECTION_TASTING_RESULTS = 8;
    private static final int SECTION_SCHEDULED_TASTINGS = 6;
    private static final int SECTION_MY_RESULTS = 9;
    private static final int SECTION_TRAINING = 7;
    private static final int SECTION_FLAVOR_MAP = 5;

    /**
     * Item view types mirror the section ids one to one, so each section has exactly one layout.
     * onCreateViewHolder throws for any other value, including the -1 that getItemViewType returns
     * for an unknown section.
     */
    private static final int ITEM_TYPE_VIEW_PAGER = 0;
    private static final int ITEM_TYPE_SUGGESTION = 1;
    private static final int ITEM_TYPE_AVAILABLE_TASTINGS = 2;
    private static final int ITEM_TYPE_SPOT_TESTS = 3;
    private static final int ITEM_TYPE_TASTING_RESULTS = 8;
    private static final int ITEM_TYPE_SCHEDULED_TASTINGS = 6;
    private static final int ITEM_TYPE_MY_RESULTS = 9;
    private static final int ITEM_TYPE_TRAINING = 7;
    private static final int ITEM_TYPE_FLAVOR_MAP = 5;

    /**
     * Handed to every ViewPagerAdapter that the pager card creates, both on first bind and on a
     * rebuild after new data.
     */
    private final FragmentManager mFragmentManager;
    /**
     * Read once from the tenant at construction and never refreshed, so a change of tenant
     * features needs a new adapter. It also switches the available-tastings card to PANELS
     * grouping and to the panels label.
     */
    private final boolean mShowSpotTests;
    /**
     * Fixed at construction like mShowSpotTests; it decides whether the my-results section has a
     * row.
     */
    private final boolean mShowMyResults;

    /**
     * Latest dashboard data, which may be null. Every count read from it falls back to 0 while it
     * is null.
     */
    @Nullable
    private Dashboard mDashboard;

    /**
     * The view model fields are created when their card is bound and stay null until then. The
     * update methods return early for a null field, and a card bound later reads mDashboard in its
     * constructor, so no counts are lost either way.
     */
    @Nullable
    private DashboardViewPagerViewModel mViewPagerViewModel;

    @Nullable
    private DashboardAvailableTastingsViewModel mAvailableTastingsViewModel;

    @Nullable
    private DashboardSpotTestsViewModel mSpotTestsViewModel;

    @Nullable
    private DashboardTastingResultsViewModel mTastingResultsViewModel;

    /**
     * The my-results card reuses the tasting-results view model type, fed with the my-results
     * count instead.
     */
    @Nullable
    private DashboardTastingResultsViewModel mMyTastingsResultsViewModel;

    DashboardRecyclerViewAdapter(final Context context, final FragmentManager fragmentManager,
                                 @Nullable final Dashboard dashboard) {
        super();

        mFragmentManager = fragmentManager;
        mDashboard = dashboard;

        // The tenant null check runs first, so with no current tenant both flags are false and
        // neither card appears.
        mShowSpotTests = SessionsService.Companion.getCurrentTenant() != null
                && SessionsService.Companion.hasFeature(Feature.UI_SEPARATE_SPOT_TESTS);
        mShowMyResults = SessionsService.Companion.getCurrentTenant() != null
                && SessionsService.Companion.getCurrentTenant().getConfiguration().getTasterResultsSettings().getEnabled();

        // Every section is registered, including ones that may end up empty; getItemCount hides
        // them by returning 0 rather than by leaving them out here.
        final List<Integer> sections = Arrays.asList(
                SECTION_VIEW_PAGER,
                SECTION_SUGGESTION,
                SECTION_AVAILABLE_TASTINGS,
                SECTION_SPOT_TESTS,
                SECTION_TASTING_RESULTS,
                SECTION_SCHEDULED_TASTINGS,
                SECTION_MY_RESULTS,
                SECTION_TRAINING,
                SECTION_FLAVOR_MAP
        );

        setSections(sections);
    }

    @Override
    protected int getItemCount(int section) {
        // Each section yields 0 or 1 rows. For example, a non-admin without the spot-test feature
        // and with taster results disabled sees the pager, suggestion and available-tastings
        // cards, plus the flavor map card if a real map exists.
        switch (section) {
            case SECTION_VIEW_PAGER:
                return 1;
            case SECTION_SUGGESTION:
                return 1;
            case SECTION_AVAILABLE_TASTINGS:
                return 1;
            case SECTION_SPOT_TESTS:
                return mShowSpotTests ? 1 : 0;
            case SECTION_FLAVOR_MAP:
                // getAllMapsBlocking is called each time this count is requested. The section
                // shows only if at least one map is not a null flavor map; a list holding only
                // null maps, or no maps, gives 0.
                return (!FluentIterable.from(FlavorMapService.Companion.invoke().getAllMapsBlocking())
                        .filter(f -> !f.isNullFlavorMap()).isEmpty()) ? 1 : 0;
            case SECTION_TASTING_RESULTS:
                // Tasting results and scheduled tastings are admin-only cards.
                return SessionsService.Companion.isAdminLoggedIn() ? 1 : 0;
            case SECTION_SCHEDULED_TASTINGS:
                return SessionsService.Companion.isAdminLoggedIn() ? 1 : 0;
            case SECTION_MY_RESULTS:
                return mShowMyResults ? 1 : 0;
            case SECTION_TRAINING:
                // Training needs both an admin login and the training feature on the current
                // tenant.
                return SessionsService.Companion.isAdminLoggedIn() &&
                        SessionsService.Companion.hasFeature(Feature.TESTS_TRAINING) ? 1 : 0;
            default:
                return 0;
        }
    }

    /**
     * Drops the pager's adapter when the host's view is torn down; this does nothing if the pager
     * card was never bound.
     */
    void onDestroyView() {
        if (mViewPagerViewModel != null) {
            mViewPagerViewModel.setViewPagerAdapter(null);
        }
    }

    /**
     * The previous dashboard is kept only for the pager, which compares it with the new data to
     * decide whether its page fragments can be reused. Cards without counts (suggestion, flavor
     * map, scheduled, training) are not touched here.
     */
    void updateDashboardData(@Nullable final Dashboard dashboard) {
        final Dashboard previousDashboard = mDashboard;
        mDashboard = dashboard;

        updateViewPagerViewModel(previousDashboard);
        updateAvailableTastingsViewModel();
        updateSpotTestsViewModel();
        updateTastingResultsViewModel();
        updateMyTastingsResultsViewModel();
    }

    private void updateViewPagerViewModel(@Nullable final Dashboard previousDashboard) {
        if (mViewPagerViewModel == null) {
            return;
        }

        // Reuse needs both dashboards non-null, the same page count and the same page class at
        // every index. For example, [A,B] followed by [A,B] updates in place, while [A,C] or three
        // pages builds a new adapter. The loop condition also stops scanning at the first
        // mismatch.
        boolean reusePageFragments = previousDashboard != null
                && mDashboard != null
                && mDashboard.getPages().size() == previousDashboard.getPages().size();
        for (int c = 0; reusePageFragments && c < previousDashboard.getPages().size(); c++) {
            if (!Objects.equal(
                    previousDashboard.getPages().get(c).getClass(),
                    mDashboard.getPages().get(c).getClass())) {
                reusePageFragments = false;
            }
        }

        if (reusePageFragments) {
            mViewPagerViewModel.updateViewPagerAdapter(ImmutableList.copyOf(mDashboard.getPages()));
        } else {
            // A rebuild passes true as the last ViewPagerAdapter argument, while the first bind in
            // configureViewPagerViewHolder passes false. A null dashboard gives the adapter null
            // pages.
            mViewPagerViewModel.setViewPagerAdapter(
                    new ViewPagerAdapter(
                            mFragmentManager,
                            mDashboard != null ? ImmutableList.copyOf(mDashboard.getPages()) : null,
                            true)
            );
        }
    }

    private void updateAvailableTastingsViewModel() {
        if (mAvailableTastingsViewModel == null || mDashboard == null) {
            return;
        }

        // When spot tests have their own card (SPOT grouping), this card counts only PANELS;
        // otherwise it counts ALL.
        final TestGrouping grouping = mShowSpotTests ? TestGrouping.PANELS : TestGrouping.ALL;
        mAvailableTastingsViewModel.updateViewModel(
                mDashboard.getAvailableTastingsTastersCounts().get(grouping),
                mDashboard.getAvailableTastingsCounts().get(grouping)
        );
    }

    private void updateSpotTestsViewModel() {
        if (mSpotTestsViewModel == null || mDashboard == null) {
            return;
        }

        mSpotTestsViewModel.updateViewModel(
                mDashboard.getAvailableTastingsTastersCounts().get(TestGrouping.SPOT),
                mDashboard.getAvailableTastingsCounts().get(TestGrouping.SPOT)
        );
    }

    private void updateTastingResultsViewModel() {
        if (mTastingResultsViewModel == null || mDashboard == null) {
            return;
        }

        // Tasting results always use the ALL grouping, whatever the spot-test mode.
        mTastingResultsViewModel.updateViewModel(mDashboard.getTastingResultsCounts().get(TestGrouping.ALL));
    }

    private void updateMyTastingsResultsViewModel() {
        if (mMyTastingsResultsViewModel == null) {
            return;
        }

        // No dashboard null check is needed here because getMyResultsCount returns 0 for null.
        mMyTastingsResultsViewModel.updateViewModel(getMyResultsCount(mDashboard));
    }

    @Override
    protected int getItemViewType(Location location) {
        // Maps each section to its item type; an unknown section yields -1, which
        // onCreateViewHolder rejects.
        switch (location.mSection) {
            case SECTION_VIEW_PAGER:
                return ITEM_TYPE_VIEW_PAGER;
            case SECTION_SUGGESTION:
                return ITEM_TYPE_SUGGESTION;
            case SECTION_AVAILABLE_TASTINGS:
                return ITEM_TYPE_AVAILABLE_TASTINGS;
            case SECTION_SPOT_TESTS:
                return ITEM_TYPE_SPOT_TESTS;
            case SECTION_TASTING_RESULTS:
                return ITEM_TYPE_TASTING_RESULTS;
            case SECTION_SCHEDULED_TASTINGS:
                return ITEM_TYPE_SCHEDULED_TASTINGS;
            case SECTION_MY_RESULTS:
                return ITEM_TYPE_MY_RESULTS;
            case SECTION_TRAINING:
                return ITEM_TYPE_TRAINING;
            case SECTION_FLAVOR_MAP:
                return ITEM_TYPE_FLAVOR_MAP;
            default:
                return -1;
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches item views itself.
        switch (viewType) {
            case ITEM_TYPE_VIEW_PAGER:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_dashboard_item_view_pager, parent, false));
            case ITEM_TYPE_SUGGESTION:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_suggestion, parent, false));
            case ITEM_TYPE_AVAILABLE_TASTINGS:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_dashboard_item_available_tastings, parent, false));
            case ITEM_TYPE_SPOT_TESTS:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_dashboard_item_spot_tests, parent, false));
            case ITEM_TYPE_TASTING_RESULTS:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_dashboard_item_tasting_results, parent, false));
            case ITEM_TYPE_SCHEDULED_TASTINGS:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_dashboard_item_scheduled_tastings, parent, false));
            case ITEM_TYPE_TRAINING:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_dashboard_item_training, parent, false));
            case ITEM_TYPE_MY_RESULTS:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_dashboard_item_my_results, parent, false));
            case ITEM_TYPE_FLAVOR_MAP:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_dashboard_item_flavor_map, parent, false));
            default:
                throw new IllegalArgumentException("Unsupported viewType");
        }
    }

    @Override
    protected void onBindViewHolder(BindingViewHolder holder,
                                    Location location) {
        // Dispatch uses the holder's view type; location is not consulted, since each section has
        // a single row.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_VIEW_PAGER: {
                configureViewPagerViewHolder(holder);
                break;
            }
            case ITEM_TYPE_SUGGESTION: {
                configureSuggestionViewHolder(holder);
                break;
            }
            case ITEM_TYPE_AVAILABLE_TASTINGS: {
                configureAvailableTastingsViewHolder(holder);
                break;
            }
            case ITEM_TYPE_SPOT_TESTS: {
                configureSpotTestsViewHolder(holder);
                break;
            }
            case ITEM_TYPE_TASTING_RESULTS: {
                configureTastingResultsViewHolder(holder);
                break;
            }
            case ITEM_TYPE_SCHEDULED_TASTINGS: {
                configureScheduledTastingViewHolder(holder);
                break;
            }
            case ITEM_TYPE_TRAINING: {
                configureTrainingViewHolder(holder);
                break;
            }
            case ITEM_TYPE_MY_RESULTS: {
                configureMyResultsViewHolder(holder);
                break;
            }
            case ITEM_TYPE_FLAVOR_MAP: {
                configureFlavorMapViewHolder(holder);
                break;
            }
            default:
                //no-op
        }
    }

    /**
     * True only for pager and suggestion rows, so the caller can give them the full width. A
     * position that has no location returns false.
     */
    boolean isFullRow(final int position) {
        final Location location = positionToLocation(position);
        return location != null &&
                (location.mSection == SECTION_VIEW_PAGER ||
                        location.mSection == SECTION_SUGGESTION);
    }

    private void configureViewPagerViewHolder(final BindingViewHolder holder) {
        final FragmentDashboardItemViewPagerBinding binding = (FragmentDashboardItemViewPagerBinding) holder.getBinding();

        // A fresh pager view model replaces the field on every bind, so later updates reach only
        // the most recently bound pager.
        mViewPagerViewModel = new DashboardViewPagerViewModel(binding.viewPager, binding.viewPagerIndicator);
        mViewPagerViewModel.setViewPagerAdapter(
                new ViewPagerAdapter(
                        mFragmentManager,
                        mDashboard != null ? ImmutableList.copyOf(mDashboard.getPages()) : null,
                        false)
        );
    }

    private void configureSuggestionViewHolder(final BindingViewHolder holder) {
        final CommonItemSuggestionBinding binding = (CommonItemSuggestionBinding) holder.getBinding();

        // Static welcome card whose text is fixed in code; no dashboard data feeds it.
        binding.setModel(new CommonItemSuggestionBindingModel(
                1,
                "Welcome to NorvoNix Pro!",
                "Use the buttons below to get started building flavor descriptions and evaluating trueness to brand.") {

            @Override
            public void onSelect(View view) {

            }
        });
        binding.executePendingBindings();

    }

    private void configureAvailableTastingsViewHolder(final BindingViewHolder holder) {
        final FragmentDashboardItemAvailableTastingsBinding binding = (FragmentDashboardItemAvailableTastingsBinding) holder.getBinding();
        // Grouping and label follow mShowSpotTests, the same rule updateAvailableTastingsViewModel
        // applies, so a refresh never switches grouping.
        final TestGrouping grouping = mShowSpotTests ? TestGrouping.PANELS : TestGrouping.ALL;

        mAvailableTastingsViewModel = new DashboardAvailableTastingsViewModel(
                mShowSpotTests ? R.string.dashboard_cell_available_panels_label : R.string.dashboard_cell_available_tastings_label,
                mDashboard != null ? mDashboard.getAvailableTastingsTastersCounts().get(grouping) : 0,
                mDashboard != null ? mDashboard.getAvailableTastingsCounts().get(grouping) : 0) {

            @Override
            public void onSelectCell(View view) {
                // In spot-test mode the card lists panels; otherwise it lists all available
                // tastings.
                if (mShowSpotTests) {
                    goToAvailablePanels();
                } else {
                    goToAvailableTastings();
                }
            }
        };
        // Goes through the same refresh path later used by updateDashboardData, which is a no-op
        // when the dashboard is null.
        updateAvailableTastingsViewModel();

        binding.setModel(mAvailableTastingsViewModel);
        binding.executePendingBindings();
    }

    private void configureSpotTestsViewHolder(final BindingViewHolder holder) {
        final FragmentDashboardItemSpotTestsBinding binding = (FragmentDashboardItemSpotTestsBinding) holder.getBinding();

        // Seeded with SPOT-grouped counts; the section only has a row when mShowSpotTests is true.
        mSpotTestsViewModel = new DashboardSpotTestsViewModel(
                mDashboard != null ? mDashboard.getAvailableTastingsTastersCounts().get(TestGrouping.SPOT) : 0,
                mDashboard != null ? mDashboard.getAvailableTastingsCounts().get(TestGrouping.SPOT) : 0) {

            @Override
            public void onSelectCell(View view) {
                goToSpotTests();
            }
        };
        updateSpotTestsViewModel();

        binding.setModel(mSpotTestsViewModel);
        binding.executePendingBindings();
    }

    private void configureFlavorMapViewHolder(final BindingViewHolder holder) {
        final FragmentDashboardItemFlavorMapBinding binding = (FragmentDashboardItemFlavorMapBinding) holder.getBinding();

        // The flavor map card carries no counts; it only navigates.
        binding.setModel(new DashboardFlavorMapViewModel() {

            @Override
            public void onSelectCell(View view) {
                goToFlavorMap();
            }
        });
        binding.executePendingBindings();
    }

    private void configureScheduledTastingViewHolder(final BindingViewHolder holder) {
        final FragmentDashboardItemScheduledTastingsBinding binding = (FragmentDashboardItemScheduledTastingsBinding) holder.getBinding();

        // Scheduled tastings and training cards are navigation only and keep no field, since no
        // data update targets them.
        binding.setModel(new DashboardScheduledTastingsViewModel() {

            @Override
            public void onSelectCell(View view) {
                goToScheduledTastings();
            }
        });
        binding.executePendingBindings();
    }

    private void configureTrainingViewHolder(final BindingViewHolder holder) {
        final FragmentDashboardItemTrainingBinding binding = (FragmentDashboardItemTrainingBinding) holder.getBinding();

        binding.setModel(new DashboardTrainingViewModel() {

            @Override
            public void onSelectCell(View view) {
                goToTraining();
            }
        });
        binding.executePendingBindings();
    }

    private void configureTastingResultsViewHolder(final BindingViewHolder holder) {
        final FragmentDashboardItemTastingResultsBinding binding = (FragmentDashboardItemTastingResultsBinding) holder.getBinding();

        // Stored so updateTastingResultsViewModel can push later counts into this instance.
        mTastingResultsViewModel = new DashboardTastingResultsViewModel(
                mDashboard != null ? mDashboard.getTastingResultsCounts().get(TestGrouping.ALL) : 0) {
            @Override
            public void onSelectCell(View view) {
                goToTastingResults();
            }
        };
        updateTastingResultsViewModel();

        binding.setModel(mTastingResultsViewModel);
        binding.executePendingBindings();
    }

    private void configureMyResultsViewHolder(final BindingViewHolder holder) {
        final FragmentDashboardItemMyResultsBinding binding = (FragmentDashboardItemMyResultsBinding) holder.getBinding();

        // Same view model class as tasting results, but seeded with the my-results count and
        // routing taps to goToMyResults.
        mMyTastingsResultsViewModel = new DashboardTastingResultsViewModel(getMyResultsCount(mDashboard)) {
            @Override
            public void onSelectCell(View view) {
                goToMyResults();
            }
        };
        updateMyTastingsResultsViewModel();

        binding.setModel(mMyTastingsResultsViewModel);
        binding.executePendingBindings();
    }

    private int getMyResultsCount(@Nullable Dashboard dashboard) {
        // Returns 0 when given null; otherwise the ALL-grouping entry of the current dashboard's
        // my-results counts. Both callers pass mDashboard.
        return dashboard == null ? 0 :
                mDashboard.getMyResultsCounts().get(TestGrouping.ALL);
    }

    /**
     * Navigation hooks for subclasses, each invoked only from the onSelectCell of the matching
     * card.
     */
    abstract void goToMyResults();

    abstract void goToTastingResults();

    abstract void goToAvailablePanels();

    abstract void goToAvailableTastings();

    abstract void goToSpotTests();

    abstract void goToScheduledTastings();

    abstract void goToFlavorMap();

    abstract void goToTraining();

}
