package com.welmerix.m.mobil_az.expandablerecylerview.model;

import java.util.List;

/**
 * Model of a parent row in an expandable recycler list; its child rows
 * are the items returned by {@link #getChildItemList()}.
 */
public interface ParentListItem {
    /**
     * Child rows shown under this parent. The element type is left to the implementer.
     */
    List<?> getChildItemList();
    boolean isInitiallyExpanded();
}
