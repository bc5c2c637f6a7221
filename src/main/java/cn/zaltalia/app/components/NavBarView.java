/*
 * Builds a top navigation bar with an optional left/back button, a title, a subtitle, and a right
 * icon or right text. Every constructor runs initView, which inflates the layout, caches its views
 * in fields, applies colors and visibility, installs click handlers and then adds the layout as
 * the only child. The click handlers read leftListener and rightListener at click time, so the
 * setters can be called after construction. Later setters only change the text or colors they name
 * and do not rerun the attribute logic.
 */
package cn.zaltalia.app.components;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.zaltalia.app.R;

import app.binding.NavBarComponentBinding;

import app.util.AppUtils;

public class NavBarView extends ConstraintLayout {

    private int leftIconRes;
    private int rightIconRes;
    private int color;
    private int titleColor;
    private int iconColor;
    private boolean showLeftText;
    private int rightColor;
    private String title;
    private String subtitle;
    private boolean showBackButton = true;
    private int backgroundColor;
    private String textRight;

    private NavBarComponentBinding binding;
    private Context context;

    private ConstraintLayout root;
    private TextView titleView;
    private TextView subtitleView;
    private LinearLayout leftContainer;
    private ImageView leftIcon;
    private TextView leftTextView;
    private ImageView rightIcon;
    private TextView rightTextView;

    /**
     * Both listeners are null until their setter is called. While leftListener is null, the left
     * button falls back to the host Activity's back handling.
     */
    private NavBarClickListener leftListener;
    private NavBarClickListener rightListener;

    public interface NavBarClickListener {
        void onClick(View v);
    }

    public NavBarView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public NavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public NavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // The layout is inflated without attaching it, so the addView call at the end of initView
        // decides its layout params: full width, wrapped height.
        binding = NavBarComponentBinding.inflate(LayoutInflater.from(context), this , false);
        if (attrs != null) {
            // Attributes are read by position in the NavBarView styleable array. color defaults to
            // black and acts as the general tint. titleColor, iconColor and rightColor default to
            // 0, meaning unset; when set, each overrides color for its own part.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavBarView, 0, 0);

            showBackButton = typedArray.getBoolean(10, true);
            title = typedArray.getString(7);
            color = typedArray.getColor(3, getResources().getColor(R.color.black));
            titleColor = typedArray.getColor(8, 0);
            iconColor = typedArray.getColor(1, 0);
            showLeftText = typedArray.getBoolean(11, false);
            rightColor = typedArray.getColor(4, 0);
            subtitle = typedArray.getString(6);
            leftIconRes = typedArray.getResourceId(0, 0);
            rightIconRes = typedArray.getResourceId(9, 0);
            backgroundColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.transparent));
            textRight = typedArray.getString(5);
            typedArray.recycle();

        }else {
            // This branch mirrors the attribute defaults, except that the strings become empty
            // instead of null.
            showBackButton = true;
            title = "";
            color = getResources().getColor(R.color.black);
            titleColor = 0;
            iconColor = 0;
            showLeftText = false;
            rightColor = 0;
            subtitle = "";
            leftIconRes = 0;
            rightIconRes = 0;
            backgroundColor = getResources().getColor(R.color.transparent);
            textRight = "";
        }

        root = binding.main;
        titleView = binding.baseTvTitle;
        subtitleView = binding.baseTvSubTitle;
        leftContainer = binding.llLeft;
        leftIcon = binding.ivLeft;
        leftTextView = binding.tvLeft;
        rightIcon = binding.ivRight;
        rightTextView = binding.tvRight;

        // Set the background color
        root.setBackgroundColor(backgroundColor);

        // Set the title, if any
        if (!AppUtils.isEmpty(title)) {
            titleView.setText(title);
            // color is applied first and titleColor second, so a nonzero titleColor wins. For
            // example, black color with a red titleColor gives a red title.
            if (color != 0)
                titleView.setTextColor(color);
            if (titleColor != 0)
                titleView.setTextColor(titleColor);
        }

        // Check whether to show the back button and sets the button related attributes
        if (showBackButton) {
            leftContainer.setVisibility(View.VISIBLE);
            leftContainer.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    // Inside an Activity with no left listener, a click calls the Activity's
                    // onBackPressed. Once a listener is set, only the listener runs. With a
                    // non-Activity context and no listener, the click does nothing.
                    if (context instanceof Activity && leftListener == null)
                        ((Activity) context).onBackPressed();
                    else if (leftListener != null)
                        leftListener.onClick(v);
                }
            });
            // A custom left icon replaces the default back arrow only when its resource id is
            // nonzero.
            if (leftIconRes != 0) {
                leftIcon.setImageResource(leftIconRes);
            } else {
                leftIcon.setImageResource(R.drawable.ic_navbar_back_48dp);
            }
            if (showLeftText)
                leftTextView.setVisibility(View.VISIBLE);
            // Same precedence as the title: color is applied first, then iconColor if set. Each
            // tints both the icon (through the filter and the drawable tint) and the left text.
            if (color != 0){
                leftIcon.setColorFilter(color);
                leftIcon.getDrawable().setTint(color);
                leftTextView.setTextColor(color);
            }
            if (iconColor != 0){
                leftIcon.setColorFilter(iconColor);
                leftIcon.getDrawable().setTint(iconColor);
                leftTextView.setTextColor(iconColor);
            }

        } else {
            // GONE rather than INVISIBLE, so the hidden left container gives up its space.
            leftContainer.setVisibility(View.GONE);
        }

        //Sets or resets the subtitle if provided
        if (!AppUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        } else subtitleView.setVisibility(View.GONE);

        //Sets the image icon if provided
        if (rightIconRes != 0) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(rightIconRes);
            if (color != 0) {
                rightIcon.setColorFilter(color);
                rightIcon.getDrawable().setTint(color);
            }
            // rightColor overrides color for the right icon, the same way titleColor does for the
            // title.
            if (rightColor != 0) {
                rightIcon.setColorFilter(rightColor);
                rightIcon.getDrawable().setTint(rightColor);
            }

            rightIcon.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (rightListener != null)
                        rightListener.onClick(v);
                }
            });
        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike the GONE used when there is
            // no right text.
            rightIcon.setVisibility(View.INVISIBLE);
        }

        //Sets the text for the right button if provided
        if (!AppUtils.isEmpty(textRight)){
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(textRight);
            if (color != 0)
                rightTextView.setTextColor(color);
            if (rightColor != 0)
                rightTextView.setTextColor(rightColor);

            // The right text and the right icon both forward to rightListener, so one handler
            // serves both.
            rightTextView.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (rightListener != null)
                        rightListener.onClick(v);
                }
            });
        } else {
            rightTextView.setVisibility(View.GONE);
        }

        addView(binding.getRoot(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public NavBarComponentBinding getBinding() {
        return binding;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public String getTextRight() {
        // Reads the view's current text rather than the textRight field, so the result reflects
        // setTextRight and any other change made to the view.
        return binding.tvRight.getText().toString();
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    //Allows callers programmatically set the NavBar color
    public void setColor(int newColor) {
        // Applies newColor to the title, the left icon, the left text and the right text,
        // replacing any titleColor or iconColor from XML. The right icon keeps the tint it had.
        color = newColor;
        titleView.setTextColor(color);
        leftIcon.setColorFilter(color);
        leftIcon.getDrawable().setTint(color);
        leftTextView.setTextColor(color);
        rightTextView.setTextColor(color);
    }

    public void setLeftListener(NavBarClickListener listener) {
        leftListener = listener;
    }

    public void setRightListener(NavBarClickListener listener) {
        rightListener = listener;
    }

    public void setTextRight(String s) {
        textRight = s;
        // A non-empty string shows the text and installs a fresh click handler that forwards to
        // rightListener; otherwise the view is hidden with GONE. The text color is not reapplied.
        if (!AppUtils.isEmpty(s)) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(s);
            rightTextView.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (rightListener != null)
                        rightListener.onClick(v);
                }
            });
        } else rightTextView.setVisibility(View.GONE);
    }

    public void setTitle(String myTitle) {
        // Unlike initView, this always sets the text, so an empty string clears the title. No
        // color is reapplied.
        title = myTitle;
        titleView.setText(title);
    }
}
