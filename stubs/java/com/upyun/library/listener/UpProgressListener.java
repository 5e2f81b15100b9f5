// Stand-in for Upyun's UpProgressListener: told how many bytes of an upload are through.
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
