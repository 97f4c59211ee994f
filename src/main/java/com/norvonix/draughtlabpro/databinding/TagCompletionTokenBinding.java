/*
 * Gives typed entry points for the tag_completion_token layout. Every inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with that layout id, and the overloads without
 * a component argument pass DataBindingUtil's default component. Subclasses supply the actual view
 * fields and binding logic.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;

public abstract class TagCompletionTokenBinding extends ViewDataBinding {
    protected TagCompletionTokenBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        // _localFieldCount is the number of observed fields the subclass tracks; the
        // implementation in this package passes zero.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static TagCompletionTokenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TagCompletionTokenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a null root the view comes back detached, and attachToRoot has no effect.
        return ViewDataBinding.<TagCompletionTokenBinding>inflateInternal(inflater, R.layout.tag_completion_token, root, attachToRoot, component);
    }
    @NonNull
    public static TagCompletionTokenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TagCompletionTokenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Never attaches and has no parent, so the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<TagCompletionTokenBinding>inflateInternal(inflater, R.layout.tag_completion_token, null, false, component);
    }
    public static TagCompletionTokenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TagCompletionTokenBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, hence the cast; view should be
        // the root of an inflated tag_completion_token layout.
        return (TagCompletionTokenBinding)bind(component, view, R.layout.tag_completion_token);
    }
}
