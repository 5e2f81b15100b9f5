/*
 * Subclasses the share library's WBShareCallBackActivity as is, adding no members.
 */
package org.obvaren.ihuihao;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
