package animatable;

import android.graphics.PointF;

import animation.KeyframeAnimation;
import keyframe.Frame;

import java.util.List;

/** Point keyframes that can be turned into an animation. */
public interface AnimatablePoints {
    KeyframeAnimation<PointF, PointF> createAnimation();

    List<Frame<PointF>> getKeyframes();

    boolean isStatic();
}
