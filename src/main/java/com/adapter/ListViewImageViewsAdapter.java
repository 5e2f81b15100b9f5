/*
 * Shows a list of image URL strings in a ListView. Each row has the image and a delete button.
 * Delete removes that entry from the shared list and refreshes the view. Tapping a row opens
 * ActivityImageWebPerview with the whole list, the tapped position and the flag "flagtwo". The
 * list is edited in place, and getList returns that same list, so the caller sees deletions.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.activity.ActivityImageWebPerview;
import com.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class ListViewImageViewsAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Edited in place by the delete button. It must be an ArrayList at runtime because the row
	 * click casts it to one.
	 */
	private List<String> list;
	public ListViewImageViewsAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView holderView;
		if(convertView==null){
			holderView=new HolderView();
			// The null parent means any layout params set on the root of the XML are ignored.
			convertView= LayoutInflater.from(context).inflate(R.layout.listview_image_item,null);
			holderView.imageView=(ImageView) convertView.findViewById(R.id.imageview_item);
			holderView.mIvDelete= (ImageView) convertView.findViewById(R.id.ivDelete);
			// The holder is stored as the view's tag so a reused convertView skips the
			// findViewById calls.
			convertView.setTag(holderView);
		}else{
			holderView=(HolderView) convertView.getTag();
		}
		String s=list.get(position);
		LoadImage(holderView.imageView, s);
		holderView.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		holderView.mIvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Removing shifts later entries down by one. For example, deleting index 1 of [a,
				// b, c] leaves [a, c], with c now at index 1. notifyDataSetChanged then rebinds
				// rows so each captured position matches again.
				list.remove(position);
				notifyDataSetChanged();
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context, ActivityImageWebPerview.class);
				Bundle bundle=new Bundle();
				// Passes the live list. A List that is not an ArrayList would throw
				// ClassCastException here.
				bundle.putStringArrayList("list", (ArrayList<String>) list);
				bundle.putInt("position", position);
				bundle.putString("flag","flagtwo");
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	private class HolderView{
		ImageView imageView;
		ImageView mIvDelete;
	}
	/**
	 * Returns the same list the adapter edits, including any deletions.
	 */
	public List<String> getList(){
		return list;
	}
}
