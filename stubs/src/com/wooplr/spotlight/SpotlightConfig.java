// Stand-in for com.wooplr.spotlight.SpotlightConfig (Spotlight, no Maven-served artifact): the look and
// behaviour settings a SpotlightView is shown with.
package com.wooplr.spotlight;

/**
 * Only keeps the values set on it, with no getters as in the library; the fields are
 * package-private, so only code in this package can read them.
 */
public class SpotlightConfig {
    boolean dismissOnBackpress;
    boolean dismissOnTouch;
    boolean revealAnimationEnabled = true;
    long fadingTextDuration;
    long introAnimationDuration;
    long lineAnimationDuration;
    int headingTvSize = 24;
    int subHeadingTvSize = 24;
    int headingTvColor = 0xffeb273f;
    int subHeadingTvColor = 0xffffffff;
    int maskColor = 0x70000000;
    int lineAndArcColor = 0xffeb273f;
    boolean showTargetArc = true;
    boolean performClick;

    public void setDismissOnBackpress(boolean dismissOnBackpress) {
        this.dismissOnBackpress = dismissOnBackpress;
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    public void setRevealAnimationEnabled(boolean revealAnimationEnabled) {
        this.revealAnimationEnabled = revealAnimationEnabled;
    }

    public void setFadingTextDuration(long fadingTextDuration) {
        this.fadingTextDuration = fadingTextDuration;
    }

    public void setIntroAnimationDuration(long introAnimationDuration) {
        this.introAnimationDuration = introAnimationDuration;
    }

    public void setLineAnimationDuration(long lineAnimationDuration) {
        this.lineAnimationDuration = lineAnimationDuration;
    }

    public void setHeadingTvSize(int headingTvSize) {
        this.headingTvSize = headingTvSize;
    }

    public void setSubHeadingTvSize(int subHeadingTvSize) {
        this.subHeadingTvSize = subHeadingTvSize;
    }

    public void setHeadingTvColor(int headingTvColor) {
        this.headingTvColor = headingTvColor;
    }

    public void setSubHeadingTvColor(int subHeadingTvColor) {
        this.subHeadingTvColor = subHeadingTvColor;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setLineAndArcColor(int lineAndArcColor) {
        this.lineAndArcColor = lineAndArcColor;
    }

    public void setShowTargetArc(boolean showTargetArc) {
        this.showTargetArc = showTargetArc;
    }

    public void setPerformClick(boolean performClick) {
        this.performClick = performClick;
    }
}
