/*
 * Displays a help page in a WebView. newInstanceArgs puts the page's topic and Uri into the
 * arguments; onCreate reads the Uri back into mUri. onCreateView loads that Uri and keeps the
 * progress bar visible until the WebViewClient reports that the page has finished.
 */
package com.norvonix.draughtlabpro.fragments.help;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentHelpBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.help.HelpPage;

/**
 * Shows a help page of the website in a web view. HelpPage is not Parcelable, so its topic and
 * URI are stored in the arguments.
 */
public class HelpFragment extends CoordinatorLayoutFragment {
    private static final String BUNDLE_TOPIC = "Topic";
    private static final String BUNDLE_URI = "Uri";

    public static Bundle newInstanceArgs(HelpPage helpPage) {
        final Bundle args = new Bundle();
        args.putInt(BUNDLE_TOPIC, helpPage.mTopic);
        args.putParcelable(BUNDLE_URI, helpPage.mUri);
        return args;
    }

    private Uri mUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mUri stays null, so onCreateView loads nothing.
        if (getArguments() != null) {
            mUri = getArguments().getParcelable(BUNDLE_URI);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentHelpBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false);

        hideActionBarTitle();

        // The progress bar shows until the page has finished loading, then the web view replaces it.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire more than once, for example on redirects; hiding and
                // showing again has no further effect.
                binding.progressBar.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
            }
        });
        if (mUri != null) {
            binding.webView.loadUrl(mUri.toString());
        }

        return binding.getRoot();
    }
}
