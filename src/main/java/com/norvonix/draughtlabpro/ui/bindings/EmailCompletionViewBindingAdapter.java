/*
 * Fills an EmailCompletionView with the bound contacts as tokens and keeps that same list in step
 * with tokens the user adds or removes.
 */
package com.norvonix.draughtlabpro.ui.bindings;

import androidx.databinding.BindingAdapter;

import com.norvonix.draughtlabpro.models.email.Contact;
import com.norvonix.draughtlabpro.ui.views.email.EmailCompletionView;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.List;

public final class EmailCompletionViewBindingAdapter {

    private EmailCompletionViewBindingAdapter() {
    }

    @BindingAdapter(value = {"contacts"})
    public static void setContacts(EmailCompletionView view, final List<Contact> contacts) {
        // Detaching the listener first means any token callbacks fired by the clear and refill
        // cannot edit the list while it is read; contacts must not be null.
        view.setTokenListener(null);
        view.removeAllObjects();
        for (Contact contact : contacts) {
            view.addObject(contact);
        }

        view.setTokenListener(new TokenCompleteTextView.TokenListener<Contact>() {
            @Override
            public void onTokenAdded(Contact token) {
                // Tokens already in the list are not added twice.
                if (!contacts.contains(token)) {
                    contacts.add(token);
                }
            }

            @Override
            public void onTokenRemoved(Contact token) {
                contacts.remove(token);
            }
        });
    }
}
