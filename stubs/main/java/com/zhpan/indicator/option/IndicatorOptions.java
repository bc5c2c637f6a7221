package com.zhpan.indicator.option;

/**
 * Stand-in for the indicator options of zhpan's viewpagerindicator (used by BannerViewPager),
 * which is not served here: the sizes and colours BannerViewPager's stand-in draws its page
 * indicator with (pixels and ARGB colours).
 */
public class IndicatorOptions {
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private float sliderGap;
    private float sliderHeight;
    private int normalSliderColor;
    private int checkedSliderColor;
    private int indicatorStyle;
    private int slideMode;

    public float getNormalSliderWidth() { return normalSliderWidth; }
    public void setNormalSliderWidth(float width) { normalSliderWidth = width; }
    public float getCheckedSliderWidth() { return checkedSliderWidth; }
    public void setCheckedSliderWidth(float width) { checkedSliderWidth = width; }
    public float getSliderGap() { return sliderGap; }
    public void setSliderGap(float gap) { sliderGap = gap; }
    public float getSliderHeight() { return sliderHeight; }
    public void setSliderHeight(float height) { sliderHeight = height; }
    public int getNormalSliderColor() { return normalSliderColor; }
    public int getCheckedSliderColor() { return checkedSliderColor; }
    public void setSliderColor(int normalColor, int checkedColor) {
        normalSliderColor = normalColor;
        checkedSliderColor = checkedColor;
    }
    public int getIndicatorStyle() { return indicatorStyle; }
    public void setIndicatorStyle(int style) { indicatorStyle = style; }
    public int getSlideMode() { return slideMode; }
    public void setSlideMode(int mode) { slideMode = mode; }
}
