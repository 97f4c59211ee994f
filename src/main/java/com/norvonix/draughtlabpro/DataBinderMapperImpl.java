/*
 * Maps layout resource ids to binding classes and back, using fixed tables that are filled once
 * when each class is initialised. getDataBinder looks a layout id up in INTERNAL_LAYOUT_ID_LOOKUP
 * to get an internal id from 1 to 172. It picks one of four switch methods by integer division of
 * that id into blocks of 50. The chosen method checks the root view's tag against the one string
 * its layout expects, then constructs the matching BindingImpl or throws. getLayoutId goes the
 * other way, from that tag string to the layout id through InnerLayoutIdLookup.
 * convertBrIdToString names a bindable property id, and collectDependencies returns two more
 * mapper instances. After the static initialisers run, no method writes to any table, so the
 * public methods have no required calling order.
 */
package com.norvonix.draughtlabpro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.databinding.CommonItemActionBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemAddImageBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemAttributeSelectorBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemBarChartFooterBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemBarChartHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemBarChartRowBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemBrandScaledDescriptionBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemBrandWrittenDescriptionBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemCheckableTextBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemCommentHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemGroupHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemLoadingBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemPaddingBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemRatingCommentBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemRatingExcludeBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemRatingTastersBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemResultsCommentBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemResultsEmptyCommentBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemSectionHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemStatsViewBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemSuggestionBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemTastingGroupingFilterBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonItemUserImageBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonLayoutLinearRecyclerViewBindingImpl;
import com.norvonix.draughtlabpro.databinding.CommonLayoutLinearRecyclerViewWithSwipeToRefreshBindingImpl;
import com.norvonix.draughtlabpro.databinding.DialogActionBindingImpl;
import com.norvonix.draughtlabpro.databinding.DialogImageOverlayBindingImpl;
import com.norvonix.draughtlabpro.databinding.DialogReviewTermsBindingImpl;
import com.norvonix.draughtlabpro.databinding.DifferenceSampleInfoCircleAlternateBindingImpl;
import com.norvonix.draughtlabpro.databinding.DifferenceSampleInfoCircleBindingImpl;
import com.norvonix.draughtlabpro.databinding.EmailCompletionEntryBindingImpl;
import com.norvonix.draughtlabpro.databinding.EmailCompletionTokenBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentAboutItemCopyrightBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentAboutItemElementBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentAboutItemHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentAdminUserAddBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentAdminUserDetailBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentAdminUserEditBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentAdminUsersItemUserBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentBrandAddBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentBrandDetailBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentBrandEditBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentBrandsItemBrandBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentBrandsItemFilterBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentColorPickerBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemAvailableTastingsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemFlavorMapBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemMyResultsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemNewTastingBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemScheduledTastingsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemSpotTestsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemTastingResultsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemTrainingBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardItemViewPagerBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardNoTenantsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardPageDefaultBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardPageLoadingBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardPageMessageBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardPageTotalsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardTenantDisabledBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeIndividualResultsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeIndividualResultsItemExcludeBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeIndividualResultsItemFlavorBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeIndividualResultsItemFlavorColorScaleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeIndividualResultsItemFlavorStringScaleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeRatingItemCategoryHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeRatingItemFlavorBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeRatingItemFlavorColorScaleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeRatingItemFlavorStringScaleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeRatingItemShowMoreBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeResultsItemOverallHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeResultsItemOverallRowBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeResultsItemPieChartBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeResultsItemTabBarBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeWrittenBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeWrittenEditBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescriptiveAnalysisRatingItemAttributeScaledBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescriptiveAnalysisResultsItemBoxPlotBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDescriptiveAnalysisResultsItemRadarPlotBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceIndividualResultsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceJoinBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceRatingBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemDifferentiationBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemInstructionsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemPvaluechartBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemPvaluechartLegendBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemStatsboxBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceResultsItemUsersListBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerItemPrimaryBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerItemTitleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSearchItemAddCustomBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSearchItemNoResultsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemIndividualBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemNoSecondaryBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemPrimaryFullRowBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemPrimaryTitleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemPrimaryWithScaleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryFullRowBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryTitleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryWithScaleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemShowRelatedBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerTttItemNoResultsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerTttItemPrimaryTitleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentHedonicRatingItemScaleValueBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentHelpBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentHomeBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentLinescoreRatingItemAttributeScaleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentLinescoreRatingItemInstructionsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentLoginBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentLoginFooterBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentLoginForgotPasswordBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentLoginRegisterBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentLoginResetPasswordBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentPChartItemChartBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentPChartItemTastingBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentPChartItemTastingHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentPanelEditItemHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentPanelEditItemSampleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentPanelItemHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentPanelItemSampleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentRatedFlavorDetailsItemUserBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentRatedReleaseDetailsItemUserBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseIndividualResultsItemCategoryBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseIndividualResultsItemExcludeBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseRatingBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseRatingPageBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseResultsDescriptionBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseResultsItemCommentBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseResultsItemCommentHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseResultsItemOverallBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseResultsItemTabBarBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentResultsTastingSettingsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTasterListItemUserBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTastingAddEditBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTastingAddEditTestEntryBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTastingsItemSampleBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTenantsItemTenantBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingDashboardBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingDashboardItemCommonBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingEditItemAttributeBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingEditItemHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingRatingAttributeSelectorItemAttributeBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingRatingAttributeSelectorItemHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingRatingItemAttributeBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingRatingItemHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsDetailsHeaderPageAttributeBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsDetailsHeaderPageUserBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsDetailsItemAttributeBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsDetailsItemHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsDetailsItemUserBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsDetailsItemUserHeaderMyResultsBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsOverviewItemAttributeBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsOverviewItemHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsOverviewItemTabBarBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsOverviewItemUserBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentUserProfileBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentUserProfileChangePasswordBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentUserProfileEditBindingImpl;
import com.norvonix.draughtlabpro.databinding.FragmentUserProfileHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.LinescoreResultsAttributeRatingBindingImpl;
import com.norvonix.draughtlabpro.databinding.LinescoreResultsAttributesHeaderBindingImpl;
import com.norvonix.draughtlabpro.databinding.TagCompletionEntryBindingImpl;
import com.norvonix.draughtlabpro.databinding.TagCompletionShowLessBindingImpl;
import com.norvonix.draughtlabpro.databinding.TagCompletionShowMoreBindingImpl;
import com.norvonix.draughtlabpro.databinding.TagCompletionTokenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds three fixed tables: layout resource id to internal id, tag string to layout resource id,
 * and bindable property id to name. Internal ids 1 to 172 are dense, with no gaps, and each of the
 * four private switch methods takes one block of up to 50 of them. To add a layout, it needs a new
 * constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a put in InnerLayoutIdLookup and a case in the
 * method for its block. Leaving out any one of these makes the layout either unreachable or a
 * source of exceptions.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ids begin at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks. getDataBinder
   * reads 0 as a layout this mapper does not handle, so a constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_COMMONITEMACTION = 1;

  private static final int LAYOUT_COMMONITEMADDIMAGE = 2;

  private static final int LAYOUT_COMMONITEMATTRIBUTESELECTOR = 3;

  private static final int LAYOUT_COMMONITEMBARCHARTFOOTER = 4;

  private static final int LAYOUT_COMMONITEMBARCHARTHEADER = 5;

  private static final int LAYOUT_COMMONITEMBARCHARTROW = 6;

  private static final int LAYOUT_COMMONITEMBRANDHEADER = 7;

  private static final int LAYOUT_COMMONITEMBRANDSCALEDDESCRIPTION = 8;

  private static final int LAYOUT_COMMONITEMBRANDWRITTENDESCRIPTION = 9;

  private static final int LAYOUT_COMMONITEMCHECKABLETEXT = 10;

  private static final int LAYOUT_COMMONITEMCOMMENTHEADER = 11;

  private static final int LAYOUT_COMMONITEMGROUPHEADER = 12;

  private static final int LAYOUT_COMMONITEMLOADING = 13;

  private static final int LAYOUT_COMMONITEMNORESULTS = 14;

  private static final int LAYOUT_COMMONITEMPADDING = 15;

  private static final int LAYOUT_COMMONITEMRATINGCOMMENT = 16;

  private static final int LAYOUT_COMMONITEMRATINGEXCLUDE = 17;

  private static final int LAYOUT_COMMONITEMRATINGTASTERS = 18;

  private static final int LAYOUT_COMMONITEMRESULTSCOMMENT = 19;

  private static final int LAYOUT_COMMONITEMRESULTSEMPTYCOMMENT = 20;

  private static final int LAYOUT_COMMONITEMSECTIONHEADER = 21;

  private static final int LAYOUT_COMMONITEMSTATSVIEW = 22;

  private static final int LAYOUT_COMMONITEMSUGGESTION = 23;

  private static final int LAYOUT_COMMONITEMTASTINGGROUPINGFILTER = 24;

  private static final int LAYOUT_COMMONITEMUSERIMAGE = 25;

  private static final int LAYOUT_COMMONLAYOUTLINEARFASTSCROLLRECYCLERVIEWWITHSWIPETOREFRESH = 26;

  /**
   * Ids 26 to 28 name three layouts whose tags share long stretches of text. The tag test is
   * whole-string equality, so each still needs its own full tag, and a shared prefix never counts
   * as a match.
   */
  private static final int LAYOUT_COMMONLAYOUTLINEARRECYCLERVIEW = 27;

  private static final int LAYOUT_COMMONLAYOUTLINEARRECYCLERVIEWWITHSWIPETOREFRESH = 28;

  private static final int LAYOUT_DIALOGACTION = 29;

  private static final int LAYOUT_DIALOGIMAGEOVERLAY = 30;

  private static final int LAYOUT_DIALOGREVIEWTERMS = 31;

  private static final int LAYOUT_DIFFERENCESAMPLEINFOCIRCLE = 32;

  private static final int LAYOUT_DIFFERENCESAMPLEINFOCIRCLEALTERNATE = 33;

  private static final int LAYOUT_EMAILCOMPLETIONENTRY = 34;

  private static final int LAYOUT_EMAILCOMPLETIONTOKEN = 35;

  private static final int LAYOUT_FRAGMENTABOUTITEMCOPYRIGHT = 36;

  private static final int LAYOUT_FRAGMENTABOUTITEMELEMENT = 37;

  private static final int LAYOUT_FRAGMENTABOUTITEMHEADER = 38;

  private static final int LAYOUT_FRAGMENTADMINUSERADD = 39;

  private static final int LAYOUT_FRAGMENTADMINUSERDETAIL = 40;

  private static final int LAYOUT_FRAGMENTADMINUSEREDIT = 41;

  private static final int LAYOUT_FRAGMENTADMINUSERSITEMUSER = 42;

  private static final int LAYOUT_FRAGMENTBRANDADD = 43;

  private static final int LAYOUT_FRAGMENTBRANDDETAIL = 44;

  private static final int LAYOUT_FRAGMENTBRANDEDIT = 45;

  private static final int LAYOUT_FRAGMENTBRANDSITEMBRAND = 46;

  private static final int LAYOUT_FRAGMENTBRANDSITEMFILTER = 47;

  private static final int LAYOUT_FRAGMENTCOLORPICKER = 48;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 49;

  /**
   * 50 is the last id in the first block: (50 - 1) / 50 = 0, so internalGetViewDataBinding0 serves
   * it.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDITEMAVAILABLETASTINGS = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, which sends it to internalGetViewDataBinding1
   * rather than the first method.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDITEMFLAVORMAP = 51;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEMMYRESULTS = 52;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEMNEWTASTING = 53;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEMSCHEDULEDTASTINGS = 54;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEMSPOTTESTS = 55;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEMTASTINGRESULTS = 56;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEMTRAINING = 57;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEMVIEWPAGER = 58;

  private static final int LAYOUT_FRAGMENTDASHBOARDNOTENANTS = 59;

  private static final int LAYOUT_FRAGMENTDASHBOARDPAGEDEFAULT = 60;

  private static final int LAYOUT_FRAGMENTDASHBOARDPAGELOADING = 61;

  private static final int LAYOUT_FRAGMENTDASHBOARDPAGEMESSAGE = 62;

  private static final int LAYOUT_FRAGMENTDASHBOARDPAGETOTALS = 63;

  private static final int LAYOUT_FRAGMENTDASHBOARDTENANTDISABLED = 64;

  private static final int LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTS = 65;

  private static final int LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMEXCLUDE = 66;

  private static final int LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMFLAVOR = 67;

  private static final int LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMFLAVORCOLORSCALE = 68;

  private static final int LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMFLAVORSTRINGSCALE = 69;

  private static final int LAYOUT_FRAGMENTDESCRIBERATINGITEMCATEGORYHEADER = 70;

  private static final int LAYOUT_FRAGMENTDESCRIBERATINGITEMFLAVOR = 71;

  private static final int LAYOUT_FRAGMENTDESCRIBERATINGITEMFLAVORCOLORSCALE = 72;

  private static final int LAYOUT_FRAGMENTDESCRIBERATINGITEMFLAVORSTRINGSCALE = 73;

  private static final int LAYOUT_FRAGMENTDESCRIBERATINGITEMSHOWMORE = 74;

  private static final int LAYOUT_FRAGMENTDESCRIBERESULTSITEMOVERALLHEADER = 75;

  private static final int LAYOUT_FRAGMENTDESCRIBERESULTSITEMOVERALLROW = 76;

  private static final int LAYOUT_FRAGMENTDESCRIBERESULTSITEMPIECHART = 77;

  private static final int LAYOUT_FRAGMENTDESCRIBERESULTSITEMTABBAR = 78;

  private static final int LAYOUT_FRAGMENTDESCRIBEWRITTEN = 79;

  private static final int LAYOUT_FRAGMENTDESCRIBEWRITTENEDIT = 80;

  private static final int LAYOUT_FRAGMENTDESCRIPTIVEANALYSISRATINGITEMATTRIBUTESCALED = 81;

  private static final int LAYOUT_FRAGMENTDESCRIPTIVEANALYSISRESULTSITEMBOXPLOT = 82;

  private static final int LAYOUT_FRAGMENTDESCRIPTIVEANALYSISRESULTSITEMRADARPLOT = 83;

  private static final int LAYOUT_FRAGMENTDIFFERENCEINDIVIDUALRESULTS = 84;

  private static final int LAYOUT_FRAGMENTDIFFERENCEJOIN = 85;

  private static final int LAYOUT_FRAGMENTDIFFERENCERATING = 86;

  private static final int LAYOUT_FRAGMENTDIFFERENCERESULTSITEMDIFFERENTIATION = 87;

  private static final int LAYOUT_FRAGMENTDIFFERENCERESULTSITEMHEADER = 88;

  private static final int LAYOUT_FRAGMENTDIFFERENCERESULTSITEMINSTRUCTIONS = 89;

  private static final int LAYOUT_FRAGMENTDIFFERENCERESULTSITEMPVALUECHART = 90;

  private static final int LAYOUT_FRAGMENTDIFFERENCERESULTSITEMPVALUECHARTLEGEND = 91;

  private static final int LAYOUT_FRAGMENTDIFFERENCERESULTSITEMSTATSBOX = 92;

  private static final int LAYOUT_FRAGMENTDIFFERENCERESULTSITEMUSERSLIST = 93;

  private static final int LAYOUT_FRAGMENTFLAVORPICKER = 94;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERITEMPRIMARY = 95;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERITEMTITLE = 96;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERSEARCHITEMADDCUSTOM = 97;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERSEARCHITEMNORESULTS = 98;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMINDIVIDUAL = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 1 by integer division.
   */
  private static final int LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMNOSECONDARY = 100;

  /**
   * 101 opens the third block, since (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMPRIMARYFULLROW = 101;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMPRIMARYTITLE = 102;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMPRIMARYWITHSCALE = 103;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARY = 104;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARYFULLROW = 105;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARYTITLE = 106;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARYWITHSCALE = 107;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSHOWRELATED = 108;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERTTTITEMNORESULTS = 109;

  private static final int LAYOUT_FRAGMENTFLAVORPICKERTTTITEMPRIMARYTITLE = 110;

  private static final int LAYOUT_FRAGMENTHEDONICRATINGITEMSCALEVALUE = 111;

  private static final int LAYOUT_FRAGMENTHELP = 112;

  private static final int LAYOUT_FRAGMENTHOME = 113;

  private static final int LAYOUT_FRAGMENTLINESCORERATINGITEMATTRIBUTESCALE = 114;

  private static final int LAYOUT_FRAGMENTLINESCORERATINGITEMINSTRUCTIONS = 115;

  private static final int LAYOUT_FRAGMENTLOGIN = 116;

  private static final int LAYOUT_FRAGMENTLOGINFOOTER = 117;

  private static final int LAYOUT_FRAGMENTLOGINFORGOTPASSWORD = 118;

  private static final int LAYOUT_FRAGMENTLOGINREGISTER = 119;

  private static final int LAYOUT_FRAGMENTLOGINRESETPASSWORD = 120;

  /**
   * The panel constants 124 to 127 are declared before the p-chart constants 121 to 123. Only the
   * values matter, not the order of declaration, and all seven fall inside the block 101 to 150
   * that internalGetViewDataBinding2 serves.
   */
  private static final int LAYOUT_FRAGMENTPANELEDITITEMHEADER = 124;

  private static final int LAYOUT_FRAGMENTPANELEDITITEMSAMPLE = 125;

  private static final int LAYOUT_FRAGMENTPANELITEMHEADER = 126;

  private static final int LAYOUT_FRAGMENTPANELITEMSAMPLE = 127;

  /**
   * The static puts and the cases in internalGetViewDataBinding2 both list 121 to 123 ahead of 124
   * to 127. This follows the numbers, not the order of these declarations.
   */
  private static final int LAYOUT_FRAGMENTPCHARTITEMCHART = 121;

  private static final int LAYOUT_FRAGMENTPCHARTITEMTASTING = 122;

  private static final int LAYOUT_FRAGMENTPCHARTITEMTASTINGHEADER = 123;

  private static final int LAYOUT_FRAGMENTRATEDFLAVORDETAILSITEMUSER = 128;

  private static final int LAYOUT_FRAGMENTRATEDRELEASEDETAILSITEMUSER = 129;

  private static final int LAYOUT_FRAGMENTRELEASEINDIVIDUALRESULTSITEMCATEGORY = 130;

  private static final int LAYOUT_FRAGMENTRELEASEINDIVIDUALRESULTSITEMEXCLUDE = 131;

  private static final int LAYOUT_FRAGMENTRELEASERATING = 132;

  private static final int LAYOUT_FRAGMENTRELEASERATINGPAGE = 133;

  private static final int LAYOUT_FRAGMENTRELEASERESULTSDESCRIPTION = 134;

  private static final int LAYOUT_FRAGMENTRELEASERESULTSITEMCOMMENT = 135;

  private static final int LAYOUT_FRAGMENTRELEASERESULTSITEMCOMMENTHEADER = 136;

  private static final int LAYOUT_FRAGMENTRELEASERESULTSITEMOVERALL = 137;

  private static final int LAYOUT_FRAGMENTRELEASERESULTSITEMTABBAR = 138;

  private static final int LAYOUT_FRAGMENTRESULTSTASTINGSETTINGS = 139;

  private static final int LAYOUT_FRAGMENTTASTERLISTITEMUSER = 140;

  private static final int LAYOUT_FRAGMENTTASTINGADDEDIT = 141;

  private static final int LAYOUT_FRAGMENTTASTINGADDEDITTESTENTRY = 142;

  private static final int LAYOUT_FRAGMENTTASTINGSITEMSAMPLE = 143;

  private static final int LAYOUT_FRAGMENTTENANTSITEMTENANT = 144;

  private static final int LAYOUT_FRAGMENTTRAININGDASHBOARD = 145;

  private static final int LAYOUT_FRAGMENTTRAININGDASHBOARDITEMCOMMON = 146;

  private static final int LAYOUT_FRAGMENTTRAININGEDITITEMATTRIBUTE = 147;

  private static final int LAYOUT_FRAGMENTTRAININGEDITITEMHEADER = 148;

  private static final int LAYOUT_FRAGMENTTRAININGRATINGATTRIBUTESELECTORITEMATTRIBUTE = 149;

  /**
   * 150 is the last id of the third block: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTTRAININGRATINGATTRIBUTESELECTORITEMHEADER = 150;

  /**
   * 151 opens the fourth block: (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTTRAININGRATINGITEMATTRIBUTE = 151;

  private static final int LAYOUT_FRAGMENTTRAININGRATINGITEMHEADER = 152;

  private static final int LAYOUT_FRAGMENTTRAININGRESULTSDETAILSHEADERPAGEATTRIBUTE = 153;

  private static final int LAYOUT_FRAGMENTTRAININGRESULTSDETAILSHEADERPAGEUSER = 154;

  private static final int LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMATTRIBUTE = 155;

  private static final int LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMHEADER = 156;

  private static final int LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMUSER = 157;

  private static final int LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMUSERHEADERMYRESULTS = 158;

  private static final int LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMATTRIBUTE = 159;

  private static final int LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMHEADER = 160;

  private static final int LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMTABBAR = 161;

  private static final int LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMUSER = 162;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 163;

  private static final int LAYOUT_FRAGMENTUSERPROFILECHANGEPASSWORD = 164;

  private static final int LAYOUT_FRAGMENTUSERPROFILEEDIT = 165;

  private static final int LAYOUT_FRAGMENTUSERPROFILEHEADER = 166;

  private static final int LAYOUT_LINESCORERESULTSATTRIBUTERATING = 167;

  private static final int LAYOUT_LINESCORERESULTSATTRIBUTESHEADER = 168;

  private static final int LAYOUT_TAGCOMPLETIONENTRY = 169;

  private static final int LAYOUT_TAGCOMPLETIONSHOWLESS = 170;

  private static final int LAYOUT_TAGCOMPLETIONSHOWMORE = 171;

  /**
   * 172 is the highest id. The fourth block could take ids up to 200 before getDataBinder needed a
   * fifth case, because (200 - 1) / 50 = 3 while (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_TAGCOMPLETIONTOKEN = 172;

  /**
   * The initial capacity of 172 equals the number of puts below, so the backing arrays need not
   * grow while the table is filled. Keys are R.layout resource ids and values are the internal ids
   * above. SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
   * the puts does not matter.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(172);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // reads it. Each layout appears once; putting the same resource id twice would keep only the
    // later internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_action, LAYOUT_COMMONITEMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_add_image, LAYOUT_COMMONITEMADDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_attribute_selector, LAYOUT_COMMONITEMATTRIBUTESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_bar_chart_footer, LAYOUT_COMMONITEMBARCHARTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_bar_chart_header, LAYOUT_COMMONITEMBARCHARTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_bar_chart_row, LAYOUT_COMMONITEMBARCHARTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_brand_header, LAYOUT_COMMONITEMBRANDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_brand_scaled_description, LAYOUT_COMMONITEMBRANDSCALEDDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_brand_written_description, LAYOUT_COMMONITEMBRANDWRITTENDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_checkable_text, LAYOUT_COMMONITEMCHECKABLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_comment_header, LAYOUT_COMMONITEMCOMMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_group_header, LAYOUT_COMMONITEMGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_loading, LAYOUT_COMMONITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_no_results, LAYOUT_COMMONITEMNORESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_padding, LAYOUT_COMMONITEMPADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_rating_comment, LAYOUT_COMMONITEMRATINGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_rating_exclude, LAYOUT_COMMONITEMRATINGEXCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_rating_tasters, LAYOUT_COMMONITEMRATINGTASTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_results_comment, LAYOUT_COMMONITEMRESULTSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_results_empty_comment, LAYOUT_COMMONITEMRESULTSEMPTYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_section_header, LAYOUT_COMMONITEMSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_stats_view, LAYOUT_COMMONITEMSTATSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_suggestion, LAYOUT_COMMONITEMSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_tasting_grouping_filter, LAYOUT_COMMONITEMTASTINGGROUPINGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_item_user_image, LAYOUT_COMMONITEMUSERIMAGE);
    // This layout's internal id is 26, the first non-item layout; its key and the two that follow
    // are the three longest layout names in the first block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_layout_linear_fastscroll_recycler_view_with_swipe_to_refresh, LAYOUT_COMMONLAYOUTLINEARFASTSCROLLRECYCLERVIEWWITHSWIPETOREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_layout_linear_recycler_view, LAYOUT_COMMONLAYOUTLINEARRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, LAYOUT_COMMONLAYOUTLINEARRECYCLERVIEWWITHSWIPETOREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.dialog_action, LAYOUT_DIALOGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.dialog_image_overlay, LAYOUT_DIALOGIMAGEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.dialog_review_terms, LAYOUT_DIALOGREVIEWTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.difference_sample_info_circle, LAYOUT_DIFFERENCESAMPLEINFOCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.difference_sample_info_circle_alternate, LAYOUT_DIFFERENCESAMPLEINFOCIRCLEALTERNATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.email_completion_entry, LAYOUT_EMAILCOMPLETIONENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.email_completion_token, LAYOUT_EMAILCOMPLETIONTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_about_item_copyright, LAYOUT_FRAGMENTABOUTITEMCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_about_item_element, LAYOUT_FRAGMENTABOUTITEMELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_about_item_header, LAYOUT_FRAGMENTABOUTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_admin_user_add, LAYOUT_FRAGMENTADMINUSERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_admin_user_detail, LAYOUT_FRAGMENTADMINUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_admin_user_edit, LAYOUT_FRAGMENTADMINUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_admin_users_item_user, LAYOUT_FRAGMENTADMINUSERSITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_brand_add, LAYOUT_FRAGMENTBRANDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_brand_detail, LAYOUT_FRAGMENTBRANDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_brand_edit, LAYOUT_FRAGMENTBRANDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_brands_item_brand, LAYOUT_FRAGMENTBRANDSITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_brands_item_filter, LAYOUT_FRAGMENTBRANDSITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_color_picker, LAYOUT_FRAGMENTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_available_tastings, LAYOUT_FRAGMENTDASHBOARDITEMAVAILABLETASTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_flavor_map, LAYOUT_FRAGMENTDASHBOARDITEMFLAVORMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_my_results, LAYOUT_FRAGMENTDASHBOARDITEMMYRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_new_tasting, LAYOUT_FRAGMENTDASHBOARDITEMNEWTASTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_scheduled_tastings, LAYOUT_FRAGMENTDASHBOARDITEMSCHEDULEDTASTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_spot_tests, LAYOUT_FRAGMENTDASHBOARDITEMSPOTTESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_tasting_results, LAYOUT_FRAGMENTDASHBOARDITEMTASTINGRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_training, LAYOUT_FRAGMENTDASHBOARDITEMTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_view_pager, LAYOUT_FRAGMENTDASHBOARDITEMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_no_tenants, LAYOUT_FRAGMENTDASHBOARDNOTENANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_page_default, LAYOUT_FRAGMENTDASHBOARDPAGEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_page_loading, LAYOUT_FRAGMENTDASHBOARDPAGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_page_message, LAYOUT_FRAGMENTDASHBOARDPAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_page_totals, LAYOUT_FRAGMENTDASHBOARDPAGETOTALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_dashboard_tenant_disabled, LAYOUT_FRAGMENTDASHBOARDTENANTDISABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_individual_results, LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_individual_results_item_exclude, LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMEXCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_individual_results_item_flavor, LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMFLAVOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_individual_results_item_flavor_color_scale, LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMFLAVORCOLORSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_individual_results_item_flavor_string_scale, LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMFLAVORSTRINGSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_rating_item_category_header, LAYOUT_FRAGMENTDESCRIBERATINGITEMCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_rating_item_flavor, LAYOUT_FRAGMENTDESCRIBERATINGITEMFLAVOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_rating_item_flavor_color_scale, LAYOUT_FRAGMENTDESCRIBERATINGITEMFLAVORCOLORSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_rating_item_flavor_string_scale, LAYOUT_FRAGMENTDESCRIBERATINGITEMFLAVORSTRINGSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_rating_item_show_more, LAYOUT_FRAGMENTDESCRIBERATINGITEMSHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_results_item_overall_header, LAYOUT_FRAGMENTDESCRIBERESULTSITEMOVERALLHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_results_item_overall_row, LAYOUT_FRAGMENTDESCRIBERESULTSITEMOVERALLROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_results_item_pie_chart, LAYOUT_FRAGMENTDESCRIBERESULTSITEMPIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_results_item_tab_bar, LAYOUT_FRAGMENTDESCRIBERESULTSITEMTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_written, LAYOUT_FRAGMENTDESCRIBEWRITTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_describe_written_edit, LAYOUT_FRAGMENTDESCRIBEWRITTENEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_rating_item_attribute_scaled, LAYOUT_FRAGMENTDESCRIPTIVEANALYSISRATINGITEMATTRIBUTESCALED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_results_item_box_plot, LAYOUT_FRAGMENTDESCRIPTIVEANALYSISRESULTSITEMBOXPLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_results_item_radar_plot, LAYOUT_FRAGMENTDESCRIPTIVEANALYSISRESULTSITEMRADARPLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_difference_individual_results, LAYOUT_FRAGMENTDIFFERENCEINDIVIDUALRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_difference_join, LAYOUT_FRAGMENTDIFFERENCEJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_difference_rating, LAYOUT_FRAGMENTDIFFERENCERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_differentiation, LAYOUT_FRAGMENTDIFFERENCERESULTSITEMDIFFERENTIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_header, LAYOUT_FRAGMENTDIFFERENCERESULTSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_instructions, LAYOUT_FRAGMENTDIFFERENCERESULTSITEMINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_pvaluechart, LAYOUT_FRAGMENTDIFFERENCERESULTSITEMPVALUECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_pvaluechart_legend, LAYOUT_FRAGMENTDIFFERENCERESULTSITEMPVALUECHARTLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_statsbox, LAYOUT_FRAGMENTDIFFERENCERESULTSITEMSTATSBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_users_list, LAYOUT_FRAGMENTDIFFERENCERESULTSITEMUSERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker, LAYOUT_FRAGMENTFLAVORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_item_primary, LAYOUT_FRAGMENTFLAVORPICKERITEMPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_item_title, LAYOUT_FRAGMENTFLAVORPICKERITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_search_item_add_custom, LAYOUT_FRAGMENTFLAVORPICKERSEARCHITEMADDCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_search_item_no_results, LAYOUT_FRAGMENTFLAVORPICKERSEARCHITEMNORESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_individual, LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMINDIVIDUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_no_secondary, LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMNOSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_primary_full_row, LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMPRIMARYFULLROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_primary_title, LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMPRIMARYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_primary_with_scale, LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMPRIMARYWITHSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary, LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_full_row, LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARYFULLROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_title, LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_with_scale, LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARYWITHSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_show_related, LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSHOWRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_ttt_item_no_results, LAYOUT_FRAGMENTFLAVORPICKERTTTITEMNORESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_ttt_item_primary_title, LAYOUT_FRAGMENTFLAVORPICKERTTTITEMPRIMARYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_hedonic_rating_item_scale_value, LAYOUT_FRAGMENTHEDONICRATINGITEMSCALEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_linescore_rating_item_attribute_scale, LAYOUT_FRAGMENTLINESCORERATINGITEMATTRIBUTESCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_linescore_rating_item_instructions, LAYOUT_FRAGMENTLINESCORERATINGITEMINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_login_footer, LAYOUT_FRAGMENTLOGINFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_login_forgot_password, LAYOUT_FRAGMENTLOGINFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_login_register, LAYOUT_FRAGMENTLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_login_reset_password, LAYOUT_FRAGMENTLOGINRESETPASSWORD);
    // The p-chart layouts map to 121 to 123 and the panel layouts on the next lines map to 124 to
    // 127. These values match the constants wherever those are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_p_chart_item_chart, LAYOUT_FRAGMENTPCHARTITEMCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_p_chart_item_tasting, LAYOUT_FRAGMENTPCHARTITEMTASTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_p_chart_item_tasting_header, LAYOUT_FRAGMENTPCHARTITEMTASTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_panel_edit_item_header, LAYOUT_FRAGMENTPANELEDITITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_panel_edit_item_sample, LAYOUT_FRAGMENTPANELEDITITEMSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_panel_item_header, LAYOUT_FRAGMENTPANELITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_panel_item_sample, LAYOUT_FRAGMENTPANELITEMSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_rated_flavor_details_item_user, LAYOUT_FRAGMENTRATEDFLAVORDETAILSITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_rated_release_details_item_user, LAYOUT_FRAGMENTRATEDRELEASEDETAILSITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_release_individual_results_item_category, LAYOUT_FRAGMENTRELEASEINDIVIDUALRESULTSITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_release_individual_results_item_exclude, LAYOUT_FRAGMENTRELEASEINDIVIDUALRESULTSITEMEXCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_release_rating, LAYOUT_FRAGMENTRELEASERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_release_rating_page, LAYOUT_FRAGMENTRELEASERATINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_release_results_description, LAYOUT_FRAGMENTRELEASERESULTSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_release_results_item_comment, LAYOUT_FRAGMENTRELEASERESULTSITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_release_results_item_comment_header, LAYOUT_FRAGMENTRELEASERESULTSITEMCOMMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_release_results_item_overall, LAYOUT_FRAGMENTRELEASERESULTSITEMOVERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_release_results_item_tab_bar, LAYOUT_FRAGMENTRELEASERESULTSITEMTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_results_tasting_settings, LAYOUT_FRAGMENTRESULTSTASTINGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_taster_list_item_user, LAYOUT_FRAGMENTTASTERLISTITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_tasting_add_edit, LAYOUT_FRAGMENTTASTINGADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_tasting_add_edit_test_entry, LAYOUT_FRAGMENTTASTINGADDEDITTESTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_tastings_item_sample, LAYOUT_FRAGMENTTASTINGSITEMSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_tenants_item_tenant, LAYOUT_FRAGMENTTENANTSITEMTENANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_dashboard, LAYOUT_FRAGMENTTRAININGDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_dashboard_item_common, LAYOUT_FRAGMENTTRAININGDASHBOARDITEMCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_edit_item_attribute, LAYOUT_FRAGMENTTRAININGEDITITEMATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_edit_item_header, LAYOUT_FRAGMENTTRAININGEDITITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_rating_attribute_selector_item_attribute, LAYOUT_FRAGMENTTRAININGRATINGATTRIBUTESELECTORITEMATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_rating_attribute_selector_item_header, LAYOUT_FRAGMENTTRAININGRATINGATTRIBUTESELECTORITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_rating_item_attribute, LAYOUT_FRAGMENTTRAININGRATINGITEMATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_rating_item_header, LAYOUT_FRAGMENTTRAININGRATINGITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_header_page_attribute, LAYOUT_FRAGMENTTRAININGRESULTSDETAILSHEADERPAGEATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_header_page_user, LAYOUT_FRAGMENTTRAININGRESULTSDETAILSHEADERPAGEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_item_attribute, LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_item_header, LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_item_user, LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_item_user_header_my_results, LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMUSERHEADERMYRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_results_overview_item_attribute, LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_results_overview_item_header, LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_results_overview_item_tab_bar, LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_training_results_overview_item_user, LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_user_profile_change_password, LAYOUT_FRAGMENTUSERPROFILECHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_user_profile_edit, LAYOUT_FRAGMENTUSERPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.fragment_user_profile_header, LAYOUT_FRAGMENTUSERPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.linescore_results_attribute_rating, LAYOUT_LINESCORERESULTSATTRIBUTERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.linescore_results_attributes_header, LAYOUT_LINESCORERESULTSATTRIBUTESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.tag_completion_entry, LAYOUT_TAGCOMPLETIONENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.tag_completion_show_less, LAYOUT_TAGCOMPLETIONSHOWLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.tag_completion_show_more, LAYOUT_TAGCOMPLETIONSHOWMORE);
    // This is the last of 172 puts. A layout with no put here returns null from getDataBinder even
    // if a case for its id exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonix.draughtlabpro.R.layout.tag_completion_token, LAYOUT_TAGCOMPLETIONTOKEN);
  }

  /**
   * Serves internal ids 1 to 50, which getDataBinder sends here after its null-tag check. Each
   * case compares the tag with the one string its layout expects, then passes the component and
   * view unchanged to that layout's binding constructor. On a mismatch it throws an
   * IllegalArgumentException that names the layout and includes the tag received.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case label is one of the constants 1 to 50. Any other id matches no label and falls
    // through to the final return.
    switch(internalId) {
      // Id 1, the lowest internal id: (1 - 1) / 50 = 0. A view tagged
      // "layout/common_item_action_0" yields a new CommonItemActionBindingImpl built from the
      // component and view passed in. Any other tag goes on to the throw two lines below.
      case  LAYOUT_COMMONITEMACTION: {
        if ("layout/common_item_action_0".equals(tag)) {
          return new CommonItemActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_action is invalid. Received: " + tag);
      }
      // Id 2. The literal is the receiver of equals, so a tag that is not a String fails the test
      // and reaches the IllegalArgumentException. No cast is involved, so no ClassCastException
      // can arise.
      case  LAYOUT_COMMONITEMADDIMAGE: {
        if ("layout/common_item_add_image_0".equals(tag)) {
          return new CommonItemAddImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_add_image is invalid. Received: " + tag);
      }
      // Id 3. Only the full tag "layout/common_item_attribute_selector_0" passes. The exception
      // text adds the received tag by string concatenation, so the wrong value appears in the
      // message.
      case  LAYOUT_COMMONITEMATTRIBUTESELECTOR: {
        if ("layout/common_item_attribute_selector_0".equals(tag)) {
          return new CommonItemAttributeSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_attribute_selector is invalid. Received: " + tag);
      }
      // Id 4, in block (4 - 1) / 50 = 0. The same literal keys InnerLayoutIdLookup, so getLayoutId
      // on this tag gives back R.layout.common_item_bar_chart_footer, which the static table maps
      // to 4.
      case  LAYOUT_COMMONITEMBARCHARTFOOTER: {
        if ("layout/common_item_bar_chart_footer_0".equals(tag)) {
          return new CommonItemBarChartFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_bar_chart_footer is invalid. Received: " + tag);
      }
      // Id 5. The bar chart header and footer have different tags, so a view tagged for one is
      // rejected by the other's case with an exception.
      case  LAYOUT_COMMONITEMBARCHARTHEADER: {
        if ("layout/common_item_bar_chart_header_0".equals(tag)) {
          return new CommonItemBarChartHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_bar_chart_header is invalid. Received: " + tag);
      }
      // Id 6, (6 - 1) / 50 = 0. Returns CommonItemBarChartRowBindingImpl. Nothing is cached in
      // this class, so each call constructs a new binding object even for the same view.
      case  LAYOUT_COMMONITEMBARCHARTROW: {
        if ("layout/common_item_bar_chart_row_0".equals(tag)) {
          return new CommonItemBarChartRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_bar_chart_row is invalid. Received: " + tag);
      }
      // Id 7. The comparison is exact, so a tag whose numeric suffix is anything but _0 fails and
      // throws.
      case  LAYOUT_COMMONITEMBRANDHEADER: {
        if ("layout/common_item_brand_header_0".equals(tag)) {
          return new CommonItemBrandHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_brand_header is invalid. Received: " + tag);
      }
      // Id 8. The scaled and written description tags at ids 8 and 9 differ only in the middle of
      // the string. Exact equality keeps the two layouts apart.
      case  LAYOUT_COMMONITEMBRANDSCALEDDESCRIPTION: {
        if ("layout/common_item_brand_scaled_description_0".equals(tag)) {
          return new CommonItemBrandScaledDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_brand_scaled_description is invalid. Received: " + tag);
      }
      // Id 9. Builds CommonItemBrandWrittenDescriptionBindingImpl when the tag matches exactly.
      // Otherwise it throws an IllegalArgumentException whose message names
      // common_item_brand_written_description.
      case  LAYOUT_COMMONITEMBRANDWRITTENDESCRIPTION: {
        if ("layout/common_item_brand_written_description_0".equals(tag)) {
          return new CommonItemBrandWrittenDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_brand_written_description is invalid. Received: " + tag);
      }
      // Id 10. The static table maps R.layout.common_item_checkable_text to 10, which is the value
      // this case label matches. Changing one without the other sends the layout to a different
      // case.
      case  LAYOUT_COMMONITEMCHECKABLETEXT: {
        if ("layout/common_item_checkable_text_0".equals(tag)) {
          return new CommonItemCheckableTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_checkable_text is invalid. Received: " + tag);
      }
      // Id 11. The component argument goes unchanged to the binding constructor; this method
      // neither reads it nor checks it for null.
      case  LAYOUT_COMMONITEMCOMMENTHEADER: {
        if ("layout/common_item_comment_header_0".equals(tag)) {
          return new CommonItemCommentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_comment_header is invalid. Received: " + tag);
      }
      // Id 12, block (12 - 1) / 50 = 0. A tag naming any other layout, for example the section
      // header tag of id 21, makes this case throw.
      case  LAYOUT_COMMONITEMGROUPHEADER: {
        if ("layout/common_item_group_header_0".equals(tag)) {
          return new CommonItemGroupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_group_header is invalid. Received: " + tag);
      }
      // Id 13. Control leaves each case through its return or its throw, so no case falls through
      // into the next.
      case  LAYOUT_COMMONITEMLOADING: {
        if ("layout/common_item_loading_0".equals(tag)) {
          return new CommonItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_loading is invalid. Received: " + tag);
      }
      // Id 14. The tag "layout/common_item_no_results_0" returns CommonItemNoResultsBindingImpl.
      // Every other tag throws; tags reaching this case are never null, because getDataBinder
      // rejects null first.
      case  LAYOUT_COMMONITEMNORESULTS: {
        if ("layout/common_item_no_results_0".equals(tag)) {
          return new CommonItemNoResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_no_results is invalid. Received: " + tag);
      }
      // Id 15. String.equals is case-sensitive, so a tag that differs only in letter case is
      // rejected with the exception below.
      case  LAYOUT_COMMONITEMPADDING: {
        if ("layout/common_item_padding_0".equals(tag)) {
          return new CommonItemPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_padding is invalid. Received: " + tag);
      }
      // Id 16. The rating comment, exclude and tasters layouts take the consecutive ids 16 to 18,
      // all in this first block.
      case  LAYOUT_COMMONITEMRATINGCOMMENT: {
        if ("layout/common_item_rating_comment_0".equals(tag)) {
          return new CommonItemRatingCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_rating_comment is invalid. Received: " + tag);
      }
      // Id 17. On success the caller receives a CommonItemRatingExcludeBindingImpl, typed as
      // ViewDataBinding by the method signature.
      case  LAYOUT_COMMONITEMRATINGEXCLUDE: {
        if ("layout/common_item_rating_exclude_0".equals(tag)) {
          return new CommonItemRatingExcludeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_rating_exclude is invalid. Received: " + tag);
      }
      // Id 18, (18 - 1) / 50 = 0. The error message names common_item_rating_tasters, the layout
      // whose tag was expected, followed by the tag actually found.
      case  LAYOUT_COMMONITEMRATINGTASTERS: {
        if ("layout/common_item_rating_tasters_0".equals(tag)) {
          return new CommonItemRatingTastersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_rating_tasters is invalid. Received: " + tag);
      }
      // Id 19. The results comment tag at 19 and the empty-comment tag at 20 share a prefix, but
      // whole-string equality means neither can match the other's case.
      case  LAYOUT_COMMONITEMRESULTSCOMMENT: {
        if ("layout/common_item_results_comment_0".equals(tag)) {
          return new CommonItemResultsCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_results_comment is invalid. Received: " + tag);
      }
      // Id 20. Returns CommonItemResultsEmptyCommentBindingImpl only for its own tag; the id 19
      // tag is rejected here.
      case  LAYOUT_COMMONITEMRESULTSEMPTYCOMMENT: {
        if ("layout/common_item_results_empty_comment_0".equals(tag)) {
          return new CommonItemResultsEmptyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_results_empty_comment is invalid. Received: " + tag);
      }
      // Id 21. The literal is the same key that InnerLayoutIdLookup stores for
      // R.layout.common_item_section_header, which keeps the two lookup directions in agreement.
      case  LAYOUT_COMMONITEMSECTIONHEADER: {
        if ("layout/common_item_section_header_0".equals(tag)) {
          return new CommonItemSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_section_header is invalid. Received: " + tag);
      }
      // Id 22. A view without a tag never reaches this case, because getDataBinder throws a
      // RuntimeException first.
      case  LAYOUT_COMMONITEMSTATSVIEW: {
        if ("layout/common_item_stats_view_0".equals(tag)) {
          return new CommonItemStatsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_stats_view is invalid. Received: " + tag);
      }
      // Id 23, still in block 0 because (23 - 1) / 50 = 0. Builds CommonItemSuggestionBindingImpl.
      case  LAYOUT_COMMONITEMSUGGESTION: {
        if ("layout/common_item_suggestion_0".equals(tag)) {
          return new CommonItemSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_suggestion is invalid. Received: " + tag);
      }
      // Id 24. The tag check runs before construction, so a wrong tag throws without creating any
      // binding object.
      case  LAYOUT_COMMONITEMTASTINGGROUPINGFILTER: {
        if ("layout/common_item_tasting_grouping_filter_0".equals(tag)) {
          return new CommonItemTastingGroupingFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_tasting_grouping_filter is invalid. Received: " + tag);
      }
      // Id 25, the last of the common_item layouts, which take ids 1 to 25.
      case  LAYOUT_COMMONITEMUSERIMAGE: {
        if ("layout/common_item_user_image_0".equals(tag)) {
          return new CommonItemUserImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_item_user_image is invalid. Received: " + tag);
      }
      // Id 26. This is the longest tag in the block; only the exact string ending in _0 matches.
      case  LAYOUT_COMMONLAYOUTLINEARFASTSCROLLRECYCLERVIEWWITHSWIPETOREFRESH: {
        if ("layout/common_layout_linear_fastscroll_recycler_view_with_swipe_to_refresh_0".equals(tag)) {
          return new CommonLayoutLinearFastscrollRecyclerViewWithSwipeToRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_layout_linear_fastscroll_recycler_view_with_swipe_to_refresh is invalid. Received: " + tag);
      }
      // Id 27. Its tag shares a prefix with the tag of id 28, but equals compares whole strings,
      // so the id 28 tag fails here.
      case  LAYOUT_COMMONLAYOUTLINEARRECYCLERVIEW: {
        if ("layout/common_layout_linear_recycler_view_0".equals(tag)) {
          return new CommonLayoutLinearRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_layout_linear_recycler_view is invalid. Received: " + tag);
      }
      // Id 28. Builds CommonLayoutLinearRecyclerViewWithSwipeToRefreshBindingImpl. The shorter id
      // 27 tag is rejected here for the same reason.
      case  LAYOUT_COMMONLAYOUTLINEARRECYCLERVIEWWITHSWIPETOREFRESH: {
        if ("layout/common_layout_linear_recycler_view_with_swipe_to_refresh_0".equals(tag)) {
          return new CommonLayoutLinearRecyclerViewWithSwipeToRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_layout_linear_recycler_view_with_swipe_to_refresh is invalid. Received: " + tag);
      }
      // Id 29, the first of the dialog layouts at ids 29 to 31.
      case  LAYOUT_DIALOGACTION: {
        if ("layout/dialog_action_0".equals(tag)) {
          return new DialogActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_action is invalid. Received: " + tag);
      }
      // Id 30. Returns a new DialogImageOverlayBindingImpl for the matching tag and throws for any
      // other.
      case  LAYOUT_DIALOGIMAGEOVERLAY: {
        if ("layout/dialog_image_overlay_0".equals(tag)) {
          return new DialogImageOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image_overlay is invalid. Received: " + tag);
      }
      // Id 31, (31 - 1) / 50 = 0. A mismatched tag produces an IllegalArgumentException whose
      // message ends with that tag's string form.
      case  LAYOUT_DIALOGREVIEWTERMS: {
        if ("layout/dialog_review_terms_0".equals(tag)) {
          return new DialogReviewTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_review_terms is invalid. Received: " + tag);
      }
      // Id 32. The plain and alternate info-circle layouts keep separate ids, 32 and 33, and
      // separate tags.
      case  LAYOUT_DIFFERENCESAMPLEINFOCIRCLE: {
        if ("layout/difference_sample_info_circle_0".equals(tag)) {
          return new DifferenceSampleInfoCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for difference_sample_info_circle is invalid. Received: " + tag);
      }
      // Id 33. The tag must end in "_alternate_0"; the id 32 tag stops short of that and fails
      // here.
      case  LAYOUT_DIFFERENCESAMPLEINFOCIRCLEALTERNATE: {
        if ("layout/difference_sample_info_circle_alternate_0".equals(tag)) {
          return new DifferenceSampleInfoCircleAlternateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for difference_sample_info_circle_alternate is invalid. Received: " + tag);
      }
      // Id 34. The email completion entry and token layouts take ids 34 and 35, next to each other
      // in this block.
      case  LAYOUT_EMAILCOMPLETIONENTRY: {
        if ("layout/email_completion_entry_0".equals(tag)) {
          return new EmailCompletionEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_completion_entry is invalid. Received: " + tag);
      }
      // Id 35. Builds EmailCompletionTokenBindingImpl for its own tag and throws for the entry tag
      // of id 34 or any other.
      case  LAYOUT_EMAILCOMPLETIONTOKEN: {
        if ("layout/email_completion_token_0".equals(tag)) {
          return new EmailCompletionTokenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_completion_token is invalid. Received: " + tag);
      }
      // Id 36, the start of the about-screen item layouts at ids 36 to 38.
      case  LAYOUT_FRAGMENTABOUTITEMCOPYRIGHT: {
        if ("layout/fragment_about_item_copyright_0".equals(tag)) {
          return new FragmentAboutItemCopyrightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_item_copyright is invalid. Received: " + tag);
      }
      // Id 37, block (37 - 1) / 50 = 0. Builds FragmentAboutItemElementBindingImpl.
      case  LAYOUT_FRAGMENTABOUTITEMELEMENT: {
        if ("layout/fragment_about_item_element_0".equals(tag)) {
          return new FragmentAboutItemElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_item_element is invalid. Received: " + tag);
      }
      // Id 38. The exact tag gives FragmentAboutItemHeaderBindingImpl; anything else throws with
      // the layout name fragment_about_item_header.
      case  LAYOUT_FRAGMENTABOUTITEMHEADER: {
        if ("layout/fragment_about_item_header_0".equals(tag)) {
          return new FragmentAboutItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_item_header is invalid. Received: " + tag);
      }
      // Id 39, the first of four admin user layouts at ids 39 to 42.
      case  LAYOUT_FRAGMENTADMINUSERADD: {
        if ("layout/fragment_admin_user_add_0".equals(tag)) {
          return new FragmentAdminUserAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_user_add is invalid. Received: " + tag);
      }
      // Id 40. The view goes to the constructor as it is; this method reads only its tag.
      case  LAYOUT_FRAGMENTADMINUSERDETAIL: {
        if ("layout/fragment_admin_user_detail_0".equals(tag)) {
          return new FragmentAdminUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_user_detail is invalid. Received: " + tag);
      }
      // Id 41. A tag from the add or detail variant at ids 39 and 40 is rejected here.
      case  LAYOUT_FRAGMENTADMINUSEREDIT: {
        if ("layout/fragment_admin_user_edit_0".equals(tag)) {
          return new FragmentAdminUserEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_user_edit is invalid. Received: " + tag);
      }
      // Id 42. This tag spells "admin_users" with an s, unlike ids 39 to 41. The comparison is
      // exact, so that letter matters.
      case  LAYOUT_FRAGMENTADMINUSERSITEMUSER: {
        if ("layout/fragment_admin_users_item_user_0".equals(tag)) {
          return new FragmentAdminUsersItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_users_item_user is invalid. Received: " + tag);
      }
      // Id 43, the first of the brand layouts at ids 43 to 47.
      case  LAYOUT_FRAGMENTBRANDADD: {
        if ("layout/fragment_brand_add_0".equals(tag)) {
          return new FragmentBrandAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_add is invalid. Received: " + tag);
      }
      // Id 44. FragmentBrandDetailBindingImpl is the only type this id can produce.
      case  LAYOUT_FRAGMENTBRANDDETAIL: {
        if ("layout/fragment_brand_detail_0".equals(tag)) {
          return new FragmentBrandDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_detail is invalid. Received: " + tag);
      }
      // Id 45, (45 - 1) / 50 = 0. Builds FragmentBrandEditBindingImpl.
      case  LAYOUT_FRAGMENTBRANDEDIT: {
        if ("layout/fragment_brand_edit_0".equals(tag)) {
          return new FragmentBrandEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_edit is invalid. Received: " + tag);
      }
      // Id 46. As with id 42, the tag needs the plural "brands" to match; the singular form used
      // by ids 43 to 45 fails here.
      case  LAYOUT_FRAGMENTBRANDSITEMBRAND: {
        if ("layout/fragment_brands_item_brand_0".equals(tag)) {
          return new FragmentBrandsItemBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brands_item_brand is invalid. Received: " + tag);
      }
      // Id 47. Shares the "fragment_brands_item_" stem with id 46; only the text after that stem
      // decides which case matches.
      case  LAYOUT_FRAGMENTBRANDSITEMFILTER: {
        if ("layout/fragment_brands_item_filter_0".equals(tag)) {
          return new FragmentBrandsItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brands_item_filter is invalid. Received: " + tag);
      }
      // Id 48. Builds FragmentColorPickerBindingImpl when the tag is exactly
      // "layout/fragment_color_picker_0".
      case  LAYOUT_FRAGMENTCOLORPICKER: {
        if ("layout/fragment_color_picker_0".equals(tag)) {
          return new FragmentColorPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_picker is invalid. Received: " + tag);
      }
      // Id 49. The short tag "layout/fragment_dashboard_0" does not match the longer dashboard
      // tags of ids 50 to 64, and none of them matches it.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      // Id 50, the last id this method serves: (50 - 1) / 50 = 0, whereas 51 gives 1 and goes to
      // the next method.
      case  LAYOUT_FRAGMENTDASHBOARDITEMAVAILABLETASTINGS: {
        if ("layout/fragment_dashboard_item_available_tastings_0".equals(tag)) {
          return new FragmentDashboardItemAvailableTastingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_item_available_tastings is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, so null comes back here only for an id with no case.
    // The lookup table holds no such value.
    return null;
  }

  /**
   * Serves internal ids 51 to 100 with the same tag test and exception as the first block.
   * getDataBinder calls it when (internalId - 1) / 50 equals 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids outside 51 to 100 match no label here and fall through to the null return.
    switch(internalId) {
      // Id 51, the first of this block: (51 - 1) / 50 = 1. Builds
      // FragmentDashboardItemFlavorMapBindingImpl.
      case  LAYOUT_FRAGMENTDASHBOARDITEMFLAVORMAP: {
        if ("layout/fragment_dashboard_item_flavor_map_0".equals(tag)) {
          return new FragmentDashboardItemFlavorMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_item_flavor_map is invalid. Received: " + tag);
      }
      // Id 52. Builds FragmentDashboardItemMyResultsBindingImpl for the exact tag; otherwise it
      // throws with the received tag in the message.
      case  LAYOUT_FRAGMENTDASHBOARDITEMMYRESULTS: {
        if ("layout/fragment_dashboard_item_my_results_0".equals(tag)) {
          return new FragmentDashboardItemMyResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_item_my_results is invalid. Received: " + tag);
      }
      // Id 53, one of the dashboard item layouts at ids 50 to 58. These are split between this
      // block and the previous one.
      case  LAYOUT_FRAGMENTDASHBOARDITEMNEWTASTING: {
        if ("layout/fragment_dashboard_item_new_tasting_0".equals(tag)) {
          return new FragmentDashboardItemNewTastingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_item_new_tasting is invalid. Received: " + tag);
      }
      // Id 54. This literal is also the InnerLayoutIdLookup key for
      // R.layout.fragment_dashboard_item_scheduled_tastings.
      case  LAYOUT_FRAGMENTDASHBOARDITEMSCHEDULEDTASTINGS: {
        if ("layout/fragment_dashboard_item_scheduled_tastings_0".equals(tag)) {
          return new FragmentDashboardItemScheduledTastingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_item_scheduled_tastings is invalid. Received: " + tag);
      }
      // Id 55, (55 - 1) / 50 = 1. Builds FragmentDashboardItemSpotTestsBindingImpl.
      case  LAYOUT_FRAGMENTDASHBOARDITEMSPOTTESTS: {
        if ("layout/fragment_dashboard_item_spot_tests_0".equals(tag)) {
          return new FragmentDashboardItemSpotTestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_item_spot_tests is invalid. Received: " + tag);
      }
      // Id 56. Only "layout/fragment_dashboard_item_tasting_results_0" passes; the training item
      // tag of id 57 is rejected.
      case  LAYOUT_FRAGMENTDASHBOARDITEMTASTINGRESULTS: {
        if ("layout/fragment_dashboard_item_tasting_results_0".equals(tag)) {
          return new FragmentDashboardItemTastingResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_item_tasting_results is invalid. Received: " + tag);
      }
      // Id 57. A new FragmentDashboardItemTrainingBindingImpl is built on each call; nothing is
      // reused.
      case  LAYOUT_FRAGMENTDASHBOARDITEMTRAINING: {
        if ("layout/fragment_dashboard_item_training_0".equals(tag)) {
          return new FragmentDashboardItemTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_item_training is invalid. Received: " + tag);
      }
      // Id 58, the last dashboard item layout, with block (58 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTDASHBOARDITEMVIEWPAGER: {
        if ("layout/fragment_dashboard_item_view_pager_0".equals(tag)) {
          return new FragmentDashboardItemViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_item_view_pager is invalid. Received: " + tag);
      }
      // Id 59. The component and view pass straight through to
      // FragmentDashboardNoTenantsBindingImpl.
      case  LAYOUT_FRAGMENTDASHBOARDNOTENANTS: {
        if ("layout/fragment_dashboard_no_tenants_0".equals(tag)) {
          return new FragmentDashboardNoTenantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_no_tenants is invalid. Received: " + tag);
      }
      // Id 60, the first of the dashboard page layouts at ids 60 to 63.
      case  LAYOUT_FRAGMENTDASHBOARDPAGEDEFAULT: {
        if ("layout/fragment_dashboard_page_default_0".equals(tag)) {
          return new FragmentDashboardPageDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_page_default is invalid. Received: " + tag);
      }
      // Id 61, (61 - 1) / 50 = 1. Builds FragmentDashboardPageLoadingBindingImpl.
      case  LAYOUT_FRAGMENTDASHBOARDPAGELOADING: {
        if ("layout/fragment_dashboard_page_loading_0".equals(tag)) {
          return new FragmentDashboardPageLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_page_loading is invalid. Received: " + tag);
      }
      // Id 62. A tag from a sibling page layout fails here and throws.
      case  LAYOUT_FRAGMENTDASHBOARDPAGEMESSAGE: {
        if ("layout/fragment_dashboard_page_message_0".equals(tag)) {
          return new FragmentDashboardPageMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_page_message is invalid. Received: " + tag);
      }
      // Id 63. Builds FragmentDashboardPageTotalsBindingImpl, the last of the four page layouts.
      case  LAYOUT_FRAGMENTDASHBOARDPAGETOTALS: {
        if ("layout/fragment_dashboard_page_totals_0".equals(tag)) {
          return new FragmentDashboardPageTotalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_page_totals is invalid. Received: " + tag);
      }
      // Id 64, the last layout whose tag begins with "layout/fragment_dashboard".
      case  LAYOUT_FRAGMENTDASHBOARDTENANTDISABLED: {
        if ("layout/fragment_dashboard_tenant_disabled_0".equals(tag)) {
          return new FragmentDashboardTenantDisabledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_tenant_disabled is invalid. Received: " + tag);
      }
      // Id 65. This bare individual-results tag differs from those of ids 66 to 69, which add
      // "_item_..." before _0.
      case  LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTS: {
        if ("layout/fragment_describe_individual_results_0".equals(tag)) {
          return new FragmentDescribeIndividualResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_individual_results is invalid. Received: " + tag);
      }
      // Id 66, (66 - 1) / 50 = 1. Builds FragmentDescribeIndividualResultsItemExcludeBindingImpl.
      case  LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMEXCLUDE: {
        if ("layout/fragment_describe_individual_results_item_exclude_0".equals(tag)) {
          return new FragmentDescribeIndividualResultsItemExcludeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_individual_results_item_exclude is invalid. Received: " + tag);
      }
      // Id 67. Without its _0 suffix this tag is a prefix of the tags at 68 and 69. Equality still
      // keeps all three apart.
      case  LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMFLAVOR: {
        if ("layout/fragment_describe_individual_results_item_flavor_0".equals(tag)) {
          return new FragmentDescribeIndividualResultsItemFlavorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_individual_results_item_flavor is invalid. Received: " + tag);
      }
      // Id 68. The color-scale and string-scale variants at 68 and 69 have separate cases and
      // separate binding classes.
      case  LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMFLAVORCOLORSCALE: {
        if ("layout/fragment_describe_individual_results_item_flavor_color_scale_0".equals(tag)) {
          return new FragmentDescribeIndividualResultsItemFlavorColorScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_individual_results_item_flavor_color_scale is invalid. Received: " + tag);
      }
      // Id 69. Builds FragmentDescribeIndividualResultsItemFlavorStringScaleBindingImpl for the
      // exact tag.
      case  LAYOUT_FRAGMENTDESCRIBEINDIVIDUALRESULTSITEMFLAVORSTRINGSCALE: {
        if ("layout/fragment_describe_individual_results_item_flavor_string_scale_0".equals(tag)) {
          return new FragmentDescribeIndividualResultsItemFlavorStringScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_individual_results_item_flavor_string_scale is invalid. Received: " + tag);
      }
      // Id 70, the first of the describe rating items at ids 70 to 74.
      case  LAYOUT_FRAGMENTDESCRIBERATINGITEMCATEGORYHEADER: {
        if ("layout/fragment_describe_rating_item_category_header_0".equals(tag)) {
          return new FragmentDescribeRatingItemCategoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_rating_item_category_header is invalid. Received: " + tag);
      }
      // Id 71, (71 - 1) / 50 = 1. Builds FragmentDescribeRatingItemFlavorBindingImpl.
      case  LAYOUT_FRAGMENTDESCRIBERATINGITEMFLAVOR: {
        if ("layout/fragment_describe_rating_item_flavor_0".equals(tag)) {
          return new FragmentDescribeRatingItemFlavorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_rating_item_flavor is invalid. Received: " + tag);
      }
      // Id 72. The rating-item color scale (72) and the individual-results color scale (68) have
      // different tags, yet both are served by this method.
      case  LAYOUT_FRAGMENTDESCRIBERATINGITEMFLAVORCOLORSCALE: {
        if ("layout/fragment_describe_rating_item_flavor_color_scale_0".equals(tag)) {
          return new FragmentDescribeRatingItemFlavorColorScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_rating_item_flavor_color_scale is invalid. Received: " + tag);
      }
      // Id 73. The individual-results string-scale tag of id 69 does not match here.
      case  LAYOUT_FRAGMENTDESCRIBERATINGITEMFLAVORSTRINGSCALE: {
        if ("layout/fragment_describe_rating_item_flavor_string_scale_0".equals(tag)) {
          return new FragmentDescribeRatingItemFlavorStringScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_rating_item_flavor_string_scale is invalid. Received: " + tag);
      }
      // Id 74. Returns FragmentDescribeRatingItemShowMoreBindingImpl for the exact tag.
      case  LAYOUT_FRAGMENTDESCRIBERATINGITEMSHOWMORE: {
        if ("layout/fragment_describe_rating_item_show_more_0".equals(tag)) {
          return new FragmentDescribeRatingItemShowMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_rating_item_show_more is invalid. Received: " + tag);
      }
      // Id 75, the first of the describe results items at ids 75 to 78.
      case  LAYOUT_FRAGMENTDESCRIBERESULTSITEMOVERALLHEADER: {
        if ("layout/fragment_describe_results_item_overall_header_0".equals(tag)) {
          return new FragmentDescribeResultsItemOverallHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_results_item_overall_header is invalid. Received: " + tag);
      }
      // Id 76. Only the tag tells the overall header (75) and overall row (76) apart.
      case  LAYOUT_FRAGMENTDESCRIBERESULTSITEMOVERALLROW: {
        if ("layout/fragment_describe_results_item_overall_row_0".equals(tag)) {
          return new FragmentDescribeResultsItemOverallRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_results_item_overall_row is invalid. Received: " + tag);
      }
      // Id 77, (77 - 1) / 50 = 1. Builds FragmentDescribeResultsItemPieChartBindingImpl.
      case  LAYOUT_FRAGMENTDESCRIBERESULTSITEMPIECHART: {
        if ("layout/fragment_describe_results_item_pie_chart_0".equals(tag)) {
          return new FragmentDescribeResultsItemPieChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_results_item_pie_chart is invalid. Received: " + tag);
      }
      // Id 78, the describe results tab bar. The release and training results tab bars, at 138 and
      // 161, fall in the third and fourth blocks.
      case  LAYOUT_FRAGMENTDESCRIBERESULTSITEMTABBAR: {
        if ("layout/fragment_describe_results_item_tab_bar_0".equals(tag)) {
          return new FragmentDescribeResultsItemTabBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_results_item_tab_bar is invalid. Received: " + tag);
      }
      // Id 79. The tag at id 80 adds "_edit", so this case accepts only the shorter string.
      case  LAYOUT_FRAGMENTDESCRIBEWRITTEN: {
        if ("layout/fragment_describe_written_0".equals(tag)) {
          return new FragmentDescribeWrittenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_written is invalid. Received: " + tag);
      }
      // Id 80. Builds FragmentDescribeWrittenEditBindingImpl.
      case  LAYOUT_FRAGMENTDESCRIBEWRITTENEDIT: {
        if ("layout/fragment_describe_written_edit_0".equals(tag)) {
          return new FragmentDescribeWrittenEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_describe_written_edit is invalid. Received: " + tag);
      }
      // Id 81. The tag uses "descriptive" rather than "describe", and a tag spelled with the other
      // stem throws.
      case  LAYOUT_FRAGMENTDESCRIPTIVEANALYSISRATINGITEMATTRIBUTESCALED: {
        if ("layout/fragment_descriptive_analysis_rating_item_attribute_scaled_0".equals(tag)) {
          return new FragmentDescriptiveAnalysisRatingItemAttributeScaledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_descriptive_analysis_rating_item_attribute_scaled is invalid. Received: " + tag);
      }
      // Id 82, (82 - 1) / 50 = 1. Builds FragmentDescriptiveAnalysisResultsItemBoxPlotBindingImpl.
      case  LAYOUT_FRAGMENTDESCRIPTIVEANALYSISRESULTSITEMBOXPLOT: {
        if ("layout/fragment_descriptive_analysis_results_item_box_plot_0".equals(tag)) {
          return new FragmentDescriptiveAnalysisResultsItemBoxPlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_descriptive_analysis_results_item_box_plot is invalid. Received: " + tag);
      }
      // Id 83. The box plot (82) and radar plot (83) each have one case and one binding class.
      case  LAYOUT_FRAGMENTDESCRIPTIVEANALYSISRESULTSITEMRADARPLOT: {
        if ("layout/fragment_descriptive_analysis_results_item_radar_plot_0".equals(tag)) {
          return new FragmentDescriptiveAnalysisResultsItemRadarPlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_descriptive_analysis_results_item_radar_plot is invalid. Received: " + tag);
      }
      // Id 84, the first layout whose tag begins with "layout/fragment_difference".
      case  LAYOUT_FRAGMENTDIFFERENCEINDIVIDUALRESULTS: {
        if ("layout/fragment_difference_individual_results_0".equals(tag)) {
          return new FragmentDifferenceIndividualResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_difference_individual_results is invalid. Received: " + tag);
      }
      // Id 85. Returns FragmentDifferenceJoinBindingImpl; any other tag, including the one for id
      // 86, throws.
      case  LAYOUT_FRAGMENTDIFFERENCEJOIN: {
        if ("layout/fragment_difference_join_0".equals(tag)) {
          return new FragmentDifferenceJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_difference_join is invalid. Received: " + tag);
      }
      // Id 86, (86 - 1) / 50 = 1. Builds FragmentDifferenceRatingBindingImpl.
      case  LAYOUT_FRAGMENTDIFFERENCERATING: {
        if ("layout/fragment_difference_rating_0".equals(tag)) {
          return new FragmentDifferenceRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_difference_rating is invalid. Received: " + tag);
      }
      // Id 87, the first of the difference results items at ids 87 to 93.
      case  LAYOUT_FRAGMENTDIFFERENCERESULTSITEMDIFFERENTIATION: {
        if ("layout/fragment_difference_results_item_differentiation_0".equals(tag)) {
          return new FragmentDifferenceResultsItemDifferentiationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_difference_results_item_differentiation is invalid. Received: " + tag);
      }
      // Id 88. On a mismatch the message names fragment_difference_results_item_header.
      case  LAYOUT_FRAGMENTDIFFERENCERESULTSITEMHEADER: {
        if ("layout/fragment_difference_results_item_header_0".equals(tag)) {
          return new FragmentDifferenceResultsItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_difference_results_item_header is invalid. Received: " + tag);
      }
      // Id 89. Builds FragmentDifferenceResultsItemInstructionsBindingImpl.
      case  LAYOUT_FRAGMENTDIFFERENCERESULTSITEMINSTRUCTIONS: {
        if ("layout/fragment_difference_results_item_instructions_0".equals(tag)) {
          return new FragmentDifferenceResultsItemInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_difference_results_item_instructions is invalid. Received: " + tag);
      }
      // Id 90. The chart tag without "_legend" belongs here; id 91 takes the longer one.
      case  LAYOUT_FRAGMENTDIFFERENCERESULTSITEMPVALUECHART: {
        if ("layout/fragment_difference_results_item_pvaluechart_0".equals(tag)) {
          return new FragmentDifferenceResultsItemPvaluechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_difference_results_item_pvaluechart is invalid. Received: " + tag);
      }
      // Id 91, (91 - 1) / 50 = 1. Builds
      // FragmentDifferenceResultsItemPvaluechartLegendBindingImpl.
      case  LAYOUT_FRAGMENTDIFFERENCERESULTSITEMPVALUECHARTLEGEND: {
        if ("layout/fragment_difference_results_item_pvaluechart_legend_0".equals(tag)) {
          return new FragmentDifferenceResultsItemPvaluechartLegendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_difference_results_item_pvaluechart_legend is invalid. Received: " + tag);
      }
      // Id 92. The tag spells "statsbox" as one word, so "stats_box" would not match.
      case  LAYOUT_FRAGMENTDIFFERENCERESULTSITEMSTATSBOX: {
        if ("layout/fragment_difference_results_item_statsbox_0".equals(tag)) {
          return new FragmentDifferenceResultsItemStatsboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_difference_results_item_statsbox is invalid. Received: " + tag);
      }
      // Id 93, the last difference results item. Builds
      // FragmentDifferenceResultsItemUsersListBindingImpl.
      case  LAYOUT_FRAGMENTDIFFERENCERESULTSITEMUSERSLIST: {
        if ("layout/fragment_difference_results_item_users_list_0".equals(tag)) {
          return new FragmentDifferenceResultsItemUsersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_difference_results_item_users_list is invalid. Received: " + tag);
      }
      // Id 94, the bare flavor picker tag. Every other flavor picker layout, ids 95 to 110, has a
      // longer tag and its own case.
      case  LAYOUT_FRAGMENTFLAVORPICKER: {
        if ("layout/fragment_flavor_picker_0".equals(tag)) {
          return new FragmentFlavorPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker is invalid. Received: " + tag);
      }
      // Id 95. The tag ends "item_primary_0". Tags containing "secondary_item_primary" belong to
      // ids 101 to 103 in the next method.
      case  LAYOUT_FRAGMENTFLAVORPICKERITEMPRIMARY: {
        if ("layout/fragment_flavor_picker_item_primary_0".equals(tag)) {
          return new FragmentFlavorPickerItemPrimaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_item_primary is invalid. Received: " + tag);
      }
      // Id 96, (96 - 1) / 50 = 1. Builds FragmentFlavorPickerItemTitleBindingImpl.
      case  LAYOUT_FRAGMENTFLAVORPICKERITEMTITLE: {
        if ("layout/fragment_flavor_picker_item_title_0".equals(tag)) {
          return new FragmentFlavorPickerItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_item_title is invalid. Received: " + tag);
      }
      // Id 97. Builds FragmentFlavorPickerSearchItemAddCustomBindingImpl.
      case  LAYOUT_FRAGMENTFLAVORPICKERSEARCHITEMADDCUSTOM: {
        if ("layout/fragment_flavor_picker_search_item_add_custom_0".equals(tag)) {
          return new FragmentFlavorPickerSearchItemAddCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_search_item_add_custom is invalid. Received: " + tag);
      }
      // Id 98, the search no-results layout. The "ttt" no-results layout at id 109 has a different
      // tag and a different method.
      case  LAYOUT_FRAGMENTFLAVORPICKERSEARCHITEMNORESULTS: {
        if ("layout/fragment_flavor_picker_search_item_no_results_0".equals(tag)) {
          return new FragmentFlavorPickerSearchItemNoResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_search_item_no_results is invalid. Received: " + tag);
      }
      // Id 99, the first of the secondary-item flavor picker layouts, which run on to id 108.
      case  LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMINDIVIDUAL: {
        if ("layout/fragment_flavor_picker_secondary_item_individual_0".equals(tag)) {
          return new FragmentFlavorPickerSecondaryItemIndividualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_secondary_item_individual is invalid. Received: " + tag);
      }
      // Id 100, the last id this method serves: (100 - 1) / 50 = 1, while 101 gives 2.
      case  LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMNOSECONDARY: {
        if ("layout/fragment_flavor_picker_secondary_item_no_secondary_0".equals(tag)) {
          return new FragmentFlavorPickerSecondaryItemNoSecondaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_secondary_item_no_secondary is invalid. Received: " + tag);
      }
    }
    // All fifty ids from 51 to 100 have cases, so getDataBinder never reaches this null.
    return null;
  }

  /**
   * Serves ids 101 to 150, including the p-chart ids 121 to 123 and the panel ids 124 to 127.
   * getDataBinder calls it when (internalId - 1) / 50 equals 2.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases run through ids 101 to 150 in numeric order, with 121 to 123 before 124 to 127.
    switch(internalId) {
      // Id 101, the first of this block: (101 - 1) / 50 = 2. Builds
      // FragmentFlavorPickerSecondaryItemPrimaryFullRowBindingImpl.
      case  LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMPRIMARYFULLROW: {
        if ("layout/fragment_flavor_picker_secondary_item_primary_full_row_0".equals(tag)) {
          return new FragmentFlavorPickerSecondaryItemPrimaryFullRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_secondary_item_primary_full_row is invalid. Received: " + tag);
      }
      // Id 102. The tags for the primary full row, title and with-scale layouts (101 to 103)
      // differ only after "primary_".
      case  LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMPRIMARYTITLE: {
        if ("layout/fragment_flavor_picker_secondary_item_primary_title_0".equals(tag)) {
          return new FragmentFlavorPickerSecondaryItemPrimaryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_secondary_item_primary_title is invalid. Received: " + tag);
      }
      // Id 103. Builds FragmentFlavorPickerSecondaryItemPrimaryWithScaleBindingImpl.
      case  LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMPRIMARYWITHSCALE: {
        if ("layout/fragment_flavor_picker_secondary_item_primary_with_scale_0".equals(tag)) {
          return new FragmentFlavorPickerSecondaryItemPrimaryWithScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_secondary_item_primary_with_scale is invalid. Received: " + tag);
      }
      // Id 104, the bare secondary tag. Ids 105 to 107 add a further suffix before _0.
      case  LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARY: {
        if ("layout/fragment_flavor_picker_secondary_item_secondary_0".equals(tag)) {
          return new FragmentFlavorPickerSecondaryItemSecondaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_secondary_item_secondary is invalid. Received: " + tag);
      }
      // Id 105, (105 - 1) / 50 = 2. Builds
      // FragmentFlavorPickerSecondaryItemSecondaryFullRowBindingImpl.
      case  LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARYFULLROW: {
        if ("layout/fragment_flavor_picker_secondary_item_secondary_full_row_0".equals(tag)) {
          return new FragmentFlavorPickerSecondaryItemSecondaryFullRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_secondary_item_secondary_full_row is invalid. Received: " + tag);
      }
      // Id 106. The primary-title tag of id 102 shares a stem with this one but does not match
      // here.
      case  LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARYTITLE: {
        if ("layout/fragment_flavor_picker_secondary_item_secondary_title_0".equals(tag)) {
          return new FragmentFlavorPickerSecondaryItemSecondaryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_secondary_item_secondary_title is invalid. Received: " + tag);
      }
      // Id 107. Returns FragmentFlavorPickerSecondaryItemSecondaryWithScaleBindingImpl for the
      // exact tag.
      case  LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSECONDARYWITHSCALE: {
        if ("layout/fragment_flavor_picker_secondary_item_secondary_with_scale_0".equals(tag)) {
          return new FragmentFlavorPickerSecondaryItemSecondaryWithScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_secondary_item_secondary_with_scale is invalid. Received: " + tag);
      }
      // Id 108, the last secondary-item layout.
      case  LAYOUT_FRAGMENTFLAVORPICKERSECONDARYITEMSHOWRELATED: {
        if ("layout/fragment_flavor_picker_secondary_item_show_related_0".equals(tag)) {
          return new FragmentFlavorPickerSecondaryItemShowRelatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_secondary_item_show_related is invalid. Received: " + tag);
      }
      // Id 109. The tag contains "ttt" as written; the search no-results tag of id 98 is rejected
      // here.
      case  LAYOUT_FRAGMENTFLAVORPICKERTTTITEMNORESULTS: {
        if ("layout/fragment_flavor_picker_ttt_item_no_results_0".equals(tag)) {
          return new FragmentFlavorPickerTttItemNoResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_ttt_item_no_results is invalid. Received: " + tag);
      }
      // Id 110, (110 - 1) / 50 = 2. Builds FragmentFlavorPickerTttItemPrimaryTitleBindingImpl.
      case  LAYOUT_FRAGMENTFLAVORPICKERTTTITEMPRIMARYTITLE: {
        if ("layout/fragment_flavor_picker_ttt_item_primary_title_0".equals(tag)) {
          return new FragmentFlavorPickerTttItemPrimaryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flavor_picker_ttt_item_primary_title is invalid. Received: " + tag);
      }
      // Id 111. Builds FragmentHedonicRatingItemScaleValueBindingImpl.
      case  LAYOUT_FRAGMENTHEDONICRATINGITEMSCALEVALUE: {
        if ("layout/fragment_hedonic_rating_item_scale_value_0".equals(tag)) {
          return new FragmentHedonicRatingItemScaleValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hedonic_rating_item_scale_value is invalid. Received: " + tag);
      }
      // Id 112. The short tag "layout/fragment_help_0" must match in full.
      case  LAYOUT_FRAGMENTHELP: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new FragmentHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      // Id 113. In the example traced at getDataBinder, R.layout.fragment_home gives 113, and (113
      // - 1) / 50 = 2 selects this method.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Id 114, the first of the two linescore rating layouts at 114 and 115.
      case  LAYOUT_FRAGMENTLINESCORERATINGITEMATTRIBUTESCALE: {
        if ("layout/fragment_linescore_rating_item_attribute_scale_0".equals(tag)) {
          return new FragmentLinescoreRatingItemAttributeScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_linescore_rating_item_attribute_scale is invalid. Received: " + tag);
      }
      // Id 115, (115 - 1) / 50 = 2. Builds FragmentLinescoreRatingItemInstructionsBindingImpl.
      case  LAYOUT_FRAGMENTLINESCORERATINGITEMINSTRUCTIONS: {
        if ("layout/fragment_linescore_rating_item_instructions_0".equals(tag)) {
          return new FragmentLinescoreRatingItemInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_linescore_rating_item_instructions is invalid. Received: " + tag);
      }
      // Id 116, the bare login tag. Ids 117 to 120 carry longer login tags.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // Id 117. Builds FragmentLoginFooterBindingImpl.
      case  LAYOUT_FRAGMENTLOGINFOOTER: {
        if ("layout/fragment_login_footer_0".equals(tag)) {
          return new FragmentLoginFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_footer is invalid. Received: " + tag);
      }
      // Id 118. The reset-password tag of id 120 fails here.
      case  LAYOUT_FRAGMENTLOGINFORGOTPASSWORD: {
        if ("layout/fragment_login_forgot_password_0".equals(tag)) {
          return new FragmentLoginForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_forgot_password is invalid. Received: " + tag);
      }
      // Id 119. Returns FragmentLoginRegisterBindingImpl for the exact tag.
      case  LAYOUT_FRAGMENTLOGINREGISTER: {
        if ("layout/fragment_login_register_0".equals(tag)) {
          return new FragmentLoginRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_register is invalid. Received: " + tag);
      }
      // Id 120, (120 - 1) / 50 = 2. Builds FragmentLoginResetPasswordBindingImpl.
      case  LAYOUT_FRAGMENTLOGINRESETPASSWORD: {
        if ("layout/fragment_login_reset_password_0".equals(tag)) {
          return new FragmentLoginResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_reset_password is invalid. Received: " + tag);
      }
      // Id 121. Its constant is declared after the panel constants, but the cases here run 121,
      // 122, 123 and then 124.
      case  LAYOUT_FRAGMENTPCHARTITEMCHART: {
        if ("layout/fragment_p_chart_item_chart_0".equals(tag)) {
          return new FragmentPChartItemChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p_chart_item_chart is invalid. Received: " + tag);
      }
      // Id 122. Builds FragmentPChartItemTastingBindingImpl; the longer header tag of id 123 does
      // not match.
      case  LAYOUT_FRAGMENTPCHARTITEMTASTING: {
        if ("layout/fragment_p_chart_item_tasting_0".equals(tag)) {
          return new FragmentPChartItemTastingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p_chart_item_tasting is invalid. Received: " + tag);
      }
      // Id 123, (123 - 1) / 50 = 2. Builds FragmentPChartItemTastingHeaderBindingImpl.
      case  LAYOUT_FRAGMENTPCHARTITEMTASTINGHEADER: {
        if ("layout/fragment_p_chart_item_tasting_header_0".equals(tag)) {
          return new FragmentPChartItemTastingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p_chart_item_tasting_header is invalid. Received: " + tag);
      }
      // Id 124, the first of the panel layouts at ids 124 to 127.
      case  LAYOUT_FRAGMENTPANELEDITITEMHEADER: {
        if ("layout/fragment_panel_edit_item_header_0".equals(tag)) {
          return new FragmentPanelEditItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_panel_edit_item_header is invalid. Received: " + tag);
      }
      // Id 125. The edit-item tags contain "_edit_"; the plain panel item tags of 126 and 127 do
      // not.
      case  LAYOUT_FRAGMENTPANELEDITITEMSAMPLE: {
        if ("layout/fragment_panel_edit_item_sample_0".equals(tag)) {
          return new FragmentPanelEditItemSampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_panel_edit_item_sample is invalid. Received: " + tag);
      }
      // Id 126. Builds FragmentPanelItemHeaderBindingImpl.
      case  LAYOUT_FRAGMENTPANELITEMHEADER: {
        if ("layout/fragment_panel_item_header_0".equals(tag)) {
          return new FragmentPanelItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_panel_item_header is invalid. Received: " + tag);
      }
      // Id 127, (127 - 1) / 50 = 2. Builds FragmentPanelItemSampleBindingImpl.
      case  LAYOUT_FRAGMENTPANELITEMSAMPLE: {
        if ("layout/fragment_panel_item_sample_0".equals(tag)) {
          return new FragmentPanelItemSampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_panel_item_sample is invalid. Received: " + tag);
      }
      // Id 128. The flavor details user layout (128) and the release details user layout (129)
      // have separate tags.
      case  LAYOUT_FRAGMENTRATEDFLAVORDETAILSITEMUSER: {
        if ("layout/fragment_rated_flavor_details_item_user_0".equals(tag)) {
          return new FragmentRatedFlavorDetailsItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rated_flavor_details_item_user is invalid. Received: " + tag);
      }
      // Id 129. Returns FragmentRatedReleaseDetailsItemUserBindingImpl.
      case  LAYOUT_FRAGMENTRATEDRELEASEDETAILSITEMUSER: {
        if ("layout/fragment_rated_release_details_item_user_0".equals(tag)) {
          return new FragmentRatedReleaseDetailsItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rated_release_details_item_user is invalid. Received: " + tag);
      }
      // Id 130, (130 - 1) / 50 = 2. Builds
      // FragmentReleaseIndividualResultsItemCategoryBindingImpl.
      case  LAYOUT_FRAGMENTRELEASEINDIVIDUALRESULTSITEMCATEGORY: {
        if ("layout/fragment_release_individual_results_item_category_0".equals(tag)) {
          return new FragmentReleaseIndividualResultsItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_individual_results_item_category is invalid. Received: " + tag);
      }
      // Id 131, the release exclude tag. The describe exclude tag of id 66 belongs to another
      // method and would fail here.
      case  LAYOUT_FRAGMENTRELEASEINDIVIDUALRESULTSITEMEXCLUDE: {
        if ("layout/fragment_release_individual_results_item_exclude_0".equals(tag)) {
          return new FragmentReleaseIndividualResultsItemExcludeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_individual_results_item_exclude is invalid. Received: " + tag);
      }
      // Id 132, the bare release rating tag; id 133 adds "_page".
      case  LAYOUT_FRAGMENTRELEASERATING: {
        if ("layout/fragment_release_rating_0".equals(tag)) {
          return new FragmentReleaseRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_rating is invalid. Received: " + tag);
      }
      // Id 133. Builds FragmentReleaseRatingPageBindingImpl.
      case  LAYOUT_FRAGMENTRELEASERATINGPAGE: {
        if ("layout/fragment_release_rating_page_0".equals(tag)) {
          return new FragmentReleaseRatingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_rating_page is invalid. Received: " + tag);
      }
      // Id 134, (134 - 1) / 50 = 2. Builds FragmentReleaseResultsDescriptionBindingImpl.
      case  LAYOUT_FRAGMENTRELEASERESULTSDESCRIPTION: {
        if ("layout/fragment_release_results_description_0".equals(tag)) {
          return new FragmentReleaseResultsDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_results_description is invalid. Received: " + tag);
      }
      // Id 135. This comment tag is shorter than the comment header tag at id 136, and the two
      // never match each other.
      case  LAYOUT_FRAGMENTRELEASERESULTSITEMCOMMENT: {
        if ("layout/fragment_release_results_item_comment_0".equals(tag)) {
          return new FragmentReleaseResultsItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_results_item_comment is invalid. Received: " + tag);
      }
      // Id 136. Builds FragmentReleaseResultsItemCommentHeaderBindingImpl.
      case  LAYOUT_FRAGMENTRELEASERESULTSITEMCOMMENTHEADER: {
        if ("layout/fragment_release_results_item_comment_header_0".equals(tag)) {
          return new FragmentReleaseResultsItemCommentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_results_item_comment_header is invalid. Received: " + tag);
      }
      // Id 137. Returns FragmentReleaseResultsItemOverallBindingImpl for its own tag only.
      case  LAYOUT_FRAGMENTRELEASERESULTSITEMOVERALL: {
        if ("layout/fragment_release_results_item_overall_0".equals(tag)) {
          return new FragmentReleaseResultsItemOverallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_results_item_overall is invalid. Received: " + tag);
      }
      // Id 138, (138 - 1) / 50 = 2. Builds FragmentReleaseResultsItemTabBarBindingImpl.
      case  LAYOUT_FRAGMENTRELEASERESULTSITEMTABBAR: {
        if ("layout/fragment_release_results_item_tab_bar_0".equals(tag)) {
          return new FragmentReleaseResultsItemTabBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_results_item_tab_bar is invalid. Received: " + tag);
      }
      // Id 139. The tag begins with "fragment_results", not "fragment_release_results".
      case  LAYOUT_FRAGMENTRESULTSTASTINGSETTINGS: {
        if ("layout/fragment_results_tasting_settings_0".equals(tag)) {
          return new FragmentResultsTastingSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_results_tasting_settings is invalid. Received: " + tag);
      }
      // Id 140. Builds FragmentTasterListItemUserBindingImpl.
      case  LAYOUT_FRAGMENTTASTERLISTITEMUSER: {
        if ("layout/fragment_taster_list_item_user_0".equals(tag)) {
          return new FragmentTasterListItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_taster_list_item_user is invalid. Received: " + tag);
      }
      // Id 141, the add-edit tag; id 142 adds "_test_entry".
      case  LAYOUT_FRAGMENTTASTINGADDEDIT: {
        if ("layout/fragment_tasting_add_edit_0".equals(tag)) {
          return new FragmentTastingAddEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasting_add_edit is invalid. Received: " + tag);
      }
      // Id 142, (142 - 1) / 50 = 2. Builds FragmentTastingAddEditTestEntryBindingImpl.
      case  LAYOUT_FRAGMENTTASTINGADDEDITTESTENTRY: {
        if ("layout/fragment_tasting_add_edit_test_entry_0".equals(tag)) {
          return new FragmentTastingAddEditTestEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasting_add_edit_test_entry is invalid. Received: " + tag);
      }
      // Id 143. The tag needs the plural "tastings" to match.
      case  LAYOUT_FRAGMENTTASTINGSITEMSAMPLE: {
        if ("layout/fragment_tastings_item_sample_0".equals(tag)) {
          return new FragmentTastingsItemSampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tastings_item_sample is invalid. Received: " + tag);
      }
      // Id 144. Builds FragmentTenantsItemTenantBindingImpl.
      case  LAYOUT_FRAGMENTTENANTSITEMTENANT: {
        if ("layout/fragment_tenants_item_tenant_0".equals(tag)) {
          return new FragmentTenantsItemTenantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tenants_item_tenant is invalid. Received: " + tag);
      }
      // Id 145, the first of the training layouts, which run through id 162 across this method and
      // the next.
      case  LAYOUT_FRAGMENTTRAININGDASHBOARD: {
        if ("layout/fragment_training_dashboard_0".equals(tag)) {
          return new FragmentTrainingDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_dashboard is invalid. Received: " + tag);
      }
      // Id 146, (146 - 1) / 50 = 2. Builds FragmentTrainingDashboardItemCommonBindingImpl.
      case  LAYOUT_FRAGMENTTRAININGDASHBOARDITEMCOMMON: {
        if ("layout/fragment_training_dashboard_item_common_0".equals(tag)) {
          return new FragmentTrainingDashboardItemCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_dashboard_item_common is invalid. Received: " + tag);
      }
      // Id 147. The last word of the tag is what tells the edit attribute (147) and edit header
      // (148) layouts apart.
      case  LAYOUT_FRAGMENTTRAININGEDITITEMATTRIBUTE: {
        if ("layout/fragment_training_edit_item_attribute_0".equals(tag)) {
          return new FragmentTrainingEditItemAttributeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_edit_item_attribute is invalid. Received: " + tag);
      }
      // Id 148. Returns FragmentTrainingEditItemHeaderBindingImpl.
      case  LAYOUT_FRAGMENTTRAININGEDITITEMHEADER: {
        if ("layout/fragment_training_edit_item_header_0".equals(tag)) {
          return new FragmentTrainingEditItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_edit_item_header is invalid. Received: " + tag);
      }
      // Id 149. The attribute selector tags at 149 and 150 contain "attribute_selector_item"; the
      // rating item tags at 151 and 152 do not.
      case  LAYOUT_FRAGMENTTRAININGRATINGATTRIBUTESELECTORITEMATTRIBUTE: {
        if ("layout/fragment_training_rating_attribute_selector_item_attribute_0".equals(tag)) {
          return new FragmentTrainingRatingAttributeSelectorItemAttributeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_rating_attribute_selector_item_attribute is invalid. Received: " + tag);
      }
      // Id 150, the last id this method serves: (150 - 1) / 50 = 2, while 151 gives 3.
      case  LAYOUT_FRAGMENTTRAININGRATINGATTRIBUTESELECTORITEMHEADER: {
        if ("layout/fragment_training_rating_attribute_selector_item_header_0".equals(tag)) {
          return new FragmentTrainingRatingAttributeSelectorItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_rating_attribute_selector_item_header is invalid. Received: " + tag);
      }
    }
    // All fifty ids from 101 to 150 have cases, so getDataBinder never reaches this null.
    return null;
  }

  /**
   * Serves ids 151 to 172, the last 22 ids. The block is not full, so ids 173 to 200 would also
   * arrive here and fall through to null.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only the 22 labels from 151 to 172 appear here; any other id goes on to the return after the
    // switch.
    switch(internalId) {
      // Id 151, the first of the final block: (151 - 1) / 50 = 3. Builds
      // FragmentTrainingRatingItemAttributeBindingImpl.
      case  LAYOUT_FRAGMENTTRAININGRATINGITEMATTRIBUTE: {
        if ("layout/fragment_training_rating_item_attribute_0".equals(tag)) {
          return new FragmentTrainingRatingItemAttributeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_rating_item_attribute is invalid. Received: " + tag);
      }
      // Id 152. Builds FragmentTrainingRatingItemHeaderBindingImpl.
      case  LAYOUT_FRAGMENTTRAININGRATINGITEMHEADER: {
        if ("layout/fragment_training_rating_item_header_0".equals(tag)) {
          return new FragmentTrainingRatingItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_rating_item_header is invalid. Received: " + tag);
      }
      // Id 153. The two header page tags, at 153 and 154, end in "attribute" and "user".
      case  LAYOUT_FRAGMENTTRAININGRESULTSDETAILSHEADERPAGEATTRIBUTE: {
        if ("layout/fragment_training_results_details_header_page_attribute_0".equals(tag)) {
          return new FragmentTrainingResultsDetailsHeaderPageAttributeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_results_details_header_page_attribute is invalid. Received: " + tag);
      }
      // Id 154, (154 - 1) / 50 = 3. Builds
      // FragmentTrainingResultsDetailsHeaderPageUserBindingImpl.
      case  LAYOUT_FRAGMENTTRAININGRESULTSDETAILSHEADERPAGEUSER: {
        if ("layout/fragment_training_results_details_header_page_user_0".equals(tag)) {
          return new FragmentTrainingResultsDetailsHeaderPageUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_results_details_header_page_user is invalid. Received: " + tag);
      }
      // Id 155, the details attribute item. The overview attribute item is id 159, with its own
      // tag.
      case  LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMATTRIBUTE: {
        if ("layout/fragment_training_results_details_item_attribute_0".equals(tag)) {
          return new FragmentTrainingResultsDetailsItemAttributeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_results_details_item_attribute is invalid. Received: " + tag);
      }
      // Id 156. Returns FragmentTrainingResultsDetailsItemHeaderBindingImpl.
      case  LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMHEADER: {
        if ("layout/fragment_training_results_details_item_header_0".equals(tag)) {
          return new FragmentTrainingResultsDetailsItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_results_details_item_header is invalid. Received: " + tag);
      }
      // Id 157. This item user tag shares a prefix with the longer tag of id 158; only the exact
      // string matches.
      case  LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMUSER: {
        if ("layout/fragment_training_results_details_item_user_0".equals(tag)) {
          return new FragmentTrainingResultsDetailsItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_results_details_item_user is invalid. Received: " + tag);
      }
      // Id 158, (158 - 1) / 50 = 3. Builds
      // FragmentTrainingResultsDetailsItemUserHeaderMyResultsBindingImpl.
      case  LAYOUT_FRAGMENTTRAININGRESULTSDETAILSITEMUSERHEADERMYRESULTS: {
        if ("layout/fragment_training_results_details_item_user_header_my_results_0".equals(tag)) {
          return new FragmentTrainingResultsDetailsItemUserHeaderMyResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_results_details_item_user_header_my_results is invalid. Received: " + tag);
      }
      // Id 159, the first of the overview items at ids 159 to 162.
      case  LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMATTRIBUTE: {
        if ("layout/fragment_training_results_overview_item_attribute_0".equals(tag)) {
          return new FragmentTrainingResultsOverviewItemAttributeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_results_overview_item_attribute is invalid. Received: " + tag);
      }
      // Id 160. Builds FragmentTrainingResultsOverviewItemHeaderBindingImpl.
      case  LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMHEADER: {
        if ("layout/fragment_training_results_overview_item_header_0".equals(tag)) {
          return new FragmentTrainingResultsOverviewItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_results_overview_item_header is invalid. Received: " + tag);
      }
      // Id 161, one of three tab bar layouts. The other two, 78 and 138, are served by the second
      // and third methods.
      case  LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMTABBAR: {
        if ("layout/fragment_training_results_overview_item_tab_bar_0".equals(tag)) {
          return new FragmentTrainingResultsOverviewItemTabBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_results_overview_item_tab_bar is invalid. Received: " + tag);
      }
      // Id 162, (162 - 1) / 50 = 3, the last training layout.
      case  LAYOUT_FRAGMENTTRAININGRESULTSOVERVIEWITEMUSER: {
        if ("layout/fragment_training_results_overview_item_user_0".equals(tag)) {
          return new FragmentTrainingResultsOverviewItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_results_overview_item_user is invalid. Received: " + tag);
      }
      // Id 163, the bare user profile tag; ids 164 to 166 extend it.
      case  LAYOUT_FRAGMENTUSERPROFILE: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      // Id 164. Builds FragmentUserProfileChangePasswordBindingImpl.
      case  LAYOUT_FRAGMENTUSERPROFILECHANGEPASSWORD: {
        if ("layout/fragment_user_profile_change_password_0".equals(tag)) {
          return new FragmentUserProfileChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_change_password is invalid. Received: " + tag);
      }
      // Id 165. The profile header tag of id 166 throws here.
      case  LAYOUT_FRAGMENTUSERPROFILEEDIT: {
        if ("layout/fragment_user_profile_edit_0".equals(tag)) {
          return new FragmentUserProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_edit is invalid. Received: " + tag);
      }
      // Id 166, (166 - 1) / 50 = 3. Builds FragmentUserProfileHeaderBindingImpl.
      case  LAYOUT_FRAGMENTUSERPROFILEHEADER: {
        if ("layout/fragment_user_profile_header_0".equals(tag)) {
          return new FragmentUserProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_header is invalid. Received: " + tag);
      }
      // Id 167. The tag begins with "layout/linescore" and has no fragment_ prefix, unlike the
      // linescore rating layouts at 114 and 115.
      case  LAYOUT_LINESCORERESULTSATTRIBUTERATING: {
        if ("layout/linescore_results_attribute_rating_0".equals(tag)) {
          return new LinescoreResultsAttributeRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for linescore_results_attribute_rating is invalid. Received: " + tag);
      }
      // Id 168. The tag uses the plural "attributes"; the singular form of id 167 belongs to a
      // different layout.
      case  LAYOUT_LINESCORERESULTSATTRIBUTESHEADER: {
        if ("layout/linescore_results_attributes_header_0".equals(tag)) {
          return new LinescoreResultsAttributesHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for linescore_results_attributes_header is invalid. Received: " + tag);
      }
      // Id 169, the first of the four tag completion layouts at ids 169 to 172.
      case  LAYOUT_TAGCOMPLETIONENTRY: {
        if ("layout/tag_completion_entry_0".equals(tag)) {
          return new TagCompletionEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_completion_entry is invalid. Received: " + tag);
      }
      // Id 170. Builds TagCompletionShowLessBindingImpl.
      case  LAYOUT_TAGCOMPLETIONSHOWLESS: {
        if ("layout/tag_completion_show_less_0".equals(tag)) {
          return new TagCompletionShowLessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_completion_show_less is invalid. Received: " + tag);
      }
      // Id 171, the show-more tag. The show-less tag of id 170 is rejected here.
      case  LAYOUT_TAGCOMPLETIONSHOWMORE: {
        if ("layout/tag_completion_show_more_0".equals(tag)) {
          return new TagCompletionShowMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_completion_show_more is invalid. Received: " + tag);
      }
      // Id 172, the highest id: (172 - 1) / 50 = 3.
      case  LAYOUT_TAGCOMPLETIONTOKEN: {
        if ("layout/tag_completion_token_0".equals(tag)) {
          return new TagCompletionTokenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_completion_token is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case, for instance 173 to 200. The lookup table holds none of
    // those.
    return null;
  }

  /**
   * Resolves a layout resource id in two steps. INTERNAL_LAYOUT_ID_LOOKUP gives the internal id,
   * then (internalId - 1) / 50 picks the switch method. For example, R.layout.fragment_home maps
   * to 113, and (113 - 1) / 50 = 2. internalGetViewDataBinding2 then builds
   * FragmentHomeBindingImpl, provided the root's tag is "layout/fragment_home_0". An unknown
   * layout id returns null; a known one with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout this mapper lacks comes back as 0, the SparseIntArray default, and no exception is
    // raised.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids belong to this mapper; 0 skips straight to the null return without reading
    // the tag.
    if(internalId > 0) {
      // The case methods compare this tag, the one on the view passed in, with their expected
      // "layout/<name>_0" string.
      Object tag = view.getTag();
      // A missing tag is reported here as a plain RuntimeException, so the case methods always
      // receive a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division by 50 sends ids 1-50 to 0, 51-100 to 1, 101-150 to 2 and 151-200 to 3.
      // With 172 ids the highest quotient is (172 - 1) / 50 = 3, so four cases cover every id.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Null here means the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. A known layout either
    // returns a binding from a case method or throws.
    return null;
  }

  /**
   * Takes several root views for one layout. A null or empty array returns null at once. For a
   * layout known here, the first view must carry a tag or a RuntimeException is thrown. Every path
   * that does not throw returns null, because this overload builds no binding for any layout in
   * these tables.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; 0 means the layout is not one of the 172.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is examined; the tags on any other views are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both branches end here, so the caller gets null for a tagged first view as well as for an
    // unknown layout.
    return null;
  }

  /**
   * The reverse of the tag check: turns a root tag such as "layout/fragment_login_0" back into
   * R.layout.fragment_login through InnerLayoutIdLookup. Returns 0 for a null tag or a tag not in
   * the map, matching the 0 that getDataBinder treats as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so this call does not initialise
    // that class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block and fills all 172
    // entries; later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test stops a missing key from being unboxed, which would throw
    // NullPointerException; unknown tags give 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id through InnerBrLookup. Ids 0 to 18 are known; SparseArray.get
   * returns null for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here is what first initialises InnerBrLookup, so its table is built on the
    // first call and not before.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result may be null, and callers get no fallback name.
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. Each call builds a new list holding new mapper
   * instances; nothing is cached, so callers that compare results by identity will see different
   * objects every time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper goes in first, so it is first in the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is a DataBinderMapperImpl from a different package than this class.
    result.add(new com.quaveria.androidcommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the bindable property names indexed by id. As a nested class, it is initialised on first
   * use of sKeys in convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 19 covers ids 0 to 18, one slot per put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is named "_all", and ids 1 to 18 follow in the order of the names. Each id is put
      // once, so no later put replaces an earlier one.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "comments");
      sKeys.put(3, "containsImages");
      sKeys.put(4, "enableDescription");
      sKeys.put(5, "enableHedonic");
      sKeys.put(6, "enableTrueToBrand");
      sKeys.put(7, "flavorMapNames");
      sKeys.put(8, "intensityString");
      sKeys.put(9, "isBlind");
      sKeys.put(10, "isHideTags");
      sKeys.put(11, "model");
      sKeys.put(12, "modelAddImage");
      sKeys.put(13, "modelImage");
      sKeys.put(14, "notTrueToBrand");
      sKeys.put(15, "showAddImage");
      sKeys.put(16, "showRelated");
      sKeys.put(17, "showTextRequired");
      // Id 18 is the highest; convertBrIdToString gives null for 19 and above.
      sKeys.put(18, "trueToBrand");
    }
  }

  /**
   * Maps each root tag string to its layout resource id, the inverse of the tag test in the case
   * methods. getLayoutId initialises it lazily, the first time it is called with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 172 up to a 256-slot table with a resize threshold of
     * 256 × 0.75 = 192. The 172 puts below therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(172);

    static {
      // Every key has the form "layout/<name>_0", the same literal the matching case compares the
      // tag with, so the two must be changed together. If a key here differed from its case
      // literal, getLayoutId and getDataBinder would disagree about that layout.
      sKeys.put("layout/common_item_action_0", com.norvonix.draughtlabpro.R.layout.common_item_action);
      sKeys.put("layout/common_item_add_image_0", com.norvonix.draughtlabpro.R.layout.common_item_add_image);
      sKeys.put("layout/common_item_attribute_selector_0", com.norvonix.draughtlabpro.R.layout.common_item_attribute_selector);
      sKeys.put("layout/common_item_bar_chart_footer_0", com.norvonix.draughtlabpro.R.layout.common_item_bar_chart_footer);
      sKeys.put("layout/common_item_bar_chart_header_0", com.norvonix.draughtlabpro.R.layout.common_item_bar_chart_header);
      sKeys.put("layout/common_item_bar_chart_row_0", com.norvonix.draughtlabpro.R.layout.common_item_bar_chart_row);
      sKeys.put("layout/common_item_brand_header_0", com.norvonix.draughtlabpro.R.layout.common_item_brand_header);
      sKeys.put("layout/common_item_brand_scaled_description_0", com.norvonix.draughtlabpro.R.layout.common_item_brand_scaled_description);
      sKeys.put("layout/common_item_brand_written_description_0", com.norvonix.draughtlabpro.R.layout.common_item_brand_written_description);
      sKeys.put("layout/common_item_checkable_text_0", com.norvonix.draughtlabpro.R.layout.common_item_checkable_text);
      sKeys.put("layout/common_item_comment_header_0", com.norvonix.draughtlabpro.R.layout.common_item_comment_header);
      sKeys.put("layout/common_item_group_header_0", com.norvonix.draughtlabpro.R.layout.common_item_group_header);
      sKeys.put("layout/common_item_loading_0", com.norvonix.draughtlabpro.R.layout.common_item_loading);
      sKeys.put("layout/common_item_no_results_0", com.norvonix.draughtlabpro.R.layout.common_item_no_results);
      sKeys.put("layout/common_item_padding_0", com.norvonix.draughtlabpro.R.layout.common_item_padding);
      sKeys.put("layout/common_item_rating_comment_0", com.norvonix.draughtlabpro.R.layout.common_item_rating_comment);
      sKeys.put("layout/common_item_rating_exclude_0", com.norvonix.draughtlabpro.R.layout.common_item_rating_exclude);
      sKeys.put("layout/common_item_rating_tasters_0", com.norvonix.draughtlabpro.R.layout.common_item_rating_tasters);
      sKeys.put("layout/common_item_results_comment_0", com.norvonix.draughtlabpro.R.layout.common_item_results_comment);
      sKeys.put("layout/common_item_results_empty_comment_0", com.norvonix.draughtlabpro.R.layout.common_item_results_empty_comment);
      sKeys.put("layout/common_item_section_header_0", com.norvonix.draughtlabpro.R.layout.common_item_section_header);
      sKeys.put("layout/common_item_stats_view_0", com.norvonix.draughtlabpro.R.layout.common_item_stats_view);
      sKeys.put("layout/common_item_suggestion_0", com.norvonix.draughtlabpro.R.layout.common_item_suggestion);
      sKeys.put("layout/common_item_tasting_grouping_filter_0", com.norvonix.draughtlabpro.R.layout.common_item_tasting_grouping_filter);
      sKeys.put("layout/common_item_user_image_0", com.norvonix.draughtlabpro.R.layout.common_item_user_image);
      sKeys.put("layout/common_layout_linear_fastscroll_recycler_view_with_swipe_to_refresh_0", com.norvonix.draughtlabpro.R.layout.common_layout_linear_fastscroll_recycler_view_with_swipe_to_refresh);
      sKeys.put("layout/common_layout_linear_recycler_view_0", com.norvonix.draughtlabpro.R.layout.common_layout_linear_recycler_view);
      sKeys.put("layout/common_layout_linear_recycler_view_with_swipe_to_refresh_0", com.norvonix.draughtlabpro.R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh);
      sKeys.put("layout/dialog_action_0", com.norvonix.draughtlabpro.R.layout.dialog_action);
      sKeys.put("layout/dialog_image_overlay_0", com.norvonix.draughtlabpro.R.layout.dialog_image_overlay);
      sKeys.put("layout/dialog_review_terms_0", com.norvonix.draughtlabpro.R.layout.dialog_review_terms);
      sKeys.put("layout/difference_sample_info_circle_0", com.norvonix.draughtlabpro.R.layout.difference_sample_info_circle);
      sKeys.put("layout/difference_sample_info_circle_alternate_0", com.norvonix.draughtlabpro.R.layout.difference_sample_info_circle_alternate);
      sKeys.put("layout/email_completion_entry_0", com.norvonix.draughtlabpro.R.layout.email_completion_entry);
      sKeys.put("layout/email_completion_token_0", com.norvonix.draughtlabpro.R.layout.email_completion_token);
      sKeys.put("layout/fragment_about_item_copyright_0", com.norvonix.draughtlabpro.R.layout.fragment_about_item_copyright);
      sKeys.put("layout/fragment_about_item_element_0", com.norvonix.draughtlabpro.R.layout.fragment_about_item_element);
      sKeys.put("layout/fragment_about_item_header_0", com.norvonix.draughtlabpro.R.layout.fragment_about_item_header);
      sKeys.put("layout/fragment_admin_user_add_0", com.norvonix.draughtlabpro.R.layout.fragment_admin_user_add);
      sKeys.put("layout/fragment_admin_user_detail_0", com.norvonix.draughtlabpro.R.layout.fragment_admin_user_detail);
      sKeys.put("layout/fragment_admin_user_edit_0", com.norvonix.draughtlabpro.R.layout.fragment_admin_user_edit);
      sKeys.put("layout/fragment_admin_users_item_user_0", com.norvonix.draughtlabpro.R.layout.fragment_admin_users_item_user);
      sKeys.put("layout/fragment_brand_add_0", com.norvonix.draughtlabpro.R.layout.fragment_brand_add);
      sKeys.put("layout/fragment_brand_detail_0", com.norvonix.draughtlabpro.R.layout.fragment_brand_detail);
      sKeys.put("layout/fragment_brand_edit_0", com.norvonix.draughtlabpro.R.layout.fragment_brand_edit);
      sKeys.put("layout/fragment_brands_item_brand_0", com.norvonix.draughtlabpro.R.layout.fragment_brands_item_brand);
      sKeys.put("layout/fragment_brands_item_filter_0", com.norvonix.draughtlabpro.R.layout.fragment_brands_item_filter);
      sKeys.put("layout/fragment_color_picker_0", com.norvonix.draughtlabpro.R.layout.fragment_color_picker);
      sKeys.put("layout/fragment_dashboard_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dashboard_item_available_tastings_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_available_tastings);
      sKeys.put("layout/fragment_dashboard_item_flavor_map_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_flavor_map);
      sKeys.put("layout/fragment_dashboard_item_my_results_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_my_results);
      sKeys.put("layout/fragment_dashboard_item_new_tasting_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_new_tasting);
      sKeys.put("layout/fragment_dashboard_item_scheduled_tastings_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_scheduled_tastings);
      sKeys.put("layout/fragment_dashboard_item_spot_tests_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_spot_tests);
      sKeys.put("layout/fragment_dashboard_item_tasting_results_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_tasting_results);
      sKeys.put("layout/fragment_dashboard_item_training_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_training);
      sKeys.put("layout/fragment_dashboard_item_view_pager_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_item_view_pager);
      sKeys.put("layout/fragment_dashboard_no_tenants_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_no_tenants);
      sKeys.put("layout/fragment_dashboard_page_default_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_page_default);
      sKeys.put("layout/fragment_dashboard_page_loading_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_page_loading);
      sKeys.put("layout/fragment_dashboard_page_message_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_page_message);
      sKeys.put("layout/fragment_dashboard_page_totals_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_page_totals);
      sKeys.put("layout/fragment_dashboard_tenant_disabled_0", com.norvonix.draughtlabpro.R.layout.fragment_dashboard_tenant_disabled);
      sKeys.put("layout/fragment_describe_individual_results_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_individual_results);
      sKeys.put("layout/fragment_describe_individual_results_item_exclude_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_individual_results_item_exclude);
      sKeys.put("layout/fragment_describe_individual_results_item_flavor_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_individual_results_item_flavor);
      sKeys.put("layout/fragment_describe_individual_results_item_flavor_color_scale_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_individual_results_item_flavor_color_scale);
      sKeys.put("layout/fragment_describe_individual_results_item_flavor_string_scale_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_individual_results_item_flavor_string_scale);
      sKeys.put("layout/fragment_describe_rating_item_category_header_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_rating_item_category_header);
      sKeys.put("layout/fragment_describe_rating_item_flavor_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_rating_item_flavor);
      sKeys.put("layout/fragment_describe_rating_item_flavor_color_scale_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_rating_item_flavor_color_scale);
      sKeys.put("layout/fragment_describe_rating_item_flavor_string_scale_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_rating_item_flavor_string_scale);
      sKeys.put("layout/fragment_describe_rating_item_show_more_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_rating_item_show_more);
      sKeys.put("layout/fragment_describe_results_item_overall_header_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_results_item_overall_header);
      sKeys.put("layout/fragment_describe_results_item_overall_row_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_results_item_overall_row);
      sKeys.put("layout/fragment_describe_results_item_pie_chart_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_results_item_pie_chart);
      sKeys.put("layout/fragment_describe_results_item_tab_bar_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_results_item_tab_bar);
      sKeys.put("layout/fragment_describe_written_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_written);
      sKeys.put("layout/fragment_describe_written_edit_0", com.norvonix.draughtlabpro.R.layout.fragment_describe_written_edit);
      sKeys.put("layout/fragment_descriptive_analysis_rating_item_attribute_scaled_0", com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_rating_item_attribute_scaled);
      sKeys.put("layout/fragment_descriptive_analysis_results_item_box_plot_0", com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_results_item_box_plot);
      sKeys.put("layout/fragment_descriptive_analysis_results_item_radar_plot_0", com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_results_item_radar_plot);
      sKeys.put("layout/fragment_difference_individual_results_0", com.norvonix.draughtlabpro.R.layout.fragment_difference_individual_results);
      sKeys.put("layout/fragment_difference_join_0", com.norvonix.draughtlabpro.R.layout.fragment_difference_join);
      sKeys.put("layout/fragment_difference_rating_0", com.norvonix.draughtlabpro.R.layout.fragment_difference_rating);
      sKeys.put("layout/fragment_difference_results_item_differentiation_0", com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_differentiation);
      sKeys.put("layout/fragment_difference_results_item_header_0", com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_header);
      sKeys.put("layout/fragment_difference_results_item_instructions_0", com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_instructions);
      sKeys.put("layout/fragment_difference_results_item_pvaluechart_0", com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_pvaluechart);
      sKeys.put("layout/fragment_difference_results_item_pvaluechart_legend_0", com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_pvaluechart_legend);
      sKeys.put("layout/fragment_difference_results_item_statsbox_0", com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_statsbox);
      sKeys.put("layout/fragment_difference_results_item_users_list_0", com.norvonix.draughtlabpro.R.layout.fragment_difference_results_item_users_list);
      sKeys.put("layout/fragment_flavor_picker_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker);
      sKeys.put("layout/fragment_flavor_picker_item_primary_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_item_primary);
      sKeys.put("layout/fragment_flavor_picker_item_title_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_item_title);
      sKeys.put("layout/fragment_flavor_picker_search_item_add_custom_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_search_item_add_custom);
      sKeys.put("layout/fragment_flavor_picker_search_item_no_results_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_search_item_no_results);
      sKeys.put("layout/fragment_flavor_picker_secondary_item_individual_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_individual);
      sKeys.put("layout/fragment_flavor_picker_secondary_item_no_secondary_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_no_secondary);
      sKeys.put("layout/fragment_flavor_picker_secondary_item_primary_full_row_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_primary_full_row);
      sKeys.put("layout/fragment_flavor_picker_secondary_item_primary_title_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_primary_title);
      sKeys.put("layout/fragment_flavor_picker_secondary_item_primary_with_scale_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_primary_with_scale);
      sKeys.put("layout/fragment_flavor_picker_secondary_item_secondary_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary);
      sKeys.put("layout/fragment_flavor_picker_secondary_item_secondary_full_row_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_full_row);
      sKeys.put("layout/fragment_flavor_picker_secondary_item_secondary_title_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_title);
      sKeys.put("layout/fragment_flavor_picker_secondary_item_secondary_with_scale_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_secondary_with_scale);
      sKeys.put("layout/fragment_flavor_picker_secondary_item_show_related_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_secondary_item_show_related);
      sKeys.put("layout/fragment_flavor_picker_ttt_item_no_results_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_ttt_item_no_results);
      sKeys.put("layout/fragment_flavor_picker_ttt_item_primary_title_0", com.norvonix.draughtlabpro.R.layout.fragment_flavor_picker_ttt_item_primary_title);
      sKeys.put("layout/fragment_hedonic_rating_item_scale_value_0", com.norvonix.draughtlabpro.R.layout.fragment_hedonic_rating_item_scale_value);
      sKeys.put("layout/fragment_help_0", com.norvonix.draughtlabpro.R.layout.fragment_help);
      sKeys.put("layout/fragment_home_0", com.norvonix.draughtlabpro.R.layout.fragment_home);
      sKeys.put("layout/fragment_linescore_rating_item_attribute_scale_0", com.norvonix.draughtlabpro.R.layout.fragment_linescore_rating_item_attribute_scale);
      sKeys.put("layout/fragment_linescore_rating_item_instructions_0", com.norvonix.draughtlabpro.R.layout.fragment_linescore_rating_item_instructions);
      sKeys.put("layout/fragment_login_0", com.norvonix.draughtlabpro.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_footer_0", com.norvonix.draughtlabpro.R.layout.fragment_login_footer);
      sKeys.put("layout/fragment_login_forgot_password_0", com.norvonix.draughtlabpro.R.layout.fragment_login_forgot_password);
      sKeys.put("layout/fragment_login_register_0", com.norvonix.draughtlabpro.R.layout.fragment_login_register);
      sKeys.put("layout/fragment_login_reset_password_0", com.norvonix.draughtlabpro.R.layout.fragment_login_reset_password);
      sKeys.put("layout/fragment_p_chart_item_chart_0", com.norvonix.draughtlabpro.R.layout.fragment_p_chart_item_chart);
      sKeys.put("layout/fragment_p_chart_item_tasting_0", com.norvonix.draughtlabpro.R.layout.fragment_p_chart_item_tasting);
      sKeys.put("layout/fragment_p_chart_item_tasting_header_0", com.norvonix.draughtlabpro.R.layout.fragment_p_chart_item_tasting_header);
      sKeys.put("layout/fragment_panel_edit_item_header_0", com.norvonix.draughtlabpro.R.layout.fragment_panel_edit_item_header);
      sKeys.put("layout/fragment_panel_edit_item_sample_0", com.norvonix.draughtlabpro.R.layout.fragment_panel_edit_item_sample);
      sKeys.put("layout/fragment_panel_item_header_0", com.norvonix.draughtlabpro.R.layout.fragment_panel_item_header);
      sKeys.put("layout/fragment_panel_item_sample_0", com.norvonix.draughtlabpro.R.layout.fragment_panel_item_sample);
      sKeys.put("layout/fragment_rated_flavor_details_item_user_0", com.norvonix.draughtlabpro.R.layout.fragment_rated_flavor_details_item_user);
      sKeys.put("layout/fragment_rated_release_details_item_user_0", com.norvonix.draughtlabpro.R.layout.fragment_rated_release_details_item_user);
      sKeys.put("layout/fragment_release_individual_results_item_category_0", com.norvonix.draughtlabpro.R.layout.fragment_release_individual_results_item_category);
      sKeys.put("layout/fragment_release_individual_results_item_exclude_0", com.norvonix.draughtlabpro.R.layout.fragment_release_individual_results_item_exclude);
      sKeys.put("layout/fragment_release_rating_0", com.norvonix.draughtlabpro.R.layout.fragment_release_rating);
      sKeys.put("layout/fragment_release_rating_page_0", com.norvonix.draughtlabpro.R.layout.fragment_release_rating_page);
      sKeys.put("layout/fragment_release_results_description_0", com.norvonix.draughtlabpro.R.layout.fragment_release_results_description);
      sKeys.put("layout/fragment_release_results_item_comment_0", com.norvonix.draughtlabpro.R.layout.fragment_release_results_item_comment);
      sKeys.put("layout/fragment_release_results_item_comment_header_0", com.norvonix.draughtlabpro.R.layout.fragment_release_results_item_comment_header);
      sKeys.put("layout/fragment_release_results_item_overall_0", com.norvonix.draughtlabpro.R.layout.fragment_release_results_item_overall);
      sKeys.put("layout/fragment_release_results_item_tab_bar_0", com.norvonix.draughtlabpro.R.layout.fragment_release_results_item_tab_bar);
      sKeys.put("layout/fragment_results_tasting_settings_0", com.norvonix.draughtlabpro.R.layout.fragment_results_tasting_settings);
      sKeys.put("layout/fragment_taster_list_item_user_0", com.norvonix.draughtlabpro.R.layout.fragment_taster_list_item_user);
      sKeys.put("layout/fragment_tasting_add_edit_0", com.norvonix.draughtlabpro.R.layout.fragment_tasting_add_edit);
      sKeys.put("layout/fragment_tasting_add_edit_test_entry_0", com.norvonix.draughtlabpro.R.layout.fragment_tasting_add_edit_test_entry);
      sKeys.put("layout/fragment_tastings_item_sample_0", com.norvonix.draughtlabpro.R.layout.fragment_tastings_item_sample);
      sKeys.put("layout/fragment_tenants_item_tenant_0", com.norvonix.draughtlabpro.R.layout.fragment_tenants_item_tenant);
      sKeys.put("layout/fragment_training_dashboard_0", com.norvonix.draughtlabpro.R.layout.fragment_training_dashboard);
      sKeys.put("layout/fragment_training_dashboard_item_common_0", com.norvonix.draughtlabpro.R.layout.fragment_training_dashboard_item_common);
      sKeys.put("layout/fragment_training_edit_item_attribute_0", com.norvonix.draughtlabpro.R.layout.fragment_training_edit_item_attribute);
      sKeys.put("layout/fragment_training_edit_item_header_0", com.norvonix.draughtlabpro.R.layout.fragment_training_edit_item_header);
      sKeys.put("layout/fragment_training_rating_attribute_selector_item_attribute_0", com.norvonix.draughtlabpro.R.layout.fragment_training_rating_attribute_selector_item_attribute);
      sKeys.put("layout/fragment_training_rating_attribute_selector_item_header_0", com.norvonix.draughtlabpro.R.layout.fragment_training_rating_attribute_selector_item_header);
      sKeys.put("layout/fragment_training_rating_item_attribute_0", com.norvonix.draughtlabpro.R.layout.fragment_training_rating_item_attribute);
      sKeys.put("layout/fragment_training_rating_item_header_0", com.norvonix.draughtlabpro.R.layout.fragment_training_rating_item_header);
      sKeys.put("layout/fragment_training_results_details_header_page_attribute_0", com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_header_page_attribute);
      sKeys.put("layout/fragment_training_results_details_header_page_user_0", com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_header_page_user);
      sKeys.put("layout/fragment_training_results_details_item_attribute_0", com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_item_attribute);
      sKeys.put("layout/fragment_training_results_details_item_header_0", com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_item_header);
      sKeys.put("layout/fragment_training_results_details_item_user_0", com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_item_user);
      sKeys.put("layout/fragment_training_results_details_item_user_header_my_results_0", com.norvonix.draughtlabpro.R.layout.fragment_training_results_details_item_user_header_my_results);
      sKeys.put("layout/fragment_training_results_overview_item_attribute_0", com.norvonix.draughtlabpro.R.layout.fragment_training_results_overview_item_attribute);
      sKeys.put("layout/fragment_training_results_overview_item_header_0", com.norvonix.draughtlabpro.R.layout.fragment_training_results_overview_item_header);
      sKeys.put("layout/fragment_training_results_overview_item_tab_bar_0", com.norvonix.draughtlabpro.R.layout.fragment_training_results_overview_item_tab_bar);
      sKeys.put("layout/fragment_training_results_overview_item_user_0", com.norvonix.draughtlabpro.R.layout.fragment_training_results_overview_item_user);
      sKeys.put("layout/fragment_user_profile_0", com.norvonix.draughtlabpro.R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_user_profile_change_password_0", com.norvonix.draughtlabpro.R.layout.fragment_user_profile_change_password);
      sKeys.put("layout/fragment_user_profile_edit_0", com.norvonix.draughtlabpro.R.layout.fragment_user_profile_edit);
      sKeys.put("layout/fragment_user_profile_header_0", com.norvonix.draughtlabpro.R.layout.fragment_user_profile_header);
      sKeys.put("layout/linescore_results_attribute_rating_0", com.norvonix.draughtlabpro.R.layout.linescore_results_attribute_rating);
      sKeys.put("layout/linescore_results_attributes_header_0", com.norvonix.draughtlabpro.R.layout.linescore_results_attributes_header);
      sKeys.put("layout/tag_completion_entry_0", com.norvonix.draughtlabpro.R.layout.tag_completion_entry);
      sKeys.put("layout/tag_completion_show_less_0", com.norvonix.draughtlabpro.R.layout.tag_completion_show_less);
      sKeys.put("layout/tag_completion_show_more_0", com.norvonix.draughtlabpro.R.layout.tag_completion_show_more);
      // This is the 172nd entry, one per internal id, so every layout that getDataBinder can build
      // also resolves in getLayoutId.
      sKeys.put("layout/tag_completion_token_0", com.norvonix.draughtlabpro.R.layout.tag_completion_token);
    }
  }
}
