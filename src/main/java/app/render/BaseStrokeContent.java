/*
 * Abstract base that strokes a set of paths with animated opacity, width and dash pattern, plus an
 * optional color filter, blur and drop shadow. The constructor sets up a stroke paint and takes
 * each animation from its H5 argument via g(). It passes each animation to layer.f and passes
 * itself to that animation's a; this class's a() invalidates the drawable. setContents sorts
 * neighbouring contents into PathGroups, e reports bounds from those groups, g draws each group
 * (trimming it when the group carries a u_2), and c swaps value callbacks at run time.
 */
package app.render;

import B5.H_2;
import B5.L_2;

import D5.e_2;
import D5.k_2;
import D5.m_2;
import D5.u_2;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStrokeContent implements E5.a_2.a_3, k_2, e_2 {
    public final H_2 drawable;
    public final J5.b layer;
    public E5.c_2 dropShadowAnimation;
    public final PathMeasure pathMeasure;
    public final Path path;
    public final Path trimPathPath;
    public final RectF rect;
    public final ArrayList pathGroups;
    public final C5.a_2 paint;
    public final E5.f_2 opacityAnimation;
    public final E5.d_2 widthAnimation;
    public final E5.d_2 dashOffsetAnimation;
    public final ArrayList dashPatternAnimations;
    public final float[] dashPatternValues;
    public E5.r colorFilterAnimation;
    public E5.a_2<Float, Float> blurAnimation;
    /**
     * Radius last applied by g, so an unchanged blur value skips rebuilding the mask filter; it
     * starts at 0, so any first nonzero radius builds a filter.
     */
    public float blurMaskFilterRadius = 0.0f;

    public BaseStrokeContent(H_2 drawable, J5.b layer, Paint.Cap cap, Paint.Join join, float miterLimit, H5.d_2 opacity, H5.b width, ArrayList dashPattern, H5.b offset) {
        this.pathMeasure = new PathMeasure();
        this.path = new Path();
        this.trimPathPath = new Path();
        this.rect = new RectF();
        this.pathGroups = new ArrayList();
        // Cap, join and miter are set once here and stay fixed, while alpha and stroke width are
        // set again on every g call.
        C5.a_2 strokePaint = new C5.a_2(1);
        this.paint = strokePaint;
        this.drawable = drawable;
        this.layer = layer;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(cap);
        strokePaint.setStrokeJoin(join);
        strokePaint.setStrokeMiter(miterLimit);
        this.opacityAnimation = (E5.f_2) opacity.g();
        this.widthAnimation = (E5.d_2) width.g();
        // The dash offset is optional; with a null offset g draws dashes with an offset of 0.
        if (offset == null) {
            this.dashOffsetAnimation = null;
        } else {
            this.dashOffsetAnimation = (E5.d_2) offset.g();
        }
        this.dashPatternAnimations = new ArrayList(dashPattern.size());
        this.dashPatternValues = new float[dashPattern.size()];
        for (int index = 0; index < dashPattern.size(); index++) {
            this.dashPatternAnimations.add(((H5.b) dashPattern.get(index)).g());
        }
        layer.f(this.opacityAnimation);
        layer.f(this.widthAnimation);
        for (int index = 0; index < this.dashPatternAnimations.size(); index++) {
            layer.f((E5.a_2) this.dashPatternAnimations.get(index));
        }
        if (this.dashOffsetAnimation != null) {
            layer.f(this.dashOffsetAnimation);
        }
        this.opacityAnimation.a(this);
        this.widthAnimation.a(this);
        for (int index = 0; index < dashPattern.size(); index++) {
            ((E5.a_2) this.dashPatternAnimations.get(index)).a(this);
        }
        E5.a_2 dashOffset = this.dashOffsetAnimation;
        if (dashOffset != null) {
            dashOffset.a(this);
        }
        // Blur and drop shadow exist only when the layer returns them from l() and m(); without
        // l(), blurAnimation stays null until c creates one.
        if (layer.l() != null) {
            this.blurAnimation = ((H5.b) layer.l().a).g();
            this.blurAnimation.a(this);
            layer.f(this.blurAnimation);
        }
        if (layer.m() != null) {
            this.dropShadowAnimation = new E5.c_2(this, layer, layer.m());
        }
    }

    @Override
    public final void a() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<DrawingContent> contentsBefore, List<DrawingContent> contentsAfter) {
        PathGroup pathGroup = null;
        u_2 trimPathContentBefore = null;
        // Because the walk goes from the end and overwrites, the INDIVIDUALLY u_2 at the lowest
        // index in contentsBefore wins: for [T1, x, T2] it keeps T1.
        for (int size = contentsBefore.size() - 1; size >= 0; size--) {
            DrawingContent content = contentsBefore.get(size);
            if ((content instanceof u_2) && ((u_2) content).c == I5.u_2.a_2.INDIVIDUALLY) {
                trimPathContentBefore = (u_2) content;
            }
        }
        if (trimPathContentBefore != null) {
            trimPathContentBefore.c(this);
        }
        // contentsAfter is walked from the end, so a u_2 applies to the m_2 entries before it in
        // the list. Take [A, T, B], with T an INDIVIDUALLY u_2 and A and B m_2 entries. B opens a
        // group keyed on trimPathContentBefore (possibly null), T stores that group and opens one
        // keyed on T, and A joins it, giving [{before: B}, {T: A}].
        for (int size = contentsAfter.size() - 1; size >= 0; size--) {
            DrawingContent content = contentsAfter.get(size);
            if ((content instanceof u_2) && ((u_2) content).c == I5.u_2.a_2.INDIVIDUALLY) {
                if (pathGroup != null) {
                    this.pathGroups.add(pathGroup);
                }
                u_2 trimPathContent = (u_2) content;
                pathGroup = new PathGroup(trimPathContent);
                trimPathContent.c(this);
            } else if (content instanceof m_2) {
                if (pathGroup == null) {
                    pathGroup = new PathGroup(trimPathContentBefore);
                }
                pathGroup.paths.add((m_2) content);
            }
        }
        if (pathGroup != null) {
            this.pathGroups.add(pathGroup);
        }
    }

    @Override
    public void c(O5.c_2 callback, Object property) {
        PointF pointF = L_2.a;
        // property is compared with ==, not equals; Integer.valueOf(4) and the boxed 5 below come
        // from Java's small-integer cache, so they match callers passing those boxed values. A key
        // that matches nothing, or a drop-shadow key when there is no drop shadow, changes
        // nothing.
        if (property == Integer.valueOf(4)) {
            this.opacityAnimation.j(callback);
            return;
        }
        if (property == L_2.n) {
            this.widthAnimation.j(callback);
            return;
        }
        ColorFilter colorFilter = L_2.F;
        J5.b baseLayer = this.layer;
        if (property == colorFilter) {
            // The color filter animation is replaced rather than updated: the old one is passed to
            // baseLayer.p, and the new E5.r built from callback goes through a(this) and
            // baseLayer.f like the constructor's animations.
            E5.r oldColorFilterAnimation = this.colorFilterAnimation;
            if (oldColorFilterAnimation != null) {
                baseLayer.p(oldColorFilterAnimation);
            }
            E5.r newColorFilterAnimation = new E5.r(callback, null);
            this.colorFilterAnimation = newColorFilterAnimation;
            newColorFilterAnimation.a(this);
            baseLayer.f(this.colorFilterAnimation);
            return;
        }
        if (property == L_2.e) {
            // An existing blur animation just receives the callback; without one, a new E5.r is
            // created, so a blur can be set even when the layer had none.
            E5.a_2<Float, Float> blur = this.blurAnimation;
            if (blur != null) {
                blur.j(callback);
                return;
            }
            E5.r newBlurAnimation = new E5.r(callback, null);
            this.blurAnimation = newBlurAnimation;
            newBlurAnimation.a(this);
            baseLayer.f(this.blurAnimation);
            return;
        }
        Integer num = 5;
        E5.c_2 dropShadow = this.dropShadowAnimation;
        if (property == num && dropShadow != null) {
            dropShadow.b.j(callback);
            return;
        }
        if (property == L_2.B && dropShadow != null) {
            dropShadow.c(callback);
            return;
        }
        if (property == L_2.C && dropShadow != null) {
            dropShadow.d.j(callback);
            return;
        }
        if (property == L_2.D && dropShadow != null) {
            dropShadow.e.j(callback);
            return;
        }
        if (property == L_2.E && dropShadow != null) {
            dropShadow.f.j(callback);
        }
    }

    @Override
    public final void d(G5.e_2 keyPath, int depth, ArrayList accumulator, G5.e_2 currentPartialKeyPath) {
        N5.g_2.e(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void e(RectF outBounds, Matrix matrix, boolean applyParents) {
        // Bounds come from every group's paths mapped through matrix; computeBounds with exact set
        // to false lets curve control points enlarge the box.
        Path boundsPath = this.path;
        boundsPath.reset();
        for (int groupIndex = 0; groupIndex < this.pathGroups.size(); groupIndex++) {
            PathGroup pathGroup = (PathGroup) this.pathGroups.get(groupIndex);
            for (int pathIndex = 0; pathIndex < pathGroup.paths.size(); pathIndex++) {
                boundsPath.addPath(((m_2) pathGroup.paths.get(pathIndex)).h(), matrix);
            }
        }
        RectF bounds = this.rect;
        boundsPath.computeBounds(bounds, false);
        float strokeWidth = this.widthAnimation.k();
        // The box is pushed out by half the stroke width and then by one more unit: bounds
        // 0,0,100,50 with width 4 become -2,-2,102,52 and finally -3,-3,103,53.
        bounds.set(bounds.left - (strokeWidth / 2.0f), bounds.top - (strokeWidth / 2.0f), bounds.right + (strokeWidth / 2.0f), bounds.bottom + (strokeWidth / 2.0f));
        outBounds.set(bounds);
        outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
    }

    @Override
    public void g(Canvas canvas, Matrix matrix, int parentAlpha) {
        // Two fixed points are mapped through matrix; if they land on the same x or the same y,
        // nothing is drawn.
        float[] points = N5.h_2.d.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[2] = 37394.73f;
        points[3] = 39575.234f;
        matrix.mapPoints(points);
        if (points[0] == points[2] || points[1] == points[3]) {
            return;
        }
        E5.f_2 opacity = this.opacityAnimation;
        // Combines the parent alpha (0–255) with the opacity value read as a percentage:
        // parentAlpha 255 at opacity 50 gives 127.5, which is truncated to 127. The result is then
        // clamped to 0..255.
        int alpha = (int) (parentAlpha / 255.0f * opacity.k(opacity.c.b(), opacity.c()) / 100.0f * 255.0f);
        PointF pointF = N5.g_2.a;
        int clampedAlpha = Math.max(0, Math.min(255, alpha));
        C5.a_2 strokePaint = this.paint;
        strokePaint.setAlpha(clampedAlpha);
        float strokeWidth = this.widthAnimation.k();
        // The stroke width is the width value times N5.h_2.d(matrix); a product of 0 or less ends
        // drawing here.
        strokePaint.setStrokeWidth(N5.h_2.d(matrix) * strokeWidth);
        if (strokePaint.getStrokeWidth() <= 0.0f) {
            return;
        }
        boolean hasDashPattern = !this.dashPatternAnimations.isEmpty();
        float[] dashValues = this.dashPatternValues;
        if (hasDashPattern) {
            float scale = N5.h_2.d(matrix);
            float dashOffset = 0.0f;
            for (int index = 0; index < this.dashPatternAnimations.size(); index++) {
                float dashValue = ((Float) ((E5.a_2) this.dashPatternAnimations.get(index)).e()).floatValue();
                dashValues[index] = dashValue;
                // Dash lengths are at least 1 and gap lengths at least 0.1.
                dashValues[index] = index % 2 == 0 ? dashValue < 1.0f ? 1.0f : dashValue : dashValue < 0.1f ? 0.1f : dashValue;
                // Every entry, and the offset below, is multiplied by the same factor from the
                // matrix: [0.5, 0.05, 3] clamps to [1, 0.1, 3] and, with a factor of 2, becomes
                // [2, 0.2, 6].
                dashValues[index] = dashValues[index] * scale;
            }
            E5.a_2 dashOffsetValue = this.dashOffsetAnimation;
            if (dashOffsetValue != null) {
                dashOffset = scale * ((Float) dashOffsetValue.e()).floatValue();
            }
            // A new DashPathEffect is built on every draw from the reused values array; when there
            // are no dash entries, the paint's path effect is left as it was.
            strokePaint.setPathEffect(new DashPathEffect(dashValues, dashOffset));
        }
        E5.r colorFilter = this.colorFilterAnimation;
        if (colorFilter != null) {
            strokePaint.setColorFilter((ColorFilter) colorFilter.e());
        }
        E5.a_2<Float, Float> blur = this.blurAnimation;
        if (blur != null) {
            float blurRadius = blur.e().floatValue();
            // Radius 0 removes the mask filter, and an unchanged nonzero radius keeps the paint's
            // current filter. A new radius gets a filter built with half of it, so 10 gives a
            // BlurMaskFilter radius of 5.
            if (blurRadius == 0.0f) {
                strokePaint.setMaskFilter(null);
            } else if (blurRadius != this.blurMaskFilterRadius) {
                J5.b baseLayer = this.layer;
                BlurMaskFilter blurMaskFilter;
                // The layer caches the mask filter for the last radius it was built with.
                if (baseLayer.A == blurRadius) {
                    blurMaskFilter = baseLayer.B;
                } else {
                    blurMaskFilter = new BlurMaskFilter(blurRadius / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    baseLayer.B = blurMaskFilter;
                    baseLayer.A = blurRadius;
                }
                strokePaint.setMaskFilter(blurMaskFilter);
            }
            this.blurMaskFilterRadius = blurRadius;
        }
        E5.c_2 dropShadow = this.dropShadowAnimation;
        if (dropShadow != null) {
            dropShadow.b(strokePaint);
        }
        // Each group is drawn on its own. Its paths are mapped through matrix and added in reverse
        // list order into the shared path, which is reset for every group.
        for (int groupIndex = 0; groupIndex < this.pathGroups.size(); groupIndex++) {
            PathGroup pathGroup = (PathGroup) this.pathGroups.get(groupIndex);
            u_2 trimPath = pathGroup.trimPath;
            ArrayList paths = pathGroup.paths;
            Path groupPath = this.path;
            if (trimPath != null) {
                groupPath.reset();
                for (int size = paths.size() - 1; size >= 0; size--) {
                    groupPath.addPath(((m_2) paths.get(size)).h(), matrix);
                }
                float trimStart = ((Float) trimPath.d.e()).floatValue() / 100.0f;
                float trimEnd = ((Float) trimPath.e.e()).floatValue() / 100.0f;
                float trimOffset = ((Float) trimPath.f.e()).floatValue() / 360.0f;
                // A range that covers nearly everything (start below 1% and end above 99%) skips
                // measuring and draws the combined path whole.
                if (!(trimStart < 0.01f && trimEnd > 0.99f)) {
                    // Draw only the parts of each path that fall inside the trimmed range.
                    PathMeasure measure = this.pathMeasure;
                    measure.setPath(groupPath, false);
                    // The total is the sum of all contour lengths in the combined path: getLength
                    // gives the first contour, and each nextContour adds the next one.
                    float totalLength = measure.getLength();
                    while (measure.nextContour()) {
                        totalLength += measure.getLength();
                    }
                    float offsetLength = trimOffset * totalLength;
                    float startLength = (trimStart * totalLength) + offsetLength;
                    // Start and end are shifted by the offset in length units, and end is capped
                    // one unit short of a full loop past start. With total 200, start 0.25, end
                    // 0.75 and offset 0.5, the offset is 100, start is 150 and end is 250, which
                    // passes the total and wraps.
                    float endLength = Math.min((trimEnd * totalLength) + offsetLength, (startLength + totalLength) - 1.0f);
                    float currentLength = 0.0f;
                    for (int size = paths.size() - 1; size >= 0; size--) {
                        Path contentPath = ((m_2) paths.get(size)).h();
                        Path segmentPath = this.trimPathPath;
                        segmentPath.set(contentPath);
                        segmentPath.transform(matrix);
                        measure.setPath(segmentPath, false);
                        float segmentLength = measure.getLength();
                        float wrappedEnd;
                        // In the wrapped case, the overflow past the total (250 - 200 = 50 above)
                        // is drawn from the beginning of whichever path covers it; a first path of
                        // length 100 draws fraction 0 to 0.5.
                        if (endLength > totalLength && (wrappedEnd = endLength - totalLength) < currentLength + segmentLength && currentLength < wrappedEnd) {
                            N5.h_2.a(segmentPath, startLength > totalLength ? (startLength - totalLength) / segmentLength : 0.0f, Math.min(wrappedEnd / segmentLength, 1.0f), 0.0f);
                            canvas.drawPath(segmentPath, strokePaint);
                        } else {
                            float segmentEnd = currentLength + segmentLength;
                            // In the normal case, paths lying wholly before start or after end are
                            // skipped, and paths wholly inside are drawn uncut. The others are
                            // passed to N5.h_2.a with their local fractions: with start 50, end
                            // 150 and two paths of length 100, the first gets 0.5 to 1 and the
                            // second 0 to 0.5.
                            if (!(segmentEnd < startLength) && !(currentLength > endLength)) {
                                if (segmentEnd <= endLength && startLength < currentLength) {
                                    canvas.drawPath(segmentPath, strokePaint);
                                } else {
                                    N5.h_2.a(segmentPath, startLength < currentLength ? 0.0f : (startLength - currentLength) / segmentLength, endLength > segmentEnd ? 1.0f : (endLength - currentLength) / segmentLength, 0.0f);
                                    canvas.drawPath(segmentPath, strokePaint);
                                }
                            }
                        }
                        currentLength += segmentLength;
                    }
                } else {
                    canvas.drawPath(groupPath, strokePaint);
                }
            } else {
                groupPath.reset();
                for (int size = paths.size() - 1; size >= 0; size--) {
                    groupPath.addPath(((m_2) paths.get(size)).h(), matrix);
                }
                canvas.drawPath(groupPath, strokePaint);
            }
        }
    }

    /**
     * One stroke group: the m_2 paths collected by setContents and the u_2 that trims them, or
     * null when the group is drawn untrimmed.
     */
    public static final class PathGroup {
        public final ArrayList paths = new ArrayList();
        public final u_2 trimPath;

        public PathGroup(u_2 trimPath) {
            this.trimPath = trimPath;
        }
    }
}
