/*
 * Loads a form from the server, shows each field as a row, lets the user fill it in and posts it
 * back. The loaded form sits in the static mEntity, which this screen clears on create, replaces
 * on load and reads on submit. The field screens and this screen's watchers change mEntity in
 * place, so the rows, which are {row, field} index pairs into its sections, only need redrawing,
 * never rebuilding. Picture fields go through the event bus: a tap posts MsgsEvent type 1, this
 * screen remembers the target field and opens the picker, and getImageResult adds the uploaded
 * URLs.
 */
package com.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.adapter.GetImageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AddProductEntity;
import com.google.gson.Gson;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.view.event.MsgsEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityAddProductBinding;

/**
 * 发布商品 / 编辑商品：the product form the server defines. Extras: "url" (the form's path, e.g.
 * merchants_goods/publish_goods), "id" (the product, "" for a new one) and "name" (the title).
 * GET url?id loads the form (AddProductEntity: rows of fields, and the categories); the fields are
 * filled in here or on their own screens, which write into the static {@link #mEntity}: category
 * (ActivityAddProduCtselectCategory), rich text (ActivityProductImageViewText) and attributes
 * (ActivityProductAttributeSet). Pictures are picked and uploaded through GetMultiImagePresenter.
 * Submitting posts the whole form as JSON ("data") to url.
 */
public class ActivityAddProduct extends BaseActivity implements IHttpRequest, IGetImageActivityResult {

    /** The form being edited; the field screens write into it. */
    public static AddProductEntity mEntity = null;

    /**
     * Request codes handed to the HTTP helpers and back to responseSucceed, so it can tell the
     * load from the submit.
     */
    private static final int LOAD = 0;
    private static final int SUBMIT = 1;
    private static final int REQUEST_IMAGE = 2;

    private ActivityAddProductBinding mBinding = null;
    private FormAdapter mAdapter = null;
    private GetMultiImagePresenter getMultiImagePresenter;
    /**
     * Both default to "", so a missing extra gives a query with nothing after id=.
     */
    private String url = "", id = "";
    /** The picture field being filled: row pos0, field pos. */
    private int mPos0, mPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_product);
        Bundle bundle = getIntent().getExtras();
        String name = "";
        if (bundle != null) {
            url = bundle.getString("url", "");
            id = bundle.getString("id", "");
            name = bundle.getString("name", "");
        }
        initToolBar(mBinding.toolbar, name);
        // Needed before any picture tile is tapped, because the tile posts to the bus and this
        // screen's onEventMainThread receives the event.
        EventBus.getDefault().register(this);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        // Drop any form left over from an earlier product before this one loads.
        mEntity = null;
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.btnSubmit.setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                submit();
            }
        });
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Category, rich text and attributes are edited on their own screens.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        startLoad(1);
        // For example, url "merchants_goods/publish_goods" with id "" gives
        // "merchants_goods/publish_goods?id=&token=…&project_id=…"; a url that already has a query
        // is joined with "&" instead.
        String link = url + (url.contains("?") ? "&" : "?") + "id=" + id + "&token=" + UserUtil.getToken(context)
                + "&project_id=" + Constant.getProjectId(context);
        httpGetRequest(this, link, null, null, LOAD);
    }

    private void submit() {
        // Nothing is sent before the form has loaded.
        if (mEntity == null || mEntity.getList() == null) {
            return;
        }
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        // Only the sections go out, as one JSON string in the data field; the category list is not
        // sent.
        builder.add("data", new Gson().toJson(mEntity.getList().getSection()));
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, url, builder, null, null, SUBMIT);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // The loading indicator stops before parsing, so a bad code or an unreadable answer does
        // not leave it spinning.
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Any code other than "40000" shows the server's hint and stops, for load and submit
            // alike; on a failed load the old form, or null, stays.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
            if (type == LOAD) {
                // The whole answer is parsed into the form type and replaces mEntity, and a fresh
                // adapter is built from the new sections.
                mEntity = JSON.parseObject(s, AddProductEntity.class);
                mAdapter = new FormAdapter(context, rows());
                mBinding.rvView.setAdapter(mAdapter);
            } else if (type == SUBMIT) {
                Toast(jsonObject.optString("hint"));
                finish();
            }
        } catch (JSONException e) {
            // A body that is not JSON is only printed; no message reaches the user.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /** One entry per field: {row, field}. */
    private List<int[]> rows() {
        // Flattens the nested sections: sections [[a, b], [c]] give {0,0}, {0,1}, {1,0}; the
        // result is empty when nothing has loaded.
        List<int[]> rows = new ArrayList<>();
        if (mEntity == null || mEntity.getList() == null || mEntity.getList().getSection() == null) {
            return rows;
        }
        List<List<AddProductEntity.ListBean.SectionBean>> section = mEntity.getList().getSection();
        for (int i = 0; i < section.size(); i++) {
            for (int j = 0; j < section.get(i).size(); j++) {
                rows.add(new int[]{i, j});
            }
        }
        return rows;
    }

    /**
     * Does no bounds or null checks; callers pass indices that came from rows() or from events
     * built from them, and call it only once mEntity is set.
     */
    private static AddProductEntity.ListBean.SectionBean field(int pos0, int pos) {
        return mEntity.getList().getSection().get(pos0).get(pos);
    }

    /** The field's values, made an empty list when the server sent none. */
    private static List<String> values(AddProductEntity.ListBean.SectionBean item) {
        // The new list is stored back into the field, so typed text, added pictures and later
        // writes from other screens all land in the object that submit serializes.
        if (item.getValue() == null) {
            item.setValue(new ArrayList<String>());
        }
        return item.getValue();
    }

    /**
     * Picture fields: type 1 asks for pictures (num = how many more may be picked), type 2 removes
     * picture po (from GetImageAdapter's delete button).
     */
    public void onEventMainThread(MsgsEvent event) {
        if (mEntity == null) {
            return;
        }
        if (event.getType() == 1) {
            // Remembered because the picker answers later, in getImageResult, which has no other
            // way to know the target field.
            mPos0 = event.getPos0();
            mPos = event.getPos();
            int max;
            // num is the count still allowed; an unreadable num falls back to 1, and 0 or less
            // (the field is full) opens nothing.
            try {
                max = Integer.parseInt(event.getNum());
            } catch (NumberFormatException e) {
                max = 1;
            }
            if (max > 0) {
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(max, REQUEST_IMAGE, null, this, context);
            }
        } else if (event.getType() == 2) {
            List<String> value = values(field(event.getPos0(), event.getPos()));
            // An index outside the list is ignored rather than thrown.
            if (event.getPo() >= 0 && event.getPo() < value.size()) {
                value.remove(event.getPo());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix,
                               int requestCode, List<String> networkImgUrlList, String mCarouselUrl) {
        // Only the uploaded URLs are kept; local paths and bitmaps are not used.
        if (mEntity == null || networkImgUrlList == null) {
            return;
        }
        // Added to the field chosen by the last type 1 event; for example, two uploads onto a
        // field that has one picture leave three values.
        values(field(mPos0, mPos)).addAll(networkImgUrlList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so a closed screen stops receiving bus events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The form's fields. edit_text and textarea are typed here; img_view shows its pictures with an
     * add tile; select_category, rich_text and href (attributes) open their screens; title is a
     * heading; hidden is not shown; any other type shows its first value.
     */
    class FormAdapter extends BaseQuickAdapter<int[]> {

        FormAdapter(Context context, List<int[]> data) {
            super(context, R.layout.recycleview_add_product_item_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, int[] row, int position) {
            final int pos0 = row[0];
            final int pos = row[1];
            final AddProductEntity.ListBean.SectionBean item = field(pos0, pos);
            final List<String> value = values(item);
            // A null type becomes "", which falls to the default case and shows the first value as
            // text.
            String type = item.getType() == null ? "" : item.getType();
            // Only "0" marks a field optional; null or any other value shows the required star.
            boolean required = !"0".equals(item.getRequired());

            EditText etName = helper.getView(R.id.et_name);
            EditText etArea = helper.getView(R.id.edit_feedback);
            // Rows are recycled, so the watcher left from the row this view showed before must go
            // first; otherwise the setText calls below would write this row's text into that older
            // field.
            unwatch(etName);
            unwatch(etArea);
            helper.setVisible(R.id.ll_registration, false);
            helper.setVisible(R.id.ll_select_card, false);
            // The single-line box shows for every type except hidden, img_view and textarea, which
            // use their own parts or none.
            helper.setVisible(R.id.ll_items, !type.equals("hidden") && !type.equals("img_view") && !type.equals("textarea"));
            helper.setVisible(R.id.edit_feedback, type.equals("textarea"));
            helper.setVisible(R.id.llimage, type.equals("img_view"));
            helper.getView(R.id.tv_xing).setVisibility(required ? View.VISIBLE : View.INVISIBLE);
            helper.setText(R.id.tv_title, item.getTitle());
            helper.getView(R.id.iv_arrows).setVisibility(View.INVISIBLE);
            etName.setHint(item.getPlaceholder());
            // Reset on every bind because a recycled view may carry an earlier row's listener and
            // focus; only edit_text turns typing back on, and the other types get a click listener
            // or none.
            etName.setOnClickListener(null);
            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);
            etName.setText(value.size() > 0 ? value.get(0) : "");

            switch (type) {
                case "edit_text":
                    etName.setFocusable(true);
                    etName.setFocusableInTouchMode(true);
                    // Added after setText, so filling the box during binding does not write back
                    // into the value.
                    watch(etName, value);
                    break;
                case "textarea":
                    etArea.setHint(item.getPlaceholder());
                    etArea.setText(value.size() > 0 ? value.get(0) : "");
                    watch(etArea, value);
                    break;
                case "img_view":
                    helper.getView(R.id.tv_xings).setVisibility(required ? View.VISIBLE : View.INVISIBLE);
                    helper.setText(R.id.tv_title_img, item.getTitle());
                    helper.setText(R.id.tv_placeholder, item.getPlaceholder());
                    RecyclerView rvImage = helper.getView(R.id.rv_image);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvImage.setLayoutManager(manager);
                    // A new image adapter is made on each bind and told the field's row and index,
                    // so its delete buttons can name the picture's field in the event they post.
                    GetImageAdapter imageAdapter = new GetImageAdapter(mContext, null, pos0, pos, "addProduct");
                    imageAdapter.addData(value);
                    rvImage.setAdapter(imageAdapter);
                    helper.getView(R.id.img_add_detail).setOnClickListener(v -> {
                        int max;
                        try {
                            max = Integer.parseInt(item.getNum());
                        } catch (NumberFormatException e) {
                            max = 1;
                        }
                        // num is the room left: num "5" with two pictures posts "3", and this
                        // screen's own onEventMainThread then opens the picker.
                        EventBus.getDefault().post(new MsgsEvent(1, "" + (max - value.size()), pos0, pos));
                    });
                    break;
                case "select_category":
                    // The chosen category keeps its id at index 0 and its name at index 1.
                    etName.setText(value.size() > 1 ? value.get(1) : "");
                    helper.getView(R.id.iv_arrows).setVisibility(View.VISIBLE);
                    etName.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        // The full category list goes along as JSON; the chosen category comes
                        // back into mEntity by the two indices.
                        bundle.putString("select_category", new Gson().toJson(mEntity.getList().getCategory()));
                        bundle.putInt("product_position", pos);
                        bundle.putInt("product_position0", pos0);
                        StartActivity(ActivityAddProduCtselectCategory.class, bundle);
                    });
                    break;
                case "rich_text":
                    helper.getView(R.id.iv_arrows).setVisibility(View.VISIBLE);
                    // A short plain-text look at the edited content.
                    String html = value.size() > 0 && !"null".equals(value.get(0)) ? value.get(0) : "";
                    etName.setText(android.text.Html.fromHtml(html).toString().trim());
                    etName.setOnClickListener(v -> {
                        // The editor writes its text into the first value.
                        if (value.size() == 0) {
                            value.add("");
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("imgtv", value.get(0).equals("null") ? "" : value.get(0));
                        bundle.putInt("product_position0", pos0);
                        bundle.putInt("product_position", pos);
                        StartActivity(ActivityProductImageViewText.class, bundle);
                    });
                    break;
                case "href":
                    helper.getView(R.id.iv_arrows).setVisibility(View.VISIBLE);
                    // The box stays empty for attributes; only the arrow shows that the row can be
                    // tapped.
                    etName.setText("");
                    etName.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        // The attribute screen receives this field's children as JSON, along with
                        // its title and position.
                        bundle.putString("productlist", new Gson().toJson(item.getChild()));
                        bundle.putString("productname", item.getTitle());
                        bundle.putInt("product_position", pos);
                        bundle.putInt("product_position0", pos0);
                        StartActivity(ActivityProductAttributeSet.class, bundle);
                    });
                    break;
                default:
                    break;
            }
        }

        /** Writes what is typed into the field's first value. */
        private void watch(EditText editText, final List<String> value) {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing replaces the first value, or creates it when the list is empty; later
                    // values are left untouched.
                    if (value.size() > 0) {
                        value.set(0, s.toString());
                    } else {
                        value.add(s.toString());
                    }
                }
            };
            editText.addTextChangedListener(watcher);
            // Kept as a tag on the view itself, so the next bind of this view can find the watcher
            // and remove it.
            editText.setTag(R.id.et_name, watcher);
        }

        private void unwatch(EditText editText) {
            Object old = editText.getTag(R.id.et_name);
            if (old instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) old);
                editText.setTag(R.id.et_name, null);
            }
        }
    }
}
