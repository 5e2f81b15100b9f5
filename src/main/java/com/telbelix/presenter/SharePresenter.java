package com.telbelix.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUtil;
import com.google.zxing.WriterException;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telbelix.view.IBaseView;
import com.telbelix.view.IShare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import hd.java.view.QRCodeUtil;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.DialogShareImgBinding;

/**
 * 分享：a share sheet for a link (WeChat friends, WeChat moments, Weibo, the industry circle
 * through IShare, and for goods a poster), and dialog_share_img for posters and store cards that
 * are shared to WeChat as a picture or saved to the gallery. Shares go through Umeng share, whose
 * WeChat and Weibo return screens are WXEntryActivity and WBShareActivity.
 * <p>
 * Click handling lives in package methods named after the dialog that wires them; the
 * nested *Listener classes forward to them. The image-loading callbacks are the nested *Loaded
 * classes, which wire the buttons once the picture has loaded.
 */
public class SharePresenter {

    private Context mContext;
    private IShare mIShare;
    private IBaseView mIBaseView;

    /** The share sheet and what it shares. */
    private Dialog mSheet;
    private View mSheetView;
    private ImageView mThumb;
    private String mTitle = "", mDesc = "", mUrl = "";

    /** The goods a poster can be made of (initShareGoods). */
    private String mGoodsImg = "", mGoodsPrice = "", mGoodsOprice = "", mGoodsQrUrl = "";

    /** dialog_share_img and the poster it shows. */
    private Dialog mImageDialog;
    private DialogShareImgBinding mImgBinding;
    private Bitmap mPoster;

    public SharePresenter(Context context) {
        this(context, null, null);
    }

    public SharePresenter(Context context, IShare iShare) {
        this(context, iShare, null);
    }

    public SharePresenter(Context context, IShare iShare, IBaseView iBaseView) {
        mContext = context;
        mIShare = iShare;
        mIBaseView = iBaseView;
    }

    /**
     * 分享链接. showCircle adds the industry circle, which the IShare host publishes itself.
     */
    public void initShare(String title, String desc, String url, String img, boolean showCircle) {
        initShareComm(title, desc, url, img, showCircle, "", false);
    }

    /**
     * 分享商品：the link sheet with the hint line (html, e.g. the commission for a sale) and a
     * poster of the goods: picture, title, price, original price and a QR code of qrUrl.
     */
    public void initShareGoods(String title, String desc, String url, String img, String price, String oprice,
                               String qrUrl, String extra, String hint, String code) {
        mGoodsImg = img;
        mGoodsPrice = price;
        mGoodsOprice = oprice;
        mGoodsQrUrl = CommonUtil.isEmpty(qrUrl) ? url : qrUrl;
        initShareComm(title, desc, url, img, mIShare != null, hint, true);
    }

    /**
     * 分享店铺：a store card (logo, name, invite text, QR code of qrUrl) shared to WeChat as a
     * picture with tip as its description, or saved.
     */
    public void initDialogShareStore(String name, String inviteText, String url, String logo, String qrUrl,
                                     String tip, String code, String type) {
        mTitle = name;
        mDesc = tip;
        mUrl = url;
        DialogShareImgBinding b = showImageDialog();
        b.rlStore.setVisibility(View.VISIBLE);
        b.tvName.setText(name);
        b.tvCode.setText(inviteText);
        b.ivQr.setImageBitmap(qrCode(CommonUtil.isEmpty(qrUrl) ? url : qrUrl));
        loadInto(logo, b.ivImg, new StoreCardLoaded(this, b));
    }

    /**
     * 分享图片：bitmap is a poster the caller drew; it goes to WeChat as a picture or is saved.
     */
    public void initShareHComm(String title, String desc, String url, String img, String price, String oprice,
                               String qrUrl, String extra, String hint, String code, Bitmap bitmap, String type) {
        mTitle = title;
        mDesc = desc;
        mUrl = url;
        if (bitmap == null) {
            toast("图片生成失败");
            return;
        }
        DialogShareImgBinding b = showImageDialog();
        mPoster = bitmap;
        b.llimg.setVisibility(View.VISIBLE);
        b.tvTitle1.setVisibility(View.GONE);
        b.tvPrice1.setVisibility(View.GONE);
        b.tvOprice1.setVisibility(View.GONE);
        b.ivQr1.setVisibility(View.GONE);
        b.ivImg1.setImageBitmap(bitmap);
        PictureDialogListener listener = new PictureDialogListener(this);
        b.ivCancel.setOnClickListener(listener);
        b.ivWeixin.setOnClickListener(listener);
        b.ivDownload.setOnClickListener(listener);
    }

    /**
     * The share sheet. Its share buttons are wired once the thumbnail sent along with the link
     * has loaded (LinkThumbLoaded, or GoodsThumbLoaded with the poster button for goods).
     */
    void initShareComm(String title, String desc, String url, String img, boolean showCircle, String hint,
                       boolean goods) {
        mTitle = title == null ? "" : title;
        mDesc = desc == null ? "" : desc;
        mUrl = url == null ? "" : url;
        dismiss(mSheet);
        mSheetView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_sheet, null);
        TextView tvHint = mSheetView.findViewById(R.id.share_hint);
        if (CommonUtil.isEmpty(hint)) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setText(Html.fromHtml(hint));
        }
        ((TextView) mSheetView.findViewById(R.id.share_title)).setText(mTitle);
        ((TextView) mSheetView.findViewById(R.id.share_desc)).setText(mDesc);
        mSheetView.findViewById(R.id.share_circle).setVisibility(showCircle && mIShare != null ? View.VISIBLE : View.GONE);
        mSheetView.findViewById(R.id.share_poster).setVisibility(goods ? View.VISIBLE : View.GONE);
        mSheetView.findViewById(R.id.share_cancel).setOnClickListener(new SheetCancelListener(this));
        mThumb = mSheetView.findViewById(R.id.share_thumb);
        mSheet = bottomDialog(mSheetView);
        mSheet.show();
        loadInto(img, mThumb, goods ? new GoodsThumbLoaded(this, mSheetView) : new LinkThumbLoaded(this, mSheetView));
    }

    /**
     * 分享商品海报 (the sheet's poster button).
     */
    void showGoodsPoster() {
        dismiss(mSheet);
        DialogShareImgBinding b = showImageDialog();
        b.llimg.setVisibility(View.VISIBLE);
        b.tvTitle1.setText(mTitle);
        b.tvPrice1.setText("¥" + mGoodsPrice);
        b.tvOprice1.setText("¥" + mGoodsOprice);
        b.tvOprice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        b.ivQr1.setImageBitmap(qrCode(mGoodsQrUrl));
        loadInto(mGoodsImg, b.ivImg1, new GoodsPosterLoaded(this, b));
    }

    /**
     * 取消 of the share sheet.
     */
    void cancelSheet(View v) {
        dismiss(mSheet);
    }

    /**
     * The buttons of the picture dialog opened by initShareHComm.
     */
    void onPictureDialogClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            dismissImageDialog();
        } else if (v.getId() == R.id.iv_weixin) {
            sharePictureToWx(mPoster);
        } else if (v.getId() == R.id.iv_download) {
            savePicture(mPoster);
        }
    }

    /**
     * A share button of the sheet.
     */
    void onSheetClick(View v) {
        int id = v.getId();
        if (id == R.id.share_wx) {
            shareLink(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.share_moments) {
            shareLink(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.share_weibo) {
            shareLink(SHARE_MEDIA.SINA);
        } else if (id == R.id.share_circle) {
            dismiss(mSheet);
            mIShare.shareIndustryCircle();
        } else if (id == R.id.share_poster) {
            showGoodsPoster();
        }
    }

    private void shareLink(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(mUrl);
        web.setTitle(mTitle);
        web.setDescription(mDesc);
        Drawable d = mThumb == null ? null : mThumb.getDrawable();
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            web.setThumb(new UMImage(mContext, ((BitmapDrawable) d).getBitmap()));
        }
        dismiss(mSheet);
        new ShareAction((Activity) mContext).setPlatform(platform).withMedia(web).setCallback(new ShareResult(this)).share();
    }

    /**
     * Sends a picture to a WeChat chat.
     */
    void sharePictureToWx(Bitmap bitmap) {
        if (bitmap == null) {
            toast("图片生成失败");
            return;
        }
        dismissImageDialog();
        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(new UMImage(mContext, bitmap))
                .withText(mDesc).setCallback(new ShareResult(this)).share();
    }

    /**
     * Saves a picture to the gallery.
     */
    void savePicture(Bitmap bitmap) {
        if (bitmap == null) {
            toast("图片生成失败");
            return;
        }
        String saved = null;
        try {
            saved = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, mTitle, mDesc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toast(saved == null ? "保存失败" : "已保存到相册");
    }

    /**
     * What a view shows, as a picture (the poster or store card of the dialog).
     */
    Bitmap capture(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    void dismissImageDialog() {
        dismiss(mImageDialog);
    }

    void startLoad() {
        if (mIBaseView != null) {
            mIBaseView.startLoad(1);
        }
    }

    void stopLoad() {
        if (mIBaseView != null) {
            mIBaseView.stopLoad();
        }
    }

    void toast(String msg) {
        CommonUtil.Toast(mContext, msg);
    }

    private Bitmap qrCode(String url) {
        try {
            return QRCodeUtil.createQRCode(url == null ? "" : url, CommonUtil.dip2px(mContext, 160));
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads url into view and reports to callback; an empty url reports an error at once.
     */
    private void loadInto(String url, ImageView view, Callback callback) {
        startLoad();
        if (CommonUtil.isEmpty(url)) {
            callback.onError();
        } else {
            Picasso.with(mContext).load(url).error(R.mipmap.ic_launcher).into(view, callback);
        }
    }

    /**
     * dialog_share_img with all three panels hidden; the caller shows one.
     */
    private DialogShareImgBinding showImageDialog() {
        dismiss(mImageDialog);
        mImgBinding = DialogShareImgBinding.inflate(LayoutInflater.from(mContext));
        mImgBinding.llimg.setVisibility(View.GONE);
        mImgBinding.rlStore.setVisibility(View.GONE);
        mImgBinding.llWeb.setVisibility(View.GONE);
        mImageDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        mImageDialog.setContentView(mImgBinding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mImageDialog.setCanceledOnTouchOutside(true);
        mImageDialog.show();
        return mImgBinding;
    }

    private Dialog bottomDialog(View view) {
        Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Tells the user how a share went.
     */
    private static final class ShareResult implements UMShareListener {
        private final SharePresenter presenter;

        ShareResult(SharePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            presenter.toast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            presenter.toast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            presenter.toast("分享已取消");
        }
    }

    /**
     * The goods poster's picture has loaded (or failed to, the poster then shows without it): its
     * buttons close it, send it to WeChat as a picture, or save it.
     */
    private static final class GoodsPosterLoaded implements Callback {

        private final SharePresenter presenter;
        private final DialogShareImgBinding binding;

        GoodsPosterLoaded(SharePresenter presenter, DialogShareImgBinding binding) {
            this.presenter = presenter;
            this.binding = binding;
        }

        @Override
        public void onSuccess() {
            presenter.stopLoad();
            binding.ivCancel.setOnClickListener(new PosterCloseListener(this));
            binding.ivWeixin.setOnClickListener(new PosterToWxListener(this));
            binding.ivDownload.setOnClickListener(new PosterSaveListener(this));
        }

        @Override
        public void onError() {
            onSuccess();
        }

        void close(View v) {
            presenter.dismissImageDialog();
        }

        void sendToWx(View v) {
            presenter.sharePictureToWx(presenter.capture(binding.llimg));
        }

        void save(View v) {
            presenter.savePicture(presenter.capture(binding.llimg));
        }
    }

    /**
     * Forwards a click to GoodsPosterLoaded's close.
     */
    private static final class PosterCloseListener implements View.OnClickListener{

        private final GoodsPosterLoaded callback;

        PosterCloseListener(GoodsPosterLoaded callback){
            this.callback = callback;
        }

        @Override
        public void onClick(View v){
            callback.close(v);
        }
    }

    /**
     * Forwards a click to GoodsPosterLoaded's sendToWx.
     */
    private static final class PosterToWxListener implements View.OnClickListener{

        private final GoodsPosterLoaded callback;

        PosterToWxListener(GoodsPosterLoaded callback){
            this.callback = callback;
        }

        @Override
        public void onClick(View v){
            callback.sendToWx(v);
        }
    }

    /**
     * Forwards a click to GoodsPosterLoaded's save.
     */
    private static final class PosterSaveListener implements View.OnClickListener{

        private final GoodsPosterLoaded callback;

        PosterSaveListener(GoodsPosterLoaded callback){
            this.callback = callback;
        }

        @Override
        public void onClick(View v){
            callback.save(v);
        }
    }

    /**
     * The store card's logo has loaded (or failed to, the card then shows without it): its
     * buttons close it, send it to WeChat as a picture, or save it.
     */
    private static final class StoreCardLoaded implements Callback {

        private final SharePresenter presenter;
        private final DialogShareImgBinding binding;

        StoreCardLoaded(SharePresenter presenter, DialogShareImgBinding binding) {
            this.presenter = presenter;
            this.binding = binding;
        }

        @Override
        public void onSuccess() {
            presenter.stopLoad();
            binding.ivCancel.setOnClickListener(new StoreCardCloseListener(this));
            binding.ivWeixin.setOnClickListener(new StoreCardToWxListener(this));
            binding.ivDownload.setOnClickListener(new StoreCardSaveListener(this));
        }

        @Override
        public void onError() {
            onSuccess();
        }

        void close(View v) {
            presenter.dismissImageDialog();
        }

        void sendToWx(View v) {
            presenter.sharePictureToWx(presenter.capture(binding.rlStore));
        }

        void save(View v) {
            presenter.savePicture(presenter.capture(binding.rlStore));
        }
    }

    /**
     * Forwards a click to StoreCardLoaded's close.
     */
    private static final class StoreCardCloseListener implements View.OnClickListener{

        private final StoreCardLoaded callback;

        StoreCardCloseListener(StoreCardLoaded callback){
            this.callback = callback;
        }

        @Override
        public void onClick(View v){
            callback.close(v);
        }
    }

    /**
     * Forwards a click to StoreCardLoaded's sendToWx.
     */
    private static final class StoreCardToWxListener implements View.OnClickListener{

        private final StoreCardLoaded callback;

        StoreCardToWxListener(StoreCardLoaded callback){
            this.callback = callback;
        }

        @Override
        public void onClick(View v){
            callback.sendToWx(v);
        }
    }

    /**
     * Forwards a click to StoreCardLoaded's save.
     */
    private static final class StoreCardSaveListener implements View.OnClickListener{

        private final StoreCardLoaded callback;

        StoreCardSaveListener(StoreCardLoaded callback){
            this.callback = callback;
        }

        @Override
        public void onClick(View v){
            callback.save(v);
        }
    }

    /**
     * The link thumbnail of the share sheet has loaded (or failed to, the link then goes without
     * it): the sheet's share buttons start working.
     */
    private static final class LinkThumbLoaded implements Callback {

        private final SharePresenter presenter;
        private final View sheet;

        LinkThumbLoaded(SharePresenter presenter, View sheet) {
            this.presenter = presenter;
            this.sheet = sheet;
        }

        @Override
        public void onSuccess() {
            presenter.stopLoad();
            LinkSheetListener listener = new LinkSheetListener(this);
            sheet.findViewById(R.id.share_wx).setOnClickListener(listener);
            sheet.findViewById(R.id.share_moments).setOnClickListener(listener);
            sheet.findViewById(R.id.share_weibo).setOnClickListener(listener);
            sheet.findViewById(R.id.share_circle).setOnClickListener(listener);
        }

        @Override
        public void onError() {
            onSuccess();
        }

        void onShareClick(View v) {
            presenter.onSheetClick(v);
        }
    }

    /**
     * Forwards a click to LinkThumbLoaded's onShareClick.
     */
    private static final class LinkSheetListener implements View.OnClickListener{

        private final LinkThumbLoaded callback;

        LinkSheetListener(LinkThumbLoaded callback){
            this.callback = callback;
        }

        @Override
        public void onClick(View v){
            callback.onShareClick(v);
        }
    }

    /**
     * The goods thumbnail of the share sheet has loaded (or failed to, the link then goes without
     * it): the sheet's share buttons and its poster button start working.
     */
    private static final class GoodsThumbLoaded implements Callback {

        private final SharePresenter presenter;
        private final View sheet;

        GoodsThumbLoaded(SharePresenter presenter, View sheet) {
            this.presenter = presenter;
            this.sheet = sheet;
        }

        @Override
        public void onSuccess() {
            presenter.stopLoad();
            GoodsSheetListener listener = new GoodsSheetListener(this);
            sheet.findViewById(R.id.share_wx).setOnClickListener(listener);
            sheet.findViewById(R.id.share_moments).setOnClickListener(listener);
            sheet.findViewById(R.id.share_weibo).setOnClickListener(listener);
            sheet.findViewById(R.id.share_circle).setOnClickListener(listener);
            sheet.findViewById(R.id.share_poster).setOnClickListener(listener);
        }

        @Override
        public void onError() {
            onSuccess();
        }

        void onShareClick(View v) {
            presenter.onSheetClick(v);
        }
    }

    /**
     * Forwards a click to GoodsThumbLoaded's onShareClick.
     */
    private static final class GoodsSheetListener implements View.OnClickListener{

        private final GoodsThumbLoaded callback;

        GoodsSheetListener(GoodsThumbLoaded callback){
            this.callback = callback;
        }

        @Override
        public void onClick(View v){
            callback.onShareClick(v);
        }
    }

    /**
     * Forwards a click to the presenter's cancelSheet.
     */
    private static final class SheetCancelListener implements View.OnClickListener{

        private final SharePresenter presenter;

        SheetCancelListener(SharePresenter presenter){
            this.presenter = presenter;
        }

        @Override
        public void onClick(View v){
            presenter.cancelSheet(v);
        }
    }

    /**
     * Forwards a click to the presenter's onPictureDialogClick.
     */
    private static final class PictureDialogListener implements View.OnClickListener{

        private final SharePresenter presenter;

        PictureDialogListener(SharePresenter presenter){
            this.presenter = presenter;
        }

        @Override
        public void onClick(View v){
            presenter.onPictureDialogClick(v);
        }
    }
}
