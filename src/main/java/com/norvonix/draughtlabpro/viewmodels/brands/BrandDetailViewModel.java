/*
 * Builds the three binding models of a brand detail screen (header, written description and scaled
 * description) from a brand and the session's current tenant, then lets callers push newer data
 * into them. A tap on the header image is routed to showImageOverlay, which each subclass
 * supplies. setBrand refreshes only the header, while setWrittenBaseline and setScaledBaseline
 * fill the two description sections once their baselines arrive, or mark them as having none when
 * given null.
 */
package com.norvonix.draughtlabpro.viewmodels.brands;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandScaledDescriptionBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel;
import com.norvonix.draughtlabpro.models.brand.Baseline;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.tenant.UserTenant;
import com.norvonix.draughtlabpro.services.SessionsService;

public abstract class BrandDetailViewModel extends BaseObservable {

    public final CommonItemBrandHeaderBindingModel mCommonItemBrandHeaderBindingModel;
    public final CommonItemBrandWrittenDescriptionBindingModel mCommonItemBrandWrittenDescriptionBindingModel;
    public final CommonItemBrandScaledDescriptionBindingModel mCommonItemBrandScaledDescriptionBindingModel;

    public BrandDetailViewModel(Context context, Brand brand) {
        // The tenant is read once, here; its baseline settings fix whether the overall description
        // row shows for the life of this instance.
        UserTenant tenant = SessionsService.Companion.getCurrentTenant();

        // The click handler captures the constructor's brand, so the overlay opens that brand's
        // image URI even after setBrand supplies another brand.
        mCommonItemBrandHeaderBindingModel = new CommonItemBrandHeaderBindingModel(context, brand) {
            @Override
            public void onBrandImageClicked() {
                showImageOverlay(brand.getImage());
            }
        };
        // Both description sections start with help text and a loading state shown until a
        // baseline setter is called.
        mCommonItemBrandWrittenDescriptionBindingModel = new CommonItemBrandWrittenDescriptionBindingModel(context) {
            @Override
            public void onCreate(View view) {

            }

            @Override
            public void onEdit(Flavor.Category category) {

            }
        }
                .withShowHelpText()
                .withShowLoading()
                .withShowOverallDescription(tenant.getConfiguration().getBaselineSettings().getOverallDescriptionEnabled());
        // The scaled section is shown only when the brand reports that it has a scaled baseline.
        mCommonItemBrandScaledDescriptionBindingModel = new CommonItemBrandScaledDescriptionBindingModel() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onEdit() {

            }
        }
                .withShowHelpText()
                .withShowLoading()
                .withVisibility(brand.getHasScaledBaseline());
    }

    /**
     * Only the header follows the new brand; the description sections keep the settings and
     * visibility chosen in the constructor.
     */
    public final void setBrand(Brand brand) {
        mCommonItemBrandHeaderBindingModel.update(brand);
    }

    protected abstract void showImageOverlay(Uri uri);

    /**
     * A null baseline goes through setNoBaseline(false); otherwise the five texts are passed in
     * the order visual, aroma, taste, mouthfeel, overall.
     */
    public void setWrittenBaseline(Baseline baseline) {
        if (baseline == null) {
            mCommonItemBrandWrittenDescriptionBindingModel.setNoBaseline(false);
        } else {
            mCommonItemBrandWrittenDescriptionBindingModel.setDescribeWritten(
                    baseline.getVisualText(),
                    baseline.getAromaText(),
                    baseline.getTasteText(),
                    baseline.getMouthfeelText(),
                    baseline.getOverallText()
            );
        }
    }

    /**
     * A null baseline goes through setNoBaseline(false); otherwise the whole scaled baseline
     * object is handed over rather than separate texts.
     */
    public void setScaledBaseline(ScaledBaseline scaled) {
        if (scaled == null) {
            mCommonItemBrandScaledDescriptionBindingModel.setNoBaseline(false);
        } else {
            mCommonItemBrandScaledDescriptionBindingModel.setScaledBaseline(scaled);
        }
    }
}
