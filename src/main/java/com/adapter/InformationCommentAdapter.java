/*
 * Fills a list adapter with replies, each row showing the replier's avatar, name, time and text.
 * getView inflates list_informationreply_item, keeps its views in a ViewHolder set as the row's
 * tag, and fills them from the reply at that position. The name is drawn in one of two colors,
 * depending on whether the reply has a company name.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.InformationReplyNewEntity;
import com.dorvifen.widget.SuperImageView;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 资讯评论回复适配器
 *
 */
public class InformationCommentAdapter extends BaseAdapter {
    private Context context;
    private List<InformationReplyNewEntity.ListBean.CommentBean.ReplyListBean> list;

    public InformationCommentAdapter(Context context, List<InformationReplyNewEntity.ListBean.CommentBean.ReplyListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The caller's list is read on every call, so changes to it show once the adapter is
        // notified.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (holder == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.list_informationreply_item, null);
            holder.imageView = (SuperImageView) convertView.findViewById(R.id.avatar);
            holder.userA = (TextView) convertView.findViewById(R.id.userA);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.linebottom = convertView.findViewById(R.id.linebottom);
            holder.viewbottom = convertView.findViewById(R.id.viewbottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InformationReplyNewEntity.ListBean.CommentBean.ReplyListBean item = list.get(position);
        // Only the final row hides its divider line and shows the bottom spacer view, so the list
        // ends with spacing instead of a line.
        if(position==getCount()-1){
            holder.linebottom.setVisibility(View.GONE);
            holder.viewbottom.setVisibility(View.VISIBLE);
        }
        holder.userA.setText(item.getUsername());
        // An empty company name gives the dark text color. Any other company name gives the home
        // color.
        if(item.getCompany_name().equals("")) {
            holder.userA.setTextColor(context.getResources().getColor(R.color.app_text_dark));
        }else {
            holder.userA.setTextColor(context.getResources().getColor(R.color.app_home_color));
        }
        holder.imageView.loadImageDefault(item.getHead_pic());
        holder.time.setText(item.getCreated_at());
        holder.content.setText(item.getContent());
        return convertView;
    }

    class ViewHolder {
        private SuperImageView imageView;
        private TextView userA,time,content;
        private View linebottom,viewbottom;
    }
}
