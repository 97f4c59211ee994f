/*
 * Loads an image URI into an ImageView with Glide, showing a placeholder in the ImageView's slot
 * in its parent until the load succeeds. On first bind the parent and child index are recorded in
 * a GlideImageViewBindingAdapterState kept in the view tag; each bind then replaces whatever sits
 * at that index with either a TextCircleView alt label or a cached progress bar. When Glide
 * reports the resource ready, the listener swaps the ImageView back into the same index. A failed
 * or empty load leaves the placeholder showing.
 */
package com.norvonix.draughtlabpro.ui.bindings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norvonix.draughtlabpro.GlideApp;
import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.ui.views.TextCircleView;
import com.google.common.base.Strings;

public final class GlideImageViewBindingAdapter {

    private GlideImageViewBindingAdapter() {
    }

    /**
     * All attributes are optional. The boolean bound to imageCache skips both Glide's disk and
     * memory caches when true, and the listener bound to imageTint is used as the click listener
     * for the image and its alt circle.
     */
    @BindingAdapter(value = {
        "imageUri",
        "imageCache",
        "imageFitCenter",
        "imageCropCircle",
        "imageRoundedCorners",
        "imageAltCircle",
        "imageAltCircleColor",
        "imageAltTextColor",
        "imageAltTextSize",
        "imageAltTextFontFamily",
        "imageAltText",
        "imageTint"}, requireAll = false)
    public static void setImageUriWithAlt(final ImageView view,
                                             final Uri imageUri,
                                             boolean skipCache,
                                             boolean imageFitCenter,
                                             boolean imageCropCircle,
                                             boolean imageRoundedCorners,
                                             boolean imageAltCircle,
                                             Integer imageAltCircleColor,
                                             Integer imageAltTextColor,
                                             Float imageAltTextSize,
                                             String imageAltTextFontFamily,
                                             String imageAltText,
                                             View.OnClickListener onClickListener) {

        // The tag holds the slot for the view's lifetime; the click listener reaches the ImageView
        // only here, on first bind.
        GlideImageViewBindingAdapterState imgRegViewState = (GlideImageViewBindingAdapterState) view.getTag(R.id.glide_image_view_binding_adapter);
        if (imgRegViewState == null) {
            ViewGroup parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
            int index = parent == null ? -1 : parent.indexOfChild(view);
            imgRegViewState = new GlideImageViewBindingAdapterState(parent, index);
            view.setTag(R.id.glide_image_view_binding_adapter, imgRegViewState);
            if (onClickListener != null) {
                view.setOnClickListener(onClickListener);
            }
        }
        // Without a parent there is no slot to swap, so the bind logs an error and loads nothing.
        if (imgRegViewState.mParent == null) {
            AnalyticsService.INSTANCE.log(Log.ERROR, "setImageUri", "ImageView parent is null");
            return;
        }

        // Show the alt circle or a progress bar in place of the image until it has loaded
        imgRegViewState.mParent.removeViewAt(imgRegViewState.mIndex);
        if (imageAltCircle) {
            // A new alt circle is built on every bind and takes the ImageView's visibility and
            // layout params.
            imgRegViewState.mAltView = createAltCircleView(view.getContext(), imageAltCircleColor, imageAltTextColor, imageAltTextSize, imageAltTextFontFamily, imageAltText);
            imgRegViewState.mAltView.setVisibility(view.getVisibility());
            if (onClickListener != null) {
                imgRegViewState.mAltView.setOnClickListener(onClickListener);
            }
            imgRegViewState.mParent.addView(imgRegViewState.mAltView, imgRegViewState.mIndex, view.getLayoutParams());

        }
        else {
            // The progress bar is inflated once against the parent, kept in the state and reused
            // on later binds.
            if (imgRegViewState.mProgressView == null) {
                imgRegViewState.mProgressView = createProgressBar(view.getContext(), imgRegViewState.mParent);
            }
            if (imgRegViewState.mProgressView != null) {
                imgRegViewState.mProgressView.setVisibility(view.getVisibility());
            }
            imgRegViewState.mParent.addView(imgRegViewState.mProgressView, imgRegViewState.mIndex, view.getLayoutParams());
        }

        // With no URI, any pending Glide request for the view is cleared and the placeholder stays
        // in place.
        if (imageUri == null || Strings.isNullOrEmpty(imageUri.toString())) {
            Glide.with(view.getContext())
                    .clear(view);
            return;
        }

        RequestBuilder<Drawable> mBuilder = GlideApp.with(view.getContext())
                .load(imageUri)
                .diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(skipCache)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        AnalyticsService.INSTANCE.log(Log.ERROR, "setImageUri", "Error loading image: " + (model == null ? "null" : model.toString()));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        GlideImageViewBindingAdapterState imgRegViewState = (GlideImageViewBindingAdapterState) view.getTag(R.id.glide_image_view_binding_adapter);
                        if (imgRegViewState != null && imgRegViewState.mParent != null) {
                            imgRegViewState.mParent.removeViewAt(imgRegViewState.mIndex);
                            imgRegViewState.mParent.addView(view, imgRegViewState.mIndex);
                        }
                        return false;
                    }
                });
        if (imageCropCircle) {
            mBuilder = mBuilder.apply(RequestOptions.circleCropTransform());
        }
        if (imageRoundedCorners) {
            // RoundedCorners takes its radius in pixels, so corners are 20 px at every screen
            // density.
            mBuilder = mBuilder.apply(RequestOptions.bitmapTransform(new RoundedCorners(20)));
        }
        mBuilder = imageFitCenter ? mBuilder.apply(RequestOptions.fitCenterTransform()) : mBuilder;
        mBuilder.into(view);
    }

    /**
     * Inflated with the parent for layout params but not attached; the caller adds it.
     */
    private static ProgressBar createProgressBar(Context context, ViewGroup viewRoot) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return (ProgressBar) inflater.inflate(R.layout.image_view_loading, viewRoot, false);
    }

    /**
     * Only non-null arguments are applied, so omitted attributes keep TextCircleView's own
     * defaults.
     */
    private static TextCircleView createAltCircleView(Context context, Integer imageAltCircleColor, Integer imageAltTextColor, Float imageAltTextSize, String imageAltTextFontFamily, String altName) {
        TextCircleView view = new TextCircleView(context, null);
        if (imageAltCircleColor != null) {
            view.setFillColor(imageAltCircleColor);
        }
        if (imageAltTextColor != null) {
            view.setLabelTextColor(imageAltTextColor);
        }
        if (imageAltTextSize != null) {
            view.setLabelTextSize(imageAltTextSize);
        }
        if (altName != null) {
            view.setLabelText(altName);
        }
        if (imageAltTextFontFamily != null) {
            view.setLabelTypeface(imageAltTextFontFamily);
        }
        return view;
    }

}
