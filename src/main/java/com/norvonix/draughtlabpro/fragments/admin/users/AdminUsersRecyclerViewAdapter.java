/*
 * Shows tenant users in a sectioned list with a fast-scroll letter bubble. There is a users
 * section and a loading section, and the loading section shows a single row only while the user
 * list is null. Each user row is bound to an anonymous AdminUsersUserViewModel whose callbacks
 * send long-press, select and check events back into this adapter. The adapter owns the edit-mode
 * flag and the checked positions, and subclasses supply the checkedChanged, selectUser and
 * editMode hooks. Toggling checks only works while edit mode is on.
 */
package com.norvonix.draughtlabpro.fragments.admin.users;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentAdminUsersItemUserBinding;
import com.norvonix.draughtlabpro.models.user.TenantUser;
import com.norvonix.draughtlabpro.models.user.User;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserViewModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

abstract class AdminUsersRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

    /**
     * View-type ids that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * switch on; the section ids below are a separate numbering that getItemViewType maps onto
     * these.
     */
    private static final int ITEM_TYPE_USER = 0;
    private static final int ITEM_TYPE_LOADING = 1;

    private static final int SECTION_USERS = 0;
    private static final int SECTION_LOADING = 1;

    private final User mCurrentUser;
    /**
     * A null list means the users are still loading: the users section is then empty and the
     * loading section has one row.
     */
    private final List<TenantUser> mUsers;
    private boolean mEditMode = false;

    AdminUsersRecyclerViewAdapter(final User currentUser, final List<TenantUser> users) {
        mCurrentUser = currentUser;
        mUsers = users;
        setSections(Arrays.asList(SECTION_USERS, SECTION_LOADING));
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        // The fast-scroll label is the first letter of the user's name, upper-cased in the default
        // locale; any position beyond the list, such as the loading row, gets an empty label.
        if (mUsers != null && position < mUsers.size()) {
            return mUsers.get(position).getName().substring(0, 1).toUpperCase(Locale.getDefault());
        } else {
            return "";
        }
    }

    @Override
    protected int getItemCount(int section) {
        switch (section) {
            // Exactly one of the two sections has rows: a null list gives 0 user rows and 1
            // loading row, and a list of 5 users gives 5 user rows and 0 loading rows.
            case SECTION_USERS: return mUsers != null ? mUsers.size() : 0;
            case SECTION_LOADING: return mUsers == null ? 1 : 0;
        }
        return 0;
    }

    @Override
    protected int getItemViewType(Location location) {
        switch (location.mSection) {
            case SECTION_USERS: return ITEM_TYPE_USER;
            case SECTION_LOADING: return ITEM_TYPE_LOADING;
        }
        return -1;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM_TYPE_USER:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_admin_users_item_user, parent, false));
            case ITEM_TYPE_LOADING:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false));
        }
        throw new IllegalArgumentException("Unsupported viewType");
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder holder, final Location location) {
        // Loading rows have nothing to bind; only user rows get a model.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_USER: configureUserViewHolder(holder, location); break;
        }
    }

    private void configureUserViewHolder(final BindingViewHolder holder, final Location location) {
        FragmentAdminUsersItemUserBinding binding = (FragmentAdminUsersItemUserBinding) holder.getBinding();
        // location.mPosition indexes the user list within its section, while mNativePosition is
        // the adapter-wide position under which checked state is stored; the size check skips
        // binding when the position is past the list.
        if (mUsers != null && location.mPosition < mUsers.size()) {
            final TenantUser user = mUsers.get(location.mPosition);
            binding.setModel(new AdminUsersUserViewModel(user, user.getUserProfileColor(binding.getRoot().getContext()), user.isSelf(mCurrentUser), mEditMode, isItemChecked(location.mNativePosition)) {
                @Override
                public void onLongClick() {
                    if (!AdminUsersRecyclerViewAdapter.this.mEditMode) {
                        AdminUsersRecyclerViewAdapter.this.editMode();
                        // editMode() belongs to the subclass, so the row is pre-checked only if
                        // that call actually switched mEditMode on, which in this class only
                        // setEditMode does; the current user's own row is never pre-checked.
                        if (AdminUsersRecyclerViewAdapter.this.mEditMode && !mIsSelf) {
                            setChecked(true);
                            AdminUsersRecyclerViewAdapter.this.setItemChecked(location.mNativePosition, true);
                            AdminUsersRecyclerViewAdapter.this.checkedChanged();
                        }
                    }
                }

                @Override
                public void onSelectUser() {
                    AdminUsersRecyclerViewAdapter.this.selectUser(mUser);
                }

                @Override
                public void onCheckUser(boolean checked) {
                    // Check toggles are ignored outside edit mode, so the row model and the
                    // adapter's checked set only change together.
                    if (AdminUsersRecyclerViewAdapter.this.mEditMode) {
                        setChecked(checked);
                        AdminUsersRecyclerViewAdapter.this.setItemChecked(location.mNativePosition, checked);
                        AdminUsersRecyclerViewAdapter.this.checkedChanged();
                    }
                }
            });
            // Applies the new model at once, so a recycled row does not keep showing the previous
            // user until the next frame.
            binding.executePendingBindings();
        }
    }

    public void setEditMode(final boolean editMode) {
        // Checked positions are dropped on every mode switch, and the full rebind gives each row a
        // model built with the new mEditMode.
        clearChecked();
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    protected abstract void checkedChanged();
    protected abstract void selectUser(final TenantUser user);
    protected abstract void editMode();
}
