package com.dorberix.tapp.ui.news.utils.model;

import java.util.List;

/**
 * Page contract read by the controller and view; getDatas may be null for an empty response.
 */
public interface IPageData<T> {
    boolean isLastPage();

    /**
     * @return 获取当前所有已经加载的数量。
     */
    int getCurrentNums();

    /**
     * @return 获取当前请求的页码。
     */
    int getCurrentPage();

    /**
     * @return 总条数。
     */
    long total();

    /**
     * @return 当前页码的数量
     */
    int getLimit();

    List<T> getDatas();
}
