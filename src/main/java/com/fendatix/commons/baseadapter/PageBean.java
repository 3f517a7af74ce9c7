package com.fendatix.commons.baseadapter;

/**
 * Paging state of one list: whether the next result replaces the rows (refresh) or is appended
 * (load more), and the page size.
 */
public class PageBean {
    /** Rows asked for per page; a shorter page is the last one. */
    private static final int ROWS = 10;

    private boolean refresh = true;

    public PageBean() {
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public int getRows() {
        return ROWS;
    }
}
