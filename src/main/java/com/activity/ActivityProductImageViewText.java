/*
 * Edits a product's rich-text description, opened with its current HTML and a pair of positions.
 * The editor's text-change listener copies every edit into the preview field. The colour buttons
 * and the bold toggle format the editor. The image button hands selection to a presenter, which
 * calls back getImageResult with the URLs to insert. On finish, the preview text is written into
 * the static entity of ActivityAddProduct and the screen closes.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.CompoundButton;

import com.base.BaseActivity;
import com.entity.GetImageUrlEntity;
import com.dorvifen.utils.InputMethodUtils;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.view.imageviewtext.RichEditor;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductImageViewTextBinding;

/**
 * 文字跟图片
 */
public class ActivityProductImageViewText extends BaseActivity implements IGetImageActivityResult {
    private ActivityProductImageViewTextBinding mBinding = null;
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    /**
     * Maximum number of images for one pick, passed to the multi-image selector.
     */
    private int mMaxNum = 5;
    private GetMultiImagePresenter getMultiImagePresenter;
    private static final int REQUEST_ONE = 1;
    private static final int REQUEST_IMAGE = 2;
    private Intent mSelectPathdata;
    private ArrayList<String> mSelectPath;
    private List<Bitmap> list;
    /**
     * The positions of the entry that is overwritten on finish. mPosition0 picks the section list
     * and mPosition the item inside it.
     */
    private int mPosition;
    private int mPosition0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initBundle and initView run, because both write into its
        // views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_image_view_text);
        // The activity registers itself as the IGetImageActivityResult receiver, so picked images
        // come back through getImageResult.
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initBundle();
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // The same imgtv string loads the editor as HTML and the preview as text, so an
            // unedited save keeps it. getInt gives 0 for a missing position key.
            mBinding.mEditor.setHtml(extras.getString("imgtv"));
            mBinding.preview.setText(extras.getString("imgtv"));
            mPosition0 = extras.getInt("product_position0");
            mPosition = extras.getInt("product_position");
        }
    }

    private void initView() {
        mBinding.mEditor.setEditorHeight(200);
        mBinding.mEditor.setEditorFontSize(18);
        mBinding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        mBinding.mEditor.setPadding(10, 10, 10, 10);
        mBinding.mEditor.setPlaceholder(getString(R.string.tips_more_popular));
        InputMethodUtils.showInputMethod(context);
    }


    private void initClick() {
        //实时改变颜色
        mBinding.rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mBinding.mEditor.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
            }
        });
        mBinding.rb2.setOnClickListener(e -> {
            mBinding.mEditor.setTextColor(Color.RED);
        });
        mBinding.rb3.setOnClickListener(e -> {
            mBinding.mEditor.setTextColor(Color.BLUE);
        });
        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.mEditor.setBold();
                } else {
                    mBinding.mEditor.setBold();
                }
            }
        });
        //实时预览
        mBinding.mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The preview text is what gets saved on finish, so the saved value comes from
                // here.
                mBinding.preview.setText(text);
            }
        });
        //添加图片
        mBinding.ivImage.setOnClickListener(e -> {
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE, null, this, context);
        });
        //完成编辑
        mBinding.btnEdit.setOnClickListener(e -> {
            Log(mBinding.preview.getText().toString());
            // This replaces element 0 of the value list at section mPosition0, item mPosition.
            // Those indexes and a non-empty value list must exist, or get and set throw.
            ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).
                    getValue().set(0, mBinding.preview.getText().toString());
            finish();
        });
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList,
                               String imgBase64, String imgSuffix,
                               int REQUEST_IMAGE, List<String> networkImgUrlList,
                               String mCarouselUrl) {
        // Only the network URLs are used, and each is inserted in list order with alt text s. The
        // REQUEST_IMAGE parameter hides the field of the same name.
        for (int i = 0; i < networkImgUrlList.size(); i++) {
            mBinding.mEditor.insertImage(networkImgUrlList.get(i), "s");
            Log("" + networkImgUrlList.get(i));
        }
    }

}
