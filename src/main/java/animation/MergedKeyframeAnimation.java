package animation;

import android.graphics.PointF;

import java.util.List;

import keyframe.Frame;

/** Point animation used when the first keyframe is static; type is the value its caller passes. */
public class MergedKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {
    public final int type;

    public MergedKeyframeAnimation(List<Frame<PointF>> keyframes, int type) {
        super(keyframes);
        this.type = type;
    }
}
