// Stand-in for AndPermission's Action: told the outcome of a permission request.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
