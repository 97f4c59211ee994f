package com.norvonix.draughtlabpro.fragments.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.NavigationDelegate;
import com.norvonix.draughtlabpro.databinding.FragmentAboutItemCopyrightBinding;
import com.norvonix.draughtlabpro.databinding.FragmentAboutItemElementBinding;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.about.AboutCopyrightViewModel;
import com.norvonix.draughtlabpro.viewmodels.about.AboutElementViewModel;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

import java.util.Arrays;

/**
 * This recycler view adapter is the adapter responsible for the about recycler view fragment contents.
 */
class AboutRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

	/**
	 * Section ids; the order they are listed in setSections fixes the row order, and each listed
	 * id needs a case in the switches below.
	 */
	private final static int SECTION_HEADER    = 0;
	private final static int SECTION_VERSION   = 1;
	private final static int SECTION_WEBSITE   = 2;
	private final static int SECTION_CONTACT   = 3;
	private final static int SECTION_RATE_US   = 4;
	private final static int SECTION_FACEBOOK  = 5;
	private final static int SECTION_TWITTER   = 6;
	private final static int SECTION_INSTAGRAM = 7;
	private final static int SECTION_LIBRARIES = 8;
	private final static int SECTION_COPYRIGHT = 9;

	/**
	 * Row kinds passed from getItemViewType to onCreateViewHolder; each one selects one layout.
	 */
	private final static int ITEM_TYPE_HEADER    = 0;
	private final static int ITEM_TYPE_ELEMENT   = 1;
	private final static int ITEM_TYPE_COPYRIGHT = 2;

	/**
	 * Used only by the libraries row to move to the libraries screen.
	 */
	private final NavigationDelegate mNavigation;

	/**
	 * Constructs a new instance of the adapter.
	 *
	 * @param navigation Used for navigation to other views.
	 */
	AboutRecyclerViewAdapter(NavigationDelegate navigation) {
		super();
		mNavigation = navigation;
		// Ten sections of one item give ten rows. An id added here without a case in
		// getItemViewType gets type -1, and onCreateViewHolder then throws.
		setSections(Arrays.asList(SECTION_HEADER, SECTION_VERSION, SECTION_WEBSITE, SECTION_CONTACT, SECTION_RATE_US, SECTION_FACEBOOK, SECTION_TWITTER, SECTION_INSTAGRAM, SECTION_LIBRARIES, SECTION_COPYRIGHT));
	}

	@Override
	protected int getItemViewType(Location location) {
		switch(location.mSection) {
			case SECTION_HEADER:    return ITEM_TYPE_HEADER;
			case SECTION_VERSION:   return ITEM_TYPE_ELEMENT;
			case SECTION_WEBSITE:   return ITEM_TYPE_ELEMENT;
			case SECTION_CONTACT:   return ITEM_TYPE_ELEMENT;
			case SECTION_RATE_US:   return ITEM_TYPE_ELEMENT;
			case SECTION_FACEBOOK:  return ITEM_TYPE_ELEMENT;
			case SECTION_TWITTER:   return ITEM_TYPE_ELEMENT;
			case SECTION_INSTAGRAM: return ITEM_TYPE_ELEMENT;
			case SECTION_LIBRARIES: return ITEM_TYPE_ELEMENT;
			case SECTION_COPYRIGHT: return ITEM_TYPE_COPYRIGHT;
		}
		// Reached only for a section with no case; onCreateViewHolder rejects -1 with
		// IllegalArgumentException.
		return -1;
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch(viewType) {
			// Each configure method casts holder.getBinding() to the binding class of the layout
			// inflated here, so a layout and its type must stay paired.
			case ITEM_TYPE_HEADER:    return new BindingViewHolder(inflater.inflate(R.layout.fragment_about_item_header, parent, false));
			case ITEM_TYPE_ELEMENT:   return new BindingViewHolder(inflater.inflate(R.layout.fragment_about_item_element, parent, false));
			case ITEM_TYPE_COPYRIGHT: return new BindingViewHolder(inflater.inflate(R.layout.fragment_about_item_copyright, parent, false));
		}
		throw new IllegalArgumentException("Unsupported viewType");
	}

	@Override
	protected int getItemCount(int section) {
		// Only the section, never a position inside it, decides what a row shows.
		return 1; // Every section has one and only one item.
	}

	@Override
	protected void onBindViewHolder(final BindingViewHolder holder, Location location) {
		// Header rows have no case and are shown exactly as inflated, with no model.
		switch(holder.getItemViewType()) {
			case ITEM_TYPE_ELEMENT:   configureAboutElementViewHolder(holder, location); break;
			case ITEM_TYPE_COPYRIGHT: configureAboutCopyrightViewHolder(holder); break;
		}
	}

	/**
	 * Configures the about element view holder display based upon the specified location.
	 *
	 * @param holder   The element view holder.
	 * @param location The location from which the display retrieve specific data regarding the element.
	 */
	private void configureAboutElementViewHolder(final BindingViewHolder holder, Location location) {
		// The cast holds because only ITEM_TYPE_ELEMENT rows, inflated from
		// fragment_about_item_element, are sent here.
		final FragmentAboutItemElementBinding binding = (FragmentAboutItemElementBinding) holder.getBinding();
		final Context                         context = binding.getRoot().getContext();

		final AboutElementViewModel model;
		switch (location.mSection) {
			case SECTION_VERSION: {
				// The version label is a fixed string literal, so it changes only when this line
				// does; this row has no icon, and selecting it does nothing.
				model = new AboutElementViewModel(context, R.string.about_label_version, "3.19.1 (114) ") {
					@Override
					public void onSelect(View view) {
						// Do nothing.
					}
				};
				break;
			}
			case SECTION_WEBSITE: {
				final IconicsDrawable icon = new IconicsDrawable(context).icon(MaterialDesignIconic.Icon.gmi_link).colorRes(R.color.textColorPrimary);
				model = new AboutElementViewModel(context, icon, R.string.about_label_website, null) {
					@Override
					public void onSelect(View view) {
						final Uri    uri    = new Uri.Builder().scheme(view.getContext().getString(R.string.url_www_scheme)).encodedAuthority(view.getContext().getString(R.string.url_www_hostname)).build();
						final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						view.getContext().startActivity(intent);
					}
				};
				break;
			}
			case SECTION_CONTACT: {
				final IconicsDrawable icon = new IconicsDrawable(context).icon(MaterialDesignIconic.Icon.gmi_email).colorRes(R.color.textColorPrimary);
				model = new AboutElementViewModel(context, icon, R.string.about_label_contact_us, null) {
					@Override
					public void onSelect(View view) {
						// Same base as the website row plus one path segment from
						// url_path_contact; appendPath encodes that segment.
						final Uri    uri    = new Uri.Builder().scheme(view.getContext().getString(R.string.url_www_scheme)).encodedAuthority(view.getContext().getString(R.string.url_www_hostname)).appendPath(view.getContext().getString(R.string.url_path_contact)).build();
						final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						view.getContext().startActivity(intent);
					}
				};
				break;
			}
			case SECTION_RATE_US: {
				final IconicsDrawable icon = new IconicsDrawable(context).icon(MaterialDesignIconic.Icon.gmi_google_play).colorRes(R.color.textColorPrimary);
				model = new AboutElementViewModel(context, icon, R.string.about_label_rate_us, null) {
					@Override
					public void onSelect(View view) {
						final Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(String.format("market://details?id=%1$s", view.getContext().getPackageName())));
						try {
							view.getContext().startActivity(intent);
						} catch (ActivityNotFoundException e) {
							// On a device with no app for market URIs the exception would escape
							// the click handler; here it is logged and the tap has no visible
							// effect.
							AnalyticsService.INSTANCE.logException("AboutRecyclerViewAdapt", e);
						}
					}
				};
				break;
			}
			case SECTION_FACEBOOK: {
				final IconicsDrawable icon = new IconicsDrawable(context).icon(MaterialDesignIconic.Icon.gmi_facebook_box).colorRes(R.color.textColorPrimary);
				model = new AboutElementViewModel(context, icon, R.string.about_label_facebook, null) {
					@Override
					public void onSelect(View view) {
						// The social rows parse a complete URL kept in a string resource instead
						// of building one.
						final Uri    uri    = Uri.parse(view.getContext().getString(R.string.about_link_facebook));
						final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						view.getContext().startActivity(intent);
					}
				};
				break;
			}
			case SECTION_TWITTER: {
				final IconicsDrawable icon = new IconicsDrawable(context).icon(MaterialDesignIconic.Icon.gmi_twitter_box).colorRes(R.color.textColorPrimary);
				model = new AboutElementViewModel(context, icon, R.string.about_label_twitter, null) {
					@Override
					public void onSelect(View view) {
						final Uri    uri    = Uri.parse(view.getContext().getString(R.string.about_link_twitter));
						final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						view.getContext().startActivity(intent);
					}
				};
				break;
			}
			case SECTION_INSTAGRAM: {
				final IconicsDrawable icon = new IconicsDrawable(context).icon(MaterialDesignIconic.Icon.gmi_instagram).colorRes(R.color.textColorPrimary);
				model = new AboutElementViewModel(context, icon, R.string.about_label_instagram, null) {
					@Override
					public void onSelect(View view) {
						final Uri    uri    = Uri.parse(view.getContext().getString(R.string.about_link_instagram));
						final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						view.getContext().startActivity(intent);
					}
				};
				break;
			}
			case SECTION_LIBRARIES: {
 				final IconicsDrawable icon = new IconicsDrawable(context).icon(MaterialDesignIconic.Icon.gmi_assignment).colorRes(R.color.textColorPrimary);
				model = new AboutElementViewModel(context, icon, R.string.about_label_libraries, null) {
					@Override
					public void onSelect(View view) {
						// Stays in the app through the delegate rather than sending an intent.
						mNavigation.navigateToAboutLibraries();
					}
				};
				break;
			}
			default: {
				// Reachable only if getItemViewType marks a section as an element that has no case
				// here; the model stays null and a recycled row keeps its previous content.
				model = null;
				break;
			}
		}
		// Bind the model to the item.
		if (model != null) {
			binding.setModel(model);
			// Applies the model now rather than on the next frame, so a recycled row does not draw
			// with the previous model's values.
			binding.executePendingBindings();
		}
	}

	/**
	 * Configures the about copyright view holder display.
	 *
	 * @param holder The copyright view holder.
	 */
	private void configureAboutCopyrightViewHolder(final BindingViewHolder holder) {
		// Bind the model to the holder and execute the bindings.
		final FragmentAboutItemCopyrightBinding binding = (FragmentAboutItemCopyrightBinding) holder.getBinding();
		// A new anonymous model is made on each bind; its onSelect opens the same site root as the
		// website row.
		binding.setModel(new AboutCopyrightViewModel(binding.getRoot().getContext()) {
			@Override
			public void onSelect(View view) {
				final Uri    uri    = new Uri.Builder().scheme(view.getContext().getString(R.string.url_www_scheme)).encodedAuthority(view.getContext().getString(R.string.url_www_hostname)).build();
				final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				view.getContext().startActivity(intent);
			}
		});
		binding.executePendingBindings();
	}

}
