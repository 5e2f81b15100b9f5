/*
 * Supplies a category menu to a list, one list_item_classify row per category name, with exactly
 * one row highlighted. changeSelected moves the highlight by updating mSelect and redrawing.
 * getView styles each row by comparing its position with mSelect.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.ihuihao.R;

public class ClassifylistAdapter extends BaseAdapter {

    /**
     * Index of the highlighted row; it starts at 0, so the first category is highlighted before
     * any selection is made.
     */
    int mSelect = 0;   //用于记录用户选择的Item

    public void changeSelected(int positon){//刷新方法
        // Selecting the row that is already highlighted does nothing and triggers no redraw.
        if(positon != mSelect){
            mSelect = positon;
            notifyDataSetChanged();
        }
    }
    private  List<ClassifyEntity.ListBean.CategoryBean> data ;
    private Context context;
    public ClassifylistAdapter(List<ClassifyEntity.ListBean.CategoryBean> data, Context context) {
        this.data=data;
        this.context=context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hodler myHodler;
        // Only new rows are inflated and have their two views cached in a tag holder; recycled
        // rows reuse the holder stored in their tag.
        if(convertView==null){
            myHodler=new Hodler();
            convertView= LayoutInflater.from(context).inflate(R.layout.list_item_classify,parent,false);
            myHodler.view= (TextView) convertView.findViewById(R.id.view);

            myHodler.tvname= (TextView) convertView.findViewById(R.id.tvname);
            convertView.setTag(myHodler);
        }else {
            myHodler= (Hodler) convertView.getTag();
        }
        myHodler.tvname.setText(data.get(position).getName());
        final Hodler finalMyHodler = myHodler;
        // Both branches set the indicator visibility, background and text color, so a recycled row
        // never keeps a stale highlight.
        if (mSelect == position){
            finalMyHodler.view.setVisibility(View.VISIBLE);
            finalMyHodler.tvname.setBackgroundColor(context.getResources().getColor(R.color.app_backgroud_white));
            finalMyHodler.tvname.setTextColor(context.getResources().getColor(R.color.app_btn));
        }else{
            finalMyHodler.view.setVisibility(View.GONE);
            finalMyHodler.tvname.setBackgroundColor(context.getResources().getColor(R.color.app_backgroud));

            finalMyHodler.tvname.setTextColor(context.getResources().getColor(R.color.app_text_dark));

        }


        return convertView;
    }
    private class Hodler{

        TextView tvname,view;

    }
}
