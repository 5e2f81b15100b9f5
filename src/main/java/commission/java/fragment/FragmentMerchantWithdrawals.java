/*
 * Shows a merchant withdrawal form for one payout channel, picked by the "pos" argument: 0 bank
 * card, 1 balance, 2 Alipay, 3 WeChat. initData fetches account data. responseSucceed parses it
 * into mEntity and posts to the handler, which runs initView (panel visibility) and then
 * initializeData, which fills the fields and wires the card picker. initializeData then calls
 * userWithdrawalsPost, which sets the request fields for the channel. Those fields are mId, mType,
 * mWithdrawal_type, mTruename, mAccount and flag; the bank picker, the WeChat radio buttons and
 * the server replies all overwrite them, and confirm reads them when it posts the withdrawal. The
 * request codes 1, 2, 3, 4 and 10087 passed to the HTTP helpers route each reply to its branch in
 * responseSucceed.
 */
package commission.java.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.MyApplication;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import commission.java.activity.ActivityAddBankcard;
import commission.java.adapter.BankListAdapter;
import commission.java.entity.WithDrawalsEntity;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.BankListFooterBinding;
import org.obvaren.ihuihao.databinding.FragmentMerchantWithdrawalsBinding;

public class FragmentMerchantWithdrawals extends BaseFragment implements IHttpRequest {
    private FragmentMerchantWithdrawalsBinding mBinding = null;
    private WithDrawalsEntity mEntity = new WithDrawalsEntity();
    private ViewGroup dialogView = null;
    private Dialog mDialog;
    private RecyclerView recyclerView;
    private ImageView ivClose;
    private BankListAdapter mAdapter = null;
    private BankListFooterBinding mFooterBinding = null;
    /**
     * True once a bank card's details have been copied into the form; this keeps a reload from
     * replacing the card the user picked, and a successful delete clears it.
     */
    private boolean isFirst = false;
    private String mId = "";
    private String mType = "";
    /**
     * Sent as "withdrawal_type"; mType is sent as "type". userWithdrawalsPost and the WeChat code
     * set both per channel.
     */
    private String mWithdrawal_type = "";
    private String mTruename = "";
    private String mAccount = "";
    /**
     * "hand" makes confirm read the WeChat name and account from the edit texts; "self" makes it
     * send mTruename and mAccount.
     */
    private String flag = "";
    /**
     * Channel index read from the arguments; after a successful delete it is forced to 0, and
     * after WeChat authorization to 3.
     */
    private int pos;


    /**
     * Handler() binds to the looper of the thread that creates the fragment, so initView and
     * initializeData run there and not on the HTTP callback thread; message 1 means a fresh
     * mEntity has arrived.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initView();
                initializeData();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_withdrawals, container, false);
        return mBinding.getRoot();
    }

    private UMShareAPI mShareAPI;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept for the WeChat OAuth call in getWx; getting it in onActivityCreated means it exists
        // before any click handler can use it.
        mShareAPI = UMShareAPI.get(MyApplication.getInstance());
    }

    /**
     * getInt yields 0 when the arguments lack "pos", so a missing key falls back to the bank card
     * channel. Each time the page becomes visible it reloads (before it is attached, onResume
     * does).
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pos = getArguments().getInt("pos");
            if (isAdded()) initData();
        }
    }

    public void initData() {
        // Request code 1 sends the reply to the branch in responseSucceed that rebuilds mEntity
        // and redraws the form.
        httpGetRequset(
                FragmentMerchantWithdrawals.this, "merchants/merchant_cash?project_id=" + Constant.getProjectId(context) + "&token=" + UserUtil.getToken(context),
                null, null, 1);
    }


    public void initView() {
        // The amount row and submit button are shown for every channel; only the channel panel
        // below depends on pos.
        mBinding.llMoney.setVisibility(View.VISIBLE);
        mBinding.btnTi.setVisibility(View.VISIBLE);
        if (pos == 0) {
            mBinding.includeBank.llBank.setVisibility(View.VISIBLE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 1) {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.VISIBLE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 2) {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.VISIBLE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 3) {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.VISIBLE);
        } else {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        }
    }

    private void initializeData() {
        // Preselects the first card only on the first load; later reloads keep whatever mId,
        // mTruename and mAccount the user chose.
        if (mEntity.getList().getAccount_info().getBank_list().size() > 0 && !isFirst) {
            ImageLoad.glideLoader(context, mBinding.includeBank.ivImg, mEntity.getList().getAccount_info().getBank_list().get(0).getImg());
            mBinding.includeBank.tvBankAccount.setText(mEntity.getList().getAccount_info().getBank_list().get(0).getTitle());
            mId = mEntity.getList().getAccount_info().getBank_list().get(0).getId();
            mTruename = mEntity.getList().getAccount_info().getBank_list().get(0).getTruename();
            mAccount = mEntity.getList().getAccount_info().getBank_list().get(0).getAccount();
            isFirst = true;
        }
        mBinding.includeBank.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inflates a new dialog and adapter, so recyclerView, mDialog and
                // mFooterBinding always refer to the newest dialog.
                showDialog();
                mAdapter = new BankListAdapter(context, mEntity.getList().getAccount_info().getBank_list());
                mAdapter.setOnItemClickLitener(new BankListAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        mAdapter.refresh(true);
                        // Flips the tapped card's check flag on the shared list that the adapter
                        // draws from.
                        if (mEntity.getList().getAccount_info().getBank_list().get(position).isCheck()) {
                            mEntity.getList().getAccount_info().getBank_list().get(position).setCheck(false);
                        } else {
                            mEntity.getList().getAccount_info().getBank_list().get(position).setCheck(true);
                        }
                        mAdapter.notifyDataSetChanged();

                        // Copies the tapped card into the form only when isFirst is set, that is,
                        // when the list had at least one card at load time.
                        if (isFirst) {
                            ImageLoad.glideLoader(context, mBinding.includeBank.ivImg, mEntity.getList().getAccount_info().getBank_list().get(position).getImg());
                            mBinding.includeBank.tvBankAccount.setText(mEntity.getList().getAccount_info().getBank_list().get(position).getTitle());
                            mId = mEntity.getList().getAccount_info().getBank_list().get(position).getId();
                            mTruename = mEntity.getList().getAccount_info().getBank_list().get(position).getTruename();
                            mAccount = mEntity.getList().getAccount_info().getBank_list().get(position).getAccount();
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, final int position) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(context);
                        // The negative button is labeled confirm and runs the delete; the positive
                        // button is labeled cancel and only dismisses.
                        builder.setMessage(context.getString(R.string.tips_confirm_delete_bank)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads the id when the user confirms, using the position captured
                                // by the long press.
                                String s = mEntity.getList().getAccount_info().getBank_list().get(position).getId();
                                delete(s);
                                dialog.dismiss();
                            }
                        }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                        builder.create().show();
                    }
                });

                // getFooterView binds mFooterBinding, so it has to run before setAddBank, which
                // puts the click listener on that binding.
                mAdapter.addFooterView(getFooterView());

                recyclerView.setAdapter(mAdapter);

                setAddBank();
            }
        });

        // The hint shows the withdrawable amount, and the "all" button fills in that same value.
        mBinding.editMoney.setHint("可转到卡" + mEntity.getList().getAccount_info().getWithdrawals_money() + "元");
        // The Alipay and WeChat fields are prefilled from the account data; confirm reads them
        // back from these edit texts, so user edits are sent.
        mBinding.includeAlipay.etAlipayName.setText(mEntity.getList().getAccount_info().getAlipay().getTruename());
        mBinding.includeAlipay.etAlipayAccount.setText(mEntity.getList().getAccount_info().getAlipay().getAccount());

        mBinding.includeWx.etWxAccount.setText(mEntity.getList().getAccount_info().getHand_wx().getAccount());
        mBinding.includeWx.etWxName.setText(mEntity.getList().getAccount_info().getHand_wx().getTruename());

        // Runs last, after the card preselection, so the channel parameters start from the loaded
        // data.
        userWithdrawalsPost();
    }

    private void setAddBank() {
        mFooterBinding.llAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the add-card screen closes, onResume calls initData again, and the dialog
                // list is rebuilt from the new data on the next tap.
                StartActivity(ActivityAddBankcard.class);
                mDialog.dismiss();
            }
        });
    }

    private void showDialog() {
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_bank_list, null);
        mDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_view);
        ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Sets the window's y offset to the full display height; with the attributes below, this
        // places the list dialog at the bottom.
        int y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.y = y;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the changed position and size to the already created dialog window.
        mDialog.onWindowAttributesChanged(wl);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    private View getFooterView() {
        View view = View.inflate(context, R.layout.bank_list_footer, null);
        // The footer's binding is kept so setAddBank can reach its "add bank" row.
        mFooterBinding = DataBindingUtil.bind(view);
        return view;
    }

    private void delete(String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", id);
        builder.add("project_id", Constant.getProjectId(context));
        // Request code 2: on success the form is cleared and reloaded on the bank channel.
        httpPostRequset(FragmentMerchantWithdrawals.this, "commission/account_del", builder, null, null, 2);
    }

    private void userWithdrawalsPost() {
        if (pos == 0) {
            // The bank channel keeps mId, mTruename and mAccount from the selected card and sets
            // only the type pair (2, 1).
            mType = "2";
            mWithdrawal_type = "1";
        } else if (pos == 1) {
            // The balance channel sends id "0" with empty name and account, and the type pair (4,
            // 3).
            mId = "0";
            mTruename = "";
            mAccount = "";
            mType = "4";
            mWithdrawal_type = "3";
        } else if (pos == 2) {
            // Alipay uses the stored Alipay id with types (1, 1); confirm reads the name and
            // account from the edit texts.
            mId = mEntity.getList().getAccount_info().getAlipay().getId();
            mType = "1";
            mWithdrawal_type = "1";
        } else if (pos == 3) {
            /**
             * 微信体现
             * 1.授权按钮显示
             * 微信授权
             * 自动转账=获取自动转账内容
             * 2. 授权按钮不显示
             * 自动转账=获取自动转账内容
             * 非授权 自动转账
             * 手动转账 取手动转账参数
             */
            getWx();
        }

        mBinding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the amount to exactly the withdrawable value from the last load.
                mBinding.editMoney.setText(mEntity.getList().getAccount_info().getWithdrawals_money());
            }
        });

        mBinding.btnTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

    }

    private void getWx() {
        mBinding.includeWx.rbSelfMotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.includeWx.llSelfMotion.setVisibility(View.VISIBLE);
                mBinding.includeWx.llHandMovement.setVisibility(View.GONE);
                // Switching back to self mode reapplies the self-account parameters and sets flag
                // to "self".
                getParames();
            }
        });

        mBinding.includeWx.rbHandMovement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.includeWx.llSelfMotion.setVisibility(View.GONE);
                mBinding.includeWx.llHandMovement.setVisibility(View.VISIBLE);
                // Manual mode uses types (3, 1) and the manual account id, and sets flag "hand" so
                // confirm reads the typed name and account.
                mType = "3";
                mWithdrawal_type = "1";
                mId = mEntity.getList().getAccount_info().getHand_wx().getId();
                flag = "hand";
            }
        });

        // Both branches load the self-transfer parameters, so self mode is the default;
        // authorizeBtn "1" only controls whether the authorization row is visible.
        if (mEntity.getList().getAccount_info().getAuthorizeBtn().equals("1")) {
            mBinding.includeWx.llAuthorization.setVisibility(View.VISIBLE);
            getParames();
        } else {
            mBinding.includeWx.llAuthorization.setVisibility(View.GONE);
            getParames();
        }
        // After a reload, a manual radio button that is still checked replays its click, so its
        // parameters override the self defaults set just above.
        if (mBinding.includeWx.rbHandMovement.isChecked()) {
            mBinding.includeWx.rbHandMovement.performClick();
        }

        mBinding.includeWx.llAuthorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OAuth request starts only when CommonUtil.onClick() returns false.
                if (!CommonUtil.onClick()) {
                    mShareAPI.doOauthVerify(context, SHARE_MEDIA.WEIXIN, umAuthListener);

                }

            }
        });

    }

    /**
     * Self-transfer settings: type "3", withdrawal_type "2", plus the id, name and account stored
     * for the self account.
     */
    private void getParames() {
        // Self mode takes its id from self_wx; it has none until WeChat is authorized.
        mId = mEntity.getList().getAccount_info().getSelf_wx().getId();
        if (mId == null) {
            // FormBody.Builder.add rejects null values, so confirm needs an id that is not null.
            mId = "";
        }
        mType = "3";
        mWithdrawal_type = "2";
        mTruename = mEntity.getList().getAccount_info().getSelf_wx().getTruename();
        mAccount = mEntity.getList().getAccount_info().getSelf_wx().getAccount();
        flag = "self";
    }

    private void initWeixinData(String url) {
        // Sends a GET to an absolute URL with code 10087, whose reply gives the openid and
        // nickname to authorizeWx.
        OkHttp.GetRequest(FragmentMerchantWithdrawals.this, url, null, null, 10087);
    }

    private void confirm() {
        FormBody.Builder builder = new FormBody.Builder();
        // Every parameter comes from state that the channel setup, bank picker or WeChat radio
        // buttons left behind; the amount is the trimmed text of the input field.
        builder.add("id", mId);
        builder.add("type", mType);
        builder.add("commission", mBinding.editMoney.getText().toString().trim());
        builder.add("withdrawal_type", mWithdrawal_type);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        // Alipay always sends the typed name and account; other channels send the typed WeChat
        // values only in "hand" mode, otherwise the stored mTruename and mAccount.
        if (pos == 2) {
            builder.add("truename", mBinding.includeAlipay.etAlipayName.getText().toString().trim());
            builder.add("account", mBinding.includeAlipay.etAlipayAccount.getText().toString().trim());
        } else {
            if (flag.equals("hand")) {
                builder.add("truename", mBinding.includeWx.etWxName.getText().toString().trim());
                builder.add("account", mBinding.includeWx.etWxAccount.getText().toString().trim());
            } else {
                builder.add("truename", mTruename);
                builder.add("account", mAccount);
            }
        }
        // Request code 3: on success the host activity is finished.
        httpPostRequset(FragmentMerchantWithdrawals.this, "merchants/merchant_cash", builder, null, null, 3);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // "40000" is the only code treated as success; any other reply just shows the server's
            // "hint" text.
            if (jsonObject.optString("code").equals("40000")) {
                if (type == 1) {
                    // The whole entity is replaced; the handler then redraws and rewires the form
                    // from it.
                    mEntity = new Gson().fromJson(result, WithDrawalsEntity.class);
                    handler.sendEmptyMessage(1);
                } else if (type == 2) {
                    Toast(jsonObject.optString("hint"));
                    mDialog.dismiss();
                    mBinding.includeBank.ivImg.setImageDrawable(null);
                    mBinding.includeBank.tvBankAccount.setText("");
                    mId = "";
                    mTruename = "";
                    mAccount = "";
                    isFirst = false;
                    // After a delete the channel resets to 0 and isFirst is cleared, so the reload
                    // preselects the first remaining card.
                    pos = 0;
                    initData();
                } else if (type == 3) {
                    Toast(jsonObject.optString("hint"));
                    getActivity().finish();
                } else if (type == 4) {
                    Toast(jsonObject.optString("hint"));
                    // getJSONObject throws if "list" is missing; the catch below turns that into a
                    // parse-failure toast.
                    mId = jsonObject.getJSONObject("list").optString("account_id");
                    // After authorization the WeChat channel is reloaded and the new account id is
                    // kept in mId.
                    pos = 3;
                    initData();
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }

            // This check sits outside the success test, so the WeChat user-info reply calls
            // authorizeWx whatever its "code" field holds.
            if (type == 10087) {
                String openId = jsonObject.optString("openid");
                String nickname = jsonObject.optString("nickname");
                authorizeWx(openId, nickname);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast("数据解析失败");
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    private void authorizeWx(String openId, String nickname) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("open_id", openId);
        builder.add("nickname", nickname);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        // Request code 4: on success the new account id is read from the reply and the WeChat page
        // reloads.
        httpPostRequset(FragmentMerchantWithdrawals.this, "commission/authorize", builder, null, null, 4);
    }

    /**
     * WeChat OAuth callbacks; a completed login leads to the user-info request, and an error or
     * cancel only shows a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The OAuth "access_token" value is sent as the access_token query parameter of the
            // WeChat user-info URL.
            String refresh_token = data.get("access_token");
            String openid = data.get("openid");
            String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + refresh_token + "&openid=" + openid;
            initWeixinData(url);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getActivity().getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getActivity().getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which refreshes the card list after returning from the add-card
        // screen; with setUserVisibleHint, a visible, attached page can load twice.
        initData();
    }
}
