/*
 * Shows a full-screen transparent overlay whose content panel slides down from the top, holding a
 * four-column grid of business classes, and reports the tapped class through a listener. Callers
 * set the class list, selected index and listener before show, because show builds the grid
 * adapter from those fields; later setter calls do not reach an adapter that already exists.
 * Tapping either background view or a class slides the panel back up while the background fades,
 * over 200 ms. The window is dismissed only when the slide ends.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.BusinessClassTabAdapter;
import app.binding.PopupBusinessClassBinding;
import app.util.AppUtils;

import cn.zaltalia.app.entity.classify.BusinessClassListInfo;

import java.util.ArrayList;
import java.util.List;

public class BusinessClassPopup extends PopupWindow {

    private PopupBusinessClassBinding binding;
    private Context context;
    private View anchorView;
    private BusinessClassTabAdapter adapter;
    /**
     * setClasses replaces this list rather than filling it, copying the caller's list so later
     * changes to that list do not affect the popup.
     */
    private List<BusinessClassListInfo.BusinessClassList> classes = new ArrayList<>();
    /**
     * Handed to the adapter's setSelectedClassId when the grid is built in show, so it must be set
     * before show to take effect.
     */
    private int selectedIndex;
    private boolean editable = false;

    private OnBusinessClassSelectListener selectListener;

    public interface OnBusinessClassSelectListener {
        void onClassSelected(int index);
    }

    public BusinessClassPopup(Context context, View anchorView) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;

        binding = PopupBusinessClassBinding.inflate(LayoutInflater.from(context));
        // The window covers the whole screen, so the background views can catch taps outside the
        // panel; show places it at the origin.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(binding.getRoot());

        binding.vTabBg.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                animateOutAndDismiss();
            }
        });

        binding.vTabContentBg.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                animateOutAndDismiss();
            }
        });
    }

    /**
     * Both animations run for 200 ms. The panel moves up by its own full height (to -1 times
     * itself), and dismiss runs from the slide's end callback, so the slide is seen before the
     * window goes.
     */
    private void animateOutAndDismiss() {
        Animation backgroundAnim = new AlphaAnimation(1f, 0f);
        backgroundAnim.setDuration(200);
        binding.vTabContentBg.startAnimation(backgroundAnim);

        Animation contentAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f
        );
        contentAnim.setDuration(200);
        binding.llTabContent.startAnimation(contentAnim);
        contentAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * The exit animation starts first and the listener is called right away, so the caller's
     * handling runs while the panel is still sliding out. The info argument is not used; the index
     * is the adapter's second callback argument as given.
     */
    private void onClassClicked(BusinessClassListInfo.BusinessClassList info, int index) {
        animateOutAndDismiss();
        if (selectListener != null) {
            selectListener.onClassSelected(index);
        }
    }

    private void setupGrid() {
        // Four columns with vertical scrolling turned off; for example, 10 classes lay out as rows
        // of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvTag.setLayoutManager(gridLayoutManager);

        // A new adapter is made on every show from the classes list as it is at that moment.
        adapter = new BusinessClassTabAdapter(classes);
        adapter.setSelectedClassId(selectedIndex);
        adapter.setOnClassSelectedListener(new BusinessClassTabAdapter.ClassTabListener() {
            @Override
            public void onClassSelected(BusinessClassListInfo.BusinessClassList classInfo, int classId) {
                onClassClicked(classInfo, classId);
            }
        });
        binding.rvTag.setAdapter(adapter);
    }

    private void animateIn() {
        // This mirrors the exit: the background fades from 0 to 1 while the panel slides down from
        // one panel height above into place.
        Animation backgroundAnim = new AlphaAnimation(0f, 1f);
        backgroundAnim.setDuration(200);
        binding.vTabContentBg.startAnimation(backgroundAnim);

        Animation contentAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        contentAnim.setDuration(200);
        binding.llTabContent.startAnimation(contentAnim);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setClasses(List<BusinessClassListInfo.BusinessClassList> list) {
        this.classes = new ArrayList<>(list);
    }

    public void setOnClassSelectListener(OnBusinessClassSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * The window is shown first, at (0,0) with no gravity so it fills the screen; the anchor only
     * supplies the window token. The grid and the entrance animation are then set up on the
     * showing content.
     */
    public void show() {
        showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        setupGrid();
        animateIn();
    }
}
