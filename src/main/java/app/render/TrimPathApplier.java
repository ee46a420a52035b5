package app.render;

import D5.u_2;

import android.graphics.Path;

import java.util.ArrayList;

public final class TrimPathApplier {
    public final ArrayList trimPaths = new ArrayList();

    /**
     * Applies each trim in the list to the path, last first; null entries and trims with field a
     * set are skipped.
     */
    public final void apply(Path path) {
        for (int size = this.trimPaths.size() - 1; size >= 0; size--) {
            u_2 trimPath = (u_2) this.trimPaths.get(size);
            ThreadLocal threadLocal = N5.h_2.a;
            if (trimPath != null && !trimPath.a) {
                N5.h_2.a(path, trimPath.d.k() / 100.0f, trimPath.e.k() / 100.0f, trimPath.f.k() / 360.0f);
            }
        }
    }
}
