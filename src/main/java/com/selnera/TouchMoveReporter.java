/*
 * Sends the move packets that TouchTracker built for one gesture as a single payload. After
 * checking the "ZDEN_TouchMove" switch, it joins the packets behind a count byte and passes the
 * bytes to AutoTracker; an empty list sends nothing, and errors are logged.
 */
package com.selnera;

import android.view.View;

import com.datavisor.vangogh.util.DVLog;

import java.util.ArrayList;

class TouchMoveReporter implements Runnable {
    public final TouchTracker owner;
    /**
     * Raw list whose elements are byte arrays, each one packet from TouchTracker.
     */
    public final ArrayList packets;

    public TouchMoveReporter(TouchTracker owner, ArrayList packets) {
        this.owner = owner;
        this.packets = packets;
    }

    @Override
    public void run() {
        View viewTracker = this.owner;

        try {
            if (!ConfigManager.getInstance(viewTracker.getContext()).isTimerEnabled("ZDEN_TouchMove")) {
                return;
            }
        } catch (Throwable error) {
            DVLog.error(error);
            return;
        }

        ArrayList packetList = this.packets;

        try {
            if (packetList.size() > 0) {
                // Starts at 1 for the count byte; for example, two 18-byte packets give 37 bytes
                // with payload[0] set to 2.
                int totalLength = 1;

                byte[] payload;
                for(int index = 0; index < packetList.size(); ++index) {
                    payload = (byte[])packetList.get(index);
                    totalLength += payload.length;
                }

                // First byte holds the packet count, followed by the packets.
                payload = new byte[totalLength];
                // The cast keeps only the low eight bits of the list size.
                byte count = (byte)packetList.size();
                payload[0] = count;

                int offset = 1;

                for(int index = 0; index < packetList.size(); ++index) {
                    byte[] packet = (byte[])packetList.get(index);
                    System.arraycopy(packet, 0, payload, offset, packet.length);
                    offset += packet.length;
                }

                DVLog.trace("EVENTCODE_TOUCHMOVE");
                AutoTracker.getInstance().track((byte)11, (byte)1, "", null, payload, null, viewTracker.getContext());
            }
        } catch (Throwable error) {
            DVLog.error(error);
        }
    }
}
