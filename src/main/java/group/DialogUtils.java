/*
 * Stretches a dialog's window to the full screen width by setting its width to MATCH_PARENT and
 * writing the changed attributes back to the window.
 */
package group;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {

    public static void fitsDialog(Dialog mDialog){
        Window mWindow = mDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(mParams);
    }
}
