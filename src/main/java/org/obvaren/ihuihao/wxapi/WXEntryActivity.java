/*
 * Empty subclass of the Umeng WeChat callback activity; it adds nothing to the inherited
 * behaviour.
 */
package org.obvaren.ihuihao.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
