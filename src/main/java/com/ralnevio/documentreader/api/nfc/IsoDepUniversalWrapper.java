/*
 * Adapts an Android IsoDep tag to the IUniversalNfcTag interface by passing APDU exchange,
 * connection and timeout calls straight to the wrapped tag. I/O failures are logged and not
 * thrown. A failed exchange returns null, and a failed connect returns normally.
 */
package com.ralnevio.documentreader.api.nfc;

import android.annotation.SuppressLint;
import android.nfc.tech.IsoDep;

import androidx.annotation.Keep;

import com.ralnevio.common.utils.RegulaLog;

import java.io.IOException;

@Keep
public class IsoDepUniversalWrapper implements IUniversalNfcTag
{
    private IsoDep tag;

    public IsoDepUniversalWrapper(IsoDep tag)
    {
        this.tag = tag;
    }

    @SuppressLint("MissingPermission")
    @Override
    public byte[] sendApduCommand(byte[] cmd)
    {
        try
        {
            // Blocks until the card answers or the timeout set through setTranscieveTimeout, in
            // milliseconds, runs out.
            return tag.transceive(cmd);
        }
        catch (IOException e)
        {
            RegulaLog.logError();
            // Callers must treat null as a failed exchange, not as an empty reply.
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public int getTranscieveTimeout()
    {
        return tag.getTimeout();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void setTranscieveTimeout(int timeoutMs)
    {
        tag.setTimeout(timeoutMs);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void connect()
    {
        // Skipping connect on an open connection lets this method be called more than once without
        // reconnecting.
        if (!tag.isConnected())
        {
            try
            {
                tag.connect();
            }
            catch (IOException e)
            {
                // The failure is only logged, so connect returns the same way whether it succeeded
                // or not.
                RegulaLog.logError();
            }
        }
    }
}
