/*
 * Drives a sectioned RecyclerView list for one tasting rating. It shows a suggestion row, a brand
 * header, then for each of the visual, aroma, taste and mouthfeel categories a category header,
 * the rated flavors and an optional show-more row, followed by bottom padding; while the rating is
 * null it shows only a loading row. getItemCount sizes each section, getItemViewType picks a
 * layout per row from the flavor's data type, and onBindViewHolder hands each row to a configure
 * method that sets its binding model. Rows share the adapter's edit mode and a checked set keyed
 * by adapter-wide positions, which lets the user select optional aroma flavors for deletion. User
 * actions are reported through abstract callbacks that a subclass implements.
 */
package com.norvonix.draughtlabpro.fragments.describe.rating;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemSuggestionBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeRatingItemCategoryHeaderBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeRatingItemFlavorBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeRatingItemFlavorColorScaleBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeRatingItemFlavorStringScaleBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeRatingItemShowMoreBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap;
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapHelper;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.DescribeRating;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavor;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorColorScale;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorStringScale;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingCategoryHeaderViewModel;
import com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorBindingModel;
import com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorColorScaleBindingModel;
import com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingFlavorStringScaleBindingModel;
import com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingShowMoreBindingModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Subclasses supply the navigation and editing actions through the abstract methods at the end,
 * while deletions are applied by this class directly to the rating's flavor lists.
 */
abstract class DescribeRatingRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder>
{
	/**
	 * Section IDs. Each value equals its index in the list passed to setSections, and
	 * getItemCount, getItemViewType and the configure methods compare location.mSection against
	 * these values.
	 */
	private final static int SECTION_SUGGESTION = 0;
	private final static int SECTION_HEADER = 1;
	private final static int SECTION_VISUAL_CATEGORY = 2;
	private final static int SECTION_VISUAL = 3;
	private final static int SECTION_AROMAS_CATEGORY = 4;
	private final static int SECTION_AROMAS = 5;
	private final static int SECTION_TASTES_CATEGORY = 6;
	private final static int SECTION_TASTES = 7;
	private final static int SECTION_MOUTHFEEL_CATEGORY = 8;
	private final static int SECTION_MOUTHFEEL = 9;
	private final static int SECTION_BOTTOM_PADDING = 10;
	private final static int SECTION_LOADING = 11;

	/**
	 * View types returned by getItemViewType and switched on in onCreateViewHolder and
	 * onBindViewHolder. The padding and loading types are inflated but never get a binding model.
	 */
	private final static int ITEM_TYPE_SUGGESTION = 0;
	private final static int ITEM_TYPE_HEADER = 1;
	private final static int ITEM_TYPE_CATEGORY_HEADER = 2;
	private final static int ITEM_TYPE_SHOW_MORE = 3;
	private final static int ITEM_TYPE_FLAVOR = 4;
	private final static int ITEM_TYPE_FLAVOR_COLOR_SCALE = 5;
	private final static int ITEM_TYPE_FLAVOR_STRING_SCALE = 6;
	private final static int ITEM_TYPE_BOTTOM_PADDING = 7;
	private final static int ITEM_TYPE_LOADING = 8;

	/**
	 * May be null, in which case no category headers are counted and only the aroma section keeps
	 * a show-more row.
	 */
	private final FlavorMap mFlavorMap;
	/**
	 * Null while the brand is loading, and then only the loading row is counted. Deletions remove
	 * entries from this rating's lists in place.
	 */
	private final DescribeRating mRating;
	/**
	 * Used only as an argument to the brand header model.
	 */
	private final int mIndex;
	/**
	 * When true, optional aroma rows show selection controls. Change it through setEditMode so
	 * that checks are cleared and every row rebinds.
	 */
	private boolean mEditMode = false;

	DescribeRatingRecyclerViewAdapter( final DescribeRating rating, final FlavorMap flavorMap, final int index )
	{

		mFlavorMap = flavorMap;
		mRating = rating;
		mIndex = index;
		// The order of this list is the display order of the sections.
		setSections( Arrays.asList( SECTION_SUGGESTION, SECTION_HEADER, SECTION_VISUAL_CATEGORY, SECTION_VISUAL, SECTION_AROMAS_CATEGORY, SECTION_AROMAS, SECTION_TASTES_CATEGORY, SECTION_TASTES, SECTION_MOUTHFEEL_CATEGORY, SECTION_MOUTHFEEL, SECTION_BOTTOM_PADDING, SECTION_LOADING ) );
	}

	@Override
	protected int getItemCount( final int section )
	{
		if ( mRating == null )
		{
			// When the brand is loading, we want to make sure it is the only thing shown.
			//
			return section == SECTION_LOADING ? 1 : 0;
		}

		switch ( section )
		{
			case SECTION_SUGGESTION:
				// One row if either help prompt applies. configureSuggestionViewHolder prefers the
				// malt prompt when both apply.
				return ( KnownFlavorMapHelper.shouldShowFirstTimeMaltHelp( mRating.getBrand().getFlavorMap() ) || KnownFlavorMapHelper.shouldShowFirstTimeHopsHelp( mRating.getBrand().getFlavorMap() ) ) ? 1 : 0;
			case SECTION_HEADER:
				return 1;
			case SECTION_VISUAL_CATEGORY:
				return ( mFlavorMap != null && !mFlavorMap.get( Flavor.Category.VISUAL ).isEmpty() ) ? 1 : 0;
			case SECTION_VISUAL:
			{
				// Counts the rated flavors plus one show-more row when the map's count for the
				// category differs from the rated count. For example, a map with 5 visuals and 3
				// rated gives 4 rows, with the show-more row last, while 3 of 3 gives 3 rows and
				// no show-more row.
				return mRating.getVisuals().size() + ( ( mFlavorMap != null && mFlavorMap.get( Flavor.Category.VISUAL ).size() != mRating.getVisuals().size() ) ? 1 : 0 );
			}
			case SECTION_AROMAS_CATEGORY:
				return ( mFlavorMap != null && !mFlavorMap.get( Flavor.Category.AROMA ).isEmpty() ) ? 1 : 0;
			case SECTION_AROMAS:
			{
				// Aromas always end with a show-more row, even without a flavor map, so an empty
				// aroma list still counts 1 row.
				return mRating.getAromas().size() + 1;
			}
			case SECTION_TASTES_CATEGORY:
				return ( mFlavorMap != null && !mFlavorMap.get( Flavor.Category.TASTE ).isEmpty() ) ? 1 : 0;
			case SECTION_TASTES:
			{
				return mRating.getTastes().size() + ( ( mFlavorMap != null && mFlavorMap.get( Flavor.Category.TASTE ).size() != mRating.getTastes().size() ) ? 1 : 0 );
			}
			case SECTION_MOUTHFEEL_CATEGORY:
				return ( mFlavorMap != null && !mFlavorMap.get( Flavor.Category.MOUTHFEEL ).isEmpty() ) ? 1 : 0;
			case SECTION_MOUTHFEEL:
			{
				return mRating.getMouthfeels().size() + ( ( mFlavorMap != null && mFlavorMap.get( Flavor.Category.MOUTHFEEL ).size() != mRating.getMouthfeels().size() ) ? 1 : 0 );
			}
			case SECTION_BOTTOM_PADDING:
				return 1;
		}

		// Reached for SECTION_LOADING once the rating exists, so the loading row disappears.
		return 0;
	}

	@Override
	protected int getItemViewType( final SectionedRecyclerViewAdapter.Location location )
	{
		switch ( location.mSection )
		{
			case SECTION_SUGGESTION:
				return ITEM_TYPE_SUGGESTION;
			case SECTION_HEADER:
				return ITEM_TYPE_HEADER;
			case SECTION_VISUAL_CATEGORY:
			case SECTION_AROMAS_CATEGORY:
			case SECTION_TASTES_CATEGORY:
			case SECTION_MOUTHFEEL_CATEGORY:
				return ITEM_TYPE_CATEGORY_HEADER;
			case SECTION_VISUAL:
				// Positions below the list size are rated flavors, typed by their data type. The
				// position equal to the size is the show-more row added in getItemCount.
				return mRating == null ? -1 : ( ( location.mPosition < mRating.getVisuals().size() ? getItemViewTypeByDataType( mRating.getVisuals().get( location.mPosition ).mFlavor.getDataType() ) : ITEM_TYPE_SHOW_MORE ) );
			case SECTION_AROMAS:
				return mRating == null ? -1 : ( ( location.mPosition < mRating.getAromas().size() ? getItemViewTypeByDataType( mRating.getAromas().get( location.mPosition ).mFlavor.getDataType() ) : ITEM_TYPE_SHOW_MORE ) );
			case SECTION_TASTES:
				return mRating == null ? -1 : ( ( location.mPosition < mRating.getTastes().size() ? getItemViewTypeByDataType( mRating.getTastes().get( location.mPosition ).mFlavor.getDataType() ) : ITEM_TYPE_SHOW_MORE ) );
			case SECTION_MOUTHFEEL:
				return mRating == null ? -1 : ( ( location.mPosition < mRating.getMouthfeels().size() ? getItemViewTypeByDataType( mRating.getMouthfeels().get( location.mPosition ).mFlavor.getDataType() ) : ITEM_TYPE_SHOW_MORE ) );
			case SECTION_BOTTOM_PADDING:
				return ITEM_TYPE_BOTTOM_PADDING;
			case SECTION_LOADING:
				return ITEM_TYPE_LOADING;
		}

		// A -1 that reaches onCreateViewHolder makes it throw IllegalArgumentException.
		return -1;
	}

	/**
	 * Maps a flavor's data type to a layout: STRING_SCALE and COLOR_SCALE get their scale layouts,
	 * and every other type gets the plain flavor layout. The scale configure methods cast the
	 * rated flavor to match, so a COLOR_SCALE row must hold a RatedFlavorColorScale and a
	 * STRING_SCALE row a RatedFlavorStringScale.
	 */
	private int getItemViewTypeByDataType( final Flavor.DataType dataType )
	{
		switch ( dataType )
		{
			case STRING_SCALE:
				return DescribeRatingRecyclerViewAdapter.ITEM_TYPE_FLAVOR_STRING_SCALE;
			case COLOR_SCALE:
				return DescribeRatingRecyclerViewAdapter.ITEM_TYPE_FLAVOR_COLOR_SCALE;
			default:
				return DescribeRatingRecyclerViewAdapter.ITEM_TYPE_FLAVOR;
		}
	}

	@Override
	public BindingViewHolder onCreateViewHolder( final ViewGroup parent, final int viewType )
	{
		// Inflates with attachToRoot false, so the RecyclerView attaches each view itself.
		final LayoutInflater inflater = LayoutInflater.from( parent.getContext() );

		switch ( viewType )
		{
			case ITEM_TYPE_SUGGESTION:
				return new BindingViewHolder( inflater.inflate( R.layout.common_item_suggestion, parent, false ) );
			case ITEM_TYPE_HEADER:
				return new BindingViewHolder( inflater.inflate( R.layout.common_item_brand_header, parent, false ) );
			case ITEM_TYPE_CATEGORY_HEADER:
				return new BindingViewHolder( inflater.inflate( R.layout.fragment_describe_rating_item_category_header, parent, false ) );
			case ITEM_TYPE_SHOW_MORE:
				return new BindingViewHolder( inflater.inflate( R.layout.fragment_describe_rating_item_show_more, parent, false ) );
			case ITEM_TYPE_FLAVOR:
				return new BindingViewHolder( inflater.inflate( R.layout.fragment_describe_rating_item_flavor, parent, false ) );
			case ITEM_TYPE_FLAVOR_COLOR_SCALE:
				return new BindingViewHolder( inflater.inflate( R.layout.fragment_describe_rating_item_flavor_color_scale, parent, false ) );
			case ITEM_TYPE_FLAVOR_STRING_SCALE:
				return new BindingViewHolder( inflater.inflate( R.layout.fragment_describe_rating_item_flavor_string_scale, parent, false ) );
			case ITEM_TYPE_BOTTOM_PADDING:
				return new BindingViewHolder( inflater.inflate( R.layout.common_item_padding, parent, false ) );
			case ITEM_TYPE_LOADING:
				return new BindingViewHolder( inflater.inflate( R.layout.common_item_loading, parent, false ) );
			default:
				throw new IllegalArgumentException( "Unsupported viewType" );
		}
	}

	@Override
	protected void onBindViewHolder( final BindingViewHolder holder, final SectionedRecyclerViewAdapter.Location location )
	{
		// Dispatches on the holder's view type rather than the section. Padding and loading rows
		// match no case and are left unbound.
		switch ( holder.getItemViewType() )
		{
			case ITEM_TYPE_SUGGESTION:
				configureSuggestionViewHolder( holder );
				break;
			case ITEM_TYPE_HEADER:
				configureHeaderViewHolder( holder );
				break;
			case ITEM_TYPE_CATEGORY_HEADER:
				configureCategoryHeaderViewHolder( holder, location );
				break;
			case ITEM_TYPE_SHOW_MORE:
				configureShowMoreViewHolder( holder, location );
				break;
			case ITEM_TYPE_FLAVOR:
				configureFlavorViewHolder( holder, location );
				break;
			case ITEM_TYPE_FLAVOR_COLOR_SCALE:
				configureColorScaleViewHolder( holder, location );
				break;
			case ITEM_TYPE_FLAVOR_STRING_SCALE:
				configureStringScaleViewHolder( holder, location );
				break;
		}
	}

	private void configureSuggestionViewHolder( final BindingViewHolder holder )
	{
		final CommonItemSuggestionBinding binding = (CommonItemSuggestionBinding) holder.getBinding();

		// Set up the binding model.
		//
		if ( mRating != null )
		{
			// The malt prompt is checked first, so it wins when both apply. If neither applies no
			// model is set, but getItemCount then gives this section no row.
			if ( KnownFlavorMapHelper.shouldShowFirstTimeMaltHelp( mRating.getBrand().getFlavorMap() ) )
			{
				binding.setModel( new CommonItemSuggestionBindingModel( 0, "First time tasting malt?", "Tap here to learn about the recommended ASBC process for tasting malt." )
				{
					@Override
					public void onSelect( final View view )
					{
						displayMaltHelp();
					}
				} );

			}
			else if ( KnownFlavorMapHelper.shouldShowFirstTimeHopsHelp( mRating.getBrand().getFlavorMap() ) )
			{
				binding.setModel( new CommonItemSuggestionBindingModel( 0, "First time evaluating hop aroma?", "Tap here to learn about the recommended ASBC process for evaluating hop aroma." )
				{
					@Override
					public void onSelect( final View view )
					{
						displayHopHelp();
					}
				} );

			}

			binding.executePendingBindings();
		}
	}

	private void configureHeaderViewHolder( final BindingViewHolder holder )
	{
		final CommonItemBrandHeaderBinding binding = (CommonItemBrandHeaderBinding) holder.getBinding();

		if ( mRating != null )
		{
			// Set up the binding model.
			//
			binding.setModel( new CommonItemBrandHeaderBindingModel( binding.getRoot().getContext(), mRating.getBrand(), mRating.getBlind(), mRating.getHideTags(), mIndex, mRating.getBatch(), mRating.getSampleId(), mRating.getTags(), false )
			{
				@Override
				public void onBrandImageClicked()
				{
					showImageOverlay( mRating.getBrand().getImage() );
				}
			} );

			binding.executePendingBindings();
		}
	}

	private void configureCategoryHeaderViewHolder( final BindingViewHolder holder, final SectionedRecyclerViewAdapter.Location location )
	{
		final FragmentDescribeRatingItemCategoryHeaderBinding binding = (FragmentDescribeRatingItemCategoryHeaderBinding) holder.getBinding();

		// Stays null when there is no rating or the section is none of the four categories, which
		// leaves the row unbound.
		DescribeRatingCategoryHeaderViewModel model = null;

		if ( mRating != null )
		{
			switch ( location.mSection )
			{
				case SECTION_VISUAL_CATEGORY:
				{
					model = new DescribeRatingCategoryHeaderViewModel( R.string.flavor_category_visual_title, false )
					{
						@Override
						public void onEdit( final View view )
						{

						}
					};

					break;
				}
				case SECTION_AROMAS_CATEGORY:
				{
					// Only the aroma header offers an edit action, and only when there are aromas
					// and edit mode is off; its onEdit calls editFlavors. The other category
					// headers pass false and ignore onEdit.
					model = new DescribeRatingCategoryHeaderViewModel( R.string.flavor_category_aromas_title, !mRating.getAromas().isEmpty() && !mEditMode )
					{
						@Override
						public void onEdit( final View view )
						{
							editFlavors();
						}
					};

					break;
				}
				case SECTION_TASTES_CATEGORY:
				{
					model = new DescribeRatingCategoryHeaderViewModel( R.string.flavor_category_tastes_title, false )
					{
						@Override
						public void onEdit( final View view )
						{

						}
					};
					break;
				}
				case SECTION_MOUTHFEEL_CATEGORY:
				{
					model = new DescribeRatingCategoryHeaderViewModel( R.string.flavor_category_mouthfeel_title, false )
					{
						@Override
						public void onEdit( final View view )
						{

						}
					};

					break;
				}
			}
		}

		if ( model != null )
		{
			binding.setModel( model );

			binding.executePendingBindings();
		}
	}

	private void configureShowMoreViewHolder( final BindingViewHolder holder, final SectionedRecyclerViewAdapter.Location location )
	{
		final FragmentDescribeRatingItemShowMoreBinding binding = (FragmentDescribeRatingItemShowMoreBinding) holder.getBinding();

		DescribeRatingShowMoreBindingModel model = null;

		// Each category's show-more row asks the subclass, through addFlavor, for a flavor of that
		// category. It reads no rating data, so it needs no null check.
		switch ( location.mSection )
		{
			case SECTION_VISUAL:
			{
				model = new DescribeRatingShowMoreBindingModel( R.string.describe_rating_show_more_visual_msg )
				{
					@Override
					public void onShowMore( final View view )
					{
						addFlavor( Flavor.Category.VISUAL );
					}
				};

				break;
			}
			case SECTION_AROMAS:
			{
				model = new DescribeRatingShowMoreBindingModel( R.string.describe_rating_show_more_aromas_msg )
				{
					@Override
					public void onShowMore( final View view )
					{
						addFlavor( Flavor.Category.AROMA );
					}
				};

				break;
			}
			case SECTION_TASTES:
			{
				model = new DescribeRatingShowMoreBindingModel( R.string.describe_rating_show_more_tastes_msg )
				{
					@Override
					public void onShowMore( final View view )
					{
						addFlavor( Flavor.Category.TASTE );
					}
				};

				break;
			}
			case SECTION_MOUTHFEEL:
			{
				model = new DescribeRatingShowMoreBindingModel( R.string.describe_rating_show_more_mouthfeel_msg )
				{
					@Override
					public void onShowMore( final View view )
					{
						addFlavor( Flavor.Category.MOUTHFEEL );
					}
				};

				break;
			}
		}

		if ( model != null )
		{
			binding.setModel( model );

			binding.executePendingBindings();
		}
	}

	private void configureFlavorViewHolder( final BindingViewHolder holder, final SectionedRecyclerViewAdapter.Location location )
	{
		final FragmentDescribeRatingItemFlavorBinding binding = (FragmentDescribeRatingItemFlavorBinding) holder.getBinding();

		// Sanity check
		//
		if ( mRating == null )
		{
			return;
		}

		// Set up the binding model.
		//
		RatedFlavor flavor = null;

		switch ( location.mSection )
		{
			case SECTION_VISUAL:
			{
				// location.mPosition is the index within the section. getItemViewType types only
				// positions below the list size as flavors, so this index is in range.
				flavor = mRating.getVisuals().get( location.mPosition );

				break;
			}
			case SECTION_AROMAS:
			{
				flavor = mRating.getAromas().get( location.mPosition );

				break;
			}
			case SECTION_TASTES:
			{
				flavor = mRating.getTastes().get( location.mPosition );

				break;
			}
			case SECTION_MOUTHFEEL:
			{
				flavor = mRating.getMouthfeels().get( location.mPosition );

				break;
			}
		}


		if ( flavor == null )
		{
			return;
		}

		// Only optional aroma flavors can be selected or used to enter edit mode. Required flavors
		// and flavors of other categories cannot.
		final boolean flavorSelectable = ( !flavor.mFlavor.getRequired() && flavor.mFlavor.getCategory() == Flavor.Category.AROMA );

		// Reads the checked state by mNativePosition, the adapter-wide position, because the
		// checked set and deleteSelectedItems both work in those positions.
		binding.setModel( new DescribeRatingFlavorBindingModel( binding.getRoot().getContext(), location.mPosition, flavor, mEditMode && flavorSelectable, isItemChecked( location.mNativePosition ) )
		{
			@Override
			public void onLongClick()
			{
				// A long click on a selectable flavor outside edit mode asks the subclass to start
				// editing. If editFlavors has switched edit mode on by the time it returns, for
				// example through setEditMode, which clears all checks, this row is checked
				// afterwards so the pressed flavor becomes the first selection.
				if ( !mEditMode && flavorSelectable )
				{
					editFlavors();

					// Automatically select this flavor
					//
					if ( mEditMode )
					{
						setSelected( true );
						setItemChecked( location.mNativePosition, true );
						selectionChanged();
					}
				}
			}

			@Override
			public void onSelectFlavor( final boolean checked )
			{
				// Keeps the model's selected flag and the adapter's checked set in step, then
				// notifies the subclass.
				setSelected( checked );
				setItemChecked( location.mNativePosition, checked );
				selectionChanged();
			}
		} );

		binding.executePendingBindings();
	}

	private void configureColorScaleViewHolder( final BindingViewHolder holder, final SectionedRecyclerViewAdapter.Location location )
	{
		final FragmentDescribeRatingItemFlavorColorScaleBinding binding = (FragmentDescribeRatingItemFlavorColorScaleBinding) holder.getBinding();

		// Sanity check
		//
		if ( mRating == null )
		{
			return;
		}

		// Set up the binding model.
		//
		RatedFlavorColorScale flavor = null;

		switch ( location.mSection )
		{
			case SECTION_VISUAL:
			{
				// The cast holds only if every flavor with the COLOR_SCALE data type, which is how
				// getItemViewType chose this layout, is a RatedFlavorColorScale. Any other object
				// throws ClassCastException here.
				flavor = (RatedFlavorColorScale) mRating.getVisuals().get( location.mPosition );

				break;
			}
			case SECTION_AROMAS:
			{
				flavor = (RatedFlavorColorScale) mRating.getAromas().get( location.mPosition );

				break;
			}
			case SECTION_TASTES:
			{
				flavor = (RatedFlavorColorScale) mRating.getTastes().get( location.mPosition );

				break;
			}
			case SECTION_MOUTHFEEL:
			{
				flavor = (RatedFlavorColorScale) mRating.getMouthfeels().get( location.mPosition );

				break;
			}
		}


		if ( flavor == null )
		{
			return;
		}

		// An effectively final copy, so that the anonymous model's onEditFlavor can pass this
		// flavor to editFlavor.
		final RatedFlavorColorScale finalFlavor = flavor;

		// Selectable under the same rule as plain flavor rows, but these rows have no long-click
		// path into edit mode.
		binding.setModel( new DescribeRatingFlavorColorScaleBindingModel( binding.getRoot().getContext(), location.mPosition, flavor, mEditMode && !flavor.mFlavor.getRequired() && flavor.mFlavor.getCategory() == Flavor.Category.AROMA, isItemChecked( location.mNativePosition ) )
		{
			@Override
			public void onSelectFlavor( final boolean checked )
			{
				setSelected( checked );
				setItemChecked( location.mNativePosition, checked );
				selectionChanged();
			}

			@Override
			public void onEditFlavor( final View view )
			{
				editFlavor( finalFlavor );
			}
		} );

		binding.executePendingBindings();
	}

	private void configureStringScaleViewHolder( final BindingViewHolder holder, final SectionedRecyclerViewAdapter.Location location )
	{
		final FragmentDescribeRatingItemFlavorStringScaleBinding binding = (FragmentDescribeRatingItemFlavorStringScaleBinding) holder.getBinding();

		// Sanity check
		//
		if ( mRating == null )
		{
			return;
		}

		// Set up the binding model.
		//
		RatedFlavorStringScale flavor = null;

		switch ( location.mSection )
		{
			case SECTION_VISUAL:
			{
				// The same cast rule as the color-scale rows, here for the STRING_SCALE data type.
				flavor = (RatedFlavorStringScale) mRating.getVisuals().get( location.mPosition );

				break;
			}
			case SECTION_AROMAS:
			{
				flavor = (RatedFlavorStringScale) mRating.getAromas().get( location.mPosition );

				break;
			}
			case SECTION_TASTES:
			{
				flavor = (RatedFlavorStringScale) mRating.getTastes().get( location.mPosition );

				break;
			}
			case SECTION_MOUTHFEEL:
			{
				flavor = (RatedFlavorStringScale) mRating.getMouthfeels().get( location.mPosition );

				break;
			}
		}

		if ( flavor == null )
		{
			return;
		}

		binding.setModel( new DescribeRatingFlavorStringScaleBindingModel( binding.getRoot().getContext(), location.mPosition, flavor, mEditMode && !flavor.mFlavor.getRequired() && flavor.mFlavor.getCategory() == Flavor.Category.AROMA, isItemChecked( location.mNativePosition ) )
		{
			@Override
			public void onSelectFlavor( final boolean checked )
			{
				setSelected( checked );
				setItemChecked( location.mNativePosition, checked );
				selectionChanged();
			}
		} );

		binding.executePendingBindings();
	}

	public void setEditMode( final boolean editMode )
	{
		// Clears checks before the mode changes, so entering or leaving edit mode always starts
		// with nothing selected. The full refresh then rebinds every row with the new selectable
		// flag and aroma header state.
		clearChecked();

		mEditMode = editMode;

		notifyDataSetChanged();
	}

	void deleteSelectedItems()
	{
		final List<RatedFlavor> flavors = new ArrayList<>();
		// Adapter-wide positions of the checked rows.
		final List<Integer> selection = getChecked();

		// Sort selection so we delete from the bottom moving to the top
		// so that when we delete items of the same type, we won't be
		// referencing invalid indices.
		//
		Collections.sort( selection, Collections.reverseOrder() );

		// For example, with checked positions 7 and 9 in the same section, 9 is removed first so
		// that 7 still points at the same flavor. Each position is resolved to a section and index
		// just before its own removal.
		for ( final Integer index : selection )
		{
			final SectionedRecyclerViewAdapter.Location location = positionToLocation( index );

			if ( location != null )
			{
				final RatedFlavor flavor = performDelete( location );

				if ( flavor != null )
				{
					flavors.add( flavor );
				}
			}
		}

		// For a single deletion, the position is resolved again after the removal, so the reported
		// index reflects the list as it now stands, or is -1 if the position no longer maps to a
		// row.
		if ( selection.size() == 1 )
		{
			final SectionedRecyclerViewAdapter.Location location = positionToLocation( selection.get( 0 ) );
			flavorDeleted( flavors, location != null ? location.mPosition : -1 );
		}
		else
		{
			// Flavors were gathered bottom-up, so reversing puts them back in top-to-bottom order.
			// The -1 reports that no single position applies.
			Collections.reverse( flavors );
			flavorDeleted( flavors, -1 );
		}
	}

	/**
	 * Removes every optional aroma and keeps required ones. Other categories are untouched.
	 */
	void deleteAllItems()
	{
		if ( mRating != null )
		{
			final List<RatedFlavor> flavors = new ArrayList<>();

			// Walks backwards so that removing index i never shifts the indices still to visit.
			// For example, with optional aromas at 0 and 2, index 2 goes first and index 0 is
			// still valid.
			for ( int i = mRating.getAromas().size() - 1; i >= 0; i-- )
			{
				final RatedFlavor flavor = mRating.getAromas().get( i );

				if ( !flavor.mFlavor.getRequired() )
				{
					flavors.add( flavor );
					mRating.getAromas().remove( i );
				}
			}

			// Restores the original top-to-bottom order of the removed flavors before reporting
			// them.
			Collections.reverse( flavors );

			// A full refresh, because the removed rows may not be contiguous.
			notifyDataSetChanged();

			flavorDeleted( flavors, -1 );
		}
	}

	/**
	 * Removes the flavor at a location from its category list and tells the RecyclerView how the
	 * row changed. Returns the removed flavor, or null when there is no rating or the location is
	 * outside the flavor sections.
	 */
	private RatedFlavor performDelete( final SectionedRecyclerViewAdapter.Location location )
	{
		RatedFlavor deletedFlavor = null;

		if ( mRating != null )
		{
			List<RatedFlavor> flavors = null;

			switch ( location.mSection )
			{
				case SECTION_VISUAL:
				{
					flavors = mRating.getVisuals();
					break;
				}
				case SECTION_AROMAS:
				{
					flavors = mRating.getAromas();
					break;
				}
				case SECTION_TASTES:
				{
					flavors = mRating.getTastes();
					break;
				}
				case SECTION_MOUTHFEEL:
				{
					flavors = mRating.getMouthfeels();
					break;
				}
			}

			if ( flavors == null )
			{
				// A checked row outside the flavor sections is only redrawn, and nothing is
				// removed.
				notifyItemChanged( location.mNativePosition );
			}
			else
			{
				// Changes the rating's list in place, so location.mPosition must be below the list
				// size.
				deletedFlavor = flavors.remove( location.mPosition );

				// When a section's last flavor goes, the row is refreshed instead of removed,
				// except for aromas, whose show-more row is always present.
				// Position 0 of that section then resolves to the show-more row, so a different
				// view type is bound there.
				if ( flavors.isEmpty() && location.mSection != SECTION_AROMAS )
				{
					notifyItemChanged( location.mNativePosition );
				}
				else
				{
					notifyItemRemoved( location.mNativePosition );
				}
			}
		}

		return deletedFlavor;
	}

	/**
	 * Receives the removed flavors in top-to-bottom order. position is the section index for a
	 * single-row delete, and -1 for a multi-row delete or deleteAllItems.
	 */
	protected abstract void flavorDeleted( List<RatedFlavor> deletedFlavors, int position );

	/**
	 * Called from a color-scale row's edit action with that row's flavor.
	 */
	protected abstract void editFlavor( RatedFlavorColorScale flavor );

	/**
	 * Called from the aroma header's edit action and from a long click on a selectable flavor.
	 */
	protected abstract void editFlavors();

	/**
	 * Called from a section's show-more row with that section's category.
	 */
	protected abstract void addFlavor( Flavor.Category category );

	/**
	 * Called after any flavor row's checked state changes.
	 */
	protected abstract void selectionChanged();

	protected abstract void displayMaltHelp();

	protected abstract void displayHopHelp();

	protected abstract void showImageOverlay( final Uri image );
}
