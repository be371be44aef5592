/*
 * Overlays a small text badge on one corner of an existing view. It does this by swapping that
 * view out of its parent for a FrameLayout that holds the view full size, with the badge stacked
 * above it. The constructor does the swap and leaves the badge hidden. setBadgePosition and
 * setBadgeMargin store the corner and offsets, and both then call applyPosition, which writes them
 * into the badge's FrameLayout params.
 */
package BadgeView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 盖在目标控件一角上的小角标（如未读数量）。目标控件被放进一个 FrameLayout，角标叠在它上面；
 * 新建的角标是隐藏的，toggle() 在显示和隐藏之间切换。
 */
public class BadgeView extends TextView {
    /**
     * Corner code 1 to 4 as listed on setBadgePosition; it reaches the layout only once
     * applyPosition runs.
     */
    private int badgePosition = 2;
    private int horizontalMargin;
    private int verticalMargin;

    public BadgeView(Context context, View target) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(10, 2, 10, 2);
        setVisibility(View.GONE);
        // The target must already sit in a ViewGroup; the container later takes the target's index
        // and layout params, so it fills the same slot.
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(context);
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Added after the target so it is drawn above it.
        container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 1 左上角，2 右上角，3 左下角，4 右下角。
     */
    public void setBadgePosition(int layoutPosition) {
        badgePosition = layoutPosition;
        applyPosition();
    }

    /**
     * 角标到所在角的水平和垂直距离（像素）。
     */
    public void setBadgeMargin(int horizontal, int vertical) {
        horizontalMargin = horizontal;
        verticalMargin = vertical;
        applyPosition();
    }

    public void setBadgeBackgroundColor(int badgeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(30);
        background.setColor(badgeColor);
        setBackgroundDrawable(background);
    }

    public void toggle() {
        setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void applyPosition() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        boolean left = badgePosition == 1 || badgePosition == 3;
        boolean top = badgePosition == 1 || badgePosition == 2;
        // Codes other than 1 to 3 fall through to right and bottom, as 4 does. Example: position 3
        // with margins 8 and 4 gives LEFT|BOTTOM and margins left 8, top 0, right 0, bottom 4.
        lp.gravity = (left ? Gravity.LEFT : Gravity.RIGHT) | (top ? Gravity.TOP : Gravity.BOTTOM);
        lp.setMargins(left ? horizontalMargin : 0, top ? verticalMargin : 0,
                left ? 0 : horizontalMargin, top ? 0 : verticalMargin);
        setLayoutParams(lp);
    }
}
