/*
 * Small screen for the SeekSQL table, with insert, delete and update buttons. Each click first
 * runs the matching SeekSQL call, then queries all rows again and sets a new SeekAdapter that
 * lists each row's NAME value. initView must run before initData, because initData uses the
 * mSeekSQL that initView creates.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.BaseAdapter;
import com.db.SeekSQL;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityActivitySeekBinding;

/**
 * 类描述：添加删除修改查看
 */

public class ActivitySeek extends BaseActivity implements View.OnClickListener {
    private ActivityActivitySeekBinding mBinding = null;
    private SeekSQL mSeekSQL = null;
    /**
     * Rows returned by SeekSQL.query, each a map keyed by column name; SeekAdapter reads this
     * field directly.
     */
    private List<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_seek);
        initView();
        initData();
    }

    private void initData() {
        // A new adapter is set after every query instead of notifying the old one, so the list
        // always shows the latest query.
        mList = mSeekSQL.query();
        mBinding.lvSeek.setAdapter(new SeekAdapter());
    }

    private void initView() {
        mSeekSQL = new SeekSQL(context);
        mBinding.btnInsert.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are read on every click; insert uses etSeek, and update passes etSeeks first
        // and etSeek second.
        String seekText = mBinding.etSeek.getText().toString().trim();
        String seeksText = mBinding.etSeeks.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btnInsert:
                mSeekSQL.insert(seekText);
                break;
            case R.id.btnDelete:
                // delete takes no argument and does not read either field.
                mSeekSQL.delete();
                break;
            case R.id.btnUpdate:
                mSeekSQL.update(seeksText, seekText);
                break;
            default:
                break;
        }
        // The list is refreshed after every click, including clicks that reach the default branch.
        initData();
    }

    class SeekAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHodler viewHodler = null;
            if (viewHodler == null) {
                viewHodler = new ViewHodler();
                convertView = View.inflate(ActivitySeek.this, R.layout.listview_seek_item, null);
                viewHodler.mTextView = (TextView) convertView.findViewById(R.id.tv_seek);
                convertView.setTag(viewHodler);
            } else {
                viewHodler = (ViewHodler) convertView.getTag();
            }

            Map<String, Object> map = mList.get(position);
            // Each row shows the toString of its NAME value.
            viewHodler.mTextView.setText(map.get(SeekSQL.NAME).toString());
            return convertView;
        }
    }

    /**
     * Holds a row's TextView and is stored as that row view's tag.
     */
    class ViewHodler {
        TextView mTextView;
    }
}
