/*
 * Declares the operations a screen implements for refreshing, navigation, calling, toasts and
 * error messages.
 */
package seckill.java.mvp.view;

import android.os.Bundle;

public interface SeckillProductDetailView {

    void getRefreshView(String id);

    void goActivity(Class<?> clazz);

    void call();

    void gotoshops();

    void gotofinish();

    /**
     * Overload of goActivity that also takes a Bundle.
     */
    void goActivity(Class<?> clazz, Bundle bundle);

    void ToastMsg(String msg);

    void error(String msg);


}
