/*
 * Binds one section's form fields into rows, choosing the visible widgets from each field's type
 * string. Typed edits, region picks and chosen dates are written back into the host activity's
 * mEntity at [mPosition][row position], so the host's model, not the row, holds the form state.
 * Image and card taps post MsgsEvent on EventBus, and the category, rich-text and href fields open
 * other activities, passing both indices. The register row posts the phone number for an SMS code
 * and, on success, starts a background countdown that drives the send button through the Handler.
 */
package hd.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddProduCtselectCategory;
import com.activity.ActivityProductImageViewText;
import com.adapter.GetImageAdapter;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.DateTimeDialog;
import com.common.ImageLoad;
import com.custom.Loger;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AddProductEntity;
import com.google.gson.Gson;
import com.view.event.MsgsEvent;
import com.view.wheelview.dialog.DialogStyle;
import com.view.wheelview.dialog.LoadStyle;
import com.view.wheelview.dialog.MyWheelDialog;
import com.view.wheelview.dialog.callback.OnWheelClickListener;
import com.view.wheelview.dialog.entity.Address;

import hd.java.activity.CompanyApplyActivity;
import hd.java.activity.CompanyApplySelectManagerActivity;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

/**
 * Implements MyOnDateSetListener so a DateTimeDialog opened from a date_time row reports back
 * through onDateSet, which relies on changeposition having been set when that dialog was opened.
 */
public class CompanyApplyItemAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.SectionBean> implements DateTimeDialog.MyOnDateSetListener {


    /**
     * Set by casting the constructor's context, so constructing this adapter from any other
     * Context throws ClassCastException; every write-back goes through its mEntity.
     */
    private CompanyApplyActivity mHost;
    /**
     * Index of this adapter's section list inside mEntity's section list; it is the first index of
     * every write-back and is carried in every posted event and started activity.
     */
    private int mPosition;
    /**
     * Replaced on each img_view bind, so it refers only to the image list of the most recently
     * bound img_view row.
     */
    private GetImageAdapter adapter = null;
    private MyWheelDialog mMyWheelDialog = null;
    private DateTimeDialog dateTimeDialog;
    /**
     * Row index of the date_time row whose dialog was opened last; onDateSet writes to this row,
     * not to the row being bound.
     */
    private int changeposition;
    /**
     * Serialized to JSON and handed to the category picker when a select_category row is tapped.
     */
    private List<AddProductEntity.ListBean.CategoryBean> category;

    public CompanyApplyItemAdapter(Context context, List<AddProductEntity.ListBean.SectionBean> data, List<AddProductEntity.ListBean.CategoryBean> catefory, int mPosition) {
        super(context, R.layout.recycleview_add_product_item_item, data);
        this.category = catefory;
        this.mPosition = mPosition;
        mHost = (CompanyApplyActivity) context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final AddProductEntity.ListBean.SectionBean item, final int position) {
        // Each bind adds new TextWatchers to the same EditTexts, and each watcher captures this
        // item's position; keeping holders out of reuse stops one view from carrying watchers that
        // write to another field's slot.
        helper.setIsRecyclable(false);
        final EditText edittext = helper.getView(R.id.edit_feedback);
        TextView tv_xing = helper.getView(R.id.tv_xing);
        TextView tv_title = helper.getView(R.id.tv_title);
        final EditText et_name = helper.getView(R.id.et_name);
        ImageView iv_arrows = helper.getView(R.id.iv_arrows);
        LinearLayout ll_items = helper.getView(R.id.ll_items);
        LinearLayout llimage = helper.getView(R.id.llimage);
        TextView tv_xings = helper.getView(R.id.tv_xings);
        TextView tv_placeholder = helper.getView(R.id.tv_placeholder);
        TextView tv_title_img = helper.getView(R.id.tv_title_img);
        ImageView img_add_detail = helper.getView(R.id.img_add_detail);
        RecyclerView rv_image = helper.getView(R.id.rv_image);
        LinearLayout ll_registration = helper.getView(R.id.ll_registration);
        final EditText register_phone = helper.getView(R.id.register_phone);
        // The field is set only for register rows, so the countdown updates the send button of the
        // most recently bound register row.
        final TextView sendcode = helper.getView(R.id.register_sendcode);


        // get(0) assumes the register field's value list is non-empty; slot 0 holds the phone
        // number that the watcher below keeps in sync.
        if (item.getType().equals("register")) {
            register_sendcode = sendcode;
            ll_registration.setVisibility(View.VISIBLE);
            register_phone.setText(item.getValue().get(0).toString());
        } else {
            ll_registration.setVisibility(View.GONE);
        }


        // The textarea type uses its own multi-line EditText instead of et_name; its text also
        // lives in value slot 0.
        if (item.getType().equals("textarea")) {
            edittext.setVisibility(View.VISIBLE);
            edittext.setHint(item.getPlaceholder().toString());

            edittext.setText(item.getValue().get(0).toString());

        } else {
            edittext.setVisibility(View.GONE);

        }

        // The img_view type shows a horizontal image strip plus an add button; a required value of
        // "0" hides the star marker, any other value shows it.
        if (item.getType().equals("img_view")) {
            llimage.setVisibility(View.VISIBLE);

            if (item.getRequired().equals("0")) {

                tv_xings.setVisibility(View.INVISIBLE);

            } else {
                tv_xings.setVisibility(View.VISIBLE);
            }
            tv_title_img.setText(item.getTitle());
            tv_placeholder.setText(item.getPlaceholder());

            LinearLayoutManager lin = new LinearLayoutManager(mContext);

            lin.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_image.setLayoutManager(lin);
            // A fresh GetImageAdapter is built on every bind with both indices, so the image list
            // can identify which field it belongs to.
            adapter = new GetImageAdapter(mContext, null, mPosition, position, "addProduct");
            adapter.addData(item.getValue());
            rv_image.setAdapter(adapter);


            img_add_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event's string is the number of images still allowed: num minus images
                    // already held, e.g. num "9" with 3 images posts "6". num is parsed with
                    // Integer.parseInt, so a non-numeric value throws NumberFormatException.
                    if (item.getValue().size() > 0) {
                        int i = Integer.parseInt(item.getNum());
                        EventBus.getDefault()
                                .post(new MsgsEvent(1, "" + (i - item.getValue().size()), mPosition,position));
                    } else {
                        int i = Integer.parseInt(item.getNum());
                        EventBus.getDefault()
                                .post(new MsgsEvent(1, "" + i, mPosition,position));
                    }

                }
            });


        } else {
            llimage.setVisibility(View.GONE);
        }


        // The img type is a single card picture; with an empty value it falls back to a
        // placeholder chosen by the field name, and other names get no placeholder.
        if (item.getType().equals("img")) {

            helper.setVisible(R.id.ll_select_card, true);
            final ImageView img = helper.getView(R.id.img_card);

            String image = item.getValue().get(0);

            if (image == null || image.length() == 0) {
                if (item.getName().equals("identity_card_face")) {
                    img.setImageResource(R.mipmap.bg_company_apply_person_face);
                } else if (item.getName().equals("identity_card_back")) {
                    img.setImageResource(R.mipmap.bg_company_apply_card_back);
                }

            } else {
                ImageLoad.getInstance().displayImage(mContext, img, image);
            }

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A card row always asks for exactly one image.
                    EventBus.getDefault()
                            .post(new MsgsEvent(1, "1", mPosition, position));

                }
            });
        } else {
            helper.setVisible(R.id.ll_select_card, false);
        }

        // These three types draw their own title and content, so the shared title/value row is
        // hidden for them.
        if (item.getType().equals("hidden") || item.getType().equals("img_view") || item.getType().equals("textarea")) {
            ll_items.setVisibility(View.GONE);
        } else {
            ll_items.setVisibility(View.VISIBLE);
        }


        if (item.getRequired().equals("0")) {
            tv_xing.setVisibility(View.INVISIBLE);
        } else {
            tv_xing.setVisibility(View.VISIBLE);
        }

        // Only edit_text makes et_name focusable; every other type shows the arrow and stays
        // non-focusable, which later decides whether the tap handler is attached.
        if (item.getType().equals("edit_text")) {
            et_name.setFocusable(true);
            et_name.setHint(item.getPlaceholder().toString());

            iv_arrows.setVisibility(View.INVISIBLE);
            if (item.getValue() != null && item.getValue().size() > 0) {
                et_name.setText(item.getValue().get(0).toString());
            }
        } else {
            iv_arrows.setVisibility(View.VISIBLE);
            et_name.setFocusable(false);
        }
        if (item.getType().equals("href")) {
            if (item.getValue() != null && item.getValue().size() > 0) {
                et_name.setText(item.getValue().get(0));
            }
        }
        if (item.getType().equals("title")) {

            iv_arrows.setVisibility(View.INVISIBLE);

        }
        // For regions, slot 0 holds the comma-joined IDs and slot 1 the display name (both written
        // by the wheel dialog below), so only slot 1 is shown.
        if (item.getType().equals("select_regions")) {

            if (item.getValue().size() >= 2) {
                et_name.setText(item.getValue().get(1).toString());
            }
        }

        // The stored value is seconds since the epoch as a string, multiplied by 1000 for Date,
        // e.g. "90" becomes 90000 ms; an empty string leaves the field blank, and formatting uses
        // the device's default time zone.
        if (item.getType().equals("date_time")) {
            if (!item.getValue().get(0).toString().equals("")) {
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long times = Long.valueOf(item.getValue().get(0).toString());
                Date date = new Date(times * 1000);
                String format = sdr.format(date);
                et_name.setText(format);
            }
        }


        tv_title.setText(item.getTitle());


        // All three watchers are attached to every row, but each checks the type first, so only
        // the field that owns the view writes; set(0, ...) needs a non-empty value list.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("edit_text")) {
                    mHost.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());

                }
            }
        });


        register_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("register")) {

                    mHost.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());


                }
            }
        });


        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("textarea")) {
                    mHost.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());
                }

            }
        });
        // Tap handling applies only to non-focusable fields and dispatches on the type; types with
        // no branch do nothing on tap.
        if (!et_name.isFocusable()) {

            et_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getType().equals("select_category")) {

                        Bundle bundle = new Bundle();
                        Gson mGson = new Gson();
                        // The picker gets the category JSON plus both indices so it can find this
                        // field again.
                        bundle.putString("select_category", mGson.toJson(category));
                        bundle.putInt("product_position", position);
                        bundle.putInt("product_position0", mPosition);
                        CommonUtil.StartActivity(mContext, ActivityAddProduCtselectCategory.class, bundle);


                    } else if (item.getType().equals("date_time")) {
                        // A new dialog is built on each tap, and changeposition records which row
                        // onDateSet should update.
                        dateTimeDialog = new DateTimeDialog(mContext, null, CompanyApplyItemAdapter.this);
                        dateTimeDialog.hideOrShow();
                        changeposition = position;


                    } else if (item.getType().equals("select_regions")) {


                        // On OK both region slots are overwritten and the list is redrawn, so the
                        // bind code above shows the new name; set(1, ...) needs a list of at least
                        // two entries.
                        mMyWheelDialog = new MyWheelDialog(mContext, DialogStyle.NORMAL, LoadStyle.ALL, new OnWheelClickListener() {
                            @Override
                            public void onOkClick(Address address) {
                                mHost.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, address.getProvinceID() + "," + address.getCityID() + "," + address.getCountryID());
                                mHost.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(1, address.getProvinceName() + address.getCityName() + address.getCountryName());

                                notifyDataSetChanged();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        mMyWheelDialog.show();


                    } else if (item.getType().equals("rich_text")) {
                        if (item.getValue() != null && item.getValue().size() > 0) {
                            // Opens the detail editor only when slot 0 is present and is not the
                            // literal string "null".
                            if (!item.getValue().get(0).toString().equals("null")) {
                                // 详情

                                Bundle bundle = new Bundle();
                                bundle.putString("imgtv", item.getValue().get(0).toString());
                                bundle.putInt("product_position0", mPosition);
                                bundle.putInt("product_position", position);

                                CommonUtil.StartActivity(mContext, ActivityProductImageViewText.class, bundle);
                            }
                        }

                    } else if (item.getType().equals("href")) {
                        Bundle bundle = new Bundle();
                        Gson mGson = new Gson();
                        // The href field's child list is serialized to JSON for the manager
                        // selection screen.
                        bundle.putString("data", mGson.toJson(item.getChild()));


                        bundle.putInt("product_position", position);
                        bundle.putInt("product_position0", mPosition);
                        CommonUtil.StartActivity(mContext, CompanyApplySelectManagerActivity.class, bundle);


                    }
                }
            });
        }

        // The listener is attached on every row, but the send button sits inside ll_registration,
        // which is only visible for register rows.
        sendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getCode(register_phone);

            }
        });

    }


    /**
     * Posts the trimmed phone number to the SMS endpoint. A code of 40000 is treated as success
     * and starts the countdown; any other code shows the response's "hint" text, a response that
     * is not valid JSON is only logged, and a network failure shows a retry toast.
     */
    private void getCode(EditText register_phone) {
        String suffixUrl = "apps/register/smsVerify";

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("mphone", register_phone.getText().toString().trim());
        OkHttp.PostRequest(new IHttpRequest() {
            @Override
            public void responseSucceed(int method, String responseString, Object mClass) {
                try {
                    JSONObject response = new JSONObject(responseString);
                    if (response.optInt("code") == 40000) {
                        CommonUtil.Toast(mContext, "验证码已发送,请注意查收!");
                        getTime();

                    } else {
                        CommonUtil.Toast(mContext, response.getString("hint"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                CommonUtil.Toast(mContext, "验证码发送失败,请重试!");
            }
        }, suffixUrl, formBody, null, null, 0);
    }

    /**
     * The send button updated by the Handler; it is assigned during the bind of a register row.
     */
    TextView register_sendcode;
    /**
     * Seconds left in the countdown; the worker thread decrements it while the Handler reads it to
     * draw the label.
     */
    private int time = 60;
    /**
     * Loop condition for the countdown thread; cleared either by the thread itself at the end or
     * by message 2.
     */
    private boolean flag = true;
    /**
     * Kept so getTime can tell whether a countdown is already running.
     */
    private Thread countdownThread;




    /**
     * The no-argument Handler attaches to the Looper of the thread that builds the adapter, so
     * button updates run there. Message 1 shows the remaining seconds and disables clicks; message
     * 2 restores the label and re-enables clicks.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {


            if (msg.what == 1) {
                Loger.e("xxxxxxx" + time);

                register_sendcode.setText(time + " s");
                register_sendcode.setClickable(false);
            }
            if (msg.what == 2) {
                register_sendcode.setText("获取验证码");

                register_sendcode.setClickable(true);
                flag = false;
                Loger.e("rrrrrrr" + time);
            }
        }


    };

    // Counts the resend button down once per second until it can be clicked again
    public void getTime() {

        // A second successful send while the thread is alive does not start a parallel countdown.
        if (countdownThread != null && countdownThread.isAlive()) {
            return;
        }
        // Both values are reset before the new thread starts, so a later send starts again from
        // 60.
        time = 60;
        flag = true;

        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {


                // Each pass shows the current value, sleeps one second, then counts down: 60 is
                // shown first, then 59 and so on down to 1; after the sleep with time at 1 the
                // loop stops and posts message 2, so the button re-enables about 60 seconds after
                // it was disabled.
                while (flag) {
                    Loger.e("sssssssssss" + time);
                    handler.sendEmptyMessage(1);
                    try {

                        Thread.sleep(1000);
                        if (time > 1) {
                            time--;
                            Loger.e("aaaaaaaaa" + time);
                        } else {
                            flag = false;
                            handler.sendEmptyMessage(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();

                    }
                }


            }
        });
        countdownThread.start();
    }


    /**
     * Converts the chosen Date to whole seconds (e.g. 90500 ms becomes "90") to match the format
     * the bind code parses. It writes to the row saved in changeposition, then redraws so that row
     * shows the formatted time.
     */
    @Override
    public void onDateSet(Date date) {
        mHost.mEntity.getList().getSection().get(mPosition).get(changeposition).getValue().set(0, date.getTime() / 1000 + "");
        notifyDataSetChanged();
    }
}
