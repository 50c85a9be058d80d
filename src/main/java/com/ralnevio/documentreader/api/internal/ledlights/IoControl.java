package com.ralnevio.documentreader.api.internal.ledlights;

import com.ralnevio.common.utils.RegulaLog;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Each method writes one number to a fixed sysfs brightness file, so the result depends on that
 * file existing and being writable.
 */
public class IoControl {
    public static final IoControl instance = new IoControl();

    public boolean irOn(int brightness) {
        return writeValue(1, brightness, "/sys/class/leds/ir_led/brightness");
    }

    public boolean irOff() {
        return writeValue(0, 0, "/sys/class/leds/ir_led/brightness");
    }

    public boolean uvOn(int brightness) {
        return writeValue(1, brightness, "/sys/class/leds/uv_led/brightness");

    }

    public boolean uvOff() {
        return writeValue(0, 0, "/sys/class/leds/uv_led/brightness");
    }


    /**
     * Writes the brightness to the file at brightnessFilePath.
     *
     * @param state 0 turns the led off and forces the brightness to 0.
     * @param brightness value to write.
     * @param brightnessFilePath path of the brightness file.
     * @return true if the value was written, false otherwise.
     */
    public static boolean writeValue(int state, int brightness,
                                     String brightnessFilePath) {
        if (state == 0) {
            brightness = 0;
        }
        FileWriter fw = null;
        BufferedWriter bw = null;
        boolean result = false;
        try {
            // FileWriter replaces the file content, so only the new number is left.
            fw = new FileWriter(brightnessFilePath);
            bw = new BufferedWriter(fw);
            bw.write(String.valueOf(brightness));
            // Close flushes the buffer, and a write failure surfaces here, leaving result false.
            // Closing again in finally does nothing for an already closed writer.
            bw.close();
            result = true;
            RegulaLog.d("write success to value=" + brightness + " to " + brightnessFilePath);
        } catch (IOException e) {
            e.printStackTrace();
            RegulaLog.e("can't write the ".concat(brightnessFilePath));
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static IoControl getInstance() {
        return instance;
    }

}
