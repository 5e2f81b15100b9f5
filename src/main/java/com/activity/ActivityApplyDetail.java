package com.activity;

/**
 * 招商详情：a supply offer ("id"). Offers are requests of state "1" and share the request detail
 * (companys/pray_for_detail), so this is ActivityAsToBuyDetail under the name the offer lists use.
 */
public class ActivityApplyDetail extends ActivityAsToBuyDetail {
}
