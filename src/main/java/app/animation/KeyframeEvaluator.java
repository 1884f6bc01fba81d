/*
 * Turns keyframe timing data into a value by filling one reused FrameState and passing it to
 * getValue, which subclasses may override.
 */
package app.animation;

import com.airbnb.lottie.i0;

public class KeyframeEvaluator {
	public final FrameState frameState;
	public final i0 callback;

	/**
	 * The base version ignores frameInfo and returns the callback field itself, which is null
	 * after the no-argument constructor.
	 */
	public Object getValue(FrameState frameInfo) {
		return this.callback;
	}

	// Fills the shared frame state and resolves the value for it
	public final Object computeValue(float startFrame, float endFrame, Object startValue, Object endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
		FrameState state = this.frameState;
		state.startFrame = startFrame;
		state.endFrame = endFrame;
		state.startValue = startValue;
		state.endValue = endValue;
		state.linearKeyframeProgress = linearKeyframeProgress;
		state.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
		state.overallProgress = overallProgress;
		// One FrameState is reused, so each call overwrites the fields written by the previous
		// call.
		return this.getValue(state);
	}

	public KeyframeEvaluator(i0 callback) {
		this.frameState = new FrameState();
		this.callback = callback;
	}

	public KeyframeEvaluator() {
		this(null);
	}
}
