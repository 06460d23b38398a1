/*
 * Stand-in for the EasyNavigationBar library (not served by any registry here): a fragment area
 * above a row of tabs, each with an icon (a drawable id or an image address), a title and a hint
 * dot. A tab click goes to the OnTabClickListener first; unless it returns true, the tab's
 * fragment is shown through the given FragmentManager.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    private List<String> titles = new ArrayList<>();
    private List<Object> normalIcons = new ArrayList<>();
    private List<Object> selectIcons = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int navigationHeight = 50, iconSize = 20, tabTextSize = 12, tabTextTop = 2;
    private int normalTextColor, selectTextColor;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private final List<View> hintPoints = new ArrayList<>();
    private FrameLayout container;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(List<String> titles) { this.titles = titles; return this; }
    public EasyNavigationBar normalIconItems(List<Object> icons) { this.normalIcons = icons; return this; }
    public EasyNavigationBar selectIconItems(List<Object> icons) { this.selectIcons = icons; return this; }
    public EasyNavigationBar fragmentList(List<Fragment> fragments) { this.fragments = fragments; return this; }
    public EasyNavigationBar fragmentManager(FragmentManager manager) { this.fragmentManager = manager; return this; }
    public EasyNavigationBar canScroll(boolean canScroll) { return this; } // tabs switch by click only, there is no pager to swipe
    public EasyNavigationBar navigationHeight(int dp) { this.navigationHeight = dp; return this; }
    public EasyNavigationBar iconSize(int dp) { this.iconSize = dp; return this; }
    public EasyNavigationBar tabTextSize(int sp) { this.tabTextSize = sp; return this; }
    public EasyNavigationBar tabTextTop(int dp) { this.tabTextTop = dp; return this; }
    public EasyNavigationBar normalTextColor(int color) { this.normalTextColor = color; return this; }
    public EasyNavigationBar selectTextColor(int color) { this.selectTextColor = color; return this; }
    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) { this.scaleType = scaleType; return this; }
    public EasyNavigationBar onTabClickListener(OnTabClickListener l) { this.onTabClickListener = l; return this; }

    public EasyNavigationBar build() {
        removeAllViews();
        container = new FrameLayout(getContext());
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout tabRow = new LinearLayout(getContext());
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeight)));
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            FrameLayout iconFrame = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            iconFrame.addView(icon, new FrameLayout.LayoutParams(dp(iconSize), dp(iconSize)));
            View hint = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFE53935);
            hint.setBackground(dot);
            hint.setVisibility(GONE);
            iconFrame.addView(hint, new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.END | Gravity.TOP));
            tab.addView(iconFrame);
            TextView text = new TextView(getContext());
            text.setText(titles.get(i));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            text.setPadding(0, dp(tabTextTop), 0, 0);
            tab.addView(text);
            tab.setOnClickListener(v -> {
                if (onTabClickListener == null || !onTabClickListener.onTabClickEvent(v, position)) {
                    selectTab(position);
                }
            });
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            texts.add(text);
            hintPoints.add(hint);
        }
        selectTab(0);
        return this;
    }

    private void selectTab(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(container.getId(), fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < icons.size(); i++) {
            showIcon(icons.get(i), i == position ? selectIcons.get(i) : normalIcons.get(i));
            texts.get(i).setTextColor(i == position ? selectTextColor : normalTextColor);
        }
    }

    private void showIcon(ImageView view, Object icon) {
        if (icon instanceof Integer) {
            view.setImageResource((Integer) icon);
        } else {
            Glide.with(view).load(icon).into(view);
        }
    }

    public void setHintPoint(int position, boolean visible) {
        hintPoints.get(position).setVisibility(visible ? VISIBLE : GONE);
    }

    public void clearHintPoint(int position) {
        setHintPoint(position, false);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
