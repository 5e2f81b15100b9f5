/*
 * Shows the commission withdrawal screen for one target chosen by the "pos" argument: bank card,
 * balance, Alipay or WeChat. Each time the fragment resumes or becomes visible, it loads the
 * account data, parses it with Gson and posts to the handler. The handler then shows the matching
 * section, fills it and sets the fields that confirm() later submits. Every request reports back
 * to responseSucceed, which branches on a type code: 1 is the load, 2 a card delete, 3 the
 * withdrawal, 4 the WeChat authorization and 10087 the WeChat profile lookup. The shared fields
 * mId, mType, mWithdrawal_type, mTruename, mAccount and flag carry the current choice between
 * these steps.
 */
package commission.java.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.custom.Loger;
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
import org.obvaren.ihuihao.databinding.FragmentWithdrawalsBinding;

/**
 * 提现界面
 */

public class FragmentWithdrawals extends BaseFragment implements IHttpRequest {

    private FragmentWithdrawalsBinding mBinding = null;
    /**
     * Replaced by a newly parsed object on each successful type-1 load, so any listener that reads
     * it sees the latest data.
     */
    private WithDrawalsEntity mEntity = null;
    private Dialog mDialog;
    private ViewGroup dialogView;
    private RecyclerView recyclerView;
    private BankListAdapter mAdapter;
    private BankListFooterBinding mFooterBinding;
    private ImageView ivClose;
    /**
     * Becomes true once the first bank card has been put in the header. It stops later reloads
     * from overwriting the user's choice, and only a card delete resets it.
     */
    private boolean isFirst;
    private String mId; // 账号id
    /**
     * Which target section is active (0 bank, 1 balance, 2 Alipay, 3 WeChat). It is read from the
     * arguments, but a delete forces it to 0 and a WeChat authorization forces it to 3.
     */
    private int pos;
    private String mType; // 1提现支付宝 2提现到银行卡3 提现到微信4 提现到余额
    /**
     * Sent as withdrawal_type. The bank and Alipay paths and WeChat hand mode set "1", WeChat self
     * mode sets "2" and balance sets "3".
     */
    private String mWithdrawal_type;
    private String mTruename;
    private String mAccount;
    /**
     * Holds "self" or "hand" once the WeChat path has run, and "" before that. confirm() checks it
     * to decide where the name and account come from.
     */
    private String flag; // 微信类型

    private UMShareAPI mShareAPI;

    /**
     * Every string field starts as "" rather than null, so confirm() can add them to the form
     * before any data has loaded.
     */
    public FragmentWithdrawals() {
        mEntity = new WithDrawalsEntity();
        dialogView = null;
        mAdapter = null;
        mFooterBinding = null;
        isFirst = false;
        mId = "";
        mType = "";
        mWithdrawal_type = "";
        mTruename = "";
        mAccount = "";
        flag = "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_withdrawals,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mShareAPI = UMShareAPI.get(MyApplication.getInstance());
        // Arguments must hold "pos", or getArguments() returns null and this line fails.
        pos = getArguments().getInt("pos");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The context check skips the call when the hint arrives before the fragment is attached.
        // In that case onResume does the first load.
        if (isVisibleToUser && context != null){
            pos = getArguments().getInt("pos");
            initData(); // 初始化数据
        }
    }

    /**
     * Sends a GET with the user's token and project id. Its reply comes back to responseSucceed
     * with type 1.
     */
    public void initData() {
        String url = "commission/user_withdrawals";
        url += "?token="+ UserUtil.getToken(context);
        url += "&project_id=" + Constant.getProjectId(context);
        httpGetRequset(this,url,null,null,1);
    }

    /**
     * Shows the amount row and the submit button, then shows only the section for pos. Any pos
     * outside 0–3 hides all four sections.
     */
    private void initView() {
        mBinding.llMoney.setVisibility(View.VISIBLE);
        mBinding.btnTi.setVisibility(View.VISIBLE);
        //0银行卡提现 1提现到余额 2提现到支付宝 3提现到微信
        if (pos == 0){
            mBinding.includeBank.llBank.setVisibility(View.VISIBLE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        }else if (pos == 1){
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.VISIBLE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 2){
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.VISIBLE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 3){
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

    /**
     * Created with no Looper, so it delivers on the thread that built the fragment.
     * responseSucceed posts message 1 here so the views are updated through this handler.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                initView();
                initializeData();
            }
        }
    };

    /**
     * Fills the views from mEntity, wires the card picker, and ends in userWithdrawalsPost to set
     * the submit fields for pos.
     */
    private void initializeData() {

        // 提现到银行卡
        if (mEntity.getList().getAccount_info().getBank_list().size() > 0 && !isFirst){
            // Runs only when the card list is non-empty and no card has been chosen yet. It
            // preselects card 0 and copies its id, name and account into the submit fields.
            ImageLoad.glideLoader(context, mBinding.includeBank.ivImg, mEntity.getList().getAccount_info().getBank_list().get(0).getImg());
            mBinding.includeBank.tvBankAccount.setText(mEntity.getList().getAccount_info().getBank_list().get(0).getTitle());
            mId = mEntity.getList().getAccount_info().getBank_list().get(0).getId();
            mTruename = mEntity.getList().getAccount_info().getBank_list().get(0).getTruename();
            mAccount = mEntity.getList().getAccount_info().getBank_list().get(0).getAccount();
            isFirst = true;
        }

        // Each tap builds a new dialog and a new adapter over the current card list.
        mBinding.includeBank.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                mAdapter = new BankListAdapter(context,mEntity.getList().getAccount_info().getBank_list());
                mAdapter.setOnItemClickLitener(new BankListAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        mAdapter.refresh(true);
                        // Flips the tapped card's check flag. Tapping a checked card a second time
                        // unchecks it.
                        if (mEntity.getList().getAccount_info().getBank_list().get(position).isCheck()){
                            mEntity.getList().getAccount_info().getBank_list().get(position).setCheck(false);
                        } else {
                            mEntity.getList().getAccount_info().getBank_list().get(position).setCheck(true);
                        }
                        mAdapter.notifyDataSetChanged();
                        // The tapped card becomes the selection only when isFirst is true, which
                        // needs a card to have been preselected at load time.
                        if (isFirst){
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
                        // The button labelled "confirm" is the negative button and is the one that
                        // deletes. The positive button is labelled "cancel" and only dismisses.
                        builder.setMessage(context.getString(R.string.tips_confirm_delete_bank)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String id = mEntity.getList().getAccount_info().getBank_list().get(position).getId();
                                delete(id);
                                dialog.dismiss();
                            }
                        }).setPositiveButton(context.getString(R.string.cancle),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        builder.create().show();

                    }
                });
                // getFooterView must run before setAddBank, because that is where mFooterBinding
                // gets assigned. showDialog must run earlier still, so that recyclerView and
                // mDialog exist.
                mAdapter.addFooterView(getFooterView());
                recyclerView.setAdapter(mAdapter);

                setAddBank();

            }
        });

        // The hint shows the withdrawable amount from the server, e.g. "可转到卡100元" when
        // withdrawals_money is "100".
        mBinding.editMoney.setHint("可转到卡" + mEntity.getList().getAccount_info().getWithdrawals_money() + "元");

        // 提现到支付宝
        mBinding.includeAlipay.etAlipayName.setText(mEntity.getList().getAccount_info().getAlipay().getTruename());
        mBinding.includeAlipay.etAlipayAccount.setText(mEntity.getList().getAccount_info().getAlipay().getAccount());

        // 提现到微信
        mBinding.includeWx.etWxAccount.setText(mEntity.getList().getAccount_info().getHand_wx().getAccount());
        mBinding.includeWx.etWxName.setText(mEntity.getList().getAccount_info().getHand_wx().getTruename());
        // Runs last, so the submit fields it sets take priority over the bank values chosen above,
        // except when pos is 0.
        userWithdrawalsPost();
    }

    /**
     * Opens the add-card screen and closes the picker. onResume then reloads the list when the
     * user comes back.
     */
    private void setAddBank() {
        mFooterBinding.llAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddBankcard.class);
                mDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new full-width bank list dialog on each call and replaces mDialog, recyclerView and
     * ivClose.
     */
    private void showDialog() {
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_bank_list,null);
        mDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_view);
        ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Window window = mDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the full display height. The changed attributes take effect only through
        // onWindowAttributesChanged below.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // 水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        mDialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Inflates a fresh footer each time and keeps its binding for setAddBank.
     */
    private View getFooterView() {
        View view = View.inflate(context,R.layout.bank_list_footer,null);
        mFooterBinding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * Only a response whose "code" is "40000" counts as success. Any other code shows the server's
     * "hint" instead.
     */
    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        try{
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("code").equals("40000")){
                if (type == 1){
                    Gson gson = new Gson();
                    // Fills mEntity from the full response body, then the handler does the view
                    // work.
                    mEntity = gson.fromJson(response,WithDrawalsEntity.class);
                    handler.sendEmptyMessage(1);
                } else if (type == 2){
                    Toast(jsonObject.optString("hint"));
                    // A successful delete dismisses the picker and clears the header and the
                    // chosen card. isFirst goes back to false, so the reload preselects the first
                    // remaining card.
                    mDialog.dismiss();
                    mBinding.includeBank.ivImg.setImageDrawable(null);
                    mBinding.includeBank.tvBankAccount.setText("");
                    mId = "";
                    mTruename = "";
                    mAccount = "";
                    isFirst = false;
                    // Switches to the bank section before reloading, whatever pos was before.
                    pos = 0;
                    initData();
                } else if (type == 3){
                    Toast(jsonObject.optString("hint"));
                    // A successful withdrawal closes the host activity.
                    getActivity().finish();
                } else if (type == 4){
                    Toast(jsonObject.optString("hint"));
                    // The server returns the new WeChat account id under list.account_id. The
                    // reload then takes the self id from self_wx in getParames.
                    mId = jsonObject.getJSONObject("list").optString("account_id");
                    Loger.e("aaa  FragmentWithdrawals responseSucceed line467  " + mId);
                    pos = 3;
                    initData();
                }
            }else{
                Toast(jsonObject.optString("hint"));
            }
            // Checked apart from the code test, so the profile reply is forwarded whatever its
            // "code" field holds. optString gives "" for any missing key.
            if (type == 10087){
                String openid = jsonObject.optString("openid");
                String nickname = jsonObject.optString("nickname");
                // 传到后台
                authorizeWx(openid,nickname);
            }

        }catch (JSONException e){
            e.printStackTrace();
            Toast("数据解析失败");
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    // 长按删除银行卡
    private void delete(String id){
        // Posts the card id with the token and project id. The reply arrives as type 2.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token",UserUtil.getToken(context));
        builder.add("id",id);
        builder.add("project_id",Constant.getProjectId(context));
        httpPostRequset(this, "commission/account_del",builder,null,null, 2);
    }

    // 立即提现
    private void userWithdrawalsPost() {
        // Sets the submit type for pos. For pos 0 it keeps the mId, mTruename and mAccount of the
        // chosen card. For balance it sends id "0" with an empty name and account.
        if (pos == 0){
            mType = "2";
            mWithdrawal_type = "1";
        } else if (pos == 1){
            mId = "0";
            mTruename = "";
            mAccount = "";
            mType = "4";
            mWithdrawal_type = "3";
        } else if (pos == 2){
            mId = mEntity.getList().getAccount_info().getAlipay().getId();
            mType = "1";
            mWithdrawal_type = "1";
        } else if (pos == 3){
            // 设置微信提现
            getWx();
        }
        // The "all" button copies the full withdrawable amount into the amount field.
        mBinding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    // 微信提现
    private void getWx() {
        // The self radio switches to the authorized-account row and loads the self_wx values.
        mBinding.includeWx.rbSelfMotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.includeWx.llSelfMotion.setVisibility(View.VISIBLE);
                mBinding.includeWx.llHandMovement.setVisibility(View.GONE);
                getParames();
            }
        });

        // The hand radio switches to the manual row and takes its id from hand_wx. confirm() then
        // reads the name and account from the two text fields.
        mBinding.includeWx.rbHandMovement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.includeWx.llSelfMotion.setVisibility(View.GONE);
                mBinding.includeWx.llHandMovement.setVisibility(View.VISIBLE);
                mType = "3";
                mWithdrawal_type = "1";
                mId = mEntity.getList().getAccount_info().getHand_wx().getId();
                flag = "hand";
            }
        });

        // Both branches call getParames, so after every load WeChat starts in self mode whether or
        // not the authorize row is shown, unless hand mode was chosen before, which is applied again.
        String wxFlag = flag;
        if (mEntity.getList().getAccount_info().getAuthorizeBtn().equals("1")){
            mBinding.includeWx.llAuthorization.setVisibility(View.VISIBLE);
            getParames();
        } else {
            mBinding.includeWx.llAuthorization.setVisibility(View.GONE);
            getParames();
        }
        if (wxFlag.equals("hand")){
            mBinding.includeWx.rbHandMovement.performClick();
        }

        // CommonUtil.onClick guards against repeated taps. The result arrives in umAuthListener,
        // and onActivityResult must forward it to UMShareAPI.
        mBinding.includeWx.llAuthorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CommonUtil.onClick()){ // 防止重复点击
                    mShareAPI.doOauthVerify(context, SHARE_MEDIA.WEIXIN, umAuthListener);
                }

            }
        });
    }

    /**
     * Sets the WeChat self-mode fields: type "3", withdrawal_type "2", and the id, name and
     * account from self_wx. A null id becomes "".
     */
    private void getParames() {
        mType = "3";
        mWithdrawal_type = "2";
        // Self mode takes its id from self_wx; it has none until WeChat is authorized.
        mId = mEntity.getList().getAccount_info().getSelf_wx().getId();
        if (mId == null) {
            mId = "";
        }
        mTruename = mEntity.getList().getAccount_info().getSelf_wx().getTruename();
        mAccount = mEntity.getList().getAccount_info().getSelf_wx().getAccount();
        flag = "self";
    }

    /**
     * Successful authorization starts a chain: WeChat profile lookup (type 10087), then
     * authorizeWx (type 4), then a reload in the WeChat section.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The value stored as refresh_token is the access_token entry of the auth data, and it
            // is the one passed in the URL.
            String refresh_token = data.get("access_token");
            String openid = data.get("openid");

            String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + refresh_token + "&openid=" + openid;
            initWeixinData(url);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getActivity().getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getActivity().getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Sends a GET to the WeChat profile URL through OkHttp directly, with type 10087 so
     * responseSucceed forwards the openid and nickname.
     */
    private void initWeixinData(String url) {
        // 拿到微信呢称
        OkHttp.GetRequest(this,url,null,null,10087);
    }

    // 提交是否 提现
    private void confirm() {
        // Builds the withdrawal form from the shared fields and the typed amount. The reply comes
        // back as type 3.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id",mId); // 账号id
        builder.add("type",mType); //1提现支付宝 2提现到银行卡3 提现到微信4 提现到余额
        builder.add("commission",mBinding.editMoney.getText().toString().trim());
        builder.add("withdrawal_type",mWithdrawal_type);
        builder.add("token",UserUtil.getToken(context));
        builder.add("project_id",Constant.getProjectId(context));

        // The name and account come from the Alipay text fields when pos is 2, and from the WeChat
        // text fields in hand mode. Otherwise they come from the stored bank or self-WeChat
        // values.
        if (pos == 2){
            builder.add("truename",mBinding.includeAlipay.etAlipayName.getText().toString().trim());
            builder.add("account",mBinding.includeAlipay.etAlipayAccount.getText().toString().trim());
        } else if (flag.equals("hand")){
            builder.add("truename",mBinding.includeWx.etWxName.getText().toString().trim());
            builder.add("account",mBinding.includeWx.etWxAccount.getText().toString().trim());
        } else{
            builder.add("truename",mTruename);
            builder.add("account",mAccount);
        }
        httpPostRequset(this, "commission/user_withdrawals",builder,null,null, 3);
    }

    // 请求后台 授权
    private void authorizeWx(String openid, String nickname) {
        // Sends the WeChat openid and nickname to the server. On success the type-4 branch reloads
        // with pos set to 3.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("open_id",openid);
        builder.add("nickname",nickname);
        builder.add("token",UserUtil.getToken(context));
        builder.add("project_id",Constant.getProjectId(context));
        httpPostRequset(this, "commission/authorize",builder,null,null, 4);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards to the share SDK only for request code 11101 with non-null data, then passes
        // every result on to the superclass.
        if (data != null && requestCode == 11101){
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, e.g. after returning from the add-card screen, so new cards
        // appear.
        super.onResume();
        initData();
    }
}
