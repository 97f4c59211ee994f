package com.norvonix.draughtlabpro.ui.views.email;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.databinding.EmailCompletionEntryBinding;
import com.norvonix.draughtlabpro.models.email.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * ArrayAdapter for an {@link EmailCompletionView} which autocompletes on a list of emails
 * gathered from the Android Contacts database
 */
class EmailCompletionAdapter extends ArrayAdapter<Contact> implements Filterable {

    /** The contact display name **/
    private static final int COLUMN_DISPLAY_NAME = 1;
    /** The email address **/
    private static final int COLUMN_EMAIL_ADDRESS = 2;

    /** Projection of columns to return given our query **/
    private static final String[] PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Email.LOOKUP_KEY,
            ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.ADDRESS
    };

    /** Matches on the name or email address and ensures email type **/
    private static final String SELECTION =
            "("+ ContactsContract.Data.DISPLAY_NAME + " LIKE ? "
                    + "OR " + ContactsContract.CommonDataKinds.Email.ADDRESS + " LIKE ?) "
                    + "AND " + ContactsContract.Data.MIMETYPE + "='"
                    + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "'";

    /** The list of autocompleted Contacts gathered from the Android Contacts database **/
    private List<Contact> mResultList = new ArrayList<>();

    /** Layout Inflater to load the autocomplete entry view from **/
    private final LayoutInflater mInflater;

    /**
     * Constructs a new adapter for the given context
     *
     * @param context The context the adapter will be used in
     */
    public EmailCompletionAdapter(Context context) {
        // Resource id 0 because getView inflates its own binding layout. The ArrayAdapter's own
        // item array stays empty, and getCount and getItem read mResultList instead.
        super(context, 0);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count must come from mResultList, because the superclass array is never filled.
        return mResultList.size();
    }

    @Override
    public Contact getItem(int position) {
        return mResultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmailCompletionEntryBinding binding = null;
        // try to reuse an existing view if we can
        if (convertView != null) {
            // getBinding returns null for a view not created through data binding. Such a view
            // falls through to a fresh inflate.
            binding = DataBindingUtil.getBinding(convertView);
        }
        // if no binding was found, we will have to create a new view
        if (binding == null) {
            // attachToRoot is false because the list attaches the returned row itself.
            binding = EmailCompletionEntryBinding.inflate(mInflater, parent, false);
        }
        // create an entry view model and assign the correct contact
        EmailCompletionEntryViewModel viewModel = new EmailCompletionEntryViewModel(getItem(position));
        binding.setModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering on a worker thread and publishResults on the UI thread.
        // mResultList is only swapped in publishResults, so getView never reads a list that is
        // still being built.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves values null and count 0. publishResults then treats the
                // result as invalid and clears the list.
                if (constraint != null) {
                    // gather results for the current search
                    List<Contact> results = getAutocomplete(constraint);

                    // set the new filter results and their count
                    filterResults.values = results;
                    filterResults.count = results.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The instanceof check also rejects null values, which covers the null-constraint
                // case above.
                if (results != null && results.values instanceof ArrayList) {
                    mResultList = (ArrayList<Contact>) results.values;
                    // submit the new results to the adapter
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                } else {
                    // not a valid result set, clear the results
                    mResultList.clear();
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Returns List of autocomplete results from the Android Contacts that match the given constraint
     *
     * @param constraint The result filter to match the autocomplete list against
     * @return The list of autocomplete contacts
     */
    private List<Contact> getAutocomplete(CharSequence constraint) {
        // Without READ_CONTACTS this returns an empty list instead of querying, so the field
        // simply shows no suggestions.
        List<Contact> resultSet = new ArrayList<>();

        // ensure we have permission to read the contact database
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

            // form our matching string
            String contactLookupSelectArg = "%" + constraint + "%";
            // The same pattern fills both LIKE placeholders, for the name and for the address. For
            // example, typing "jo" gives "%jo%", which matches either field containing "jo".
            String selectionArgs[] = new String[] { contactLookupSelectArg, contactLookupSelectArg };

            // query the Android Contacts data table for email entries whose name or address
            // matches the constraint
            Cursor c = getContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    PROJECTION,
                    SELECTION,
                    selectionArgs, null);

            // ContentResolver.query may return null, for instance when the provider is
            // unavailable.
            if (c != null) {
                try {
                    // we have results coming back, parse them all into the autocomplete results set
                    while (c.moveToNext()) {
                        // Indices follow PROJECTION order: 1 is DISPLAY_NAME and 2 is ADDRESS.
                        // Reordering PROJECTION requires updating COLUMN_DISPLAY_NAME and
                        // COLUMN_EMAIL_ADDRESS.
                        Contact contact = new Contact(c.getString(COLUMN_DISPLAY_NAME), c.getString(COLUMN_EMAIL_ADDRESS));
                        resultSet.add(contact);
                    }
                } finally {
                    // close the cursor if it was valid
                    if (c != null) {
                        c.close();
                    }
                }
            }
        }

        // return the result set
        return resultSet;
    }
}
