/*
 * Renders the fields of one feedback form section. For each row it chooses which widgets show from
 * the field's type string: textarea, edit_text, img_view, submit_btn or title. Typed text is
 * written back into the static ActivityFeedBack.mEntity at [section mPosition][row position], so
 * the activity reads answers from there rather than from the views. Rows are recycled, so each
 * EditText keeps its current TextWatcher in a view tag under its own id. The old watcher is
 * removed before any setText and the new one is added after, so filling a row never writes into
 * another field's entry. The submit button and the add-image icon post MsgEvent objects on the
 * EventBus.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityFeedBack;
import com.custom.Loger;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.FeedBackEntity;
import com.entity.MsgEvent;

import io.rong.eventbus.EventBus;

import java.util.List;

import org.obvaren.ihuihao.R;

public class FeedBackItemAdapter extends BaseQuickAdapter<FeedBackEntity.ListBean.SectionBean> {


    private Context mContext;
    private GetImageAdapter  adapter=null;
    /**
     * Index of this section in the outer list; together with the row position it addresses the
     * shared entity.
     */
    private int mPosition;

    public FeedBackItemAdapter(Context context, List<FeedBackEntity.ListBean.SectionBean> data,int pos) {
        super(context, R.layout.feedback_item_item, data);
        mContext=context;
        mPosition=pos;

    }

    @Override
    protected void convert(BaseViewHolder helper, final FeedBackEntity.ListBean.SectionBean item, final int position) {


        final EditText  edittext=helper.getView(R.id.edit_feedback);
        // Removing the previous watcher before setText below stops a recycled view from pushing
        // the new row's text into the entry of the row it showed before.
        Object oldFeedbackWatcher=edittext.getTag(R.id.edit_feedback);
        if(oldFeedbackWatcher instanceof TextWatcher){
            edittext.removeTextChangedListener((TextWatcher)oldFeedbackWatcher);
        }

        Button btn_send_feedback=helper.getView(R.id.btn_send_feedback);

        LinearLayout llimage=helper.getView(R.id.llimage);

        TextView tv_xing=helper.getView(R.id.tv_xing);

        TextView tv_placeholder=helper.getView(R.id.tv_placeholder);

        final ImageView  img_add_detail=helper.getView(R.id.img_add_detail);

        RecyclerView  rv_image=helper.getView(R.id.rv_image);

        TextView tv_xings=helper.getView(R.id.tv_xings);

        TextView tv_title=helper.getView(R.id.tv_title);

        final EditText et_name=helper.getView(R.id.et_name);
        Object oldNameWatcher=et_name.getTag(R.id.et_name);
        if(oldNameWatcher instanceof TextWatcher){
            et_name.removeTextChangedListener((TextWatcher)oldNameWatcher);
        }

        ImageView iv_arrows=helper.getView(R.id.iv_arrows);

        LinearLayout  ll_items=helper.getView(R.id.ll_items);


        // Image thumbnails scroll horizontally inside the row.
        LinearLayoutManager lin=new LinearLayoutManager(mContext);
        lin.setOrientation(LinearLayout.HORIZONTAL);
        rv_image.setLayoutManager(lin);

        Loger.e("FeedBack"+item.getValue());
        // Gets the row's value list plus the section and row indexes and a "FeedBack" tag, so the
        // image list can refer back to this exact field.
        adapter = new GetImageAdapter(mContext, item.getValue(),mPosition,position,"FeedBack");
        rv_image.setAdapter(adapter);

        if(item.getType().equals("textarea")){
            edittext.setVisibility(View.VISIBLE);
            // A textarea row requires at least one element in its value list, since get(0) here
            // and set(0) in its watcher both throw on an empty list.
            edittext.setText(item.getValue().get(0).toString());
            edittext.setHint(item.getPlaceholder());

        }else{
            edittext.setVisibility(View.GONE);
        }



        if(item.getType().equals("submit_btn")){
            btn_send_feedback.setVisibility(View.VISIBLE);
        }else{
            btn_send_feedback.setVisibility(View.GONE);
        }


        if(item.getType().equals("edit_text")){
            ll_items.setVisibility(View.VISIBLE);
            // The title is shown first and is replaced by the stored answer just below when the
            // value list has one.
            et_name.setText(item.getTitle().toString());
            et_name.setVisibility(View.VISIBLE);
            et_name.setHint(item.getPlaceholder().toString());
            iv_arrows.setVisibility(View.INVISIBLE);
            // A field whose title equals this fixed phone label gets the phone keypad. Because
            // recycled views keep their input type, other rows are not reset.
            if(item.getTitle().equals("手机号")){
                et_name.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            if(item.getValue()!=null&&item.getValue().size()>0) {
                et_name.setText(item.getValue().get(0).toString());
            }

        }else{
            iv_arrows.setVisibility(View.VISIBLE);
            et_name.setVisibility(View.INVISIBLE);
        }


        // Only "0" hides the required marker; any other value, including an empty string, shows
        // it.
        if(item.getRequired().equals("0")){
            tv_xings.setVisibility(View.INVISIBLE);
        }else{
            tv_xings.setVisibility(View.VISIBLE);
        }

        tv_title.setText(item.getTitle().toString());

        // Title rows hide the arrow even though the else branch above made it visible.
        if(item.getType().equals("title")){
            iv_arrows.setVisibility(View.INVISIBLE);
        }

        TextWatcher nameWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The type check limits writes to edit_text rows. The text replaces value index 0
                // of the shared entity at [section][row], or becomes its first element when that
                // list is empty.
                if(item.getType().equals("edit_text")){
                    if(ActivityFeedBack.mEntity.getList().getSection().get(mPosition).get(position).getValue().isEmpty()){
                        ActivityFeedBack.mEntity.getList().getSection().get(mPosition).get(position).getValue().add(s.toString());
                    }else{
                        ActivityFeedBack.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0,s.toString());
                    }
                }


            }
        };
        // The tag lets the next bind of this view find and remove this watcher.
        et_name.addTextChangedListener(nameWatcher);
        et_name.setTag(R.id.et_name,nameWatcher);


        if(item.getType().equals("img_view")){
            llimage.setVisibility(View.VISIBLE);
            // Image rows show their own marker only for exactly "1", unlike the marker rule above.
            if(item.getRequired().equals("1")){
                tv_xing.setVisibility(View.VISIBLE);

            }else{
                tv_xing.setVisibility(View.INVISIBLE);
            }
            tv_placeholder.setText(item.getTitle());
        }else{
            llimage.setVisibility(View.GONE);
        }


        TextWatcher feedbackWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                 // Unlike the edit_text watcher, this one only replaces index 0 and never adds an
                 // element.
                 if(item.getType().equals("textarea")){
                     ActivityFeedBack.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0,s.toString());
                 }

            }
        };
        edittext.addTextChangedListener(feedbackWatcher);
        edittext.setTag(R.id.edit_feedback,feedbackWatcher);


        btn_send_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a fixed event with no field data; the subscriber reads the answers from
                // the shared entity.
                EventBus.getDefault().post(new MsgEvent(1,"1","",1));
            }
        });

        img_add_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the row index as a string, the field's num and the section
                // index, so the subscriber knows which field should receive the added image.
                EventBus.getDefault().post(new MsgEvent(2,position+"",item.getNum(),mPosition));
            }
        });
    }

}
