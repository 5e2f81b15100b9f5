// Stand-in for Upyun's UpCompleteListener: told once an upload has finished, with the answer text.
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
