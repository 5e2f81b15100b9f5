/*
 * Holds relative request paths for the store, order and message endpoints as static strings. Most
 * end with project_id=1 and a trailing empty token parameter, so the caller appends its token
 * value directly to the string. A few bare paths have no query string at all.
 */
package hd.java.base;

public class HApi {
    /**
     * The token parameter comes last, so EDIT_SHOP_INFO + "abc" gives a complete query ending in
     * "&token=abc".
     */
    public static final String EDIT_SHOP_INFO = "store/mine/edit?project_id=1&token=";//商铺装修请求参数
    public static final String HD_STORE = "store/not_store_index?project_id=1&token=";//普通会员首页
    public static final String STORE_GOODS_UPGRADE_LIST = "store/goods/upgrade_list?project_id=1&token=";//查看升级列表
    public static final String GETORDEREXPRESS = "order/express?project_id=1&token=";//查看物流
    public static final String ORDERREFUND = "order/refund?project_id=1&token=";//取消申请订单
    public static final String ORDERREFUND_ITEM = "order/refund_item?project_id=1&token=";//取消申请订单项目
    /**
     * This path and the three after it end without '?', so appending a token straight onto them
     * would not form a token parameter.
     */
    public static final String POSTORDERCANCEL = "order/cancel";//取消申请订单详情
    public static final String POSTORDERREFUND = "order/refund";//再次申请订单的列表
    public static final String POSTORDERRETURNADDRESS = "order/return_address";//退货地址
    public static final String MY_STORE_HOME_DATA = "store/mine/index?project_id=1&token=";//我的小店
    /**
     * Another bare path with no query string.
     */
    public static final String MAKE_DISTRIBUTE_GOODS_TOP = "store/mine/set_top";//商品分销置顶事件
    /**
     * From here on several fields are static but not final, so they are ordinary fields read at
     * run time rather than compile-time constants inlined into callers.
     */
    public static String SHOP_KEEPER_ORDER_LIST = "store/order/store_order_list?project_id=1&token=";//店主订单信息
    public static String GET_SALE_AMOUNT = "store/order/record?project_id=1&token=";//销售金额信息
    public static String GET_DISTRIBUTE_GOODS = "store/mine/goods?project_id=1&token=";//分销商品
    public static String GET_FANS_MANAGER_LIST_ITEM = "store/mine/fans?project_id=1&token=";//店主详情信息
    public static String GET_FANS_MANAGER_DETAIL = "store/order/fans_order?project_id=1&token=";//店主信息
    public static String GET_TOTAL_EARNINGS = "store/order/index?project_id=1&token=";//总收益
    public static String GET_WAIT_ENTER_ACCOUNT = "store/order/wait?project_id=1&token=";//待入账
    public static final String GET_SHOP_KEEPER_SPECIAL_DISTRICT_GOODS = "store/distribution/index?project_id=1&token=";//超级会员专区商品信息
    public static String GET_SHOP_KEEPER_INVITE_RECORD = "store/distribution/record?project_id=1&token=";//超级会员邀请记录
    public static String GET_SHOP_KEEPER_MANAGER_LIST_ITEM = "store/mine/super_hd?project_id=1&token=";//我的店主超级会员列表信息
    /**
     * A bare path again, unlike the query-carrying fields around it.
     */
    public static String MAKE_DISTRIBUTE_GOODS_OFF = "store/goods/lower_goods";//设置不是分销商品
    public static String GET_MY_PROPERTY_MSG = "message/means?project_id=1&token=";//我的资产消息
    public static String GET_AWARD_ACTIVITY_LIST_ITEM = "store/distribution/award_list?project_id=1&token=";//获取店主活动中心列表
    public static String GET_SHOP_KEEPER_MANAGER_LIST_NO_SUPER = "store/mine/hd?project_id=1&token=";//获取非超级会员的店主管理列表
    public static String GETMESSAGEASSETS = "message/order?project_id=1&token=";//我的资产消息
    public static String GETMESSAGEFUNS = "message/funs?project_id=1&token=";//粉丝消息,
    public static String GETMESSAGEGOODS = "message/goods?project_id=1&token=";//下架商品消息
    public static String GETASSETS = "message/assets?project_id=1&token=";//资产消息
    public static String GET_STORE_DISTRIBUT_IONINVIT_ACTION_SHARE = "store/distribution/invit_action_share?project_id=1&token=";//邀请好友
}
