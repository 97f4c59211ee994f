/*
 * Shows one set of training results as a sectioned list. While the results are null the list has a
 * single loading row. Once they are loaded it has a header row holding a ViewPager, followed by
 * result rows for the page at mCurrentIndex: the users for one attribute, or the attributes for
 * one user. When the header's page changes, mCurrentIndex moves and the results section is
 * notified by comparing its row count before and after the change. In MY_RESULTS view mode the
 * header shows a summary for the taster matched by id in the constructor, and user rows come from
 * that taster instead of the paged index. Subclasses receive row taps through onSelectUser and
 * onSelectFlavor.
 */
package com.norvonix.draughtlabpro.fragments.training.results;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsDetailsItemAttributeBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsDetailsItemHeaderBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsDetailsItemUserBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsDetailsItemUserHeaderMyResultsBinding;
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode;
import com.norvonix.draughtlabpro.fragments.training.results.view_pager.ViewPagerAdapterAttribute;
import com.norvonix.draughtlabpro.fragments.training.results.view_pager.ViewPagerAdapterUser;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsAttribute;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsUser;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.training.results.MyResultsTrainingResultsDetailsUserHeaderBindingModel;
import com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsAttributeViewModel;
import com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsUserViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Iterator;

public abstract class TrainingResultsDetailsRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {
  /**
   * Section ids in the order given to setSections, so the loading row comes before the header and
   * the header before the results.
   */
  private static final int SECTION_LOADING = 0;
  private static final int SECTION_HEADER = 1;
  private static final int SECTION_RESULTS = 2;

  /**
   * View types returned by getItemViewType and switched on when creating and binding; the
   * attribute header and the user header inflate the same layout and differ only in the pager
   * adapter.
   */
  private static final int ITEM_TYPE_LOADING = 0;
  private static final int ITEM_TYPE_HEADER_ATTRIBUTE = 1;
  private static final int ITEM_TYPE_HEADER_USER = 2;
  private static final int ITEM_TYPE_RESULTS_ATTRIBUTE = 3;
  private static final int ITEM_TYPE_RESULTS_USER = 4;
  private static final int ITEM_TYPE_HEADER_USER_MY_RESULTS = 5;

  /**
   * BY_ATTRIBUTE pages through mByAttribute and lists each attribute's users; BY_USER pages
   * through mByUser and lists each user's attributes.
   */
  @IntDef({Mode.BY_ATTRIBUTE, Mode.BY_USER})
  @Retention(RetentionPolicy.SOURCE)
  public @interface Mode {
    int BY_ATTRIBUTE = 0;
    int BY_USER = 1;
  }

  private final FragmentManager mFragmentManager;
  private final TrainingResults mTrainingResults;
  private final int mMode;
  private final ResultsViewMode mViewMode;
  /**
   * The mByUser entry whose taster id equals the constructor's tasterId, or null when no entry
   * matches.
   */
  private TrainingResultsUser mResultsUser;
  /**
   * Index into mByAttribute or mByUser, depending on mMode, of the header page shown; the results
   * section is always read at this index except for matched my-results rows.
   */
  private int mCurrentIndex;
  /**
   * Pager of the currently bound header, driven by previousHeaderPage and nextHeaderPage; null
   * when no pager header is bound.
   */
  private ViewPager mHeaderViewPager;
  private TrainingResultsDetailsAttributeViewModel mResultsViewModel;

  TrainingResultsDetailsRecyclerViewAdapter(@NonNull FragmentManager fragmentManager,
                                            @Nullable TrainingResults trainingResults,
                                            @Mode int mode,
                                            int initialIndex,
                                            ResultsViewMode viewMode,
                                            @Nullable String tasterId) {
    mFragmentManager = fragmentManager;
    mTrainingResults = trainingResults;
    mCurrentIndex = initialIndex;
    mMode = mode;
    mViewMode = viewMode;

    // Every user result is checked and the last match is kept, so with duplicate taster ids the
    // later entry wins.
    if (trainingResults != null) {
      for (TrainingResultsUser result : trainingResults.mByUser) {
        if (result.mTaster.getId().equals(tasterId)) {
          mResultsUser = result;
        }
      }
    }

    // All three sections are always registered; getItemCount gives zero rows to those that do not
    // apply, so the loading and header rows swap only through their counts.
    setSections(Arrays.asList(SECTION_LOADING, SECTION_HEADER, SECTION_RESULTS));
  }

  TrainingResultsDetailsRecyclerViewAdapter(@NonNull FragmentManager fragmentManager,
                                            @Nullable TrainingResults trainingResults,
                                            @Mode int mode,
                                            int initialIndex) {
    // Trainings view with no taster, so mResultsUser stays null and rows always follow the paged
    // index.
    this(fragmentManager, trainingResults, mode, initialIndex, ResultsViewMode.TRAININGS, null);
  }

  abstract void onSelectUser(Taster taster);

  abstract void onSelectFlavor(Flavor flavor);

  int getCurrentIndex() {
    return mCurrentIndex;
  }

  /**
   * Detaches the header pager from its adapter; the hosting fragment is expected to call this when
   * its view is destroyed.
   */
  void onDestroyView() {
    if (mHeaderViewPager != null) {
      mHeaderViewPager.setAdapter(null);
    }
  }

  @Override
  protected void onBindViewHolder(final BindingViewHolder holder, Location location) {
    // Loading rows have no case and are shown unbound.
    switch (holder.getItemViewType()) {
      case ITEM_TYPE_HEADER_ATTRIBUTE:
        configureHeaderAttributeViewHolder(holder);
        break;

      case ITEM_TYPE_HEADER_USER_MY_RESULTS:
        configureHeaderUserMyResultsViewHolder(holder);
        break;

      case ITEM_TYPE_HEADER_USER:
        configureHeaderUserViewHolder(holder);
        break;

      case ITEM_TYPE_RESULTS_ATTRIBUTE:
        configureResultsAttributeViewHolder(holder, location);
        break;

      case ITEM_TYPE_RESULTS_USER:
        configureResultsUserViewHolder(holder, location);
        break;
    }
  }

  @Override
  protected int getItemCount(int section) {

    // Example: with results loaded in BY_ATTRIBUTE mode and mCurrentIndex 2, the list shows no
    // loading row, one header row, and as many result rows as attribute 2 has users.
    switch(section) {
      case SECTION_LOADING:
        return mTrainingResults != null ? 0 : 1;

      case SECTION_HEADER:
        return mTrainingResults == null ? 0 : 1;

      case SECTION_RESULTS:
        if (mTrainingResults == null) {
          return 0;
        } else if (mMode == TrainingResultsDetailsRecyclerViewAdapter.Mode.BY_ATTRIBUTE) {
          // mCurrentIndex must be a valid index into mByAttribute, otherwise get throws.
          return mTrainingResults.mByAttribute.get(mCurrentIndex).mUsers.size();
        } else if (mViewMode == ResultsViewMode.MY_RESULTS && mResultsUser != null) {
          // My-results rows are bound from the matched taster, so they are counted from it too.
          return mResultsUser.mAttributes.size();
        } else {
          return mTrainingResults.mByUser.get(mCurrentIndex).mAttributes.size();
        }

      default:
        return 0;
    }
  }

  @NonNull
  @Override
  public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    switch (viewType) {
      case ITEM_TYPE_LOADING: {
        return new BindingViewHolder(inflater
                .inflate(R.layout.common_item_loading, parent, false));
      }
      // Both pager headers share one layout; configureHeaderAttributeViewHolder and
      // configureHeaderUserViewHolder set different pager adapters on it.
      case ITEM_TYPE_HEADER_ATTRIBUTE:
      case ITEM_TYPE_HEADER_USER: {
        return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_results_details_item_header, parent, false));
      }
      case ITEM_TYPE_RESULTS_ATTRIBUTE:
        return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_results_details_item_attribute, parent, false));
      case ITEM_TYPE_HEADER_USER_MY_RESULTS: {
        return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_results_details_item_user_header_my_results, parent, false));
      }
      case ITEM_TYPE_RESULTS_USER:
        return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_results_details_item_user, parent, false));

      default:
        // Reached only for the -1 that getItemViewType returns for an unregistered section.
        throw new IllegalArgumentException("Unsupported viewType");
    }
  }

  @Override
  protected int getItemViewType(@NonNull Location location) {
    switch (location.mSection) {
      case SECTION_LOADING: {
        return ITEM_TYPE_LOADING;
      }
      case SECTION_HEADER: {
        // MY_RESULTS decides the header type whatever the mode, but the result rows below still
        // follow mMode.
        if (mViewMode == ResultsViewMode.MY_RESULTS) {
          return ITEM_TYPE_HEADER_USER_MY_RESULTS;
        } else {
          if (mMode == TrainingResultsDetailsRecyclerViewAdapter.Mode.BY_ATTRIBUTE) {
            return ITEM_TYPE_HEADER_ATTRIBUTE;
          } else {
            return ITEM_TYPE_HEADER_USER;
          }
        }
      }
      case SECTION_RESULTS: {
        if (mMode == TrainingResultsDetailsRecyclerViewAdapter.Mode.BY_ATTRIBUTE) {
          return ITEM_TYPE_RESULTS_ATTRIBUTE;
        } else {
          return ITEM_TYPE_RESULTS_USER;
        }
      }

      default:
        return -1;
    }
  }

  @Override
  public void onViewRecycled(@NonNull BindingViewHolder holder) {
    super.onViewRecycled(holder);
    // Only pager headers set mHeaderViewPager, so only their recycling clears it; after that the
    // page buttons do nothing until a header is bound again.
    if (holder.getItemViewType() == ITEM_TYPE_HEADER_ATTRIBUTE
            || holder.getItemViewType() == ITEM_TYPE_HEADER_USER) {
      mHeaderViewPager = null;
    }
  }

  void previousHeaderPage(){
    if (mHeaderViewPager != null){
      // Does nothing when no pager header is bound; otherwise it animates one page back.
      mHeaderViewPager.setCurrentItem(mHeaderViewPager.getCurrentItem() - 1, true);
    }
  }

  void nextHeaderPage(){
    if (mHeaderViewPager != null){
      mHeaderViewPager.setCurrentItem(mHeaderViewPager.getCurrentItem() + 1, true);
    }
  }

  private void configureHeaderAttributeViewHolder(final BindingViewHolder holder) {
    FragmentTrainingResultsDetailsItemHeaderBinding binding =
            (FragmentTrainingResultsDetailsItemHeaderBinding) holder.getBinding();

    if (mTrainingResults != null) {
      // Kept so the page buttons move this pager.
      mHeaderViewPager = binding.viewPager;
      binding.viewPager.setAdapter(
              new ViewPagerAdapterAttribute(mFragmentManager, mTrainingResults.mByAttribute));
      // Opens on mCurrentIndex so the header and the rows below show the same page.
      binding.viewPager.setCurrentItem(mCurrentIndex, true);

      binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Not used
        }

        @Override
        public void onPageSelected(int position) {
          // When a new page has been selected remember its index
          // so the user list can be updated
          final int oldCount = getItemCount(SECTION_RESULTS);
          mCurrentIndex = position;
          notifyResultsPageChanged(oldCount);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
          // Not used
        }
      });
    }
  }

  private void configureHeaderUserViewHolder(final BindingViewHolder holder) {
    FragmentTrainingResultsDetailsItemHeaderBinding binding =
            (FragmentTrainingResultsDetailsItemHeaderBinding) holder.getBinding();

    if (mTrainingResults != null) {
      mHeaderViewPager = binding.viewPager;
      binding.viewPager.setAdapter(
              new ViewPagerAdapterUser(mFragmentManager, mTrainingResults.mByUser));
      binding.viewPager.setCurrentItem(mCurrentIndex, true);

      binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          // Not used
        }

        @Override
        public void onPageSelected(int position) {
          // When a new page has been selected remember its index
          // so the attribute list shows the results of the selected user
          final int oldCount = getItemCount(SECTION_RESULTS);
          mCurrentIndex = position;
          notifyResultsPageChanged(oldCount);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
          // Not used
        }
      });
    }
  }

  /**
   * The rows both pages have are changed; the new page's extra rows are inserted, or the old
   * page's extra rows removed.
   */
  private void notifyResultsPageChanged(int oldCount) {
    // Example: with results starting at position 1, an old page of 5 rows and a new page of 3,
    // positions 1–3 are marked changed and 2 rows at positions 4–5 are removed.
    final int start = getSectionPosition(SECTION_RESULTS);
    final int newCount = getItemCount(SECTION_RESULTS);
    notifyItemRangeChanged(start, Math.min(oldCount, newCount));
    if (newCount > oldCount) {
      notifyItemRangeInserted(start + oldCount, newCount - oldCount);
    } else if (newCount < oldCount) {
      notifyItemRangeRemoved(start + newCount, oldCount - newCount);
    }
  }

  private void configureHeaderUserMyResultsViewHolder(BindingViewHolder holder){
    FragmentTrainingResultsDetailsItemUserHeaderMyResultsBinding binding =
            (FragmentTrainingResultsDetailsItemUserHeaderMyResultsBinding) holder.getBinding();

    if (mTrainingResults != null && mResultsUser != null) {
      // Needs both the results and the matched taster; without a match no model is set on the
      // header.
      binding.setModel(
              new MyResultsTrainingResultsDetailsUserHeaderBindingModel(
                      binding.getRoot().getContext(), mTrainingResults.mName, mTrainingResults, mResultsUser) {
              });
      // Binds immediately instead of waiting for the next frame, so the row is measured with its
      // data.
      binding.executePendingBindings();
    }
  }

  private void configureResultsAttributeViewHolder(final BindingViewHolder holder, Location location) {
    FragmentTrainingResultsDetailsItemAttributeBinding binding =
            (FragmentTrainingResultsDetailsItemAttributeBinding) holder.getBinding();

    if (mTrainingResults != null) {
      // location.mPosition is the position within the results section, matching the mUsers.size()
      // count in getItemCount.
      final TrainingResultsAttribute.UserResult result = mTrainingResults.mByAttribute.get(mCurrentIndex).mUsers.get(location.mPosition);

      binding.setModel(new TrainingResultsDetailsAttributeViewModel(binding.getRoot().getContext(), result) {
        @Override
        public void onSelect(View v) {
          onSelectUser(result.mTaster);
        }
      });
    }
  }

  private void configureResultsUserViewHolder(final BindingViewHolder holder, Location location) {
    FragmentTrainingResultsDetailsItemUserBinding binding =
            (FragmentTrainingResultsDetailsItemUserBinding) holder.getBinding();

    if (mTrainingResults != null) {

      TrainingResultsUser.AttributeResult result;
      // Same condition as in getItemCount, so the position indexes the same list that was counted.
      if (mViewMode == ResultsViewMode.MY_RESULTS && mResultsUser != null) {
        result = mResultsUser.mAttributes.get(location.mPosition);
      } else {
        result = mTrainingResults.mByUser.get(mCurrentIndex).mAttributes.get(location.mPosition);
      }

      binding.setModel(
              new TrainingResultsDetailsUserViewModel(binding.getRoot().getContext(), result, location.mPosition) {
                @Override
                public void onSelect(View v) {
                  // My-results rows do not navigate to a flavor.
                  if (mViewMode == ResultsViewMode.MY_RESULTS){
                    return;
                  }
                  onSelectFlavor(result.mFlavor);
                }
              });
    }
  }
}
