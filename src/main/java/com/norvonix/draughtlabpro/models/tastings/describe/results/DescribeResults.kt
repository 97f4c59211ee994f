/*
 * Bundles a describe tasting with one AggregateResults for each of four flavor categories and
 * carries it through an Android Parcel. The tasting fields are written and read first, using the
 * layout from DescribeTasting. The four result sets follow in a fixed order: visuals, aromas,
 * tastes, mouthfeels. getResultsByCategory looks up one result set by Flavor.Category.
 */
package com.norvonix.draughtlabpro.models.tastings.describe.results

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.tasting.TastingMetaData
import com.norvonix.draughtlabpro.models.tasting.TastingMetaDataImpl
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tasting.TestMetaDataImpl
import com.norvonix.draughtlabpro.models.tastings.describe.tasting.DescribeTasting

/**
 * The tasting id, brand and both metadata objects pass to DescribeTasting unchanged; the four
 * non-null result sets are the only state this class adds.
 */
class DescribeResults(
    tastingId: String,
    brand: Brand,
    testMetaData: TestMetaData,
    tastingMetaData: TastingMetaData,
    val visuals: AggregateResults,
    val aromas: AggregateResults,
    val tastes: AggregateResults,
    val mouthfeels: AggregateResults,
) : DescribeTasting(
    tastingId,
    brand,
    testMetaData,
    tastingMetaData
) {

    // Reads the DescribeTasting part first, in the order DescribeTasting writes it
    private constructor(parcel: Parcel) : this(
        tastingId = parcel.readString()!!,
        brand = Brand.CREATOR.createFromParcel(parcel),
        testMetaData = TestMetaDataImpl(parcel),
        tastingMetaData = TastingMetaDataImpl(parcel),
        visuals = AggregateResults.CREATOR.createFromParcel(parcel),
        aromas = AggregateResults.CREATOR.createFromParcel(parcel),
        tastes = AggregateResults.CREATOR.createFromParcel(parcel),
        mouthfeels = AggregateResults.CREATOR.createFromParcel(parcel)
    )

    /**
     * The super call writes id, brand, test metadata and tasting metadata. The four result sets
     * then follow in the same order the private constructor reads them, so changing either side
     * alone misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        visuals.writeToParcel(parcel, flags)
        aromas.writeToParcel(parcel, flags)
        tastes.writeToParcel(parcel, flags)
        mouthfeels.writeToParcel(parcel, flags)
    }

    /**
     * Any Category value other than the four listed falls to the else branch, so callers must
     * handle a null result.
     */
    fun getResultsByCategory(category: Flavor.Category): AggregateResults? {
        return when (category) {
            Flavor.Category.VISUAL -> visuals
            Flavor.Category.AROMA -> aromas
            Flavor.Category.TASTE -> tastes
            Flavor.Category.MOUTHFEEL -> mouthfeels
            else -> null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescribeResults> = object : Parcelable.Creator<DescribeResults> {
            // Delegates to the private parcel constructor, which reads the DescribeTasting block
            // before the four result sets.
            override fun createFromParcel(source: Parcel): DescribeResults = DescribeResults(source)

            override fun newArray(size: Int): Array<DescribeResults?> = arrayOfNulls(size)
        }
    }

}
