/*
 * Declares one lookup from an integer position to the object held at that position.
 */
package com.norvonix.draughtlabpro.ui.views.wrapcontentviewpager;

public interface ObjectAtPositionInterface {
    Object getObjectAtPosition(int position);
}
