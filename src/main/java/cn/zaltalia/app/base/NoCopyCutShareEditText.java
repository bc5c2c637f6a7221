/*
 * Text field that blocks copy, cut and share on its content, while other text actions pass through
 * to the default handling. It does this on two paths. The selection action mode's menu has those
 * items removed when it is created. onTextContextMenuItem also refuses those ids, which covers
 * calls that bypass the menu.
 */
package cn.zaltalia.app.base;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import cn.zaltalia.app.R;

public class NoCopyCutShareEditText extends AppCompatEditText {

    public NoCopyCutShareEditText(Context context) {
        this(context, null);
    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the usual EditText look. Every
        // constructor ends in the three-argument one, so the selection callback is always
        // installed.
        this(context, attrs, R.attr.editTextStyle);
    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        installSelectionCallback();
    }

    private void installSelectionCallback() {
        super.setCustomSelectionActionModeCallback(new SelectionCallback());
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.copy || id == android.R.id.cut) {
            return false;
        }
        // shareText exists only from API 23 (M), hence the version check before the id is
        // compared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && id == android.R.id.shareText) {
            return false;
        }
        return super.onTextContextMenuItem(id);
    }

    private static class SelectionCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            menu.removeItem(android.R.id.copy);
            menu.removeItem(android.R.id.cut);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                menu.removeItem(android.R.id.shareText);
            }
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }

    }
}
