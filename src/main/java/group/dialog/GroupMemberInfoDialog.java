/*
 * Inflates group_member_info_dialog_layout as the content and then passes the dialog to
 * DialogUtils.fitsDialog, so that call runs after the content view is set.
 */
package group.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import group.DialogUtils;

import org.obvaren.ihuihao.R;

public class GroupMemberInfoDialog extends Dialog {

    private View mRootView;

    public GroupMemberInfoDialog(@NonNull Context context) {
        super(context);
        mRootView = View.inflate(context, R.layout.group_member_info_dialog_layout, null);
        setContentView(mRootView);
        DialogUtils.fitsDialog(this);
    }
}
