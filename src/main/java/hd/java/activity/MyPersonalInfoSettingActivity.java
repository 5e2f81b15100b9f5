/*
 * Shows a titled list of section entries that the caller passes in. The launching intent's extras
 * must hold title and data, where data is JSON array text whose elements Gson maps to SectionBean.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.MyNewAdapter;
import com.base.BaseActivity;
import com.entity.MyNewEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMyPersonalInfoSettingBinding;

public class MyPersonalInfoSettingActivity extends BaseActivity {

    private ActivityMyPersonalInfoSettingBinding mBinding;
    private List<MyNewEntity.ListBean.SectionBean> mData = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_personal_info_setting);
        initToolBar(mBinding.toolbar, getIntent().getExtras().getString("title"));
        init();
    }

    private void init() {
        try {
            // A data string that is not a JSON array lands in the catch below, so no entries are
            // shown.
            JSONArray array = new JSONArray(getIntent().getExtras().getString("data"));
            for (int i = 0; i < array.length(); i ++) {
                // Each element is turned back into a string so that Gson can parse it into the
                // entity class.
                MyNewEntity.ListBean.SectionBean data = new Gson().fromJson(array.getJSONObject(i).toString(), MyNewEntity.ListBean.SectionBean.class);
                mData.add(data);
                mBinding.list.setLayoutManager(new LinearLayoutManager(context));
                mBinding.list.setAdapter(new MyNewAdapter(context, mData, null));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
