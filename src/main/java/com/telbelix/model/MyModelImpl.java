/*
 * Fetches a URL with a GET of request type 7 and routes the reply by its code field, either to an
 * onMyView callback or to an app-wide event.
 */
package com.telbelix.model;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.dorvifen.RefreshDorviFenEvent;
import com.telbelix.view.onMyView;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MyModelImpl implements MyModel {
    @Override
    public void getMyUrlData(String url,final onMyView onMyView) {
        OkHttp.GetRequest(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String responseStr, Object mClass) {
                final JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseStr);
                    // Code 40000 passes the raw reply to onSuccess. Code 70000 posts a "gotohome"
                    // refresh event instead of calling the view. Code 40004 and every other code
                    // call onLoginOut.
                    if (jsonObject.optString("code").equals("40000")) {
                        onMyView.onSuccess(type,responseStr);
                    } else if (jsonObject.optString("code").equals("40004")) {
                        onMyView.onLoginOut();
                    }else if(jsonObject.optString("code").equals("70000")){
                        EventBus.getDefault().post(new RefreshDorviFenEvent("gotohome"));
                    }else{
                        onMyView.onLoginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Only transport failures come here. Any reply the server answers, whatever its
                // code, goes through responseSucceed instead.
                onMyView.onError();
            }
        }, url, null, null, 7);
    }
}
