// Stand-in for the Baidu search SDK's SearchResult (com.baidu.mapapi.search.core), not served by any registry.
package com.baidu.mapapi.search.core;

public class SearchResult {

    /**
     * Only two codes here; Baidu's ERRORNO has more, such as NETWORK_ERROR.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }
}
