/*
 * Lets the user type a keyword, pick a search category and open ActivitySearchResult with "title"
 * and "type" extras. onCreate must call initIntent before initView, because initView reads mEntity
 * and the category label that initIntent sets. Past keywords come from SQLKeyWord and are shown as
 * clickable tags, and each search from the button stores a new row first. The field type holds the
 * chosen category; initIntent sets it and onItemClick changes it, and both search paths read it.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.LSharePreference;
import com.custom.CustomDialog;
import com.custom.tagGroup.Tag;
import com.custom.tagGroup.TagListView;
import com.custom.tagGroup.TagView;
import com.db.KeyWordBean;
import com.db.SQLKeyWord;
import com.entity.SearchBean;
import com.entity.WelcomeEntity;
import com.view.SearchPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySearchNewBinding;

/**
 * 类描述：输入搜索关键词
 */

public class ActivitySearchNew extends BaseActivity implements SearchPopWindow.IOnItemSelectListener {
    private ActivitySearchNewBinding mBinding;

    private SearchPopWindow mSearchPopWindow;
    /**
     * Category key sent as the "type" extra; initIntent fills it from the intent or sets it to
     * "product".
     */
    private String type = "";
    private SQLKeyWord sqlKeyWord = null;
    /**
     * Every category from the stored search_data, as (href, title) pairs; mList_spinner is the
     * copy shown in the pop-up, without the category currently in tvType.
     */
    private List<SearchBean> list_spinner = new ArrayList<>();
    private List<SearchBean> mList_spinner = new ArrayList<>();
    private List<KeyWordBean> mList_history2 = new ArrayList<>();
    private WelcomeEntity mEntity = null;
    /**
     * Counts taps on tvTest; TestActivity opens on the eleventh tap and on every tap after it.
     */
    private int pagetest = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_new);
        initToolBar(mBinding.toolbar,"");
        initIntent();
        initView();
        initData();
        initClick();
    }

    private void initData() {
        sqlKeyWord = new SQLKeyWord(context);
        // The rows read here decide whether the history area is hidden or filled with tags.
        mList_history2 = sqlKeyWord.query();
        if (mList_history2.size() == 0 || mList_history2 == null) {
            mBinding.scroll.setVisibility(View.GONE);
        } else {
            lodaTag();
        }
    }

    /**
     * Styles the tag group, sets its click listener and adds one unchecked Tag per history row;
     * the tag's group carries the stored search id, so a click reruns the search in its original
     * category.
     */
    private void lodaTag() {
        mBinding.tagHistory.initStyle(R.layout.tag_search,R.drawable.tag_checked_pressed_search);
        mBinding.tagHistory.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {

                // The same drawable and colour are passed for both states, so a clicked tag keeps
                // its look.
                mBinding.tagHistory.setCheckedTag(tagView,tag,R.drawable.tag_checked_pressed_search,R.drawable.tag_checked_pressed_search
                        ,getResources().getColor(R.color.app_text_dark),getResources().getColor(R.color.app_text_dark));
                Bundle bundle = new Bundle();
                bundle.putString("title", tag.getTitle());
                bundle.putString("type",tag.getGroup());
                // Unlike the search button, a tag click does not insert the keyword into history
                // again.
                StartActivity(ActivitySearchResult.class, bundle);
            }
        });
        for (int i = 0; i < mList_history2.size(); i++) {
            KeyWordBean mBean = mList_history2.get(i);
            Tag tag = new Tag();
            tag.setGroup(mBean.getSearch_id());
            tag.setTitle(mBean.getKeyword());
            tag.setChecked(false);
            mBinding.tagHistory.addTag(tag);
        }
    }

    private void initClick() {
        mBinding.tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagetest++;
                if(pagetest > 10) {
                    StartActivity(TestActivity.class);
                }
            }
        });
        mBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog customDialog = new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.tips_clear_history))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes all rows, then initData queries again, gets an empty
                                // list and hides the history area.
                                sqlKeyWord.delete();
                                mList_history2.clear();
                                initData();
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.tips_see_agin), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                customDialog.show();
            }
        });
        mBinding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed keyword is stored under the current type before the result screen
                // opens; it appears as a tag only when initData runs again.
                String keyword = mBinding.edittext.getText().toString().trim();
                KeyWordBean bean = new KeyWordBean();
                bean.setKeyword(keyword);
                bean.setSearch_id(type);
                sqlKeyWord.insert(bean);
                Bundle bundle = new Bundle();
                bundle.putString("title", keyword);
                bundle.putString("type",type);
                StartActivity(ActivitySearchResult.class, bundle);
            }
        });
    }

    private void showPopWindow() {
        // The pop-up is half as wide as the toolbar row and is shifted left by half the label's
        // width; for example, a 200 px label gives xPos -100.
        mSearchPopWindow.setWidth(mBinding.lltool.getWidth()/2);
        int xPos = -mBinding.tvType.getWidth()/2;
        mSearchPopWindow.showAsDropDown(mBinding.tvType,xPos, 0);
    }

    private void initIntent() {
        // Parses the JSON saved under "homeurl"; initView reuses this entity for the category
        // list.
        mEntity = JSON.parseObject(LSharePreference.getInstance(context).getString("homeurl").toString(),WelcomeEntity.class);
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            // The label becomes the title of the search_data entry whose href equals type; if
            // several match, the last one wins, and if none match the label is left unchanged.
            type = bundle1.getString("type");

            if (mEntity.getList().getSearch_data() != null && !mEntity.getList().getSearch_data().isEmpty()) {
                for (int i = 0; i < mEntity.getList().getSearch_data().size(); i++) {
                    String title = mEntity.getList().getSearch_data().get(i).getTitle();
                    String href = mEntity.getList().getSearch_data().get(i).getHref();
                    if(href.equals(type)){
                        mBinding.tvType.setText(title);
                    }
                }
            }
        }
        else{
            // With no extras, the search defaults to the product category.
            type = "product";
            mBinding.tvType.setText(R.string.search_product);
        }
    }

    private void initView() {

        if (mEntity.getList().getSearch_data() != null && !mEntity.getList().getSearch_data().isEmpty()) {
            for (int i = 0; i < mEntity.getList().getSearch_data().size(); i++) {
                list_spinner.add(new SearchBean(mEntity.getList().getSearch_data().get(i).getHref()
                        , mEntity.getList().getSearch_data().get(i).getTitle()));
            }
        }
        Log("aaa "+list_spinner.size()+list_spinner.toString());

        // Leaves out the category that is already shown, so the pop-up offers only the other ones.
        mList_spinner = getNewList(list_spinner, mBinding.tvType.getText().toString().trim());
        mSearchPopWindow = new SearchPopWindow(context);
        mSearchPopWindow.refreshData(mList_spinner);
        mSearchPopWindow.setItemListener(this);

    }

    /**
     * Works on a copy of source and removes each entry whose type name appears inside text; i--
     * keeps the index on the element that shifts into the removed slot. With text "Shops", an
     * entry "Shop" is removed but "Product" stays. An empty type name always matches.
     */
    public List<SearchBean> getNewList(List<SearchBean> source, String text) {
        List<SearchBean> list = new ArrayList<>();
        list.addAll(source);
        for (int i = 0; i < list.size(); i++) {
            SearchBean mBean = list.get(i);
            if (text.contains(mBean.getTypeName())) {
                list.remove(i--);
            }
        }
        return list;
    }

    @Override
    public void onItemClick(int position) {
        /**
         * 防止溢出异常
         */
        if (position >= 0 && position < mList_spinner.size()) {

            // The label and type are read from the same entry before the list is rebuilt, because
            // rebuilding changes the positions.
            mBinding.tvType.setText(mList_spinner.get(position).getTypeName());
            type = mList_spinner.get(position).getType();
            if (mSearchPopWindow != null) {
                // Rebuilds from the full list with the new label, so the previously excluded
                // category comes back.
                mList_spinner = getNewList(list_spinner, mBinding.tvType.getText().toString().trim());
                mSearchPopWindow.refreshData(mList_spinner);
            }
        }
    }
}
