/*
 * Each method runs the shared ValueParsers.parse with its own parser and scale, then wraps the
 * keyframe list in a result with a fixed int tag: 0 for strings, 1 for scaled values and paths, 2
 * for shapes, 3 for text. parsePathKeyframes also rebuilds any keyframe whose start and end were
 * sampled at different positions, so that both use one common set of positions.
 */
package app.common;

import app.animation.Keyframe;
import app.error.PeekReader;
import app.error.StreamReader;

import com.airbnb.lottie.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import model.FloatValue;

import parser.LoginDialogCallback;
import parser.PathParser;
import parser.ValueParsers;

import utils.ScaleProvider;

import value.ScaledResult;
import value.ValueResult;

/**
 * Animation value parsing, moved here from CrashReportUtils: it calls the animation library's
 * keyframe parser, which the library keeps package-private.
 */
public abstract class AnimationValueParsers {

	public static ValueResult parseStringValue(PeekReader reader, j composition) throws IOException {
		return new ValueResult(ValueParsers.parse(reader, composition, 1.0F, LoginDialogCallback.STRING_VALUE, false), 0);
	}

	/**
	 * Only the scaled flag decides whether the shared scale is applied. Otherwise the scale is 1.
	 */
	public static ScaledResult parseScaledValue(StreamReader reader, j composition, boolean scaled) throws IOException {
		float scale;
		// getScale is read on every call, so a changed scale applies from the next parse on.
		if (scaled) {
			scale = ScaleProvider.getScale();
		} else {
			scale = 1.0F;
		}

		return new ScaledResult(ValueParsers.parse(reader, composition, scale, LoginDialogCallback.SCALED_VALUE, false), 1);
	}

	/**
	 * Keyframes whose start and end have equal lengths, or a null value, are written back
	 * unchanged.
	 */
	public static ValueResult parsePathKeyframes(PeekReader reader, j composition, int dimension) throws IOException {
		PathParser pathParser = new PathParser();
		pathParser.dimension = dimension;
		ArrayList keyframes = ValueParsers.parse(reader, composition, 1.0F, pathParser, false);

		// Every keyframe is written back through set, whether it was replaced or not.
		for (int index = 0; index < keyframes.size(); ++index) {
			Keyframe keyframe = (Keyframe) keyframes.get(index);
			FloatValue start = (FloatValue) keyframe.startValue;
			FloatValue end = (FloatValue) keyframe.endValue;
			// Bring both values onto the same sorted, de-duplicated set of positions
			if (start != null && end != null && start.values.length != end.values.length) {
				// The two position arrays are concatenated and then sorted, so equal positions sit
				// next to each other.
				float[] merged = new float[start.values.length + end.values.length];
				System.arraycopy(start.values, 0, merged, 0, start.values.length);
				System.arraycopy(end.values, 0, merged, start.values.length, end.values.length);
				Arrays.sort(merged);
				// NaN differs from every float, so the first sorted element is always kept.
				float last = Float.NaN;
				int count = 0;

				// For example, {0, 0.5, 1} and {0, 1} merge to {0, 0, 0.5, 1, 1}, which reduces to
				// {0, 0.5, 1}.
				for (int i = 0; i < merged.length; ++i) {
					float current = merged[i];
					// After sorting, equal values are adjacent, so comparing with the last kept
					// value drops every duplicate; NaN never equals itself, so each NaN entry
					// would be kept.
					if (current != last) {
						// Kept values are packed at the front of merged, overwriting entries the
						// loop has already read.
						merged[count] = current;
						++count;
						last = merged[i];
					}
				}

				// Trims the array to the count of distinct positions.
				merged = Arrays.copyOfRange(merged, 0, count);
				// The replacement keyframe has no composition, no interpolators and the full frame
				// span. The original's frames are not carried over.
				keyframe = new Keyframe(start.resample(merged), end.resample(merged));
			}

			keyframes.set(index, keyframe);
		}

		return new ValueResult(keyframes, 1);
	}

	public static ValueResult parseShapeData(StreamReader reader, j composition) throws IOException {
		// Shape data is parsed at scale 1 and tagged 2.
		return new ValueResult(ValueParsers.parse(reader, composition, 1.0F, LoginDialogCallback.SHAPE_DATA, false), 2);
	}

	/**
	 * Unlike parseScaledValue, the scale is always applied here, and the last flag passed is true.
	 */
	public static ValueResult parseTextData(PeekReader reader, j composition) throws IOException {
		float scale = ScaleProvider.getScale();
		return new ValueResult(ValueParsers.parse(reader, composition, scale, LoginDialogCallback.TEXT_DATA, true), 3);
	}
}
