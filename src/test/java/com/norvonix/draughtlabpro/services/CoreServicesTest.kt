/*
 * Exercises the app's data services against the local backend, whose seeded data sits in store.
 * Each test logs in through CoreTest, builds a service and waits for its answer. Services that
 * report to a ServiceResult listener are read with call, and those that return LiveData<Resource>
 * are read with resource. Expected values are taken from store where they can be, so the checks
 * follow the seeded data.
 */
package com.norvonix.draughtlabpro.services

import com.norvonix.draughtlabpro.models.dashboard.Dashboard
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReport
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestGrouping
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.CoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreServicesTest : CoreTest() {

    @Test
    fun brandsArePagedWithTotalAndLastPage() {
        login()
        val service = BrandsService(app)

        val first = resource(service.queryBrands("", emptySet(), emptySet(), 0, 2))
        val last = resource(service.queryBrands("", emptySet(), emptySet(), 4, 2))

        // The total must cover only the stored brands of tenant t-harbour-a00001, where the
        // logged-in user works here, not every brand in store.
        val harbourBrands = store.brands.values.count { it["tenantId"].asString == "t-harbour-a00001" }
        assertEquals(2, first.size)
        assertEquals(harbourBrands, first.total)
        // With a page size of 2 the first page is not the last, while the request with 4 as its
        // fourth argument is expected to reach the end.
        assertFalse(first.isLastPage)
        assertTrue(last.isLastPage)
        assertTrue((first + last).none { brand -> first.count { it.id == brand.id } > 1 })
    }

    @Test
    fun flavorMapsSyncIntoTheLocalDatabase() {
        login()
        val service = FlavorMapService()

        service.refreshAllMaps()
        // refreshAllMaps returns before the sync has written to the local database, so the test
        // polls it, idling the main looper, until the beer map is there.
        Backend.await { service.getAllMapsBlocking().any { it.id == "beer" } }

        assertEquals(setOf("beer", "hops", "malt", ""), service.getAllMapsBlocking().map { it.id }.toSet())
        val beer = service.getFlavorMapBlocking(KnownFlavorMapType.flavorMapIdForTraining)
        assertEquals(53, beer.trainingFlavors.size)
    }

    @Test
    fun aMapChangedOnTheServerIsReadAnewAfterTheSync() {
        login()
        val service = FlavorMapService()
        service.refreshAllMaps()
        Backend.await { service.getAllMapsBlocking().any { it.id == "malt" } }
        assertEquals("Malt", service.getFlavorMapBlocking("malt").name)

        // Edits the server's copy while holding the store's lock, as the server reads store on its
        // own thread, and raises the map's version by one along with the new name.
        synchronized(store) { store.flavorMaps["malt"]!!.apply { addProperty("name", "Malt and Grain"); addProperty("version", get("version").asInt + 1) } }
        service.refreshAllMaps()
        // Waits on the new name rather than on the id, since the map with the old name already
        // matches any id check.
        Backend.await { service.getAllMapsBlocking().any { it.name == "Malt and Grain" } }
        assertEquals("Malt and Grain", service.getFlavorMapBlocking("malt").name)
    }

    @Test
    fun dashboardAndAvailableTastingsComeFromTheStoredTastings() {
        login()

        val dashboard: Dashboard = call { DashboardService(app).query(it) }
        val available: List<Tasting>? = call { TastingsService(app).queryAvailable(TestGrouping.ALL, it) }

        // The dashboard's count for ALL must equal the number of tastings listed for the same
        // grouping.
        assertEquals(available!!.size, dashboard.availableTastingsCounts[TestGrouping.ALL])
        assertTrue(available.any { it.type == TestType.PANEL })
    }

    @Test
    fun resultsOfEachTestTypeAreReadBack() {
        login()

        // Each id names a seeded closed tasting; describe, release, training and the p-chart
        // answer through a listener, the others through LiveData, hence the mix of call and
        // resource.
        val describe: DescribeResults = call { DescribeTastingsService(app).getResults("d-closed", it) }
        val release: ReleaseResults? = call { ReleaseTastingsService(app).getResults("r-closed", it) }
        val hedonic = resource(HedonicTastingsService(app).getResults("h-closed"))
        val lineScore = resource(LineScoreTastingService(app).getResults("ls-closed"))
        val analysis = resource(DescriptiveAnalysisTastingsService(app).getResults("da-closed"))
        val training: TrainingResults? = call { TrainingTastingsService(app).getResults("tr-closed", it) }
        val report: ReleaseReport = call { PChartService(app).getPChart("b-lager-c00001", it) }

        assertEquals("d-closed", describe.id)
        assertTrue(describe.aromas.mIndividual.isNotEmpty())
        assertEquals("r-closed", release!!.id)
        assertEquals(store.ratingsOf("h-closed").size, hedonic.ratings.size)
        // the mean is of the scores the results show (HedonicScale.toDomainValue), not of the step index
        assertEquals(hedonic.ratings.map { hedonic.scale.toDomainValue(hedonic.scale.getValue(it.value)) }.average(), hedonic.mean, 1e-9)
        assertEquals("ls-closed", lineScore.tasting.id)
        assertEquals("da-closed", analysis.tasting.id)
        // ratings stored on 0..900, the aggregate on the tenant's 0..9 scale: Clarity 700, 800, 900
        assertEquals(8.0, analysis.aggregate.first { it.attribute.name == "Clarity" }.mean, 1e-9)
        assertEquals("tr-closed", training!!.mId)
        assertTrue(report.points.isNotEmpty())
    }

    @Test
    fun aRatingIsEncodedStoredAndReadBack() {
        login()
        val service = HedonicTastingsService(app)
        val rating = resource(service.getRating("h-open"))

        // Step 6 of the scale is set; the check on the raw store below shows the server keeps the
        // step index itself, which the service reads back as index 6 with the comment.
        rating.intensity = rating.scale.getValue(6)
        rating.comment = "Juicy"
        resource(service.saveRating(rating))
        val again = resource(service.getRating("h-open"))

        assertEquals(6, store.rating("h-open", "u-owner-b00001")["value"].asInt)
        assertEquals(6, again.intensity.mIndex)
        assertEquals("Juicy", again.comment)
    }
}
