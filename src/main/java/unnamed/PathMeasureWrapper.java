/*
 * Wraps an Android PathMeasure; getSegment appends the part between two distances onto path.a,
 * starting it with a moveTo.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureWrapper {
    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure measure) {
        this.measure = measure;
    }

    public final void getSegment(float startDistance, float stopDistance, AndroidPath path) {
        this.measure.getSegment(startDistance, stopDistance, path.a, true);
    }
}
