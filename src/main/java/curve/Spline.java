package curve;

import androidx.constraintlayout.core.motion.utils.CurveFit;

/**
 * The curve a KeyframeCurve fits through its points: one value row per time. The fitting itself is
 * ConstraintLayout's CurveFit (0 monotone spline, 1 linear, 2 constant).
 */
public class Spline {
    private final CurveFit fit;

    private Spline(CurveFit fit) {
        this.fit = fit;
    }

    public static Spline create(int type, double[] time, double[][] y) {
        return new Spline(CurveFit.get(type, time, y));
    }
}
