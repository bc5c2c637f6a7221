/*
 * Activity at route "/mp/menu" that has no screen of its own. In onCreate it fills appId from the
 * intent and shows a full list dialog with two entries, restart and about. When the dialog is
 * dismissed, the activity finishes.
 */
package cn.zaltalia.app.ui.mp;

import android.content.DialogInterface;
import android.os.Bundle;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.dialog.SheetItemInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ListDialog;
import app.util.AppUi;

@Route(path = "/mp/menu")
public class MpMenuActionSheetActivity extends BaseActivity {
    @Autowired
    public String appId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before appId is read, because it copies the "appId" extra into the field.
        ARouter.getInstance().inject(this);
        List<SheetItemInfo> sheetItems = new ArrayList<>();
        SheetItemInfo restartItem = new SheetItemInfo();
        // The label comes from a string resource, while the key is a fixed literal that the
        // selection switch compares against.
        restartItem.label = context.getString(R.string.restart_mini_applet);
        restartItem.key = "restart";
        sheetItems.add(restartItem);
        SheetItemInfo aboutItem = new SheetItemInfo();
        aboutItem.label = "关于";
        aboutItem.key = "about";
        sheetItems.add(aboutItem);
        // The dismiss listener is the only place this activity finishes, so closing the dialog by
        // any means ends the activity.
        AppUi.showListDialogFull(context, sheetItems, context.getString(R.string.select_operate_menu), new ListDialog.ListSelectListener() {
            @Override
            public void onSelect(int position, SheetItemInfo item) {
                // The switch tests item.key rather than the label, so translated or edited labels
                // do not change which case runs.
                switch (item.key) {
                    case "restart":
                        break;
                    case "about":
                        break;
                }
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }
}
