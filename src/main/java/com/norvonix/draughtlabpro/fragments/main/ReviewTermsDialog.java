/*
 * Shows the terms page in a WebView inside a non-cancellable alert dialog and reports the user's
 * accept or decline choice to the host. The host context must implement ReviewTermsDialogListener,
 * which is checked in onAttach. The page address is assembled from string resources, and the
 * WebView is kept on that one address. A spinner is shown until the page finishes loading.
 */
package com.norvonix.draughtlabpro.fragments.main;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvonix.draughtlabpro.R;

public class ReviewTermsDialog extends DialogFragment {
	private ReviewTermsDialogListener mListener;

	public static ReviewTermsDialog newInstance() {
		return new ReviewTermsDialog();
	}

	public interface ReviewTermsDialogListener {
		void onTermsAccept();

		void onTermsDecline();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			// A host that does not implement the listener fails at attach time with a message
			// naming it, not later when a button is pressed.
			mListener = (ReviewTermsDialogListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context + " must implement ReviewTermsDialogListener");
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String termsUrl = new Uri.Builder().scheme(getString(R.string.url_www_scheme))
                .encodedAuthority(getString(R.string.url_www_hostname))
                .appendPath(getString(R.string.url_path_terms)).build().toString();

        // Back and outside taps cannot dismiss the dialog, so the only ways out are the two
        // buttons.
        setCancelable(false);

		View reviewTermsDialog = getActivity().getLayoutInflater().inflate(R.layout.dialog_review_terms, null);
		WebView webView = reviewTermsDialog.findViewById(R.id.webView);
        final ProgressBar progressBar = reviewTermsDialog.findViewById(R.id.progressBar);

        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webView.loadUrl(termsUrl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true for every URL stops the WebView from following links; only a
                    // request for the terms address itself is loaded again, compared ignoring
                    // case.
                    if (termsUrl.equalsIgnoreCase(url)) {
                        view.loadUrl(url);
                    }

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // Runs on every finished page, so the first load swaps the spinner for the
                    // content.
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            });
        }

		builder.setTitle(R.string.review_terms_title)
				.setView(reviewTermsDialog)
				.setPositiveButton(R.string.review_terms_accept, (d, id) -> {
					// The dialog closes after either button; the listener may be null only if
					// onAttach never ran.
					if (mListener != null) {
						mListener.onTermsAccept();
					}
				}).setNegativeButton(R.string.review_terms_decline, (d, id) -> {
			if (mListener != null) {
				mListener.onTermsDecline();
			}
		});

		return builder.create();
	}
}
