// Stand-in for the map SDK (not served): a 3D model (path, name, type, scale, animation) shown on a route trace.
package com.baidu.mapapi.map;

public final class BM3DModelOptions {
    String modelPath;
    String modelName;
    BM3DModelType modelType;
    float scale = 1;
    boolean zoomFixed;
    boolean skeletonAnimationEnable;
    float animationSpeed = 1;
    int animationRepeatCount;
    final float[] rotate = new float[3];
    final float[] offset = new float[3];

    public BM3DModelOptions setModelPath(String modelPath) {
        this.modelPath = modelPath;
        return this;
    }

    public BM3DModelOptions setModelName(String modelName) {
        this.modelName = modelName;
        return this;
    }

    public BM3DModelOptions setBM3DModelType(BM3DModelType modelType) {
        this.modelType = modelType;
        return this;
    }

    public BM3DModelOptions setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public BM3DModelOptions setZoomFixed(boolean zoomFixed) {
        this.zoomFixed = zoomFixed;
        return this;
    }

    public BM3DModelOptions setSkeletonAnimationEnable(boolean enable) {
        this.skeletonAnimationEnable = enable;
        return this;
    }

    public BM3DModelOptions animationSpeed(float speed) {
        this.animationSpeed = speed;
        return this;
    }

    public BM3DModelOptions animationRepeatCount(int count) {
        this.animationRepeatCount = count;
        return this;
    }

    public BM3DModelOptions setRotate(float x, float y, float z) {
        rotate[0] = x;
        rotate[1] = y;
        rotate[2] = z;
        return this;
    }

    public BM3DModelOptions setOffset(float x, float y, float z) {
        offset[0] = x;
        offset[1] = y;
        offset[2] = z;
        return this;
    }

    public enum BM3DModelType {
        BM3DModelTypeglTF
    }
}
