/*
 * Maps layout resources to their binding classes for the data-binding runtime. getLayoutId turns a
 * string tag of the form "layout/<name>_0" into the matching R.layout id. It switches on the tag's
 * hashCode, confirms the match with equals, and returns 0 for a null or unmatched tag.
 * getDataBinder takes such a layout id, a root view and a DataBindingComponent, and calls the
 * static bind method of that layout's binding class; it returns null for any id it does not list.
 * convertBrIdToString reads a two-entry table of variable names by index, and since the class
 * holds no instance fields its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import org.obvaren.ihuihao.databinding.ActivityAccountSecurityBinding;
import org.obvaren.ihuihao.databinding.ActivityActivityAboutAppBinding;
import org.obvaren.ihuihao.databinding.ActivityActivityAsToBuyDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityActivitySeekBinding;
import org.obvaren.ihuihao.databinding.ActivityAddActivityProductBinding;
import org.obvaren.ihuihao.databinding.ActivityAddAskToBuyAreleaseBinding;
import org.obvaren.ihuihao.databinding.ActivityAddAskToBuyBinding;
import org.obvaren.ihuihao.databinding.ActivityAddBankCardBinding;
import org.obvaren.ihuihao.databinding.ActivityAddFreightTemplateBinding;
import org.obvaren.ihuihao.databinding.ActivityAddFreightTemplateSelestCourierBinding;
import org.obvaren.ihuihao.databinding.ActivityAddNewCouponBinding;
import org.obvaren.ihuihao.databinding.ActivityAddProduCtselectCategoryBinding;
import org.obvaren.ihuihao.databinding.ActivityAddProductBinding;
import org.obvaren.ihuihao.databinding.ActivityAddProductMessageBinding;
import org.obvaren.ihuihao.databinding.ActivityAddProductsBinding;
import org.obvaren.ihuihao.databinding.ActivityAddStandardsBinding;
import org.obvaren.ihuihao.databinding.ActivityAddressBinding;
import org.obvaren.ihuihao.databinding.ActivityAddressEditBinding;
import org.obvaren.ihuihao.databinding.ActivityAdvertisementBinding;
import org.obvaren.ihuihao.databinding.ActivityAfterTheDetailsBinding;
import org.obvaren.ihuihao.databinding.ActivityAppLetterBinding;
import org.obvaren.ihuihao.databinding.ActivityApplyClassifyBinding;
import org.obvaren.ihuihao.databinding.ActivityApplyCompanyBinding;
import org.obvaren.ihuihao.databinding.ActivityApplyDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityApplyForAfterSalesBinding;
import org.obvaren.ihuihao.databinding.ActivityApplySubmitBinding;
import org.obvaren.ihuihao.databinding.ActivityAskToBuyBinding;
import org.obvaren.ihuihao.databinding.ActivityAskToBuyClassifyBinding;
import org.obvaren.ihuihao.databinding.ActivityAskToBuyManageBinding;
import org.obvaren.ihuihao.databinding.ActivityAsktobuySelectionsortBinding;
import org.obvaren.ihuihao.databinding.ActivityAwardBinding;
import org.obvaren.ihuihao.databinding.ActivityBargainGoodsDetailsBinding;
import org.obvaren.ihuihao.databinding.ActivityBargainGoodsListBinding;
import org.obvaren.ihuihao.databinding.ActivityCategoryBinding;
import org.obvaren.ihuihao.databinding.ActivityCategoryProductBinding;
import org.obvaren.ihuihao.databinding.ActivityCircleMessage1Binding;
import org.obvaren.ihuihao.databinding.ActivityClassifyProductBinding;
import org.obvaren.ihuihao.databinding.ActivityClearCacheBinding;
import org.obvaren.ihuihao.databinding.ActivityComMsgBinding;
import org.obvaren.ihuihao.databinding.ActivityCommentBinding;
import org.obvaren.ihuihao.databinding.ActivityCompanyAddBinding;
import org.obvaren.ihuihao.databinding.ActivityCompanyApplyBinding;
import org.obvaren.ihuihao.databinding.ActivityCompanyBinding;
import org.obvaren.ihuihao.databinding.ActivityCompanyContactMyBinding;
import org.obvaren.ihuihao.databinding.ActivityCompanyIntroduceBinding;
import org.obvaren.ihuihao.databinding.ActivityCompanyIntroduceEditBinding;
import org.obvaren.ihuihao.databinding.ActivityCompanyNewBinding;
import org.obvaren.ihuihao.databinding.ActivityCompanyNewProductSearchBinding;
import org.obvaren.ihuihao.databinding.ActivityCompanyPhotoBinding;
import org.obvaren.ihuihao.databinding.ActivityCompanyPhotoPerviewBinding;
import org.obvaren.ihuihao.databinding.ActivityCompanySelectManagerBinding;
import org.obvaren.ihuihao.databinding.ActivityConfirmOrderBinding;
import org.obvaren.ihuihao.databinding.ActivityCouponDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityCouponManageBinding;
import org.obvaren.ihuihao.databinding.ActivityCouponManageDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityCourierNumberBinding;
import org.obvaren.ihuihao.databinding.ActivityDetermineOrderBinding;
import org.obvaren.ihuihao.databinding.ActivityDistributeGoodsBinding;
import org.obvaren.ihuihao.databinding.ActivityEditShopInfoBinding;
import org.obvaren.ihuihao.databinding.ActivityEditShopInfoSettingBinding;
import org.obvaren.ihuihao.databinding.ActivityEvaluateListBinding;
import org.obvaren.ihuihao.databinding.ActivityEvaluationListBinding;
import org.obvaren.ihuihao.databinding.ActivityFansDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityFansManagerBinding;
import org.obvaren.ihuihao.databinding.ActivityFeedbackBinding;
import org.obvaren.ihuihao.databinding.ActivityFocusPersonBinding;
import org.obvaren.ihuihao.databinding.ActivityFocusPersonDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityForgetpasswordBinding;
import org.obvaren.ihuihao.databinding.ActivityFreightTemplateBinding;
import org.obvaren.ihuihao.databinding.ActivityDorviFenBinding;
import org.obvaren.ihuihao.databinding.ActivityDorviFenDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityDorviFenHistoryBinding;
import org.obvaren.ihuihao.databinding.ActivityDorviFenHistoryNewBinding;
import org.obvaren.ihuihao.databinding.ActivityDorviFenPublishBinding;
import org.obvaren.ihuihao.databinding.ActivityDorviFenPublishNewBinding;
import org.obvaren.ihuihao.databinding.ActivityGetCouponBinding;
import org.obvaren.ihuihao.databinding.ActivityGroupBuyDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityGroupOrderDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityGroupStateDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityHBargainGoodsDetailsBinding;
import org.obvaren.ihuihao.databinding.ActivityHPaySuccessfulBinding;
import org.obvaren.ihuihao.databinding.ActivityHWebBinding;
import org.obvaren.ihuihao.databinding.ActivityHdShopHomeBinding;
import org.obvaren.ihuihao.databinding.ActivityHistoryCouponBinding;
import org.obvaren.ihuihao.databinding.ActivityImageSingleShowBinding;
import org.obvaren.ihuihao.databinding.ActivityImageViewTextBinding;
import org.obvaren.ihuihao.databinding.ActivityImageWebpreviewBinding;
import org.obvaren.ihuihao.databinding.ActivityIndustryCircleMessageBinding;
import org.obvaren.ihuihao.databinding.ActivityInformationDetailsBinding;
import org.obvaren.ihuihao.databinding.ActivityInformationReplyBinding;
import org.obvaren.ihuihao.databinding.ActivityInformationsDetailsBinding;
import org.obvaren.ihuihao.databinding.ActivityInputInviteCodeBinding;
import org.obvaren.ihuihao.databinding.ActivityInviteCodeBinding;
import org.obvaren.ihuihao.databinding.ActivityInviteOpenShopBinding;
import org.obvaren.ihuihao.databinding.ActivityJpushWeBinding;
import org.obvaren.ihuihao.databinding.ActivityLoginBinding;
import org.obvaren.ihuihao.databinding.ActivityLogisticsBinding;
import org.obvaren.ihuihao.databinding.ActivityMainHomeBinding;
import org.obvaren.ihuihao.databinding.ActivityManageCommentBinding;
import org.obvaren.ihuihao.databinding.ActivityMapSearchBinding;
import org.obvaren.ihuihao.databinding.ActivityMarketingBinding;
import org.obvaren.ihuihao.databinding.ActivityMerchantWithdrawalsBinding;
import org.obvaren.ihuihao.databinding.ActivityMineCommissionBinding;
import org.obvaren.ihuihao.databinding.ActivityMineSelectOpenAccountBinding;
import org.obvaren.ihuihao.databinding.ActivityMyAddAcountBinding;
import org.obvaren.ihuihao.databinding.ActivityMyBillBinding;
import org.obvaren.ihuihao.databinding.ActivityMyCollectBinding;
import org.obvaren.ihuihao.databinding.ActivityMyCommissionBinding;
import org.obvaren.ihuihao.databinding.ActivityMyConnectionBinding;
import org.obvaren.ihuihao.databinding.ActivityMyCouponBinding;
import org.obvaren.ihuihao.databinding.ActivityMyManageAccountBinding;
import org.obvaren.ihuihao.databinding.ActivityMyMessageBinding;
import org.obvaren.ihuihao.databinding.ActivityMyPaymentDetailsBinding;
import org.obvaren.ihuihao.databinding.ActivityMyPersonalInfoSettingBinding;
import org.obvaren.ihuihao.databinding.ActivityMyPropertyMsgBinding;
import org.obvaren.ihuihao.databinding.ActivityMyScoreBinding;
import org.obvaren.ihuihao.databinding.ActivityMySelectAccountBinding;
import org.obvaren.ihuihao.databinding.ActivityMyShopWithdrawalBinding;
import org.obvaren.ihuihao.databinding.ActivityMyTopUpBinding;
import org.obvaren.ihuihao.databinding.ActivityMyWithdrawalBinding;
import org.obvaren.ihuihao.databinding.ActivityMywalletBinding;
import org.obvaren.ihuihao.databinding.ActivityNewsMessageBinding;
import org.obvaren.ihuihao.databinding.ActivityOrderBinding;
import org.obvaren.ihuihao.databinding.ActivityOrderDeliveryBinding;
import org.obvaren.ihuihao.databinding.ActivityOrderDetailsBinding;
import org.obvaren.ihuihao.databinding.ActivityOrderLookReasonBinding;
import org.obvaren.ihuihao.databinding.ActivityOrderManageDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityOrderManageSearchBinding;
import org.obvaren.ihuihao.databinding.ActivityOrderManagerBinding;
import org.obvaren.ihuihao.databinding.ActivityOverlayBinding;
import org.obvaren.ihuihao.databinding.ActivityOverlayMapBackgroundBinding;
import org.obvaren.ihuihao.databinding.ActivityOverlayMapBinding;
import org.obvaren.ihuihao.databinding.ActivityPaySuccessBinding;
import org.obvaren.ihuihao.databinding.ActivityPaySuccessOrderDetailsBinding;
import org.obvaren.ihuihao.databinding.ActivityPcBackstageBinding;
import org.obvaren.ihuihao.databinding.ActivityPersonDataBinding;
import org.obvaren.ihuihao.databinding.ActivityPersonDataNewBinding;
import org.obvaren.ihuihao.databinding.ActivityProductAttributeSetBinding;
import org.obvaren.ihuihao.databinding.ActivityProductBinding;
import org.obvaren.ihuihao.databinding.ActivityProductCommentBinding;
import org.obvaren.ihuihao.databinding.ActivityProductDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityProductDetailsDialogBinding;
import org.obvaren.ihuihao.databinding.ActivityProductImageViewTextBinding;
import org.obvaren.ihuihao.databinding.ActivityProductManageBinding;
import org.obvaren.ihuihao.databinding.ActivityProductManageCommentDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityProductManageCommentListBinding;
import org.obvaren.ihuihao.databinding.ActivityProductManageCommentReplyBinding;
import org.obvaren.ihuihao.databinding.ActivityProductManageGroupProductListBinding;
import org.obvaren.ihuihao.databinding.ActivityProductManageGroupSettingBinding;
import org.obvaren.ihuihao.databinding.ActivityProductManageNewBinding;
import org.obvaren.ihuihao.databinding.ActivityProductManageSearchBinding;
import org.obvaren.ihuihao.databinding.ActivityProductMessageBinding;
import org.obvaren.ihuihao.databinding.ActivityRefuseRefundBinding;
import org.obvaren.ihuihao.databinding.ActivityRegisterBinding;
import org.obvaren.ihuihao.databinding.ActivityReleaseBinding;
import org.obvaren.ihuihao.databinding.ActivityResetPasswordBinding;
import org.obvaren.ihuihao.databinding.ActivitySaleRecordBinding;
import org.obvaren.ihuihao.databinding.ActivityScoreProductListBinding;
import org.obvaren.ihuihao.databinding.ActivitySearchEnterBinding;
import org.obvaren.ihuihao.databinding.ActivitySearchNewBinding;
import org.obvaren.ihuihao.databinding.ActivitySearchResultBinding;
import org.obvaren.ihuihao.databinding.ActivitySeckillProductDetailBinding;
import org.obvaren.ihuihao.databinding.ActivitySeckillProductDetailsDialogBinding;
import org.obvaren.ihuihao.databinding.ActivitySeckillProuductBinding;
import org.obvaren.ihuihao.databinding.ActivitySecondaryClassifyBinding;
import org.obvaren.ihuihao.databinding.ActivitySelectCouponBinding;
import org.obvaren.ihuihao.databinding.ActivitySelectOpenAccountBinding;
import org.obvaren.ihuihao.databinding.ActivitySelectionSortBinding;
import org.obvaren.ihuihao.databinding.ActivityServiceSelectionBinding;
import org.obvaren.ihuihao.databinding.ActivitySetAddressMapBinding;
import org.obvaren.ihuihao.databinding.ActivityShopClassifyBinding;
import org.obvaren.ihuihao.databinding.ActivityShopKeeperManagerBinding;
import org.obvaren.ihuihao.databinding.ActivityShopKeeperOrderManagerBinding;
import org.obvaren.ihuihao.databinding.ActivityShopManagementBinding;
import org.obvaren.ihuihao.databinding.ActivityShoppingCarBinding;
import org.obvaren.ihuihao.databinding.ActivitySiteMessageDetailBinding;
import org.obvaren.ihuihao.databinding.ActivitySpecialDistrictGoodsBinding;
import org.obvaren.ihuihao.databinding.ActivityStringBinding;
import org.obvaren.ihuihao.databinding.ActivityTest2Binding;
import org.obvaren.ihuihao.databinding.ActivityTest3Binding;
import org.obvaren.ihuihao.databinding.ActivityTestBinding;
import org.obvaren.ihuihao.databinding.ActivityTimelimitBinding;
import org.obvaren.ihuihao.databinding.ActivityTotalEarningBinding;
import org.obvaren.ihuihao.databinding.ActivityUserAgreementBinding;
import org.obvaren.ihuihao.databinding.ActivityWaitEnterAccountBinding;
import org.obvaren.ihuihao.databinding.ActivityWaitEnterAccountHelpBinding;
import org.obvaren.ihuihao.databinding.ActivityWebBinding;
import org.obvaren.ihuihao.databinding.ActivityWelcomeBinding;
import org.obvaren.ihuihao.databinding.ActivityWithdrawalsBinding;
import org.obvaren.ihuihao.databinding.ActivityWithdrawalsLosgsBinding;
import org.obvaren.ihuihao.databinding.ActivityWyqConfirmOrderBinding;
import org.obvaren.ihuihao.databinding.ActivityWyqProductDetailBinding;
import org.obvaren.ihuihao.databinding.ActivityWyqScoreHistoryBinding;
import org.obvaren.ihuihao.databinding.BankListFooterBinding;
import org.obvaren.ihuihao.databinding.CompanyHomeHeadBinding;
import org.obvaren.ihuihao.databinding.DialogActivityJoinDeleteBinding;
import org.obvaren.ihuihao.databinding.DialogActivityJoinSelectBinding;
import org.obvaren.ihuihao.databinding.DialogChangeNumBinding;
import org.obvaren.ihuihao.databinding.DialogCodeItemBinding;
import org.obvaren.ihuihao.databinding.DialogGoodsServiceBinding;
import org.obvaren.ihuihao.databinding.DialogHomeShopkeeperBinding;
import org.obvaren.ihuihao.databinding.DialogLongclickDeleteBinding;
import org.obvaren.ihuihao.databinding.DialogOrderManageAgreerefundBinding;
import org.obvaren.ihuihao.databinding.DialogOrderManageChangepriceBinding;
import org.obvaren.ihuihao.databinding.DialogOrderManageClosereasonBinding;
import org.obvaren.ihuihao.databinding.DialogOrderManageEditBinding;
import org.obvaren.ihuihao.databinding.DialogProductAddEditBinding;
import org.obvaren.ihuihao.databinding.DialogProductAddEditTwoBinding;
import org.obvaren.ihuihao.databinding.DialogProductManageAddGroupBinding;
import org.obvaren.ihuihao.databinding.DialogProductManageAddNewGroupBinding;
import org.obvaren.ihuihao.databinding.DialogProductManageAddProductNumBinding;
import org.obvaren.ihuihao.databinding.DialogProductManageCommentShowBinding;
import org.obvaren.ihuihao.databinding.DialogProductManageShowBinding;
import org.obvaren.ihuihao.databinding.DialogSelectPictureBinding;
import org.obvaren.ihuihao.databinding.DialogShareImgBinding;
import org.obvaren.ihuihao.databinding.DialogShoppingChangetypeBinding;
import org.obvaren.ihuihao.databinding.DialogToolBinding;
import org.obvaren.ihuihao.databinding.FailureLayoutBinding;
import org.obvaren.ihuihao.databinding.Fragment1Binding;
import org.obvaren.ihuihao.databinding.Fragment2Binding;
import org.obvaren.ihuihao.databinding.Fragment3Binding;
import org.obvaren.ihuihao.databinding.Fragment4Binding;
import org.obvaren.ihuihao.databinding.FragmentActivityMyJoinBinding;
import org.obvaren.ihuihao.databinding.FragmentAddAliPayBinding;
import org.obvaren.ihuihao.databinding.FragmentAddWxPayBinding;
import org.obvaren.ihuihao.databinding.FragmentApplyBinding;
import org.obvaren.ihuihao.databinding.FragmentAsktoBuyBinding;
import org.obvaren.ihuihao.databinding.FragmentCategoryProductBinding;
import org.obvaren.ihuihao.databinding.FragmentClassifyProductBinding;
import org.obvaren.ihuihao.databinding.FragmentCommentManageBinding;
import org.obvaren.ihuihao.databinding.FragmentCommonRefreshBaseBinding;
import org.obvaren.ihuihao.databinding.FragmentCompanyProductlistBinding;
import org.obvaren.ihuihao.databinding.FragmentCouponManageBinding;
import org.obvaren.ihuihao.databinding.FragmentFansManagerBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentAppointCouponBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentAsktoBuyListBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentAsktoBuyListItemBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentAsktoBuyListShopBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentCompanyAsktoBuyBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentCompanyDorviFenBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentCompanyHomeBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentCompanyHomeViewPagerBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentInformationBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentNearBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentOrderBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentShopClassifyListBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentShopCouponBinding;
import org.obvaren.ihuihao.databinding.FragmentFragmentSupplyListItemBinding;
import org.obvaren.ihuihao.databinding.FragmentDorviFenBinding;
import org.obvaren.ihuihao.databinding.FragmentHHomeStoreNoBinding;
import org.obvaren.ihuihao.databinding.FragmentHome1Binding;
import org.obvaren.ihuihao.databinding.FragmentItemShopclassifyBinding;
import org.obvaren.ihuihao.databinding.FragmentMerchantWithdrawalsBinding;
import org.obvaren.ihuihao.databinding.FragmentMyAddBankCardBinding;
import org.obvaren.ihuihao.databinding.FragmentMyConnectionOneBinding;
import org.obvaren.ihuihao.databinding.FragmentMyConnectionTwoBinding;
import org.obvaren.ihuihao.databinding.FragmentMyNewBinding;
import org.obvaren.ihuihao.databinding.FragmentMyScoreBinding;
import org.obvaren.ihuihao.databinding.FragmentNeedListStateBinding;
import org.obvaren.ihuihao.databinding.FragmentOrderManagerBinding;
import org.obvaren.ihuihao.databinding.FragmentProductManageNewBinding;
import org.obvaren.ihuihao.databinding.FragmentShopClassifyListItemBinding;
import org.obvaren.ihuihao.databinding.FragmentShopclassifyBinding;
import org.obvaren.ihuihao.databinding.FragmentShoppingCartBinding;
import org.obvaren.ihuihao.databinding.FragmentSupplyBinding;
import org.obvaren.ihuihao.databinding.FragmentWithdrawalsBinding;
import org.obvaren.ihuihao.databinding.GroupDetailSelectDialogLayoutBinding;
import org.obvaren.ihuihao.databinding.HadeAddActivityProductBinding;
import org.obvaren.ihuihao.databinding.HeadConfirmOrderAdressItemBinding;
import org.obvaren.ihuihao.databinding.HomeCarouselBinding;
import org.obvaren.ihuihao.databinding.HomeFooterRvBinding;
import org.obvaren.ihuihao.databinding.HomeListviewFooterBinding;
import org.obvaren.ihuihao.databinding.HomeListviewHeadBinding;
import org.obvaren.ihuihao.databinding.IncludeDataNullBinding;
import org.obvaren.ihuihao.databinding.IncludeHBargainGoodsDescribeBinding;
import org.obvaren.ihuihao.databinding.ItemBottomBinding;
import org.obvaren.ihuihao.databinding.ItemConfirmBottomBinding;
import org.obvaren.ihuihao.databinding.ItemProductActivityUrlBinding;
import org.obvaren.ihuihao.databinding.PopupwindowHomeWyqBinding;
import org.obvaren.ihuihao.databinding.PopuviewProductBinding;
import org.obvaren.ihuihao.databinding.RechargeSucceedBinding;
import org.obvaren.ihuihao.databinding.RecyclerviewAddStandardsViewHeadBinding;
import org.obvaren.ihuihao.databinding.RecyclerviewAddStandardsViewItemBinding;
import org.obvaren.ihuihao.databinding.RecyclerviewGetCouponFootBinding;
import org.obvaren.ihuihao.databinding.RecyclerviewTiemLimitHeadBinding;
import org.obvaren.ihuihao.databinding.RecycleviewAddProductHeadImgItemItemBinding;
import org.obvaren.ihuihao.databinding.RecycleviewAddProductHeadItemItemBinding;
import org.obvaren.ihuihao.databinding.RvInformationsHadeItemBinding;
import org.obvaren.ihuihao.databinding.RvSeckillProductHeadBinding;
import org.obvaren.ihuihao.databinding.RvShareItemBinding;
import org.obvaren.ihuihao.databinding.RvWebStoreDistrbutShareTiemBinding;
import org.obvaren.ihuihao.databinding.WithdrawalsAlipayLayoutBinding;
import org.obvaren.ihuihao.databinding.WithdrawalsBalanceLayoutBinding;
import org.obvaren.ihuihao.databinding.WithdrawalsBankLayoutBinding;
import org.obvaren.ihuihao.databinding.WithdrawalsWxLayoutBinding;

/**
 * Package-private and stateless, so it is reached only from inside android.databinding. The same
 * id constants appear in getDataBinder's switch and as return values in getLayoutId. For example,
 * the tag "layout/activity_login_0" yields R.layout.activity_login, and passing that id to
 * getDataBinder binds ActivityLoginBinding. When a layout is added, it needs a case in both
 * switches: one would work without the other, but a tag lookup followed by a bind would then stop
 * short at 0 or null.
 */
class DataBinderMapper{
  /**
   * A static final int with a constant initializer is a compile-time constant, so code that reads
   * it gets the value 16 inlined at compile time rather than loaded from this class at run time.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * Takes no arguments and sets nothing, because the mapper holds no instance fields; any number
   * of instances behave identically and one can be shared.
   */
  public DataBinderMapper() {
  }

  /**
   * Picks a binding class by layout id and lets that class's static bind attach itself to the
   * given root view, passing the DataBindingComponent through unchanged. The view and component
   * are handed on without any check here, so whatever bind does with a null is what the caller
   * gets. An id that matches no case reaches the return null at the end, so callers must treat
   * null as "this layout has no binding in this table". The ids expected here are the ones
   * getLayoutId returns, or R.layout constants passed in directly.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires every case label to be a constant expression, so each R.layout field named
    // below must be a static final int. Two labels with the same value would be rejected at
    // compile time, which guarantees that no two layouts here share an id. Since the labels are
    // unique and every case returns at once, the order of the cases has no effect on the result;
    // they are kept sorted by layout name only so entries are easy to find.
    switch(layoutId) {
                // Each case pairs one layout with the class whose name is the layout name in
                // PascalCase plus "Binding". Here activity_account_security gives
                // ActivityAccountSecurityBinding, and the return means no case falls through into
                // the next.
                case org.obvaren.ihuihao.R.layout.activity_account_security:
                    return ActivityAccountSecurityBinding.bind(view, bindingComponent);
                // The doubled word in the layout name carries into the class name as well:
                // activity_activity_about_app becomes ActivityActivityAboutAppBinding, so a search
                // for the class must include the repeated "Activity".
                case org.obvaren.ihuihao.R.layout.activity_activity_about_app:
                    return ActivityActivityAboutAppBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_activity_as_to_buy_detail:
                    return ActivityActivityAsToBuyDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_activity_seek:
                    return ActivityActivitySeekBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_add_activity_product:
                    return ActivityAddActivityProductBinding.bind(view, bindingComponent);
                // This case is listed before activity_add_ask_to_buy_arelease, while the import
                // list names ActivityAddAskToBuyAreleaseBinding first. The two lists sort on
                // different strings, and neither order affects which class is returned.
                case org.obvaren.ihuihao.R.layout.activity_add_ask_to_buy:
                    return ActivityAddAskToBuyBinding.bind(view, bindingComponent);
                // A layout whose name extends another's, like activity_add_ask_to_buy_arelease
                // after activity_add_ask_to_buy, still has its own id constant and binding class;
                // the shorter name never matches the longer one, because the switch compares whole
                // int ids, not name prefixes.
                case org.obvaren.ihuihao.R.layout.activity_add_ask_to_buy_arelease:
                    return ActivityAddAskToBuyAreleaseBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_add_bank_card:
                    return ActivityAddBankCardBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_add_freight_template:
                    return ActivityAddFreightTemplateBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_add_freight_template_selest_courier:
                    return ActivityAddFreightTemplateSelestCourierBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_add_new_coupon:
                    return ActivityAddNewCouponBinding.bind(view, bindingComponent);
                // The class name splits words exactly where the layout name has underscores, so
                // activity_add_produ_ctselect_category gives
                // ActivityAddProduCtselectCategoryBinding with a capital C in the middle.
                case org.obvaren.ihuihao.R.layout.activity_add_produ_ctselect_category:
                    return ActivityAddProduCtselectCategoryBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_add_product:
                    return ActivityAddProductBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_add_product_message:
                    return ActivityAddProductMessageBinding.bind(view, bindingComponent);
                // activity_add_product and activity_add_products are distinct layouts with
                // distinct ids, so each has its own case, and mixing up the two ids binds the
                // other class.
                case org.obvaren.ihuihao.R.layout.activity_add_products:
                    return ActivityAddProductsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_add_standards:
                    return ActivityAddStandardsBinding.bind(view, bindingComponent);
                // activity_address and activity_address_edit below are separate entries; the
                // switch matches the int id exactly, so there is no partial or prefix matching
                // between related layout names.
                case org.obvaren.ihuihao.R.layout.activity_address:
                    return ActivityAddressBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_address_edit:
                    return ActivityAddressEditBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_advertisement:
                    return ActivityAdvertisementBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_after_the_details:
                    return ActivityAfterTheDetailsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_app_letter:
                    return ActivityAppLetterBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_apply_classify:
                    return ActivityApplyClassifyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_apply_company:
                    return ActivityApplyCompanyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_apply_detail:
                    return ActivityApplyDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_apply_for_after_sales:
                    return ActivityApplyForAfterSalesBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_apply_submit:
                    return ActivityApplySubmitBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_ask_to_buy:
                    return ActivityAskToBuyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_ask_to_buy_classify:
                    return ActivityAskToBuyClassifyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_ask_to_buy_manage:
                    return ActivityAskToBuyManageBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_asktobuy_selectionsort:
                    return ActivityAsktobuySelectionsortBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_award:
                    return ActivityAwardBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_bargain_goods_details:
                    return ActivityBargainGoodsDetailsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_bargain_goods_list:
                    return ActivityBargainGoodsListBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_category:
                    return ActivityCategoryBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_category_product:
                    return ActivityCategoryProductBinding.bind(view, bindingComponent);
                // The digit in activity_circle_message1 is kept as is in
                // ActivityCircleMessage1Binding, because the name conversion only upper-cases
                // letters that follow an underscore.
                case org.obvaren.ihuihao.R.layout.activity_circle_message1:
                    return ActivityCircleMessage1Binding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_classify_product:
                    return ActivityClassifyProductBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_clear_cache:
                    return ActivityClearCacheBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_com_msg:
                    return ActivityComMsgBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_comment:
                    return ActivityCommentBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_company:
                    return ActivityCompanyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_company_add:
                    return ActivityCompanyAddBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_company_apply:
                    return ActivityCompanyApplyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_company_contact_my:
                    return ActivityCompanyContactMyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_company_introduce:
                    return ActivityCompanyIntroduceBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_company_introduce_edit:
                    return ActivityCompanyIntroduceEditBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_company_new:
                    return ActivityCompanyNewBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_company_new_product_search:
                    return ActivityCompanyNewProductSearchBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_company_photo:
                    return ActivityCompanyPhotoBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_company_photo_perview:
                    return ActivityCompanyPhotoPerviewBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_company_select_manager:
                    return ActivityCompanySelectManagerBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_confirm_order:
                    return ActivityConfirmOrderBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_coupon_detail:
                    return ActivityCouponDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_coupon_manage:
                    return ActivityCouponManageBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_coupon_manage_detail:
                    return ActivityCouponManageDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_courier_number:
                    return ActivityCourierNumberBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_determine_order:
                    return ActivityDetermineOrderBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_distribute_goods:
                    return ActivityDistributeGoodsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_edit_shop_info:
                    return ActivityEditShopInfoBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_edit_shop_info_setting:
                    return ActivityEditShopInfoSettingBinding.bind(view, bindingComponent);
                // activity_evaluate_list and activity_evaluation_list just below are two different
                // layouts bound by two different classes; an id for one never selects the other.
                case org.obvaren.ihuihao.R.layout.activity_evaluate_list:
                    return ActivityEvaluateListBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_evaluation_list:
                    return ActivityEvaluationListBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_fans_detail:
                    return ActivityFansDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_fans_manager:
                    return ActivityFansManagerBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_feedback:
                    return ActivityFeedbackBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_focus_person:
                    return ActivityFocusPersonBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_focus_person_detail:
                    return ActivityFocusPersonDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_forgetpassword:
                    return ActivityForgetpasswordBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_freight_template:
                    return ActivityFreightTemplateBinding.bind(view, bindingComponent);
                // From here through activity_friend_cicle_publish_new the class names do not
                // follow the layout names: activity_friend_cicle binds ActivityDorviFenBinding. A
                // search for the class by layout name will miss these six cases, so when one of
                // these layouts is renamed or removed, its case must be found by the layout
                // constant.
                case org.obvaren.ihuihao.R.layout.activity_friend_cicle:
                    return ActivityDorviFenBinding.bind(view, bindingComponent);
                // Same naming exception as the case above: activity_friend_cicle_detail is bound
                // by ActivityDorviFenDetailBinding, and the suffix after the shared stem is
                // carried over unchanged.
                case org.obvaren.ihuihao.R.layout.activity_friend_cicle_detail:
                    return ActivityDorviFenDetailBinding.bind(view, bindingComponent);
                // activity_friend_cicle_history maps to ActivityDorviFenHistoryBinding, and the
                // "_new" variant in the next case has its own class,
                // ActivityDorviFenHistoryNewBinding.
                case org.obvaren.ihuihao.R.layout.activity_friend_cicle_history:
                    return ActivityDorviFenHistoryBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_friend_cicle_history_new:
                    return ActivityDorviFenHistoryNewBinding.bind(view, bindingComponent);
                // The publish pair follows the same pattern: activity_friend_cicle_publish binds
                // ActivityDorviFenPublishBinding, and activity_friend_cicle_publish_new binds
                // ActivityDorviFenPublishNewBinding.
                case org.obvaren.ihuihao.R.layout.activity_friend_cicle_publish:
                    return ActivityDorviFenPublishBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_friend_cicle_publish_new:
                    return ActivityDorviFenPublishNewBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_get_coupon:
                    return ActivityGetCouponBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_group_buy_detail:
                    return ActivityGroupBuyDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_group_order_detail:
                    return ActivityGroupOrderDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_group_state_detail:
                    return ActivityGroupStateDetailBinding.bind(view, bindingComponent);
                // One-letter segments in the layout name become single capitals, so
                // activity_h_bargain_goods_details gives ActivityHBargainGoodsDetailsBinding. It
                // is a separate entry from activity_bargain_goods_details earlier in this switch.
                case org.obvaren.ihuihao.R.layout.activity_h_bargain_goods_details:
                    return ActivityHBargainGoodsDetailsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_h_pay_successful:
                    return ActivityHPaySuccessfulBinding.bind(view, bindingComponent);
                // activity_h_web and activity_web further down are distinct layouts with their own
                // classes, ActivityHWebBinding and ActivityWebBinding, so each id must reach its
                // own case.
                case org.obvaren.ihuihao.R.layout.activity_h_web:
                    return ActivityHWebBinding.bind(view, bindingComponent);
                // activity_hd_shop_home becomes ActivityHdShopHomeBinding: only the first letter
                // of each underscore-separated part is capitalised.
                case org.obvaren.ihuihao.R.layout.activity_hd_shop_home:
                    return ActivityHdShopHomeBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_history_coupon:
                    return ActivityHistoryCouponBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_image_single_show:
                    return ActivityImageSingleShowBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_image_view_text:
                    return ActivityImageViewTextBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_image_webpreview:
                    return ActivityImageWebpreviewBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_industry_circle_message:
                    return ActivityIndustryCircleMessageBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_information_details:
                    return ActivityInformationDetailsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_information_reply:
                    return ActivityInformationReplyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_informations_details:
                    return ActivityInformationsDetailsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_input_invite_code:
                    return ActivityInputInviteCodeBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_invite_code:
                    return ActivityInviteCodeBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_invite_open_shop:
                    return ActivityInviteOpenShopBinding.bind(view, bindingComponent);
                // activity_jpush_we gives ActivityJpushWeBinding; the class name keeps the
                // layout's own word split, with no extra capitals inside a segment.
                case org.obvaren.ihuihao.R.layout.activity_jpush_we:
                    return ActivityJpushWeBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_logistics:
                    return ActivityLogisticsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_main_home:
                    return ActivityMainHomeBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_manage_comment:
                    return ActivityManageCommentBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_map_search:
                    return ActivityMapSearchBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_marketing:
                    return ActivityMarketingBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_merchant_withdrawals:
                    return ActivityMerchantWithdrawalsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_mine_commission:
                    return ActivityMineCommissionBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_mine_select_open_account:
                    return ActivityMineSelectOpenAccountBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_add_acount:
                    return ActivityMyAddAcountBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_bill:
                    return ActivityMyBillBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_collect:
                    return ActivityMyCollectBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_commission:
                    return ActivityMyCommissionBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_connection:
                    return ActivityMyConnectionBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_coupon:
                    return ActivityMyCouponBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_manage_account:
                    return ActivityMyManageAccountBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_message:
                    return ActivityMyMessageBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_payment_details:
                    return ActivityMyPaymentDetailsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_personal_info_setting:
                    return ActivityMyPersonalInfoSettingBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_property_msg:
                    return ActivityMyPropertyMsgBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_score:
                    return ActivityMyScoreBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_select_account:
                    return ActivityMySelectAccountBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_shop_withdrawal:
                    return ActivityMyShopWithdrawalBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_top_up:
                    return ActivityMyTopUpBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_my_withdrawal:
                    return ActivityMyWithdrawalBinding.bind(view, bindingComponent);
                // activity_mywallet has no underscore between its words, so its class is
                // ActivityMywalletBinding, with a lower-case w.
                case org.obvaren.ihuihao.R.layout.activity_mywallet:
                    return ActivityMywalletBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_news_message:
                    return ActivityNewsMessageBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_order:
                    return ActivityOrderBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_order_delivery:
                    return ActivityOrderDeliveryBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_order_details:
                    return ActivityOrderDetailsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_order_look_reason:
                    return ActivityOrderLookReasonBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_order_manage_detail:
                    return ActivityOrderManageDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_order_manage_search:
                    return ActivityOrderManageSearchBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_order_manager:
                    return ActivityOrderManagerBinding.bind(view, bindingComponent);
                // The three overlay layouts are separate ids. activity_overlay_map_background is
                // listed after activity_overlay_map here, while the imports list
                // ActivityOverlayMapBackgroundBinding first; case order has no effect on the
                // result.
                case org.obvaren.ihuihao.R.layout.activity_overlay:
                    return ActivityOverlayBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_overlay_map:
                    return ActivityOverlayMapBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_overlay_map_background:
                    return ActivityOverlayMapBackgroundBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_pay_success:
                    return ActivityPaySuccessBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_pay_success_order_details:
                    return ActivityPaySuccessOrderDetailsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_pc_backstage:
                    return ActivityPcBackstageBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_person_data:
                    return ActivityPersonDataBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_person_data_new:
                    return ActivityPersonDataNewBinding.bind(view, bindingComponent);
                // activity_product is listed before activity_product_attribute_set, while the
                // imports put ActivityProductAttributeSetBinding first. Sorting by layout name and
                // by class name differ once "Binding" is appended, and the order changes nothing.
                case org.obvaren.ihuihao.R.layout.activity_product:
                    return ActivityProductBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_attribute_set:
                    return ActivityProductAttributeSetBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_comment:
                    return ActivityProductCommentBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_detail:
                    return ActivityProductDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_details_dialog:
                    return ActivityProductDetailsDialogBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_image_view_text:
                    return ActivityProductImageViewTextBinding.bind(view, bindingComponent);
                // activity_product_manage starts a run of eight cases that all begin with that
                // name but have distinct ids, each bound by the class named after its full layout
                // name.
                case org.obvaren.ihuihao.R.layout.activity_product_manage:
                    return ActivityProductManageBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_manage_comment_detail:
                    return ActivityProductManageCommentDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_manage_comment_list:
                    return ActivityProductManageCommentListBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_manage_comment_reply:
                    return ActivityProductManageCommentReplyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_manage_group_product_list:
                    return ActivityProductManageGroupProductListBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_manage_group_setting:
                    return ActivityProductManageGroupSettingBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_manage_new:
                    return ActivityProductManageNewBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_manage_search:
                    return ActivityProductManageSearchBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_product_message:
                    return ActivityProductMessageBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_refuse_refund:
                    return ActivityRefuseRefundBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_register:
                    return ActivityRegisterBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_release:
                    return ActivityReleaseBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_reset_password:
                    return ActivityResetPasswordBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_sale_record:
                    return ActivitySaleRecordBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_score_product_list:
                    return ActivityScoreProductListBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_search_enter:
                    return ActivitySearchEnterBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_search_new:
                    return ActivitySearchNewBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_search_result:
                    return ActivitySearchResultBinding.bind(view, bindingComponent);
                // activity_seckill_product_detail and activity_seckill_product_details_dialog
                // differ by more than a suffix, and activity_seckill_prouduct keeps its own
                // spelling in ActivitySeckillProuductBinding.
                case org.obvaren.ihuihao.R.layout.activity_seckill_product_detail:
                    return ActivitySeckillProductDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_seckill_product_details_dialog:
                    return ActivitySeckillProductDetailsDialogBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_seckill_prouduct:
                    return ActivitySeckillProuductBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_secondary_classify:
                    return ActivitySecondaryClassifyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_select_coupon:
                    return ActivitySelectCouponBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_select_open_account:
                    return ActivitySelectOpenAccountBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_selection_sort:
                    return ActivitySelectionSortBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_service_selection:
                    return ActivityServiceSelectionBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_set_address_map:
                    return ActivitySetAddressMapBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_shop_classify:
                    return ActivityShopClassifyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_shop_keeper_manager:
                    return ActivityShopKeeperManagerBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_shop_keeper_order_manager:
                    return ActivityShopKeeperOrderManagerBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_shop_management:
                    return ActivityShopManagementBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_shopping_car:
                    return ActivityShoppingCarBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_site_message_detail:
                    return ActivitySiteMessageDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_special_district_goods:
                    return ActivitySpecialDistrictGoodsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_string:
                    return ActivityStringBinding.bind(view, bindingComponent);
                // activity_test comes before activity_test2 and activity_test3 here, while the
                // imports put ActivityTest2Binding and ActivityTest3Binding before
                // ActivityTestBinding. The two sort orders disagree, and neither order affects the
                // result.
                case org.obvaren.ihuihao.R.layout.activity_test:
                    return ActivityTestBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_test2:
                    return ActivityTest2Binding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_test3:
                    return ActivityTest3Binding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_timelimit:
                    return ActivityTimelimitBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_total_earning:
                    return ActivityTotalEarningBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_user_agreement:
                    return ActivityUserAgreementBinding.bind(view, bindingComponent);
                // activity_wait_enter_account and activity_wait_enter_account_help are separate
                // layouts; the help variant has its own class,
                // ActivityWaitEnterAccountHelpBinding, in the next case.
                case org.obvaren.ihuihao.R.layout.activity_wait_enter_account:
                    return ActivityWaitEnterAccountBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_wait_enter_account_help:
                    return ActivityWaitEnterAccountHelpBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_web:
                    return ActivityWebBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_welcome:
                    return ActivityWelcomeBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_withdrawals:
                    return ActivityWithdrawalsBinding.bind(view, bindingComponent);
                // activity_withdrawals_losgs binds ActivityWithdrawalsLosgsBinding; the class
                // follows the layout's spelling exactly, and its id is separate from
                // activity_withdrawals above.
                case org.obvaren.ihuihao.R.layout.activity_withdrawals_losgs:
                    return ActivityWithdrawalsLosgsBinding.bind(view, bindingComponent);
                // The three activity_wyq layouts map to classes starting with ActivityWyq, and
                // they are the last of the activity_ entries in this switch.
                case org.obvaren.ihuihao.R.layout.activity_wyq_confirm_order:
                    return ActivityWyqConfirmOrderBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_wyq_product_detail:
                    return ActivityWyqProductDetailBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.activity_wyq_score_history:
                    return ActivityWyqScoreHistoryBinding.bind(view, bindingComponent);
                // Layouts without the activity_ prefix follow the same rule: bank_list_footer
                // becomes BankListFooterBinding, bound with the same (view, bindingComponent)
                // call.
                case org.obvaren.ihuihao.R.layout.bank_list_footer:
                    return BankListFooterBinding.bind(view, bindingComponent);
                // company_home_head binds CompanyHomeHeadBinding, and it is a separate layout from
                // the activity_company entries earlier in the switch.
                case org.obvaren.ihuihao.R.layout.company_home_head:
                    return CompanyHomeHeadBinding.bind(view, bindingComponent);
                // The dialog_ layouts start here, from dialog_activity_join_delete
                // (DialogActivityJoinDeleteBinding) to dialog_tool. Each one still goes through
                // its own class's static bind, with no shared dialog code in this class.
                case org.obvaren.ihuihao.R.layout.dialog_activity_join_delete:
                    return DialogActivityJoinDeleteBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_activity_join_select:
                    return DialogActivityJoinSelectBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_change_num:
                    return DialogChangeNumBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_code_item:
                    return DialogCodeItemBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_goods_service:
                    return DialogGoodsServiceBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_home_shopkeeper:
                    return DialogHomeShopkeeperBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_longclick_delete:
                    return DialogLongclickDeleteBinding.bind(view, bindingComponent);
                // The four dialog_order_manage layouts each have their own id and class; the
                // trailing word, such as agreerefund, is kept as one segment, giving
                // DialogOrderManageAgreerefundBinding.
                case org.obvaren.ihuihao.R.layout.dialog_order_manage_agreerefund:
                    return DialogOrderManageAgreerefundBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_order_manage_changeprice:
                    return DialogOrderManageChangepriceBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_order_manage_closereason:
                    return DialogOrderManageClosereasonBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_order_manage_edit:
                    return DialogOrderManageEditBinding.bind(view, bindingComponent);
                // dialog_product_add_edit and dialog_product_add_edit_two differ only by a
                // trailing segment and are still two cases with two classes.
                case org.obvaren.ihuihao.R.layout.dialog_product_add_edit:
                    return DialogProductAddEditBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_product_add_edit_two:
                    return DialogProductAddEditTwoBinding.bind(view, bindingComponent);
                // The five dialog_product_manage entries are separate layouts;
                // dialog_product_manage_add_group and dialog_product_manage_add_new_group in
                // particular must not be confused when adding or removing cases.
                case org.obvaren.ihuihao.R.layout.dialog_product_manage_add_group:
                    return DialogProductManageAddGroupBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_product_manage_add_new_group:
                    return DialogProductManageAddNewGroupBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_product_manage_add_product_num:
                    return DialogProductManageAddProductNumBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_product_manage_comment_show:
                    return DialogProductManageCommentShowBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_product_manage_show:
                    return DialogProductManageShowBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_select_picture:
                    return DialogSelectPictureBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_share_img:
                    return DialogShareImgBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_shopping_changetype:
                    return DialogShoppingChangetypeBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.dialog_tool:
                    return DialogToolBinding.bind(view, bindingComponent);
                // failure_layout binds FailureLayoutBinding; a layout name that already ends in
                // "layout" still gets "Binding" appended, so the class name holds both words.
                case org.obvaren.ihuihao.R.layout.failure_layout:
                    return FailureLayoutBinding.bind(view, bindingComponent);
                // The four numbered fragment layouts come before fragment_activity_my_join because
                // the digit sorts before the underscore. Each maps to a class with the digit kept,
                // such as Fragment1Binding.
                case org.obvaren.ihuihao.R.layout.fragment1:
                    return Fragment1Binding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment2:
                    return Fragment2Binding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment3:
                    return Fragment3Binding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment4:
                    return Fragment4Binding.bind(view, bindingComponent);
                // The fragment_ layouts start here, from fragment_activity_my_join to
                // fragment_withdrawals, each bound by the class named after its full layout name.
                case org.obvaren.ihuihao.R.layout.fragment_activity_my_join:
                    return FragmentActivityMyJoinBinding.bind(view, bindingComponent);
                // fragment_add_ali_pay gives FragmentAddAliPayBinding and fragment_add_wx_pay
                // gives FragmentAddWxPayBinding; each short segment is capitalised on its own.
                case org.obvaren.ihuihao.R.layout.fragment_add_ali_pay:
                    return FragmentAddAliPayBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_add_wx_pay:
                    return FragmentAddWxPayBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_apply:
                    return FragmentApplyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_askto_buy:
                    return FragmentAsktoBuyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_category_product:
                    return FragmentCategoryProductBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_classify_product:
                    return FragmentClassifyProductBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_comment_manage:
                    return FragmentCommentManageBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_common_refresh_base:
                    return FragmentCommonRefreshBaseBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_company_productlist:
                    return FragmentCompanyProductlistBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_coupon_manage:
                    return FragmentCouponManageBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fans_manager:
                    return FragmentFansManagerBinding.bind(view, bindingComponent);
                // Layouts whose names start fragment_fragment_ keep both words in the class name,
                // as in FragmentFragmentAppointCouponBinding, so the doubled prefix must be typed
                // when searching.
                case org.obvaren.ihuihao.R.layout.fragment_fragment_appoint_coupon:
                    return FragmentFragmentAppointCouponBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_askto_buy_list:
                    return FragmentFragmentAsktoBuyListBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_askto_buy_list_item:
                    return FragmentFragmentAsktoBuyListItemBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_askto_buy_list_shop:
                    return FragmentFragmentAsktoBuyListShopBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_company_askto_buy:
                    return FragmentFragmentCompanyAsktoBuyBinding.bind(view, bindingComponent);
                // fragment_fragment_company_friend_cicle is bound by
                // FragmentFragmentCompanyDorviFenBinding, one more case where the class name does
                // not follow the layout name, like the activity_friend_cicle cases above.
                case org.obvaren.ihuihao.R.layout.fragment_fragment_company_friend_cicle:
                    return FragmentFragmentCompanyDorviFenBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_company_home:
                    return FragmentFragmentCompanyHomeBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_company_home_view_pager:
                    return FragmentFragmentCompanyHomeViewPagerBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_information:
                    return FragmentFragmentInformationBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_near:
                    return FragmentFragmentNearBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_order:
                    return FragmentFragmentOrderBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_shop_classify_list:
                    return FragmentFragmentShopClassifyListBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_shop_coupon:
                    return FragmentFragmentShopCouponBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_fragment_supply_list_item:
                    return FragmentFragmentSupplyListItemBinding.bind(view, bindingComponent);
                // fragment_friend_cicle is bound by FragmentDorviFenBinding; it is the last case
                // whose class name differs from its layout name.
                case org.obvaren.ihuihao.R.layout.fragment_friend_cicle:
                    return FragmentDorviFenBinding.bind(view, bindingComponent);
                // fragment_h_home_store_no becomes FragmentHHomeStoreNoBinding, where the
                // single-letter segment gives two capitals in a row.
                case org.obvaren.ihuihao.R.layout.fragment_h_home_store_no:
                    return FragmentHHomeStoreNoBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_home1:
                    return FragmentHome1Binding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_item_shopclassify:
                    return FragmentItemShopclassifyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_merchant_withdrawals:
                    return FragmentMerchantWithdrawalsBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_my_add_bank_card:
                    return FragmentMyAddBankCardBinding.bind(view, bindingComponent);
                // fragment_my_connection_one and fragment_my_connection_two are separate layouts
                // and ids, each bound by its own class.
                case org.obvaren.ihuihao.R.layout.fragment_my_connection_one:
                    return FragmentMyConnectionOneBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_my_connection_two:
                    return FragmentMyConnectionTwoBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_my_new:
                    return FragmentMyNewBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_my_score:
                    return FragmentMyScoreBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_need_list_state:
                    return FragmentNeedListStateBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_order_manager:
                    return FragmentOrderManagerBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_product_manage_new:
                    return FragmentProductManageNewBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_shop_classify_list_item:
                    return FragmentShopClassifyListItemBinding.bind(view, bindingComponent);
                // fragment_shopclassify is a different layout from
                // fragment_shop_classify_list_item just above and fragment_item_shopclassify
                // earlier; because of the missing underscore its class is
                // FragmentShopclassifyBinding.
                case org.obvaren.ihuihao.R.layout.fragment_shopclassify:
                    return FragmentShopclassifyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_shopping_cart:
                    return FragmentShoppingCartBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_supply:
                    return FragmentSupplyBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.fragment_withdrawals:
                    return FragmentWithdrawalsBinding.bind(view, bindingComponent);
                // group_detail_select_dialog_layout binds GroupDetailSelectDialogLayoutBinding; it
                // is a dialog layout but sits outside the dialog_ group because the table is
                // sorted by name alone.
                case org.obvaren.ihuihao.R.layout.group_detail_select_dialog_layout:
                    return GroupDetailSelectDialogLayoutBinding.bind(view, bindingComponent);
                // hade_add_activity_product binds HadeAddActivityProductBinding; the class follows
                // the layout's spelling exactly.
                case org.obvaren.ihuihao.R.layout.hade_add_activity_product:
                    return HadeAddActivityProductBinding.bind(view, bindingComponent);
                // head_confirm_order_adress_item becomes HeadConfirmOrderAdressItemBinding,
                // keeping the layout's spelling of each segment.
                case org.obvaren.ihuihao.R.layout.head_confirm_order_adress_item:
                    return HeadConfirmOrderAdressItemBinding.bind(view, bindingComponent);
                // The four home_ layouts follow; home_listview_footer and home_listview_head are
                // separate cases even though they share a stem.
                case org.obvaren.ihuihao.R.layout.home_carousel:
                    return HomeCarouselBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.home_footer_rv:
                    return HomeFooterRvBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.home_listview_footer:
                    return HomeListviewFooterBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.home_listview_head:
                    return HomeListviewHeadBinding.bind(view, bindingComponent);
                // The two include_ layouts are bound the same way as full screens: the caller
                // supplies the included layout's root view, and the matching class binds to it.
                case org.obvaren.ihuihao.R.layout.include_data_null:
                    return IncludeDataNullBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.include_h_bargain_goods_describe:
                    return IncludeHBargainGoodsDescribeBinding.bind(view, bindingComponent);
                // item_bottom and item_confirm_bottom are separate layouts with separate classes,
                // ItemBottomBinding and ItemConfirmBottomBinding.
                case org.obvaren.ihuihao.R.layout.item_bottom:
                    return ItemBottomBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.item_confirm_bottom:
                    return ItemConfirmBottomBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.item_product_activity_url:
                    return ItemProductActivityUrlBinding.bind(view, bindingComponent);
                // popupwindow_home_wyq and popuview_product have different prefixes, so their
                // classes begin PopupwindowHomeWyq and PopuviewProduct, each matching its layout's
                // own spelling.
                case org.obvaren.ihuihao.R.layout.popupwindow_home_wyq:
                    return PopupwindowHomeWyqBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.popuview_product:
                    return PopuviewProductBinding.bind(view, bindingComponent);
                // recharge_succeed binds RechargeSucceedBinding.
                case org.obvaren.ihuihao.R.layout.recharge_succeed:
                    return RechargeSucceedBinding.bind(view, bindingComponent);
                // The recyclerview_ layouts here and the recycleview_ layouts below have different
                // prefixes, so their class names differ too:
                // RecyclerviewAddStandardsViewHeadBinding against
                // RecycleviewAddProductHeadImgItemItemBinding.
                case org.obvaren.ihuihao.R.layout.recyclerview_add_standards_view_head:
                    return RecyclerviewAddStandardsViewHeadBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.recyclerview_add_standards_view_item:
                    return RecyclerviewAddStandardsViewItemBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.recyclerview_get_coupon_foot:
                    return RecyclerviewGetCouponFootBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.recyclerview_tiem_limit_head:
                    return RecyclerviewTiemLimitHeadBinding.bind(view, bindingComponent);
                // recycleview_add_product_head_img_item_item and
                // recycleview_add_product_head_item_item differ only in the img segment and are
                // still two ids and two classes.
                case org.obvaren.ihuihao.R.layout.recycleview_add_product_head_img_item_item:
                    return RecycleviewAddProductHeadImgItemItemBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.recycleview_add_product_head_item_item:
                    return RecycleviewAddProductHeadItemItemBinding.bind(view, bindingComponent);
                // The four rv_ layouts give classes starting with Rv, such as RvShareItemBinding,
                // and each name segment keeps its own spelling.
                case org.obvaren.ihuihao.R.layout.rv_informations_hade_item:
                    return RvInformationsHadeItemBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.rv_seckill_product_head:
                    return RvSeckillProductHeadBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.rv_share_item:
                    return RvShareItemBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.rv_web_store_distrbut_share_tiem:
                    return RvWebStoreDistrbutShareTiemBinding.bind(view, bindingComponent);
                // The four withdrawals_*_layout entries close the table. They are distinct from
                // activity_withdrawals and fragment_withdrawals, and each is bound by its own
                // class, such as WithdrawalsAlipayLayoutBinding.
                case org.obvaren.ihuihao.R.layout.withdrawals_alipay_layout:
                    return WithdrawalsAlipayLayoutBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.withdrawals_balance_layout:
                    return WithdrawalsBalanceLayoutBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.withdrawals_bank_layout:
                    return WithdrawalsBankLayoutBinding.bind(view, bindingComponent);
                case org.obvaren.ihuihao.R.layout.withdrawals_wx_layout:
                    return WithdrawalsWxLayoutBinding.bind(view, bindingComponent);
        }
        // Reached only when layoutId matches no case, because every case returns. An id of 0 from
        // a failed getLayoutId, or the id of a layout with no binding class in this table, ends
        // here with null rather than an exception.
        return null;
  }

  /**
   * This overload handles several root views at once. It has no cases, so it returns null for any
   * input, including a null or empty array, and callers must be ready for null from it.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // The array and the component are never read, so this call has no side effects.
    return null;
  }

  /**
   * Looks up a tag string in two steps: first it switches on the tag's hashCode to jump to one
   * candidate case, then it checks the full string with equals. Only exact tags of the form
   * "layout/<layout name>_0" listed below match. A tag with another suffix, another folder prefix,
   * different case or extra whitespace falls through to return 0.
   */
  int getLayoutId(String tag) {
    // The check must come before hashCode below, which would otherwise throw a
    // NullPointerException for a null tag.
    if (tag == null) {
      // 0 is the "not found" result, the same value returned at the end for unmatched tags.
      // Android never hands out 0 as a resource id, so it cannot be mistaken for a real layout.
      return 0;
    }
    // String.hashCode is fixed by the Java platform as s[0]*31^(n-1) + s[1]*31^(n-2) + ... +
    // s[n-1] in int arithmetic, with overflow wrapping. Every JVM therefore gives the same value
    // for the same string, which is why the case labels below can be written as literal numbers.
    final int code = tag.hashCode();
    // Every label is a literal hash. A new layout needs its tag's exact hashCode here plus the
    // equals check inside the case. If a new tag's hash equals an existing label, its check must
    // go inside that same case, because duplicate labels do not compile.
    switch(code) {
      // Each case has one shape: compare the full tag, return the layout id on equality, otherwise
      // break. The break leaves the switch and reaches return 0, so a different string that
      // happens to share this hash gets 0 instead of this layout's id.
      case 1774429710: {
        // The equals check is what makes the result exact; without it, any string whose hash
        // collided with 1774429710 would be taken for this layout.
        if(tag.equals("layout/activity_account_security_0")) {
          return org.obvaren.ihuihao.R.layout.activity_account_security;
        }
        // break exits the whole switch, not just this case, so a failed equals never tries other
        // cases; each hash value has only one candidate tag.
        break;
      }
      // Negative labels come from int overflow in hashCode. Long strings routinely wrap past
      // Integer.MAX_VALUE, and the sign carries no meaning.
      case -2016433093: {
        if(tag.equals("layout/activity_activity_about_app_0")) {
          return org.obvaren.ihuihao.R.layout.activity_activity_about_app;
        }
        break;
      }
      case -434063273: {
        if(tag.equals("layout/activity_activity_as_to_buy_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_activity_as_to_buy_detail;
        }
        break;
      }
      case -837755538: {
        if(tag.equals("layout/activity_activity_seek_0")) {
          return org.obvaren.ihuihao.R.layout.activity_activity_seek;
        }
        break;
      }
      case 200087641: {
        if(tag.equals("layout/activity_add_activity_product_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_activity_product;
        }
        break;
      }
      // The hash of "layout/activity_add_ask_to_buy_0" and that of its longer sibling in the next
      // case bear no simple relation, because the longer string adds characters before the "_0"
      // and multiplies every earlier term by further powers of 31.
      case 272426082: {
        if(tag.equals("layout/activity_add_ask_to_buy_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_ask_to_buy;
        }
        break;
      }
      case 663150277: {
        if(tag.equals("layout/activity_add_ask_to_buy_arelease_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_ask_to_buy_arelease;
        }
        break;
      }
      case -214359653: {
        if(tag.equals("layout/activity_add_bank_card_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_bank_card;
        }
        break;
      }
      case 10278096: {
        if(tag.equals("layout/activity_add_freight_template_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_freight_template;
        }
        break;
      }
      case 279381099: {
        if(tag.equals("layout/activity_add_freight_template_selest_courier_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_freight_template_selest_courier;
        }
        break;
      }
      case 59431295: {
        if(tag.equals("layout/activity_add_new_coupon_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_new_coupon;
        }
        break;
      }
      case -1325391497: {
        if(tag.equals("layout/activity_add_produ_ctselect_category_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_produ_ctselect_category;
        }
        break;
      }
      case 391523863: {
        if(tag.equals("layout/activity_add_product_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_product;
        }
        break;
      }
      case -591102753: {
        if(tag.equals("layout/activity_add_product_message_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_product_message;
        }
        break;
      }
      case -747641410: {
        if(tag.equals("layout/activity_add_products_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_products;
        }
        break;
      }
      case -1375393026: {
        if(tag.equals("layout/activity_add_standards_0")) {
          return org.obvaren.ihuihao.R.layout.activity_add_standards;
        }
        break;
      }
      // The tags for activity_address and activity_address_edit share a prefix but hash to
      // unrelated values (-2048236422 and 1900468529), so related layouts do not cluster in this
      // switch.
      case -2048236422: {
        if(tag.equals("layout/activity_address_0")) {
          return org.obvaren.ihuihao.R.layout.activity_address;
        }
        break;
      }
      case 1900468529: {
        if(tag.equals("layout/activity_address_edit_0")) {
          return org.obvaren.ihuihao.R.layout.activity_address_edit;
        }
        break;
      }
      case -21502325: {
        if(tag.equals("layout/activity_advertisement_0")) {
          return org.obvaren.ihuihao.R.layout.activity_advertisement;
        }
        break;
      }
      case 925229463: {
        if(tag.equals("layout/activity_after_the_details_0")) {
          return org.obvaren.ihuihao.R.layout.activity_after_the_details;
        }
        break;
      }
      case 1243583680: {
        if(tag.equals("layout/activity_app_letter_0")) {
          return org.obvaren.ihuihao.R.layout.activity_app_letter;
        }
        break;
      }
      case 904504113: {
        if(tag.equals("layout/activity_apply_classify_0")) {
          return org.obvaren.ihuihao.R.layout.activity_apply_classify;
        }
        break;
      }
      case -820371598: {
        if(tag.equals("layout/activity_apply_company_0")) {
          return org.obvaren.ihuihao.R.layout.activity_apply_company;
        }
        break;
      }
      case 1063841982: {
        if(tag.equals("layout/activity_apply_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_apply_detail;
        }
        break;
      }
      case -510829592: {
        if(tag.equals("layout/activity_apply_for_after_sales_0")) {
          return org.obvaren.ihuihao.R.layout.activity_apply_for_after_sales;
        }
        break;
      }
      case -2047851835: {
        if(tag.equals("layout/activity_apply_submit_0")) {
          return org.obvaren.ihuihao.R.layout.activity_apply_submit;
        }
        break;
      }
      case 1855595268: {
        if(tag.equals("layout/activity_ask_to_buy_0")) {
          return org.obvaren.ihuihao.R.layout.activity_ask_to_buy;
        }
        break;
      }
      case 1538728161: {
        if(tag.equals("layout/activity_ask_to_buy_classify_0")) {
          return org.obvaren.ihuihao.R.layout.activity_ask_to_buy_classify;
        }
        break;
      }
      case -974280062: {
        if(tag.equals("layout/activity_ask_to_buy_manage_0")) {
          return org.obvaren.ihuihao.R.layout.activity_ask_to_buy_manage;
        }
        break;
      }
      case -1823739655: {
        if(tag.equals("layout/activity_asktobuy_selectionsort_0")) {
          return org.obvaren.ihuihao.R.layout.activity_asktobuy_selectionsort;
        }
        break;
      }
      case -1186087453: {
        if(tag.equals("layout/activity_award_0")) {
          return org.obvaren.ihuihao.R.layout.activity_award;
        }
        break;
      }
      case 633167026: {
        if(tag.equals("layout/activity_bargain_goods_details_0")) {
          return org.obvaren.ihuihao.R.layout.activity_bargain_goods_details;
        }
        break;
      }
      case -16677392: {
        if(tag.equals("layout/activity_bargain_goods_list_0")) {
          return org.obvaren.ihuihao.R.layout.activity_bargain_goods_list;
        }
        break;
      }
      case 884658682: {
        if(tag.equals("layout/activity_category_0")) {
          return org.obvaren.ihuihao.R.layout.activity_category;
        }
        break;
      }
      case 2024259754: {
        if(tag.equals("layout/activity_category_product_0")) {
          return org.obvaren.ihuihao.R.layout.activity_category_product;
        }
        break;
      }
      case -1238061601: {
        if(tag.equals("layout/activity_circle_message1_0")) {
          return org.obvaren.ihuihao.R.layout.activity_circle_message1;
        }
        break;
      }
      case -1088409936: {
        if(tag.equals("layout/activity_classify_product_0")) {
          return org.obvaren.ihuihao.R.layout.activity_classify_product;
        }
        break;
      }
      case -1588684266: {
        if(tag.equals("layout/activity_clear_cache_0")) {
          return org.obvaren.ihuihao.R.layout.activity_clear_cache;
        }
        break;
      }
      case -516112247: {
        if(tag.equals("layout/activity_com_msg_0")) {
          return org.obvaren.ihuihao.R.layout.activity_com_msg;
        }
        break;
      }
      case -122828763: {
        if(tag.equals("layout/activity_comment_0")) {
          return org.obvaren.ihuihao.R.layout.activity_comment;
        }
        break;
      }
      case -40630589: {
        if(tag.equals("layout/activity_company_0")) {
          return org.obvaren.ihuihao.R.layout.activity_company;
        }
        break;
      }
      case 1975412005: {
        if(tag.equals("layout/activity_company_add_0")) {
          return org.obvaren.ihuihao.R.layout.activity_company_add;
        }
        break;
      }
      case 350484466: {
        if(tag.equals("layout/activity_company_apply_0")) {
          return org.obvaren.ihuihao.R.layout.activity_company_apply;
        }
        break;
      }
      case 1593226921: {
        if(tag.equals("layout/activity_company_contact_my_0")) {
          return org.obvaren.ihuihao.R.layout.activity_company_contact_my;
        }
        break;
      }
      case 198374371: {
        if(tag.equals("layout/activity_company_introduce_0")) {
          return org.obvaren.ihuihao.R.layout.activity_company_introduce;
        }
        break;
      }
      case 344753000: {
        if(tag.equals("layout/activity_company_introduce_edit_0")) {
          return org.obvaren.ihuihao.R.layout.activity_company_introduce_edit;
        }
        break;
      }
      case 1987465828: {
        if(tag.equals("layout/activity_company_new_0")) {
          return org.obvaren.ihuihao.R.layout.activity_company_new;
        }
        break;
      }
      case 1805756405: {
        if(tag.equals("layout/activity_company_new_product_search_0")) {
          return org.obvaren.ihuihao.R.layout.activity_company_new_product_search;
        }
        break;
      }
      case 548409782: {
        if(tag.equals("layout/activity_company_photo_0")) {
          return org.obvaren.ihuihao.R.layout.activity_company_photo;
        }
        break;
      }
      case -813562887: {
        if(tag.equals("layout/activity_company_photo_perview_0")) {
          return org.obvaren.ihuihao.R.layout.activity_company_photo_perview;
        }
        break;
      }
      case -1047221848: {
        if(tag.equals("layout/activity_company_select_manager_0")) {
          return org.obvaren.ihuihao.R.layout.activity_company_select_manager;
        }
        break;
      }
      case 585186069: {
        if(tag.equals("layout/activity_confirm_order_0")) {
          return org.obvaren.ihuihao.R.layout.activity_confirm_order;
        }
        break;
      }
      case 2139614672: {
        if(tag.equals("layout/activity_coupon_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_coupon_detail;
        }
        break;
      }
      case 1218149860: {
        if(tag.equals("layout/activity_coupon_manage_0")) {
          return org.obvaren.ihuihao.R.layout.activity_coupon_manage;
        }
        break;
      }
      case 512148366: {
        if(tag.equals("layout/activity_coupon_manage_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_coupon_manage_detail;
        }
        break;
      }
      case 273308439: {
        if(tag.equals("layout/activity_courier_number_0")) {
          return org.obvaren.ihuihao.R.layout.activity_courier_number;
        }
        break;
      }
      case -1115038616: {
        if(tag.equals("layout/activity_determine_order_0")) {
          return org.obvaren.ihuihao.R.layout.activity_determine_order;
        }
        break;
      }
      case -734472460: {
        if(tag.equals("layout/activity_distribute_goods_0")) {
          return org.obvaren.ihuihao.R.layout.activity_distribute_goods;
        }
        break;
      }
      case 208295966: {
        if(tag.equals("layout/activity_edit_shop_info_0")) {
          return org.obvaren.ihuihao.R.layout.activity_edit_shop_info;
        }
        break;
      }
      case 1989627887: {
        if(tag.equals("layout/activity_edit_shop_info_setting_0")) {
          return org.obvaren.ihuihao.R.layout.activity_edit_shop_info_setting;
        }
        break;
      }
      case -69917366: {
        if(tag.equals("layout/activity_evaluate_list_0")) {
          return org.obvaren.ihuihao.R.layout.activity_evaluate_list;
        }
        break;
      }
      case 583986183: {
        if(tag.equals("layout/activity_evaluation_list_0")) {
          return org.obvaren.ihuihao.R.layout.activity_evaluation_list;
        }
        break;
      }
      case 299392182: {
        if(tag.equals("layout/activity_fans_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_fans_detail;
        }
        break;
      }
      case -2104362582: {
        if(tag.equals("layout/activity_fans_manager_0")) {
          return org.obvaren.ihuihao.R.layout.activity_fans_manager;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return org.obvaren.ihuihao.R.layout.activity_feedback;
        }
        break;
      }
      case -1263802216: {
        if(tag.equals("layout/activity_focus_person_0")) {
          return org.obvaren.ihuihao.R.layout.activity_focus_person;
        }
        break;
      }
      case 1197385306: {
        if(tag.equals("layout/activity_focus_person_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_focus_person_detail;
        }
        break;
      }
      case 1505883588: {
        if(tag.equals("layout/activity_forgetpassword_0")) {
          return org.obvaren.ihuihao.R.layout.activity_forgetpassword;
        }
        break;
      }
      case -1589308942: {
        if(tag.equals("layout/activity_freight_template_0")) {
          return org.obvaren.ihuihao.R.layout.activity_freight_template;
        }
        break;
      }
      // Tags keep the layout's own name, so "layout/activity_friend_cicle_0" returns
      // R.layout.activity_friend_cicle; the class-name exception in getDataBinder does not affect
      // these strings.
      case 536584145: {
        if(tag.equals("layout/activity_friend_cicle_0")) {
          return org.obvaren.ihuihao.R.layout.activity_friend_cicle;
        }
        break;
      }
      case 1835404545: {
        if(tag.equals("layout/activity_friend_cicle_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_friend_cicle_detail;
        }
        break;
      }
      case 466586086: {
        if(tag.equals("layout/activity_friend_cicle_history_0")) {
          return org.obvaren.ihuihao.R.layout.activity_friend_cicle_history;
        }
        break;
      }
      case 925207559: {
        if(tag.equals("layout/activity_friend_cicle_history_new_0")) {
          return org.obvaren.ihuihao.R.layout.activity_friend_cicle_history_new;
        }
        break;
      }
      case 188485537: {
        if(tag.equals("layout/activity_friend_cicle_publish_0")) {
          return org.obvaren.ihuihao.R.layout.activity_friend_cicle_publish;
        }
        break;
      }
      case -317539262: {
        if(tag.equals("layout/activity_friend_cicle_publish_new_0")) {
          return org.obvaren.ihuihao.R.layout.activity_friend_cicle_publish_new;
        }
        break;
      }
      case 1328561963: {
        if(tag.equals("layout/activity_get_coupon_0")) {
          return org.obvaren.ihuihao.R.layout.activity_get_coupon;
        }
        break;
      }
      case -1479242522: {
        if(tag.equals("layout/activity_group_buy_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_group_buy_detail;
        }
        break;
      }
      case -678941090: {
        if(tag.equals("layout/activity_group_order_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_group_order_detail;
        }
        break;
      }
      case 1989946491: {
        if(tag.equals("layout/activity_group_state_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_group_state_detail;
        }
        break;
      }
      case 1087420571: {
        if(tag.equals("layout/activity_h_bargain_goods_details_0")) {
          return org.obvaren.ihuihao.R.layout.activity_h_bargain_goods_details;
        }
        break;
      }
      case 1570903748: {
        if(tag.equals("layout/activity_h_pay_successful_0")) {
          return org.obvaren.ihuihao.R.layout.activity_h_pay_successful;
        }
        break;
      }
      // Tags are matched exactly, so "layout/activity_h_web_0" here and "layout/activity_web_0"
      // further down go to different cases and different ids.
      case 64299651: {
        if(tag.equals("layout/activity_h_web_0")) {
          return org.obvaren.ihuihao.R.layout.activity_h_web;
        }
        break;
      }
      case 1722157761: {
        if(tag.equals("layout/activity_hd_shop_home_0")) {
          return org.obvaren.ihuihao.R.layout.activity_hd_shop_home;
        }
        break;
      }
      case 1014034989: {
        if(tag.equals("layout/activity_history_coupon_0")) {
          return org.obvaren.ihuihao.R.layout.activity_history_coupon;
        }
        break;
      }
      case -1672898826: {
        if(tag.equals("layout/activity_image_single_show_0")) {
          return org.obvaren.ihuihao.R.layout.activity_image_single_show;
        }
        break;
      }
      case 702891113: {
        if(tag.equals("layout/activity_image_view_text_0")) {
          return org.obvaren.ihuihao.R.layout.activity_image_view_text;
        }
        break;
      }
      case -1803013420: {
        if(tag.equals("layout/activity_image_webpreview_0")) {
          return org.obvaren.ihuihao.R.layout.activity_image_webpreview;
        }
        break;
      }
      case -1854008993: {
        if(tag.equals("layout/activity_industry_circle_message_0")) {
          return org.obvaren.ihuihao.R.layout.activity_industry_circle_message;
        }
        break;
      }
      case 817246325: {
        if(tag.equals("layout/activity_information_details_0")) {
          return org.obvaren.ihuihao.R.layout.activity_information_details;
        }
        break;
      }
      case -1021010019: {
        if(tag.equals("layout/activity_information_reply_0")) {
          return org.obvaren.ihuihao.R.layout.activity_information_reply;
        }
        break;
      }
      case -146076602: {
        if(tag.equals("layout/activity_informations_details_0")) {
          return org.obvaren.ihuihao.R.layout.activity_informations_details;
        }
        break;
      }
      case -1595238348: {
        if(tag.equals("layout/activity_input_invite_code_0")) {
          return org.obvaren.ihuihao.R.layout.activity_input_invite_code;
        }
        break;
      }
      case -1786287191: {
        if(tag.equals("layout/activity_invite_code_0")) {
          return org.obvaren.ihuihao.R.layout.activity_invite_code;
        }
        break;
      }
      case 540651089: {
        if(tag.equals("layout/activity_invite_open_shop_0")) {
          return org.obvaren.ihuihao.R.layout.activity_invite_open_shop;
        }
        break;
      }
      case -536006491: {
        if(tag.equals("layout/activity_jpush_we_0")) {
          return org.obvaren.ihuihao.R.layout.activity_jpush_we;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return org.obvaren.ihuihao.R.layout.activity_login;
        }
        break;
      }
      case -1786546791: {
        if(tag.equals("layout/activity_logistics_0")) {
          return org.obvaren.ihuihao.R.layout.activity_logistics;
        }
        break;
      }
      case -936062293: {
        if(tag.equals("layout/activity_main_home_0")) {
          return org.obvaren.ihuihao.R.layout.activity_main_home;
        }
        break;
      }
      case -749598591: {
        if(tag.equals("layout/activity_manage_comment_0")) {
          return org.obvaren.ihuihao.R.layout.activity_manage_comment;
        }
        break;
      }
      case -1549024025: {
        if(tag.equals("layout/activity_map_search_0")) {
          return org.obvaren.ihuihao.R.layout.activity_map_search;
        }
        break;
      }
      case 411348204: {
        if(tag.equals("layout/activity_marketing_0")) {
          return org.obvaren.ihuihao.R.layout.activity_marketing;
        }
        break;
      }
      case -79930205: {
        if(tag.equals("layout/activity_merchant_withdrawals_0")) {
          return org.obvaren.ihuihao.R.layout.activity_merchant_withdrawals;
        }
        break;
      }
      case 227959581: {
        if(tag.equals("layout/activity_mine_commission_0")) {
          return org.obvaren.ihuihao.R.layout.activity_mine_commission;
        }
        break;
      }
      case -870081429: {
        if(tag.equals("layout/activity_mine_select_open_account_0")) {
          return org.obvaren.ihuihao.R.layout.activity_mine_select_open_account;
        }
        break;
      }
      case 1217043749: {
        if(tag.equals("layout/activity_my_add_acount_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_add_acount;
        }
        break;
      }
      case -620713536: {
        if(tag.equals("layout/activity_my_bill_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_bill;
        }
        break;
      }
      case -1776093805: {
        if(tag.equals("layout/activity_my_collect_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_collect;
        }
        break;
      }
      case 61629348: {
        if(tag.equals("layout/activity_my_commission_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_commission;
        }
        break;
      }
      case -1610173225: {
        if(tag.equals("layout/activity_my_connection_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_connection;
        }
        break;
      }
      case -765460449: {
        if(tag.equals("layout/activity_my_coupon_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_coupon;
        }
        break;
      }
      case 1917575692: {
        if(tag.equals("layout/activity_my_manage_account_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_manage_account;
        }
        break;
      }
      case -804630224: {
        if(tag.equals("layout/activity_my_message_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_message;
        }
        break;
      }
      case 1015334322: {
        if(tag.equals("layout/activity_my_payment_details_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_payment_details;
        }
        break;
      }
      case 552324295: {
        if(tag.equals("layout/activity_my_personal_info_setting_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_personal_info_setting;
        }
        break;
      }
      case 294173648: {
        if(tag.equals("layout/activity_my_property_msg_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_property_msg;
        }
        break;
      }
      case -28408069: {
        if(tag.equals("layout/activity_my_score_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_score;
        }
        break;
      }
      case -1273681693: {
        if(tag.equals("layout/activity_my_select_account_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_select_account;
        }
        break;
      }
      case 1326067975: {
        if(tag.equals("layout/activity_my_shop_withdrawal_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_shop_withdrawal;
        }
        break;
      }
      case -1361120770: {
        if(tag.equals("layout/activity_my_top_up_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_top_up;
        }
        break;
      }
      case -1902602002: {
        if(tag.equals("layout/activity_my_withdrawal_0")) {
          return org.obvaren.ihuihao.R.layout.activity_my_withdrawal;
        }
        break;
      }
      case 308688865: {
        if(tag.equals("layout/activity_mywallet_0")) {
          return org.obvaren.ihuihao.R.layout.activity_mywallet;
        }
        break;
      }
      case 1462923991: {
        if(tag.equals("layout/activity_news_message_0")) {
          return org.obvaren.ihuihao.R.layout.activity_news_message;
        }
        break;
      }
      // Tag "layout/activity_order_0" hashes to -1786686828; the longer activity_order_ tags that
      // follow have their own unrelated hashes and their own equals checks.
      case -1786686828: {
        if(tag.equals("layout/activity_order_0")) {
          return org.obvaren.ihuihao.R.layout.activity_order;
        }
        break;
      }
      case 1053366465: {
        if(tag.equals("layout/activity_order_delivery_0")) {
          return org.obvaren.ihuihao.R.layout.activity_order_delivery;
        }
        break;
      }
      case -449829929: {
        if(tag.equals("layout/activity_order_details_0")) {
          return org.obvaren.ihuihao.R.layout.activity_order_details;
        }
        break;
      }
      case -251828487: {
        if(tag.equals("layout/activity_order_look_reason_0")) {
          return org.obvaren.ihuihao.R.layout.activity_order_look_reason;
        }
        break;
      }
      case -1942389568: {
        if(tag.equals("layout/activity_order_manage_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_order_manage_detail;
        }
        break;
      }
      case -2098474921: {
        if(tag.equals("layout/activity_order_manage_search_0")) {
          return org.obvaren.ihuihao.R.layout.activity_order_manage_search;
        }
        break;
      }
      case 1049531010: {
        if(tag.equals("layout/activity_order_manager_0")) {
          return org.obvaren.ihuihao.R.layout.activity_order_manager;
        }
        break;
      }
      case 616457686: {
        if(tag.equals("layout/activity_overlay_0")) {
          return org.obvaren.ihuihao.R.layout.activity_overlay;
        }
        break;
      }
      case 877980851: {
        if(tag.equals("layout/activity_overlay_map_0")) {
          return org.obvaren.ihuihao.R.layout.activity_overlay_map;
        }
        break;
      }
      case 794755324: {
        if(tag.equals("layout/activity_overlay_map_background_0")) {
          return org.obvaren.ihuihao.R.layout.activity_overlay_map_background;
        }
        break;
      }
      case -1480046734: {
        if(tag.equals("layout/activity_pay_success_0")) {
          return org.obvaren.ihuihao.R.layout.activity_pay_success;
        }
        break;
      }
      case -1384441468: {
        if(tag.equals("layout/activity_pay_success_order_details_0")) {
          return org.obvaren.ihuihao.R.layout.activity_pay_success_order_details;
        }
        break;
      }
      case 821234535: {
        if(tag.equals("layout/activity_pc_backstage_0")) {
          return org.obvaren.ihuihao.R.layout.activity_pc_backstage;
        }
        break;
      }
      case -810248102: {
        if(tag.equals("layout/activity_person_data_0")) {
          return org.obvaren.ihuihao.R.layout.activity_person_data;
        }
        break;
      }
      case 1010188411: {
        if(tag.equals("layout/activity_person_data_new_0")) {
          return org.obvaren.ihuihao.R.layout.activity_person_data_new;
        }
        break;
      }
      case 320357045: {
        if(tag.equals("layout/activity_product_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product;
        }
        break;
      }
      case -515385867: {
        if(tag.equals("layout/activity_product_attribute_set_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_attribute_set;
        }
        break;
      }
      case -836252715: {
        if(tag.equals("layout/activity_product_comment_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_comment;
        }
        break;
      }
      case 96149917: {
        if(tag.equals("layout/activity_product_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_detail;
        }
        break;
      }
      case 459227953: {
        if(tag.equals("layout/activity_product_details_dialog_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_details_dialog;
        }
        break;
      }
      case -1581737959: {
        if(tag.equals("layout/activity_product_image_view_text_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_image_view_text;
        }
        break;
      }
      case -825314895: {
        if(tag.equals("layout/activity_product_manage_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_manage;
        }
        break;
      }
      case 1667976705: {
        if(tag.equals("layout/activity_product_manage_comment_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_manage_comment_detail;
        }
        break;
      }
      case 1356237518: {
        if(tag.equals("layout/activity_product_manage_comment_list_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_manage_comment_list;
        }
        break;
      }
      case 6245884: {
        if(tag.equals("layout/activity_product_manage_comment_reply_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_manage_comment_reply;
        }
        break;
      }
      case 1843077310: {
        if(tag.equals("layout/activity_product_manage_group_product_list_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_manage_group_product_list;
        }
        break;
      }
      case -1685757950: {
        if(tag.equals("layout/activity_product_manage_group_setting_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_manage_group_setting;
        }
        break;
      }
      case -2090477998: {
        if(tag.equals("layout/activity_product_manage_new_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_manage_new;
        }
        break;
      }
      case -890801480: {
        if(tag.equals("layout/activity_product_manage_search_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_manage_search;
        }
        break;
      }
      case -781249667: {
        if(tag.equals("layout/activity_product_message_0")) {
          return org.obvaren.ihuihao.R.layout.activity_product_message;
        }
        break;
      }
      case 1913293577: {
        if(tag.equals("layout/activity_refuse_refund_0")) {
          return org.obvaren.ihuihao.R.layout.activity_refuse_refund;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return org.obvaren.ihuihao.R.layout.activity_register;
        }
        break;
      }
      case 1461794765: {
        if(tag.equals("layout/activity_release_0")) {
          return org.obvaren.ihuihao.R.layout.activity_release;
        }
        break;
      }
      case -1417414393: {
        if(tag.equals("layout/activity_reset_password_0")) {
          return org.obvaren.ihuihao.R.layout.activity_reset_password;
        }
        break;
      }
      case 986279951: {
        if(tag.equals("layout/activity_sale_record_0")) {
          return org.obvaren.ihuihao.R.layout.activity_sale_record;
        }
        break;
      }
      case 98937463: {
        if(tag.equals("layout/activity_score_product_list_0")) {
          return org.obvaren.ihuihao.R.layout.activity_score_product_list;
        }
        break;
      }
      case 315790397: {
        if(tag.equals("layout/activity_search_enter_0")) {
          return org.obvaren.ihuihao.R.layout.activity_search_enter;
        }
        break;
      }
      case -215088635: {
        if(tag.equals("layout/activity_search_new_0")) {
          return org.obvaren.ihuihao.R.layout.activity_search_new;
        }
        break;
      }
      case -1325310118: {
        if(tag.equals("layout/activity_search_result_0")) {
          return org.obvaren.ihuihao.R.layout.activity_search_result;
        }
        break;
      }
      case 1972946349: {
        if(tag.equals("layout/activity_seckill_product_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_seckill_product_detail;
        }
        break;
      }
      case 2040518465: {
        if(tag.equals("layout/activity_seckill_product_details_dialog_0")) {
          return org.obvaren.ihuihao.R.layout.activity_seckill_product_details_dialog;
        }
        break;
      }
      case 920375862: {
        if(tag.equals("layout/activity_seckill_prouduct_0")) {
          return org.obvaren.ihuihao.R.layout.activity_seckill_prouduct;
        }
        break;
      }
      case -776300565: {
        if(tag.equals("layout/activity_secondary_classify_0")) {
          return org.obvaren.ihuihao.R.layout.activity_secondary_classify;
        }
        break;
      }
      case -33570737: {
        if(tag.equals("layout/activity_select_coupon_0")) {
          return org.obvaren.ihuihao.R.layout.activity_select_coupon;
        }
        break;
      }
      case 1134624481: {
        if(tag.equals("layout/activity_select_open_account_0")) {
          return org.obvaren.ihuihao.R.layout.activity_select_open_account;
        }
        break;
      }
      case 1367495789: {
        if(tag.equals("layout/activity_selection_sort_0")) {
          return org.obvaren.ihuihao.R.layout.activity_selection_sort;
        }
        break;
      }
      case 2134928200: {
        if(tag.equals("layout/activity_service_selection_0")) {
          return org.obvaren.ihuihao.R.layout.activity_service_selection;
        }
        break;
      }
      case -901217862: {
        if(tag.equals("layout/activity_set_address_map_0")) {
          return org.obvaren.ihuihao.R.layout.activity_set_address_map;
        }
        break;
      }
      case -1093603277: {
        if(tag.equals("layout/activity_shop_classify_0")) {
          return org.obvaren.ihuihao.R.layout.activity_shop_classify;
        }
        break;
      }
      case -1850103921: {
        if(tag.equals("layout/activity_shop_keeper_manager_0")) {
          return org.obvaren.ihuihao.R.layout.activity_shop_keeper_manager;
        }
        break;
      }
      case -218118370: {
        if(tag.equals("layout/activity_shop_keeper_order_manager_0")) {
          return org.obvaren.ihuihao.R.layout.activity_shop_keeper_order_manager;
        }
        break;
      }
      case -1995025742: {
        if(tag.equals("layout/activity_shop_management_0")) {
          return org.obvaren.ihuihao.R.layout.activity_shop_management;
        }
        break;
      }
      case -2118352839: {
        if(tag.equals("layout/activity_shopping_car_0")) {
          return org.obvaren.ihuihao.R.layout.activity_shopping_car;
        }
        break;
      }
      case -1992455865: {
        if(tag.equals("layout/activity_site_message_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_site_message_detail;
        }
        break;
      }
      case -580145625: {
        if(tag.equals("layout/activity_special_district_goods_0")) {
          return org.obvaren.ihuihao.R.layout.activity_special_district_goods;
        }
        break;
      }
      case 1007989517: {
        if(tag.equals("layout/activity_string_0")) {
          return org.obvaren.ihuihao.R.layout.activity_string;
        }
        break;
      }
      // activity_test's tag is two characters shorter than the test2 and test3 tags, so its hash
      // 628154894 is unrelated to theirs.
      case 628154894: {
        if(tag.equals("layout/activity_test_0")) {
          return org.obvaren.ihuihao.R.layout.activity_test;
        }
        break;
      }
      // "layout/activity_test2_0" and "layout/activity_test3_0" differ in one character, with two
      // characters ("_0") after it. Since '3' is one more than '2', the hash grows by 31^2 = 961:
      // -2002076506 + 961 = -2002075545, the label of the next case.
      case -2002076506: {
        if(tag.equals("layout/activity_test2_0")) {
          return org.obvaren.ihuihao.R.layout.activity_test2;
        }
        break;
      }
      // Worked check of the rule above: -2002075545 - (-2002076506) = 961 = 31*31. A label that is
      // off by a step like this usually means the digit or the character position was mistyped.
      case -2002075545: {
        if(tag.equals("layout/activity_test3_0")) {
          return org.obvaren.ihuihao.R.layout.activity_test3;
        }
        break;
      }
      case -667911724: {
        if(tag.equals("layout/activity_timelimit_0")) {
          return org.obvaren.ihuihao.R.layout.activity_timelimit;
        }
        break;
      }
      case -300909291: {
        if(tag.equals("layout/activity_total_earning_0")) {
          return org.obvaren.ihuihao.R.layout.activity_total_earning;
        }
        break;
      }
      case 577126738: {
        if(tag.equals("layout/activity_user_agreement_0")) {
          return org.obvaren.ihuihao.R.layout.activity_user_agreement;
        }
        break;
      }
      case -1641578952: {
        if(tag.equals("layout/activity_wait_enter_account_0")) {
          return org.obvaren.ihuihao.R.layout.activity_wait_enter_account;
        }
        break;
      }
      case -373811798: {
        if(tag.equals("layout/activity_wait_enter_account_help_0")) {
          return org.obvaren.ihuihao.R.layout.activity_wait_enter_account_help;
        }
        break;
      }
      case -1639551398: {
        if(tag.equals("layout/activity_web_0")) {
          return org.obvaren.ihuihao.R.layout.activity_web;
        }
        break;
      }
      case 969949288: {
        if(tag.equals("layout/activity_welcome_0")) {
          return org.obvaren.ihuihao.R.layout.activity_welcome;
        }
        break;
      }
      case -377815580: {
        if(tag.equals("layout/activity_withdrawals_0")) {
          return org.obvaren.ihuihao.R.layout.activity_withdrawals;
        }
        break;
      }
      case 897249185: {
        if(tag.equals("layout/activity_withdrawals_losgs_0")) {
          return org.obvaren.ihuihao.R.layout.activity_withdrawals_losgs;
        }
        break;
      }
      case -1021194715: {
        if(tag.equals("layout/activity_wyq_confirm_order_0")) {
          return org.obvaren.ihuihao.R.layout.activity_wyq_confirm_order;
        }
        break;
      }
      case 1837953165: {
        if(tag.equals("layout/activity_wyq_product_detail_0")) {
          return org.obvaren.ihuihao.R.layout.activity_wyq_product_detail;
        }
        break;
      }
      case -1587753219: {
        if(tag.equals("layout/activity_wyq_score_history_0")) {
          return org.obvaren.ihuihao.R.layout.activity_wyq_score_history;
        }
        break;
      }
      // From here on the tags lack the activity_ prefix but use the same "layout/<name>_0" form,
      // so lookup works the same way.
      case -1260086449: {
        if(tag.equals("layout/bank_list_footer_0")) {
          return org.obvaren.ihuihao.R.layout.bank_list_footer;
        }
        break;
      }
      case 944858570: {
        if(tag.equals("layout/company_home_head_0")) {
          return org.obvaren.ihuihao.R.layout.company_home_head;
        }
        break;
      }
      // The dialog_ tags are looked up like the others; a dialog that inflates its layout without
      // this exact tag will get 0 here.
      case -1512333933: {
        if(tag.equals("layout/dialog_activity_join_delete_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_activity_join_delete;
        }
        break;
      }
      case -1140474716: {
        if(tag.equals("layout/dialog_activity_join_select_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_activity_join_select;
        }
        break;
      }
      case -179421286: {
        if(tag.equals("layout/dialog_change_num_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_change_num;
        }
        break;
      }
      case -499041500: {
        if(tag.equals("layout/dialog_code_item_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_code_item;
        }
        break;
      }
      case 1884279563: {
        if(tag.equals("layout/dialog_goods_service_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_goods_service;
        }
        break;
      }
      case -933171577: {
        if(tag.equals("layout/dialog_home_shopkeeper_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_home_shopkeeper;
        }
        break;
      }
      case -758094175: {
        if(tag.equals("layout/dialog_longclick_delete_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_longclick_delete;
        }
        break;
      }
      case -1145356674: {
        if(tag.equals("layout/dialog_order_manage_agreerefund_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_order_manage_agreerefund;
        }
        break;
      }
      case -1885192269: {
        if(tag.equals("layout/dialog_order_manage_changeprice_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_order_manage_changeprice;
        }
        break;
      }
      case 1407962518: {
        if(tag.equals("layout/dialog_order_manage_closereason_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_order_manage_closereason;
        }
        break;
      }
      case 2112458930: {
        if(tag.equals("layout/dialog_order_manage_edit_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_order_manage_edit;
        }
        break;
      }
      case 1009712027: {
        if(tag.equals("layout/dialog_product_add_edit_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_product_add_edit;
        }
        break;
      }
      case 1387772136: {
        if(tag.equals("layout/dialog_product_add_edit_two_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_product_add_edit_two;
        }
        break;
      }
      case -1368566278: {
        if(tag.equals("layout/dialog_product_manage_add_group_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_product_manage_add_group;
        }
        break;
      }
      case 315634011: {
        if(tag.equals("layout/dialog_product_manage_add_new_group_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_product_manage_add_new_group;
        }
        break;
      }
      case -414312847: {
        if(tag.equals("layout/dialog_product_manage_add_product_num_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_product_manage_add_product_num;
        }
        break;
      }
      case -94791898: {
        if(tag.equals("layout/dialog_product_manage_comment_show_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_product_manage_comment_show;
        }
        break;
      }
      case -296289978: {
        if(tag.equals("layout/dialog_product_manage_show_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_product_manage_show;
        }
        break;
      }
      case 2004663262: {
        if(tag.equals("layout/dialog_select_picture_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_select_picture;
        }
        break;
      }
      case 938066146: {
        if(tag.equals("layout/dialog_share_img_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_share_img;
        }
        break;
      }
      case -1928208736: {
        if(tag.equals("layout/dialog_shopping_changetype_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_shopping_changetype;
        }
        break;
      }
      case 518364155: {
        if(tag.equals("layout/dialog_tool_0")) {
          return org.obvaren.ihuihao.R.layout.dialog_tool;
        }
        break;
      }
      case -1540800587: {
        if(tag.equals("layout/failure_layout_0")) {
          return org.obvaren.ihuihao.R.layout.failure_layout;
        }
        break;
      }
      // The four numbered fragment tags differ only in the digit, which has two characters after
      // it. Each step of one in the digit adds 961 to the hash, so 391505901 is followed by
      // 391506862, 391507823 and 391508784.
      case 391505901: {
        if(tag.equals("layout/fragment1_0")) {
          return org.obvaren.ihuihao.R.layout.fragment1;
        }
        break;
      }
      // 391505901 + 961 = 391506862, the hash of "layout/fragment2_0", matching this label.
      case 391506862: {
        if(tag.equals("layout/fragment2_0")) {
          return org.obvaren.ihuihao.R.layout.fragment2;
        }
        break;
      }
      // 391506862 + 961 = 391507823 for "layout/fragment3_0".
      case 391507823: {
        if(tag.equals("layout/fragment3_0")) {
          return org.obvaren.ihuihao.R.layout.fragment3;
        }
        break;
      }
      // 391507823 + 961 = 391508784 for "layout/fragment4_0"; all four values stay far from
      // Integer.MAX_VALUE, so no wraparound occurs in this run.
      case 391508784: {
        if(tag.equals("layout/fragment4_0")) {
          return org.obvaren.ihuihao.R.layout.fragment4;
        }
        break;
      }
      case 1838929928: {
        if(tag.equals("layout/fragment_activity_my_join_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_activity_my_join;
        }
        break;
      }
      case 211181360: {
        if(tag.equals("layout/fragment_add_ali_pay_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_add_ali_pay;
        }
        break;
      }
      case 1067385283: {
        if(tag.equals("layout/fragment_add_wx_pay_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_add_wx_pay;
        }
        break;
      }
      case -2121997067: {
        if(tag.equals("layout/fragment_apply_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_apply;
        }
        break;
      }
      case -495437374: {
        if(tag.equals("layout/fragment_askto_buy_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_askto_buy;
        }
        break;
      }
      case 1674305481: {
        if(tag.equals("layout/fragment_category_product_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_category_product;
        }
        break;
      }
      case -1438364209: {
        if(tag.equals("layout/fragment_classify_product_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_classify_product;
        }
        break;
      }
      case -402880224: {
        if(tag.equals("layout/fragment_comment_manage_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_comment_manage;
        }
        break;
      }
      case -1678414896: {
        if(tag.equals("layout/fragment_common_refresh_base_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_common_refresh_base;
        }
        break;
      }
      case 1337492754: {
        if(tag.equals("layout/fragment_company_productlist_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_company_productlist;
        }
        break;
      }
      case -296367323: {
        if(tag.equals("layout/fragment_coupon_manage_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_coupon_manage;
        }
        break;
      }
      case 2141749321: {
        if(tag.equals("layout/fragment_fans_manager_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fans_manager;
        }
        break;
      }
      case 1022466042: {
        if(tag.equals("layout/fragment_fragment_appoint_coupon_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_appoint_coupon;
        }
        break;
      }
      case 510841080: {
        if(tag.equals("layout/fragment_fragment_askto_buy_list_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_askto_buy_list;
        }
        break;
      }
      case 399997500: {
        if(tag.equals("layout/fragment_fragment_askto_buy_list_item_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_askto_buy_list_item;
        }
        break;
      }
      case 675507551: {
        if(tag.equals("layout/fragment_fragment_askto_buy_list_shop_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_askto_buy_list_shop;
        }
        break;
      }
      case 427238053: {
        if(tag.equals("layout/fragment_fragment_company_askto_buy_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_company_askto_buy;
        }
        break;
      }
      // The tag keeps friend_cicle in the layout name and returns
      // R.layout.fragment_fragment_company_friend_cicle, even though its binding class name
      // differs.
      case 120680109: {
        if(tag.equals("layout/fragment_fragment_company_friend_cicle_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_company_friend_cicle;
        }
        break;
      }
      case -1477370377: {
        if(tag.equals("layout/fragment_fragment_company_home_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_company_home;
        }
        break;
      }
      case 157668083: {
        if(tag.equals("layout/fragment_fragment_company_home_view_pager_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_company_home_view_pager;
        }
        break;
      }
      case 66010648: {
        if(tag.equals("layout/fragment_fragment_information_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_information;
        }
        break;
      }
      case 389795326: {
        if(tag.equals("layout/fragment_fragment_near_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_near;
        }
        break;
      }
      case 460838906: {
        if(tag.equals("layout/fragment_fragment_order_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_order;
        }
        break;
      }
      case -476801274: {
        if(tag.equals("layout/fragment_fragment_shop_classify_list_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_shop_classify_list;
        }
        break;
      }
      case 772150715: {
        if(tag.equals("layout/fragment_fragment_shop_coupon_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_shop_coupon;
        }
        break;
      }
      case 1868151322: {
        if(tag.equals("layout/fragment_fragment_supply_list_item_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_fragment_supply_list_item;
        }
        break;
      }
      // Same as the case above: "layout/fragment_friend_cicle_0" returns
      // R.layout.fragment_friend_cicle, and getDataBinder then binds FragmentDorviFenBinding for
      // that id.
      case 487728752: {
        if(tag.equals("layout/fragment_friend_cicle_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_friend_cicle;
        }
        break;
      }
      case 943557935: {
        if(tag.equals("layout/fragment_h_home_store_no_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_h_home_store_no;
        }
        break;
      }
      case -236116039: {
        if(tag.equals("layout/fragment_home1_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_home1;
        }
        break;
      }
      case 1435936685: {
        if(tag.equals("layout/fragment_item_shopclassify_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_item_shopclassify;
        }
        break;
      }
      case 1793971266: {
        if(tag.equals("layout/fragment_merchant_withdrawals_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_merchant_withdrawals;
        }
        break;
      }
      case 2026286045: {
        if(tag.equals("layout/fragment_my_add_bank_card_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_my_add_bank_card;
        }
        break;
      }
      // "one" and "two" differ in three characters, so the two my_connection tags have hashes
      // close together (-1636989313 and -1632093979) but with no single-power-of-31 step between
      // them.
      case -1636989313: {
        if(tag.equals("layout/fragment_my_connection_one_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_my_connection_one;
        }
        break;
      }
      case -1632093979: {
        if(tag.equals("layout/fragment_my_connection_two_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_my_connection_two;
        }
        break;
      }
      case 1288633960: {
        if(tag.equals("layout/fragment_my_new_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_my_new;
        }
        break;
      }
      case 1505178906: {
        if(tag.equals("layout/fragment_my_score_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_my_score;
        }
        break;
      }
      case 1874138176: {
        if(tag.equals("layout/fragment_need_list_state_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_need_list_state;
        }
        break;
      }
      case -464986173: {
        if(tag.equals("layout/fragment_order_manager_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_order_manager;
        }
        break;
      }
      case 905882033: {
        if(tag.equals("layout/fragment_product_manage_new_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_product_manage_new;
        }
        break;
      }
      case -2001566455: {
        if(tag.equals("layout/fragment_shop_classify_list_item_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_shop_classify_list_item;
        }
        break;
      }
      case 716762773: {
        if(tag.equals("layout/fragment_shopclassify_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_shopclassify;
        }
        break;
      }
      case 1536043230: {
        if(tag.equals("layout/fragment_shopping_cart_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_shopping_cart;
        }
        break;
      }
      case 94299722: {
        if(tag.equals("layout/fragment_supply_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_supply;
        }
        break;
      }
      case 1144629093: {
        if(tag.equals("layout/fragment_withdrawals_0")) {
          return org.obvaren.ihuihao.R.layout.fragment_withdrawals;
        }
        break;
      }
      case -1649173064: {
        if(tag.equals("layout/group_detail_select_dialog_layout_0")) {
          return org.obvaren.ihuihao.R.layout.group_detail_select_dialog_layout;
        }
        break;
      }
      case 1586925902: {
        if(tag.equals("layout/hade_add_activity_product_0")) {
          return org.obvaren.ihuihao.R.layout.hade_add_activity_product;
        }
        break;
      }
      case 316700963: {
        if(tag.equals("layout/head_confirm_order_adress_item_0")) {
          return org.obvaren.ihuihao.R.layout.head_confirm_order_adress_item;
        }
        break;
      }
      case -355424372: {
        if(tag.equals("layout/home_carousel_0")) {
          return org.obvaren.ihuihao.R.layout.home_carousel;
        }
        break;
      }
      case -2077941250: {
        if(tag.equals("layout/home_footer_rv_0")) {
          return org.obvaren.ihuihao.R.layout.home_footer_rv;
        }
        break;
      }
      case 1650189357: {
        if(tag.equals("layout/home_listview_footer_0")) {
          return org.obvaren.ihuihao.R.layout.home_listview_footer;
        }
        break;
      }
      case 1912992626: {
        if(tag.equals("layout/home_listview_head_0")) {
          return org.obvaren.ihuihao.R.layout.home_listview_head;
        }
        break;
      }
      case -218588623: {
        if(tag.equals("layout/include_data_null_0")) {
          return org.obvaren.ihuihao.R.layout.include_data_null;
        }
        break;
      }
      case -1402022459: {
        if(tag.equals("layout/include_h_bargain_goods_describe_0")) {
          return org.obvaren.ihuihao.R.layout.include_h_bargain_goods_describe;
        }
        break;
      }
      case 1727033507: {
        if(tag.equals("layout/item_bottom_0")) {
          return org.obvaren.ihuihao.R.layout.item_bottom;
        }
        break;
      }
      case 700046402: {
        if(tag.equals("layout/item_confirm_bottom_0")) {
          return org.obvaren.ihuihao.R.layout.item_confirm_bottom;
        }
        break;
      }
      case -755042617: {
        if(tag.equals("layout/item_product_activity_url_0")) {
          return org.obvaren.ihuihao.R.layout.item_product_activity_url;
        }
        break;
      }
      case -709169304: {
        if(tag.equals("layout/popupwindow_home_wyq_0")) {
          return org.obvaren.ihuihao.R.layout.popupwindow_home_wyq;
        }
        break;
      }
      case 1919571983: {
        if(tag.equals("layout/popuview_product_0")) {
          return org.obvaren.ihuihao.R.layout.popuview_product;
        }
        break;
      }
      case -1171810080: {
        if(tag.equals("layout/recharge_succeed_0")) {
          return org.obvaren.ihuihao.R.layout.recharge_succeed;
        }
        break;
      }
      // The recyclerview_ and recycleview_ tags differ in spelling, so they hash differently and
      // each must be written exactly as the layout is named.
      case -234797234: {
        if(tag.equals("layout/recyclerview_add_standards_view_head_0")) {
          return org.obvaren.ihuihao.R.layout.recyclerview_add_standards_view_head;
        }
        break;
      }
      case -192187455: {
        if(tag.equals("layout/recyclerview_add_standards_view_item_0")) {
          return org.obvaren.ihuihao.R.layout.recyclerview_add_standards_view_item;
        }
        break;
      }
      case 547452185: {
        if(tag.equals("layout/recyclerview_get_coupon_foot_0")) {
          return org.obvaren.ihuihao.R.layout.recyclerview_get_coupon_foot;
        }
        break;
      }
      case 630972705: {
        if(tag.equals("layout/recyclerview_tiem_limit_head_0")) {
          return org.obvaren.ihuihao.R.layout.recyclerview_tiem_limit_head;
        }
        break;
      }
      case -1196792721: {
        if(tag.equals("layout/recycleview_add_product_head_img_item_item_0")) {
          return org.obvaren.ihuihao.R.layout.recycleview_add_product_head_img_item_item;
        }
        break;
      }
      case -2060758933: {
        if(tag.equals("layout/recycleview_add_product_head_item_item_0")) {
          return org.obvaren.ihuihao.R.layout.recycleview_add_product_head_item_item;
        }
        break;
      }
      case 2005327719: {
        if(tag.equals("layout/rv_informations_hade_item_0")) {
          return org.obvaren.ihuihao.R.layout.rv_informations_hade_item;
        }
        break;
      }
      case -1866687577: {
        if(tag.equals("layout/rv_seckill_product_head_0")) {
          return org.obvaren.ihuihao.R.layout.rv_seckill_product_head;
        }
        break;
      }
      case 2109980570: {
        if(tag.equals("layout/rv_share_item_0")) {
          return org.obvaren.ihuihao.R.layout.rv_share_item;
        }
        break;
      }
      case -656225543: {
        if(tag.equals("layout/rv_web_store_distrbut_share_tiem_0")) {
          return org.obvaren.ihuihao.R.layout.rv_web_store_distrbut_share_tiem;
        }
        break;
      }
      case 357885290: {
        if(tag.equals("layout/withdrawals_alipay_layout_0")) {
          return org.obvaren.ihuihao.R.layout.withdrawals_alipay_layout;
        }
        break;
      }
      case -1563873564: {
        if(tag.equals("layout/withdrawals_balance_layout_0")) {
          return org.obvaren.ihuihao.R.layout.withdrawals_balance_layout;
        }
        break;
      }
      case 1555169336: {
        if(tag.equals("layout/withdrawals_bank_layout_0")) {
          return org.obvaren.ihuihao.R.layout.withdrawals_bank_layout;
        }
        break;
      }
      // The last case. A tag that matched no label, or matched a label but failed equals, leaves
      // the switch and reaches the return below.
      case 702343091: {
        if(tag.equals("layout/withdrawals_wx_layout_0")) {
          return org.obvaren.ihuihao.R.layout.withdrawals_wx_layout;
        }
        break;
      }
    }
    // The shared "not found" result for unmatched and colliding tags, equal to the null-tag result
    // above, so callers need only one check.
    return 0;
  }

  /**
   * Turns an index into a binding variable name from InnerBrLookup.sKeys. The bounds check returns
   * null instead of throwing: id 0 gives "_all", id 1 gives "data", and id 2 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are needed: a negative id would throw ArrayIndexOutOfBoundsException just as an
    // id equal to the length would. With two keys, only 0 and 1 pass.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the array element itself, so for the current table the result is one of the two
    // literal strings.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * A nested holder, so the array is created only when this class is first used, on the first call
   * to convertBrIdToString, not when DataBinderMapper loads.
   */
  private static class InnerBrLookup {
    /**
     * The index of each entry is the id it answers to, so entries can only be appended: inserting
     * one would shift every later id. The field is static and not final, so one array is shared by
     * every instance and could be reassigned.
     */
    static String[] sKeys = new String[]{
            "_all"
            ,"data"};
  }
}
