/*
 * Declares the callbacks an adapter implements to hear of item drag moves and of a finished touch.
 */
package com.norvonix.draughtlabpro.ui.touchhelpers;

public interface ItemTouchHelperAdapter {
  boolean onItemDragged(int fromPosition, int toPosition);

  void onTouchComplete(int position);
}
