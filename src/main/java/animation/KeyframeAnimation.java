package animation;

import java.util.List;

import keyframe.Frame;

/** An animation over keyframes of K giving values of A. */
public abstract class KeyframeAnimation<K, A> {
    public final List<Frame<K>> keyframes;

    protected KeyframeAnimation(List<Frame<K>> keyframes) {
        this.keyframes = keyframes;
    }
}
