// Stand-in for RongCloud's ConversationListFragment: the screen body of the conversation list, for
// a conversation list activity's layout
// (<fragment android:name="io.rong.imkit.fragment.ConversationListFragment" />). It lists the
// signed-in user's conversations kept in memory, newest first - picture and name from the user
// info cache (else the target id), latest message, time and unread count - and opens one on a tap.
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private final List<Conversation> conversations = new ArrayList<>();
    private final Rows adapter = new Rows();
    private TextView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        RongIM.init(context);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        list.setAdapter(adapter);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setTextColor(Color.GRAY);
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched only here, on each resume, and rows are only redrawn otherwise when
        // user info changes; RongCloud's list also refreshes itself as messages arrive while it is
        // shown.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                conversations.clear();
                conversations.addAll(result);
                adapter.notifyDataSetChanged();
                empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                conversations.clear();
                adapter.notifyDataSetChanged();
                empty.setVisibility(View.VISIBLE);
            }
        });
    }

    /** A user's name or picture changed in the cache. */
    public void onEventMainThread(UserInfo info) {
        adapter.notifyDataSetChanged();
    }

    private int dp(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    private final class Row extends RecyclerView.ViewHolder {
        final ImageView portrait;
        final TextView name;
        final TextView latest;
        final TextView time;
        final TextView unread;

        Row(View itemView, ImageView portrait, TextView name, TextView latest, TextView time, TextView unread) {
            super(itemView);
            this.portrait = portrait;
            this.name = name;
            this.latest = latest;
            this.time = time;
            this.unread = unread;
        }
    }

    private final class Rows extends RecyclerView.Adapter<Row> {
        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(Gravity.CENTER_VERTICAL);
            int pad = dp(12);
            line.setPadding(pad, pad, pad, pad);
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView portrait = new ImageView(context);
            portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
            line.addView(portrait, new LinearLayout.LayoutParams(dp(48), dp(48)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            TextView name = new TextView(context);
            name.setTextColor(Color.BLACK);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setSingleLine();
            name.setEllipsize(TextUtils.TruncateAt.END);
            TextView latest = new TextView(context);
            latest.setTextColor(Color.GRAY);
            latest.setSingleLine();
            latest.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(name);
            texts.addView(latest);
            line.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            TextView time = new TextView(context);
            time.setTextColor(Color.GRAY);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            TextView unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            unread.setGravity(Gravity.CENTER);
            unread.setPadding(dp(5), 0, dp(5), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.rgb(230, 60, 50));
            badge.setCornerRadius(dp(9));
            unread.setBackground(badge);
            side.addView(time);
            side.addView(unread);
            line.addView(side);
            return new Row(line, portrait, name, latest, time, unread);
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            final Conversation c = conversations.get(position);
            // User info is looked up for every conversation, group ones included, so a group row
            // shows its target id unless the cache holds a user with that id; RongCloud's list
            // names a group from group info.
            UserInfo info = RongIM.getInstance().getUserInfo(c.getTargetId());
            final String title = info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : c.getTargetId();
            ConversationFragment.showPortrait(row.portrait, info);
            row.name.setText(title);
            row.latest.setText(c.getLatestMessage() != null ? c.getLatestMessage().getSummary() : "");
            // Time is always hour and minute, with no date even for old messages, unlike
            // RongCloud's list, which shows a date for older ones.
            row.time.setText(c.getSentTime() > 0 ? DateFormat.format("HH:mm", c.getSentTime()) : "");
            row.unread.setText(String.valueOf(c.getUnreadMessageCount()));
            row.unread.setVisibility(c.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
            row.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap always opens a private chat, even for a group conversation;
                    // RongCloud's list opens each conversation by its own type.
                    RongIM.getInstance().startPrivateChat(v.getContext(), c.getTargetId(), title);
                }
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
