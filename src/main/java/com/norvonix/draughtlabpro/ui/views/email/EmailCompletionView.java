package com.norvonix.draughtlabpro.ui.views.email;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.email.Contact;
import com.tokenautocomplete.TokenCompleteTextView;

/**
 * TextView for showing an Autocomplete Email text entry field
 */
public class EmailCompletionView extends TokenCompleteTextView<Contact> {

    /**
     * Constructs an {@link EmailCompletionView}
     *
     * @param context The context to use for the view
     * @param attrs The attributes related to display of this view
     */
    public EmailCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initialize runs after super so these settings override the library defaults. Only the
        // AttributeSet constructor exists, so the view is meant to be inflated from XML.
        initialize(context);
    }

    /**
     * Initializes the view with default settings and placement
     *
     * @param context The context used to create the autocomplete adapter
     */
    private void initialize(Context context) {
        // don't allow duplicate emails
        allowDuplicates(false);
        // show tokens in select mode
        setTokenClickStyle(TokenClickStyle.Select);
        // clear all tokens with the suggested backspace
        setDeletionStyle(TokenDeleteStyle.Clear);
        // don't allow tokens to collapse
        allowCollapse(false);
        // don't show a "best guess" at an email address
        performBestGuess(false);
        // split the email based on paste chars
        setSplitChar(new char[] { ',', ';' });
        // change autocomplete threshold to 1 char entered
        setThreshold(1);
        // finally assign the adapter that drives autocomplete results for manual entries
        setAdapter(new EmailCompletionAdapter(context));
    }

    /**
     * Removes all entries from the view
     */
    public void removeAllObjects() {
        for (Contact object : getObjects()) {
            removeObject(object);
        }
    }

    @Override
    protected View getViewForObject(Contact contact) {
        // retrieve the layout inflater to inflate our new token
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView view = null;

        // inflate the view
        if (layoutInflater != null) {
            // The parent is passed only to resolve layout params. attachToRoot is false, so the
            // token view is not added to it.
            view = (TextView) layoutInflater.inflate(R.layout.email_completion_token, (ViewGroup) getParent(), false);
            // set the email address
            view.setText(contact.getEmail());
        }
        return view;
    }

    @Override
    protected Contact defaultObject(String s) {
        // Typed text that does not come from a suggestion becomes a Contact whose name and email
        // are both that raw text.
        return new Contact(s, s);
    }
}
