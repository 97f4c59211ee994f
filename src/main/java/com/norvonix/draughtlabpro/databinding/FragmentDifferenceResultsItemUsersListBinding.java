/*
 * Declares the view holder for one list row bound to a DifferenceTasterListBindingModel. It holds
 * a LinearLayout CommentBox, comment and no-comment texts, four
 * DifferenceSampleAlternateCircleView fields with their ConstraintLayout container, a
 * TextCircleView, and code, name and status texts. The views are stored once through the protected
 * constructor, and the concrete subclass supplies setModel. The static inflate and bind overloads
 * work on the layout fragment_difference_results_item_users_list and forward
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.difference.results.DifferenceTasterListBindingModel;
import com.norvonix.draughtlabpro.ui.views.TextCircleView;
import com.norvonix.draughtlabpro.ui.views.difference.DifferenceSampleAlternateCircleView;

public abstract class FragmentDifferenceResultsItemUsersListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout CommentBox;

  /**
   * sample1 to sample4 are fixed final fields, so the row always holds exactly four sample circle
   * views.
   */
  @NonNull
  public final DifferenceSampleAlternateCircleView sample1;

  @NonNull
  public final DifferenceSampleAlternateCircleView sample2;

  @NonNull
  public final DifferenceSampleAlternateCircleView sample3;

  @NonNull
  public final DifferenceSampleAlternateCircleView sample4;

  @NonNull
  public final ConstraintLayout sampleCirclesContainer;

  @NonNull
  public final TextCircleView textCircleView;

  @NonNull
  public final TextView userCommentText;

  @NonNull
  public final TextView userListUserCode;

  @NonNull
  public final TextView userListUserName;

  @NonNull
  public final TextView userListUserStatus;

  @NonNull
  public final TextView userNoCommentText;

  /**
   * Unlike the results layouts, this binding's model is a DifferenceTasterListBindingModel; it is
   * set by the subclass's setModel.
   */
  @Bindable
  protected DifferenceTasterListBindingModel mModel;

  protected FragmentDifferenceResultsItemUsersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout CommentBox,
      DifferenceSampleAlternateCircleView sample1, DifferenceSampleAlternateCircleView sample2,
      DifferenceSampleAlternateCircleView sample3, DifferenceSampleAlternateCircleView sample4,
      ConstraintLayout sampleCirclesContainer, TextCircleView textCircleView,
      TextView userCommentText, TextView userListUserCode, TextView userListUserName,
      TextView userListUserStatus, TextView userNoCommentText) {
    // _localFieldCount sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.CommentBox = CommentBox;
    this.sample1 = sample1;
    this.sample2 = sample2;
    this.sample3 = sample3;
    this.sample4 = sample4;
    this.sampleCirclesContainer = sampleCirclesContainer;
    this.textCircleView = textCircleView;
    this.userCommentText = userCommentText;
    this.userListUserCode = userListUserCode;
    this.userListUserName = userListUserName;
    this.userListUserStatus = userListUserStatus;
    this.userNoCommentText = userNoCommentText;
  }

  @Nullable
  public DifferenceTasterListBindingModel getModel() {
    // Null until a model is set.
    return mModel;
  }

  public abstract void setModel(@Nullable DifferenceTasterListBindingModel Model);

  @NonNull
  public static FragmentDifferenceResultsItemUsersListBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot) {
    // Forwards the default component.
    return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDifferenceResultsItemUsersListBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _component) {
    // Inflates the users list item layout into _root, attaching it only when _attachToRoot is
    // true.
    return ViewDataBinding.<FragmentDifferenceResultsItemUsersListBinding>inflateInternal(_inflater, R.layout.fragment_difference_results_item_users_list, _root, _attachToRoot, _component);
  }

  @NonNull
  public static FragmentDifferenceResultsItemUsersListBinding inflate(@NonNull LayoutInflater _inflater) {
    return inflate(_inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDifferenceResultsItemUsersListBinding inflate(@NonNull LayoutInflater _inflater,
      @Nullable Object _component) {
    // With a null parent and no attach, the root gets no layout params from a container.
    return ViewDataBinding.<FragmentDifferenceResultsItemUsersListBinding>inflateInternal(_inflater, R.layout.fragment_difference_results_item_users_list, null, false, _component);
  }

  @NonNull
  public static FragmentDifferenceResultsItemUsersListBinding bind(@NonNull View _view) {
    // Builds the binding for a view that is already inflated.
    return bind(_view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDifferenceResultsItemUsersListBinding bind(@NonNull View _view,
      @Nullable Object _component) {
    // The layout id selects which binding class the base class builds for _view before the cast.
    return (FragmentDifferenceResultsItemUsersListBinding)bind(_component, _view, R.layout.fragment_difference_results_item_users_list);
  }
}
