package com.norvonix.draughtlabpro.ui.views.email;

import com.norvonix.draughtlabpro.models.email.Contact;

/**
 * View Model for a {@link EmailCompletionAdapter} entry view which shows the Contact entry
 */
public class EmailCompletionEntryViewModel {

    /**
     * Public final field read by the entry layout's binding; getView creates one per displayed
     * row.
     */
    public final Contact mContact;

    /**
     * Constructs a new view model for the given contact entry
     *
     * @param contact The contact to show
     */
    public EmailCompletionEntryViewModel(Contact contact) {
        mContact = contact;
    }
}
