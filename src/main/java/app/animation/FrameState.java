/*
 * Mutable holder for one keyframe's frame range, endpoint values and three progress measures.
 */
package app.animation;

public final class FrameState {
	public float startFrame;
	public float endFrame;
	public Object startValue;
	public Object endValue;
	public float linearKeyframeProgress;
	public float interpolatedKeyframeProgress;
	public float overallProgress;
}
