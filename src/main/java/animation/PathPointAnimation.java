package animation;

import android.graphics.PointF;

import java.util.List;

import keyframe.Frame;

/** Point animation that moves along the keyframes' path. */
public class PathPointAnimation extends KeyframeAnimation<PointF, PointF> {
    public PathPointAnimation(List<Frame<PointF>> keyframes) {
        super(keyframes);
    }
}
