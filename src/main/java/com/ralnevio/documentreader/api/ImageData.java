/*
 * Mutable holder for one camera frame and its processing inputs: frame buffer, exposure, page
 * index, image input parameters and face rotation, each with a plain getter and setter and no
 * validation.
 */
package com.ralnevio.documentreader.api;

import com.ralnevio.documentreader.api.internal.params.ImageInputParam;

import java.nio.ByteBuffer;

class ImageData {
    /**
     * Kept by reference, so later writes to the buffer show through getFrame.
     */
    public ByteBuffer frame;
    public int exposure;
    public int pageIndex;
    public ImageInputParam imageParams;
    public int faceRotation;

    public int getExposure() {
        return exposure;
    }

    public int getFaceRotation() {
        return faceRotation;
    }

    public ByteBuffer getFrame() {
        return frame;
    }

    public ImageInputParam getImageParams() {
        return imageParams;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public void setFaceRotation(int faceRotation) {
        this.faceRotation = faceRotation;
    }

    public void setFrame(ByteBuffer frame) {
        this.frame = frame;
    }

    public void setImageParams(ImageInputParam imageParams) {
        this.imageParams = imageParams;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
