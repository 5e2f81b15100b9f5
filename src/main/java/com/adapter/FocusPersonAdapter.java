/*
 * Shows a list of users, each row with nickname, avatar and a follow-state icon chosen from
 * isType. Tapping the icon reports either "add" or "cancle" with the user id through
 * OnItemFocusClickLitener; the "cancle" case first asks for confirmation in a CustomDialog.
 * Tapping anywhere else on the row opens ActivityFocusPersonDetail with the user's id. The adapter
 * never flips isType itself, so the listener owner must update the bean and refresh the list to
 * change the icon.
 */
package com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityFocusPersonDetail;
import com.common.ImageLoad;
import com.custom.CustomDialog;
import com.entity.FocusPersonEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

public class FocusPersonAdapter extends RecyclerView.Adapter<FocusPersonAdapter.MyHodler> {


    /**
     * Replaced by the caller's list in the constructor, so the caller's later edits show up after
     * a notify call.
     */
    private List<FocusPersonEntity.ListBean.FocusListBean> list = new ArrayList<>();
    private LayoutInflater mInflater;
    protected Context context;

    public FocusPersonAdapter(Context context, List<FocusPersonEntity.ListBean.FocusListBean> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);

    }

    class MyHodler extends RecyclerView.ViewHolder {

        ImageView img_user;
        TextView tv_username;
        ImageView img_focus;
        RelativeLayout lin;

        public MyHodler(View itemView) {
            super(itemView);
            img_user = (ImageView) itemView.findViewById(R.id.img_user);
            img_focus = (ImageView) itemView.findViewById(R.id.img_focus);
            tv_username = (TextView) itemView.findViewById(R.id.name_user);
            lin = (RelativeLayout) itemView.findViewById(R.id.lin);

        }
    }


    @Override
    public FocusPersonAdapter.MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        FocusPersonAdapter.MyHodler myHodler = new FocusPersonAdapter.MyHodler(mInflater.inflate(R.layout.recyclerview_focusperson_item, parent, false));
        return myHodler;
    }

    @Override
    public void onBindViewHolder(final FocusPersonAdapter.MyHodler holder, final int position) {
        final FocusPersonEntity.ListBean.FocusListBean focusPersonEntity = list.get(position);

        holder.tv_username.setText(focusPersonEntity.getNickname());
        LoadImage(holder.img_user, focusPersonEntity.getHead_pic());

        if (focusPersonEntity.isType()) {
            holder.img_focus.setImageResource(R.mipmap.yiguanzhu);
        } else {
            holder.img_focus.setImageResource(R.mipmap.jiaguanzhu);
        }
        // The icon handler is attached only if a listener was set before this bind, so
        // setOnItemFocusClickLitener should be called before rows are bound.
        if (mOnItemFocusClickLitener != null) {
            holder.img_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Already-followed users go through the dialog, and only its positive button
                    // reports "cancle". Not-followed users report "add" at once.
                    if (focusPersonEntity.isType()) {
                        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage("取消关注后,您的关注模块将收不到该用户的动态信息,请三思哦？").setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position captured at bind time is passed on. The listener
                                // must match the type strings exactly as spelled here.
                                mOnItemFocusClickLitener.onItemFocusClick(holder.itemView, position,focusPersonEntity.getId(),"cancle");
                                dialog.dismiss();
                            }
                        }).create();
                        customDialog.show();
                    } else {
                        mOnItemFocusClickLitener.onItemFocusClick(holder.itemView, position,focusPersonEntity.getId(),"add");
                    }
                }
            });
        }
        // Set on every bind regardless of the listener, so the row opens the detail screen even
        // when no follow listener exists.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", focusPersonEntity.getId());
                StartActivity(ActivityFocusPersonDetail.class, bundle);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds a new ImageLoad for each call and lets it load Url into the view.
     */
    protected void LoadImage(ImageView imageView, String Url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, Url);
    }

    /**
     * Same as above, but passes a target width and height to ImageLoad.
     */
    protected void LoadImage(ImageView imageView, String Url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, Url, w, h);
    }

    /**
     * Starts the activity from the adapter's context with the bundle as extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    private OnItemFocusClickLitener mOnItemFocusClickLitener;

    public void setOnItemFocusClickLitener(OnItemFocusClickLitener mOnItemFocusClickLitener) {
        this.mOnItemFocusClickLitener = mOnItemFocusClickLitener;
    }

    /**
     * type is "add" for follow and "cancle" for a confirmed unfollow; id is the user's id from the
     * bean.
     */
    public interface OnItemFocusClickLitener {
        void onItemFocusClick(View view, int position,String id,String type);

    }
}
