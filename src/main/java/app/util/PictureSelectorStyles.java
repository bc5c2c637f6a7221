/*
 * Builds one PictureSelector style object from four parts, the window animations, title bar,
 * bottom bar and main selection style, each created, configured and attached in turn. Colors are
 * resolved through the given context and sizes are converted from dp to pixels, so the context
 * must be able to read the app's resources.
 */
package app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.zaltalia.app.R;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;

public abstract class PictureSelectorStyles {

    public static PictureSelectorStyle createStyle(Context context) {
        PictureSelectorStyle whiteStyle = new PictureSelectorStyle();

        // 窗口和动画样式
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        // Animation, drawable, color and string values in this method are resource ids from the
        // app's R class, so renaming one of those resources breaks compilation here.
        animationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        animationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
        whiteStyle.setWindowAnimationStyle(animationStyle);

        // 标题栏样式
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // The cancel button is hidden and the album title is aligned to the left; the drawables
        // set the album title background, its right-hand arrow and the preview back icon.
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        whiteStyle.setTitleBarStyle(titleBarStyle);

        // 底部标签栏样式
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        // ContextCompat.getColor turns color resource ids into ARGB ints, which these setters
        // take; text setters take string resource ids, and text sizes are plain numbers.
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        whiteStyle.setBottomBarStyle(bottomNavBarStyle);

        // 主样式
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        // Numbered selection marks are used in the grid but not in preview, where a gallery strip
        // of the selected items is shown instead.
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);

        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        selectMainStyle.setSelectNormalText(R.string.ps_send);
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        // dip2px converts 52 dp to pixels for the device density, e.g. 156 px at density 3.0.
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52));
        selectMainStyle.setPreviewSelectText(R.string.ps_select);
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6));
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        selectMainStyle.setSelectText(R.string.ps_send_num);
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);
        whiteStyle.setSelectMainStyle(selectMainStyle);

        // A fresh object is returned on every call, so callers may modify the result without
        // affecting one another.
        return whiteStyle;
    }
}
