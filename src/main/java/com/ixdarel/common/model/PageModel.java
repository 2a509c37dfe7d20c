/*
 * A plain paging answer: one page of rows, the total page count, and whether pages exist before
 * and after it. The JSON keys the tests read come from these getters.
 */
package com.ixdarel.common.model;

import java.util.List;

/**
 * 分页结果
 */
public class PageModel {

    /**
     * content is an untyped list so any row type can be paged; it is null until set.
     */
    private List<?> content;

    private int totalPages;

    private boolean hasNextPage;

    private boolean hasPrvPage;

    public List<?> getContent() {
        return content;
    }

    public void setContent(List<?> content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public boolean isHasPrvPage() {
        return hasPrvPage;
    }

    public void setHasPrvPage(boolean hasPrvPage) {
        this.hasPrvPage = hasPrvPage;
    }
}
