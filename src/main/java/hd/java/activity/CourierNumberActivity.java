/*
 * Lets the user record the courier company and tracking number for an order's return shipment. On
 * start it fetches the courier list with request type 0, and responseSucceed fills the picker
 * titles and a title-to-id map from it. The picker writes the chosen title into a text view, and
 * the scan button opens CaptureActivity once camera permission is granted; the scanned text fills
 * the number field. Submit posts with request type 1 and looks the id up from the shown title; on
 * success it posts an event and closes the screen.
 */
package hd.java.activity;

import android.content.Intent;
import android.os.Bundle;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Constant;
import com.common.UserUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zxing.CaptureActivity;

import hd.java.entity.CommEventBus;
import hd.java.view.CommWheelView;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCourierNumberBinding;

public class CourierNumberActivity extends HBaseActivity<ActivityCourierNumberBinding, NullPresenter> implements IHttpRequest {
    /**
     * Courier titles for the wheel picker, in server order; this stays null until the courier list
     * response has been parsed.
     */
    private String[] data1 = null;
    /**
     * Maps each courier title to its id, so a repeated title keeps the id of the last entry with
     * that title.
     */
    private final java.util.Map<String, String> mExpressIds = new java.util.HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courier_number;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolBar(mBinding.toolbar, "填写快递单号");
        initData();
        initCilck();
    }

    /**
     * 获取资料
     */
    private void initData() {
        // The loader started here is stopped in both responseSucceed and requestFailure, whatever
        // the outcome.
        startLoad(1);
        // Request type 0 sends the reply to the courier-list branch of responseSucceed; order_id
        // is read from the launching Intent's extras.
        OkHttp.GetRequest(this, "order/express?project_id=1&token=" + UserUtil.getToken(context) + "&order_id=" + getIntent().getExtras().getString("order_id"), null, null, 0);
    }

    private void initCilck() {
        mBinding.btnSubmit.setOnClickListener(v -> {
            postReturnAddress();
        });

        mBinding.llCourierCompany.setOnClickListener(v -> {
            // The picked title is shown as text; its id is sent later as express_id.
            new CommWheelView(context, data1, 1, (code, data) -> {
                mBinding.tvCourierCompany.setText(data);
            });

        });

        mBinding.ivSm.setOnClickListener(v -> {
            AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.CAMERA")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            // Camera permission granted.
                            Bundle bundle = new Bundle();
                            // Passes this screen's name to the scanner under the key code.
                            bundle.putString("code", "CourierNumberActivity");
                            // Request code 0 here, but onActivityResult checks neither the request
                            // code nor the result code.
                            StartActivityForResult(CaptureActivity.class, bundle, 0);
                        }
                    })
                    .start();
        });
    }

    /**
     * 扫一扫回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no Intent comes back, the number field keeps its current text; otherwise its code
        // extra replaces it.
        if (data != null) {
            mBinding.etNum.setText(data.getStringExtra("code"));
        }
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            // Only code 40000 counts as success; for either request type any other code just shows
            // the server's hint.
            if (jsonObject.optString("code").equals("40000")) {
                // Type 1 is the submit from postReturnAddress: it shows the hint, posts a
                // CommEventBus tagged with this class name, then finishes.
                if (type == 1) {
                    Toast(jsonObject.optString("hint"));
                    EventBus.getDefault().post(new CommEventBus("CourierNumberActivity"));
                    finish();
                } else {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("list");
                    JSONArray express_list = jsonObject1.optJSONArray("express_list");
                    // The array is rebuilt on each load; for example, a list of 3 couriers gives
                    // data1 a length of 3 and puts 3 keys in the map.
                    data1 = new String[express_list.length()];
                    for (int i = 0; i < express_list.length(); i++) {
                        JSONObject jsonObject2 = express_list.optJSONObject(i);
                        data1[i] = jsonObject2.optString("title");
                        mExpressIds.put(data1[i], jsonObject2.optString("id"));
                    }
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only hides the loader; no message is shown and the screen stays open.
        stopLoad();

    }

    /**
     * 填写快递
     */
    private void postReturnAddress() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        // Unlike initData, a missing order_id or goods_id here falls back to an empty string.
        builder.add("order_id", getIntent().getExtras().getString("order_id", ""));
        builder.add("goods_id", getIntent().getExtras().getString("goods_id", ""));
        // Sends the id of the company whose title is shown.
        builder.add("express_id", mExpressIds.getOrDefault(mBinding.tvCourierCompany.getText().toString().trim(), ""));
        builder.add("express_no", mBinding.etNum.getText().toString().trim());
        // Request type 1 sends the reply to the submit branch of responseSucceed.
        OkHttp.PostRequest(this, "order/return_address", builder, null, null, 1);
    }
}
