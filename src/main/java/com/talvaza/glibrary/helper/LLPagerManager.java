package com.talvaza.glibrary.helper;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sizes each child to a share of the laid-out extent so that itemsPerPage children fill one
 * screen.
 */
public class LLPagerManager extends LinearLayoutManager {

    private int itemsPerPage = 1;
    private boolean pagingEnabled = true;

    /**
     * Calculates the desired page size
     * @return Calculated page size
     */
    private int getPageSize()
    {
        // Example: an extent of 1080 with 3 items per page gives 360 per child.
        return Math.round((float)(getOrientation() == HORIZONTAL ? getWidth() : getHeight()) / itemsPerPage);
    }

    /**
     * Initialize the layout parameters
     * @param params Layout parameters
     * @return Layout parameters
     */
    private RecyclerView.LayoutParams applyPageSize(RecyclerView.LayoutParams params)
    {
        int pageSize = getPageSize();

        if(getOrientation() == HORIZONTAL)
            params.width = pageSize;
        else
            params.height = pageSize;

        return params;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams params = super.generateLayoutParams(lp);
        return applyPageSize(params);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Returns false whenever paging is disabled, whatever the base class allows.
        return pagingEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        if(!super.checkLayoutParams(lp))
            return false;

        // Params whose size along the orientation differs from the current page size are rejected,
        // so the layout builds new ones when the size changes.
        return (getOrientation() == HORIZONTAL ? lp.width : lp.height) == getPageSize();
    }

    @Override
    public boolean canScrollVertically() {
        // Returns false whenever paging is disabled, whatever the base class allows.
        return pagingEnabled && super.canScrollVertically();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams params = super.generateDefaultLayoutParams();
        return applyPageSize(params);
    }

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected LLPagerManager() {
        super(null);
    }

}
