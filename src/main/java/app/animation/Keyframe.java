/*
 * Describes one animation segment: start and end values, the frames between them, and optional
 * interpolators, either one for the whole value or separate x and y ones. Start and end positions
 * of the segment within its composition are computed lazily from the composition's frame range and
 * cached in fields. Float.MIN_VALUE marks a cached position that is not yet computed. Keyframes
 * without a composition act as static values and report progress 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientColor;

public class Keyframe {
	public final LottieComposition composition;
	public final Object startValue;
	public Object endValue;
	public final Interpolator interpolator;
	public final Interpolator xInterpolator;
	public final Interpolator yInterpolator;
	public float startProgressCache = -3987645.8F;
	public float endProgressCache = -3987645.8F;
	public int cachedStartHash = 784923401;
	public int cachedEndHash = 784923401;
	public float startLinearProgress = Float.MIN_VALUE;
	public final float startFrame;
	public float endLinearProgress = Float.MIN_VALUE;
	/**
	 * Boxed so it can be null; a null end frame makes getEndLinearProgress report 1 when a
	 * composition is present.
	 */
	public Float endFrame;
	public PointF pathStartControl = null;
	public PointF pathEndControl = null;

	public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
		this.composition = composition;
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = interpolator;
		this.xInterpolator = xInterpolator;
		this.yInterpolator = yInterpolator;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}

	/**
	 * Split x and y interpolators with no overall interpolator and no end frame.
	 */
	public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
		this.composition = composition;
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = null;
		this.xInterpolator = xInterpolator;
		this.yInterpolator = yInterpolator;
		this.startFrame = startFrame;
		this.endFrame = null;
	}

	public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
		this.composition = composition;
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = interpolator;
		this.xInterpolator = null;
		this.yInterpolator = null;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}

	// Static keyframe holding the same value for its whole range
	public Keyframe(Object value) {
		this.composition = null;
		this.startValue = value;
		this.endValue = value;
		this.interpolator = null;
		this.xInterpolator = null;
		this.yInterpolator = null;
		// The frame bounds span the whole float range; with no composition the progress getters
		// return 0 and 1 without reading them.
		this.startFrame = Float.MIN_VALUE;
		this.endFrame = Float.MAX_VALUE;
	}

	/**
	 * Same static full-range form as the single-value constructor, but with distinct start and end
	 * values.
	 */
	public Keyframe(GradientColor startValue, GradientColor endValue) {
		this.composition = null;
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = null;
		this.xInterpolator = null;
		this.yInterpolator = null;
		this.startFrame = Float.MIN_VALUE;
		this.endFrame = Float.MAX_VALUE;
	}

	public final float getEndLinearProgress() {
		LottieComposition comp = this.composition;
		// With no composition the keyframe covers the full range, so 1 is returned and nothing is
		// cached.
		if (comp == null) {
			return 1.0F;
		} else {
			if (this.endLinearProgress == Float.MIN_VALUE) {
				if (this.endFrame == null) {
					this.endLinearProgress = 1.0F;
				} else {
					float progress = this.getStartLinearProgress();
					// Adds this keyframe's share of the composition's frame span to its start:
					// composition frames 0..60, start 15 and end 45 give 0.25 + 30/60 = 0.75. The
					// result is cached, so later changes to endFrame are not picked up.
					progress = (float) ((double) progress
							+ (double) (this.endFrame - this.startFrame) / (this.composition.getEndFrame() - this.composition.getStartFrame()));
					this.endLinearProgress = progress;
				}
			}

			return this.endLinearProgress;
		}
	}

	public final float getStartLinearProgress() {
		LottieComposition comp = this.composition;
		float firstFrame;
		if (comp == null) {
			return 0.0F;
		} else {
			if (this.startLinearProgress == Float.MIN_VALUE) {
				firstFrame = comp.getStartFrame();
				// Position of startFrame within the composition: frames 0..60 and startFrame 15
				// give 0.25. Equal composition start and end frames make this float division yield
				// Infinity or NaN.
				this.startLinearProgress = (this.startFrame - firstFrame) / (this.composition.getEndFrame() - firstFrame);
			}

			return this.startLinearProgress;
		}
	}

	/**
	 * True only when all three interpolators are null, as the value-only and two-value
	 * constructors leave them.
	 */
	public final boolean hasNoInterpolators() {
		return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
	}

	@Override
	public final String toString() {
		// Lists values, frames and the main interpolator; the x and y interpolators and path
		// control points are left out.
		StringBuilder builder = (new StringBuilder("Keyframe{")).append("startValue=");
		builder.append(this.startValue);
		builder.append(", endValue=");
		builder.append(this.endValue);
		builder.append(", startFrame=");
		builder.append(this.startFrame);
		builder.append(", endFrame=");
		builder.append(this.endFrame);
		builder.append(", interpolator=");
		builder.append(this.interpolator);
		builder.append('}');
		return builder.toString();
	}
}
