/*
 * Holds one image and its capture settings for the native core. getImageResult copies each public,
 * non-final field by name into a new instance of the core library's ImageResult, so these field
 * names must match that class. The @Keep annotations keep the names unchanged so the reflective
 * lookup still finds them.
 */
package com.ralnevio.documentreader.api;

import androidx.annotation.Keep;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.core.ImageResult;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@SuppressWarnings("unused")
class CoreImageData {

    @Keep
    public byte[] imgBytes;
    @Keep
    public int type;
    @Keep
    public int light;
    @Keep
    public int pageIndex;
    @Keep
    public int width;
    @Keep
    public int height;
    @Keep
    public int exposure;
    @Keep
    public double exposureTime;
    @Keep
    public int iso;

    /**
     * Loads the class by name and returns null, after logging, if it is absent.
     */
    public static Class getImageResultClass() {
        Class result = null;
        try {
            result = Class.forName("com.ralnevio.core.ImageResult");
        } catch (ClassNotFoundException e) {
            RegulaLog.d(e);
        }
        return result;
    }

    /**
     * Returns null if ImageResult cannot be created. A field with no matching name on ImageResult
     * is logged and skipped, so a partly filled object can be returned.
     */
    public Object getImageResult() {
        Object imageResult = null;
        try {
            imageResult = ImageResult.class.newInstance();
        } catch (InstantiationException e) {
            RegulaLog.d(e);
        } catch (IllegalAccessException e) {
            RegulaLog.d(e);
        }
        if (imageResult != null) {
            Field[] fields = this.getClass().getFields();
            for (Field field : fields) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    try {
                        ImageResult.class.getField(field.getName()).set(imageResult, field.get(this));
                    } catch (IllegalAccessException e) {
                        RegulaLog.d(e);
                    } catch (NoSuchFieldException e) {
                        RegulaLog.d(e);
                    }
                }
            }
        }
        return imageResult;
    }
}
