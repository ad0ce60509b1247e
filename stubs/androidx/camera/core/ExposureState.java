// Stand-in for CameraX (androidx.camera.core), which no registry reachable here serves: a
// camera's exposure compensation settings.
package androidx.camera.core;

import android.util.Range;
import android.util.Rational;

/** Exposure compensation of a camera: current index, allowed range, step, and whether supported. */
public interface ExposureState {
    int getExposureCompensationIndex();

    Range<Integer> getExposureCompensationRange();

    Rational getExposureCompensationStep();

    boolean isExposureCompensationSupported();
}
