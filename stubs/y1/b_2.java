// Stand-in for Lottie's keyframes wrapper (private inside lottie's BaseKeyframeAnimation) under its
// R8 name: the members app.compat.CompatHelper implements.
package y1;

import com.airbnb.lottie.value.Keyframe;

public interface b_2 {
    boolean isEmpty();

    boolean e(float progress);

    Keyframe g();

    float l();

    float j();

    boolean h(float progress);
}
