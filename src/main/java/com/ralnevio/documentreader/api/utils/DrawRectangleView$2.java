/*
 * Works out the frame rectangle for a named shape and hands it to applyFrame. "id1" sizes the
 * frame from docFrameRatio, with separate geometry for 90 and -90 rotations. "max" and "none" post
 * the fixed-width layout. When the ratio is 0, "id1" reposts itself as "max" but still applies its
 * own frame at once, and the later run replaces it.
 */
package com.ralnevio.documentreader.api.utils;

public class DrawRectangleView$2 implements Runnable{
    final String shapeName;
    final int top;
    final int bottom;
    final int rotation;
    final DrawRectangleView frameView;

    public DrawRectangleView$2(DrawRectangleView frameView, String frame, int top, int bottom, int rotation){
        this.frameView = frameView;
        this.shapeName = frame;
        this.top = top;
        this.bottom = bottom;
        this.rotation = rotation;
    }

    @Override
    public void run() {
        String name = shapeName;
        // Cases dispatch on the hash, and each one confirms the name with equals. Names that match
        // nothing leave the frame unchanged. A null shapeName throws.
        int hash = name.hashCode();
        switch(hash) {
            case 104054:
                if (name.equals("id1")) {
                    switch(rotation) {
                        case -90:
                        case 90:
                            int frameHeight = frameView.frameHeight;
                            // Here the ratio scales the view width into a height: a 1000 px width
                            // and a 0.63 ratio give 630.
                            int frameWidth = (int) ((double) frameView.getMeasuredWidth() * frameView.docFrameRatio);
                            int w = frameView.getMeasuredWidth();
                            int h = frameWidth;
                            int y = 0;
                            if (frameView.docFrameRatio == 0.0D) {
                                frameView.rotation = rotation;
                                frameView.post(new DrawRectangleView$2(frameView, "max", top, bottom, rotation));
                            } else if (frameHeight > 0 && frameWidth > frameHeight) {
                                w = (int) ((double) frameHeight / frameView.docFrameRatio);
                                h = frameHeight;
                                y = (int) frameView.getY() / 2;
                            } else if (frameHeight > 0 && frameWidth > frameView.getMeasuredHeight()) {
                                w = (int) ((double) frameView.getMeasuredHeight() / frameView.docFrameRatio);
                                h = frameView.getMeasuredHeight();
                                if (w > frameView.frameWidth) {
                                    int excess = w - frameView.frameWidth;
                                    w = frameView.frameWidth;
                                    h = (int) ((double) h - (double) excess * frameView.docFrameRatio);
                                }
                            } else {
                                h = (int) ((double) frameView.frameWidth * frameView.docFrameRatio);
                                w = frameView.frameWidth;
                            }

                            frameView.applyFrame((frameView.getMeasuredWidth() - w) / 2,
                                    y + (frameView.getMeasuredHeight() - h) / 2,
                                    w,
                                    h,
                                    false);
                            break;
                        default:
                            // Reused here to hold the frame height, which is the view width
                            // divided by the ratio.
                            frameWidth = (int) ((double) frameView.getMeasuredWidth() / frameView.docFrameRatio);
                            w = frameView.frameWidth;
                            if (frameView.docFrameRatio == 0.0D) {
                                frameView.rotation = rotation;
                                frameView.post(new DrawRectangleView$2(frameView, "max", top, bottom, rotation));
                                w = frameView.getMeasuredWidth();
                            } else if (w > 0 && frameView.getMeasuredWidth() > w) {
                                frameWidth = (int) ((double) w / frameView.docFrameRatio);
                            } else {
                                w = frameView.getMeasuredWidth();
                            }

                            frameView.applyFrame((frameView.getMeasuredWidth() - w) / 2,
                                    (frameView.getMeasuredHeight() - frameWidth) / 2,
                                    w,
                                    frameWidth,
                                    false);
                    }


                }
                break;
            case 107876:
                if (name.equals("max")) {
                    // "max" and "none" both defer to the fixed-width layout instead of computing
                    // it here.
                    frameView.post(new DrawRectangleView$1(frameView, top, bottom));
                }
                break;
            case 3387192:
                if (name.equals("none")) {
                    frameView.post(new DrawRectangleView$1(frameView, top, bottom));
                }
        }

    }

}
