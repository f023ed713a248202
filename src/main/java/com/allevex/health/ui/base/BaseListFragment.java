/*
 * Joins the lazy-loading BaseFragment with the ScrollableContainer contract and adds no members.
 */
package com.allevex.health.ui.base;

import com.allevex.health.widget.header.ScrollableContainers;

public abstract class BaseListFragment extends BaseFragment implements ScrollableContainers.ScrollableContainer {

}
