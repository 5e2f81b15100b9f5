package com.telbelix;

/**
 * 数据加载回调：models hand the raw reply of a request to their presenter through it.
 */
public interface OnLoadCompleteListener {

    /**
     * The request finished and produced an object.
     */
    void onLoadComplete(Object o);

    /**
     * The raw reply body of a successful request.
     */
    void onLoadRequest(String result);

    /**
     * The request failed; msg is the error code or text to show.
     */
    void onLoadError(String msg);
}
