/*
 * Shows the tastings of one panel in a swipe-to-refresh list and opens a rating screen for
 * whichever tasting the user picks. A PanelViewModel scoped to the hosting activity holds the
 * panel, its load state and the search query; this fragment observes it, feeds the list adapter,
 * and passes refreshes and search text back to it. Picking a tasting calls loadTasting, which
 * opens an existing or a new rating with a request code for each test type. onActivityResult uses
 * that code to read the saved rating back, add the user as a taster, and optionally go straight to
 * the next tasting.
 */
package com.norvonix.draughtlabpro.fragments.panels

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface
import com.norvonix.draughtlabpro.components.utility.setupActionBarSearchView
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.FragmentTransitionAnimations
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.describe.rating.DescribeRating
import com.norvonix.draughtlabpro.models.tastings.describe.tasting.DescribeTasting
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.DescriptiveAnalysisRating
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.tasting.DescriptiveAnalysisTasting
import com.norvonix.draughtlabpro.models.tastings.hedonic.rating.HedonicRating
import com.norvonix.draughtlabpro.models.tastings.hedonic.tasting.HedonicTasting
import com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRating
import com.norvonix.draughtlabpro.models.tastings.linescore.tasting.LineScoreTasting
import com.norvonix.draughtlabpro.models.tastings.release.rating.ReleaseRating
import com.norvonix.draughtlabpro.models.tastings.release.tasting.ReleaseTasting
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService

class PanelFragment : CoordinatorLayoutFragment(), BackButtonHandlerInterface {

  companion object {

    private const val BUNDLE_PANEL_ID = "PanelId"

    /**
     * Builds the argument bundle that onCreate reads the panel id from.
     */
    @NonNull
    fun newInstanceArgs(@NonNull panelId: String): Bundle {
      val args = Bundle()
      args.putString(BUNDLE_PANEL_ID, panelId)
      return args
    }

    /**
     * Extra key under which onBackPressed returns the current panel to the previous screen.
     */
    const val RESULT_PANEL = "Panel"

    /**
     * Each request code pairs one rating screen with the onActivityResult branch that reads its
     * matching parcelable extra, so the five values must stay distinct.
     */
    private const val REQUEST_CODE_DESCRIBE_RATING_SAVED: Int = 1
    private const val REQUEST_CODE_RELEASE_RATING_SAVED: Int = 2
    private const val REQUEST_CODE_HEDONIC_RATING_SAVED: Int = 3
    private const val REQUEST_CODE_DESCRIPTIVE_ANALYSIS_RATING_SAVED: Int = 4
    private const val REQUEST_CODE_LINESCORE_RATING_SAVED: Int = 5

    /**
     * Boolean extra a rating result may set to ask onActivityResult to open the following tasting
     * right away.
     */
    const val BUNDLE_GO_TO_NEXT_TEST = "PanelNextTest"
  }

  /**
   * Set in onCreate before any view or menu callback uses it.
   */
  private lateinit var viewModel: PanelViewModel

  /**
   * Kept across view re-creation so onCreateView builds the adapter only once and reattaches it
   * afterwards.
   */
  private var recyclerViewAdapter: PanelRecyclerViewAdapter? = null

  override fun onCreate(@Nullable savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onCreateView's sibling onCreateOptionsMenu is never called and the search
    // field never appears.
    setHasOptionsMenu(true)

    // The model is scoped to the activity, so its state outlives this fragment. init runs only
    // when the stored id or mode differs: coming back to panel "A" in TASTINGS mode keeps the
    // loaded data, while opening panel "B" reinitialises. A missing id becomes an empty string,
    // and with no arguments at all init is skipped.
    viewModel =
      ViewModelProvider(requireActivity())[PanelViewModel::class.java].also { viewModel ->
        arguments?.let { bundle ->
          val panelId = bundle.getString(BUNDLE_PANEL_ID) ?: ""

          if (viewModel.panelId != panelId || viewModel.viewMode != ResultsViewMode.TASTINGS)
            viewModel.init(panelId, ResultsViewMode.TASTINGS)
        }
      }

  }

  override fun onCreateView(
    @NonNull inflater: LayoutInflater,
    @Nullable container: ViewGroup?,
    @Nullable savedInstanceState: Bundle?
  ): View {
    setActionBarTitle(R.string.panel_title)

    val swipeRefreshLayout = inflater.inflate(
      R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh,
      container,
      false
    ) as SwipeRefreshLayout

    // The spinner shows only while loading with data already present, so a first load with no data
    // shows none. Every ERROR emission shows the snackbar again.
    viewModel.panelObservable.observe(viewLifecycleOwner) { result ->
      swipeRefreshLayout.isRefreshing =
        result.data != null && result.status == Resource.Status.LOADING

      if (result.status == Resource.Status.ERROR)
        SnackbarHelper.show(activity, R.string.error_panel_loading)
    }

    // The resource array is spread into the varargs colour parameter.
    swipeRefreshLayout.setColorSchemeColors(
      *swipeRefreshLayout.resources.getIntArray(R.array.colorArraySwipeRefresh)
    )

    // Refresh only asks the model to reload; the spinner state then follows the observer above.
    swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }


    (swipeRefreshLayout.findViewById<View>(R.id.recycler_view) as RecyclerView?)?.let { recyclerView ->
      recyclerView.setHasFixedSize(true)
      recyclerView.layoutManager = LinearLayoutManager(swipeRefreshLayout.context)
      // Reuses the adapter kept in the field when the view is rebuilt, so only the first view
      // creates it.
      if (recyclerViewAdapter == null)
        recyclerViewAdapter = createRecyclerViewAdapter()
      recyclerView.adapter = recyclerViewAdapter
    }

    return swipeRefreshLayout
  }

  /**
   * Nothing happens unless the panel is loaded, a user is signed in, the fragment has a context
   * and a result intent exists. On RESULT_OK each branch reads the rating under the extra named
   * after its class and adds the current user as a taster of that tasting.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    val loginUser = SessionsService.currentUser

    val context = context

    viewModel.panel?.let { panel ->

      if (loginUser != null && context != null && data != null) {
        // Stays null when the result was not OK, the code is unknown or the extra is missing,
        // which keeps the next-test step below from running.
        var tastingId: String? = null
        when (requestCode) {
          REQUEST_CODE_DESCRIBE_RATING_SAVED -> {
            if (resultCode == Activity.RESULT_OK) {
              val rating: DescribeRating? = data.getParcelableExtra("DescribeRating")
              rating?.let {
                tastingId = rating.tastingId
                viewModel.addTasterToTasting(
                  rating.tastingId,
                  Taster(loginUser.id, loginUser.name, false, false)
                )
              }
            }
          }
          REQUEST_CODE_RELEASE_RATING_SAVED -> {
            if (resultCode == Activity.RESULT_OK) {
              val rating: ReleaseRating? = data.getParcelableExtra("ReleaseRating")
              rating?.let {
                tastingId = rating.tastingId
                viewModel.addTasterToTasting(
                  rating.tastingId,
                  Taster(loginUser.id, loginUser.name, false, false)
                )
              }
            }
          }
          REQUEST_CODE_HEDONIC_RATING_SAVED -> {
            if (resultCode == Activity.RESULT_OK) {
              val rating: HedonicRating? = data.getParcelableExtra("HedonicRating")
              rating?.let {
                tastingId = rating.tastingId
                viewModel.addTasterToTasting(
                  rating.tastingId,
                  Taster(loginUser.id, loginUser.name, false, false)
                )
              }
            }
          }
          REQUEST_CODE_DESCRIPTIVE_ANALYSIS_RATING_SAVED -> {
            if (resultCode == Activity.RESULT_OK) {
              val rating: DescriptiveAnalysisRating? =
                data.getParcelableExtra("DescriptiveAnalysisRating")
              rating?.let {
                tastingId = rating.tastingId
                viewModel.addTasterToTasting(
                  rating.tastingId,
                  Taster(loginUser.id, loginUser.name, false, false)
                )
              }
            }
          }
          REQUEST_CODE_LINESCORE_RATING_SAVED -> {
            if (resultCode == Activity.RESULT_OK) {
              val rating: LineScoreRating? = data.getParcelableExtra("LineScoreRating")
              rating?.let {
                tastingId = rating.tastingId
                viewModel.addTasterToTasting(
                  rating.tastingId,
                  Taster(loginUser.id, loginUser.name, false, false)
                )
              }
            }
          }
        }

        // Checked after the when, so a next-test request is only followed when a rating was
        // actually read for this result.
        if (data.getBooleanExtra(BUNDLE_GO_TO_NEXT_TEST, false) && tastingId != null) {
          goToNextTest(tastingId!!)
        }
      }

    }
  }

  /**
   * Asks the model for the tasting after the given id. It returns the tasting with its list
   * position, or null, in which case nothing opens.
   */
  private fun goToNextTest(tastingId: String) {

    val nextTasting = viewModel.nextTasting(tastingId)

    nextTasting?.let {
      // Passing true makes loadTasting use the slide animation with no exit transition.
      loadTasting(it.first, it.second, true)
    }

  }

  /**
   * Returns true and hands the panel back only once a panel is loaded. Otherwise false leaves back
   * handling to the caller.
   */
  override fun onBackPressed(): Boolean {

    viewModel.panel?.let {
      val intent = Intent()
      intent.putExtra(RESULT_PANEL, it)
      navigation().navigateBackWithResult(
        this,
        Activity.RESULT_OK,
        intent
      )
      return true
    }

    return false
  }

  /**
   * Adds the search action to the action bar and ties its text to the model's query.
   */
  override fun onCreateOptionsMenu(@NonNull menu: Menu, @NonNull inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.common_menu_search, menu)

    menu.setupActionBarSearchView(
      R.id.search,
      null,
      object : SearchView.OnQueryTextListener {
        // Returning false lets the SearchView apply its default submit handling; filtering is
        // already driven by text changes.
        override fun onQueryTextSubmit(query: String): Boolean {
          return false
        }

        // Every keystroke updates the query, including clearing it to an empty string.
        override fun onQueryTextChange(newText: String): Boolean {
          viewModel.query = newText
          return true
        }
      }
    )
  }

  /**
   * The adapter is an anonymous subclass showing AVAILABLE tastings; its only override sends a tap
   * to loadTasting with the tapped row's position.
   */
  private fun createRecyclerViewAdapter(): PanelRecyclerViewAdapter {
    return object :
      PanelRecyclerViewAdapter(this@PanelFragment,
        requireContext(),
        viewModel,
        TastingDisplayMode.AVAILABLE) {

      override fun selectTasting(tasting: Tasting, listPosition: Int) {
        loadTasting(tasting, listPosition)
      }
    }
  }

  /**
   * goToNextTest only selects the animation; the request codes are the same as for a tap, so
   * results come back through the same onActivityResult branches.
   */
  private fun loadTasting(tasting: Tasting, listPosition: Int, goToNextTest: Boolean = false ) {
    //open test
    val transitions = if( goToNextTest ) FragmentTransitionAnimations.SLIDE_ANIMATIONS_NO_EXIT else null
    // Each branch casts to the subclass matching the test type, so a tasting's type must agree
    // with its class. Types without a branch open nothing.
    when (tasting.type) {
      TestType.DESCRIBE -> {
        val describeTasting = tasting as DescribeTasting
        // A user who already rated this tasting reopens the existing rating by id. Anyone else,
        // including a null id when no one is signed in, gets a new rating built from the tasting.
        if (describeTasting.isTaster(SessionsService.currentUser?.id)) {
          navigation().navigateToExistingDescribeRating(
            describeTasting.id,
            listPosition,
            this,
            REQUEST_CODE_DESCRIBE_RATING_SAVED,
            transitions
          )
        } else {
          // The new rating carries the tasting id, brand, blind and hide-tags flags, batch, sample
          // and tags from the tasting.
          val newRating = DescribeRating(
            describeTasting.id,
            describeTasting.brand,
            describeTasting.isBlind,
            describeTasting.isHideTags,
            describeTasting.batchId,
            describeTasting.sampleId,
            describeTasting.tags
          )
          navigation().navigateToNewDescribeRating(
            newRating,
            listPosition,
            this,
            REQUEST_CODE_DESCRIBE_RATING_SAVED,
            transitions
          )
        }
      }
      TestType.RELEASE -> {
        val releaseTasting = tasting as ReleaseTasting
        if (releaseTasting.isTaster(SessionsService.currentUser?.id)) {
          navigation().navigateToExistingReleaseRating(
            releaseTasting.id,
            listPosition,
            this,
            REQUEST_CODE_RELEASE_RATING_SAVED,
            transitions
          )
        } else {
          // The new release rating copies the tasting's baseline and test metadata.
          val newRating = ReleaseRating(
            releaseTasting.id,
            releaseTasting.brand,
            releaseTasting.baseline,
            releaseTasting.testMetaData
          )
          navigation().navigateToNewReleaseRating(
            newRating,
            listPosition,
            this,
            REQUEST_CODE_RELEASE_RATING_SAVED,
            transitions
          )
        }
      }
      TestType.HEDONIC -> {
        val hedonicTasting = tasting as HedonicTasting
        if (hedonicTasting.isTaster(SessionsService.currentUser?.id)) {
          navigation().navigateToExistingHedonicRating(
            hedonicTasting.id,
            listPosition,
            this,
            REQUEST_CODE_HEDONIC_RATING_SAVED,
            transitions
          )
        } else {
          // The new hedonic rating needs only the id, brand and test metadata.
          val newRating = HedonicRating(
            hedonicTasting.id,
            hedonicTasting.brand,
            hedonicTasting.testMetaData
          )
          navigation().navigateToNewHedonicRating(
            newRating,
            listPosition,
            this,
            REQUEST_CODE_HEDONIC_RATING_SAVED,
            transitions
          )
        }
      }
      TestType.DESCRIPTIVE_ANALYSIS -> {
        val descriptiveAnalysisTasting = tasting as DescriptiveAnalysisTasting
        if (descriptiveAnalysisTasting.isTaster(SessionsService.currentUser?.id)) {
          navigation().navigateToExistingDescriptiveAnalysisRating(
            descriptiveAnalysisTasting.id,
            listPosition,
            this,
            REQUEST_CODE_DESCRIPTIVE_ANALYSIS_RATING_SAVED,
            transitions
          )
        } else {
          // Besides the describe fields, this rating also takes the excluded flag and the scaled
          // baseline.
          val newRating = DescriptiveAnalysisRating(
            descriptiveAnalysisTasting.id,
            descriptiveAnalysisTasting.brand,
            descriptiveAnalysisTasting.isBlind,
            descriptiveAnalysisTasting.isHideTags,
            descriptiveAnalysisTasting.isExcluded,
            descriptiveAnalysisTasting.scaledBaseline,
            descriptiveAnalysisTasting.batchId,
            descriptiveAnalysisTasting.sampleId,
            descriptiveAnalysisTasting.tags
          )
          navigation().navigateToNewDescriptiveAnalysisRating(
            newRating,
            listPosition,
            this,
            REQUEST_CODE_DESCRIPTIVE_ANALYSIS_RATING_SAVED,
            transitions
          )
        }
      }
      TestType.LINESCORE -> {
        val lineScoreTasting = tasting as LineScoreTasting
        if (lineScoreTasting.isTaster(SessionsService.currentUser?.id)) {
          // Line-score navigation also needs the template name, both for an existing rating and
          // for a new one.
          navigation().navigateToExistingLineScoreRating(
            lineScoreTasting.id,
            lineScoreTasting.template.name,
            listPosition,
            this,
            REQUEST_CODE_LINESCORE_RATING_SAVED,
            transitions
          )
        } else {
          // The full template goes into the new rating as well as its name to the navigator.
          val newRating = LineScoreRating(
            lineScoreTasting.id,
            lineScoreTasting.brand,
            lineScoreTasting.template,
            lineScoreTasting.testMetaData
          )
          navigation().navigateToNewLineScoreRating(
            lineScoreTasting.template.name,
            newRating,
            listPosition,
            this,
            REQUEST_CODE_LINESCORE_RATING_SAVED,
            transitions
          )
        }
      }
      else -> {
      }
    }
  }
}
