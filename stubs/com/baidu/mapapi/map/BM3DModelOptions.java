// Stand-in for the map SDK (not served): a 3D model (path, name, type, scale, animation) shown on a route trace.
package com.baidu.mapapi.map;

public final class BM3DModelOptions {

    /**
     * Every setter here ignores its argument and only returns this, unlike the SDK's options,
     * which keep each value for the model they show.
     */
    public BM3DModelOptions setModelPath(String modelPath) {
        return this;
    }

    public BM3DModelOptions setModelName(String modelName) {
        return this;
    }

    public BM3DModelOptions setBM3DModelType(BM3DModelType modelType) {
        return this;
    }

    public BM3DModelOptions setScale(float scale) {
        return this;
    }

    public BM3DModelOptions setZoomFixed(boolean zoomFixed) {
        return this;
    }

    public BM3DModelOptions setSkeletonAnimationEnable(boolean enable) {
        return this;
    }

    public BM3DModelOptions animationSpeed(float speed) {
        return this;
    }

    public BM3DModelOptions animationRepeatCount(int count) {
        return this;
    }

    public BM3DModelOptions setRotate(float x, float y, float z) {
        return this;
    }

    public BM3DModelOptions setOffset(float x, float y, float z) {
        return this;
    }

    public enum BM3DModelType {
        BM3DModelTypeglTF
    }
}
