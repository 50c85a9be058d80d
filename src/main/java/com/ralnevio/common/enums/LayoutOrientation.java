/*
 * Maps an orientation code to a rotation in degrees: 1 gives 90, 2 gives -90, anything else 0.
 */
package com.ralnevio.common.enums;

public abstract class LayoutOrientation {
   public static int getDegreeValue(int orientation) {
        int rotate = 0;
        switch (orientation) {
            case 1:
                rotate = 90;
                break;
            case 2:
                rotate = -90;
                break;
        }
        return rotate;
    }
}
