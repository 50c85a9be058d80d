package com.ralnevio.documentreader.api.params.rfid;

/**
 * Params for Reprocessing.
 */
@SuppressWarnings("unused")
public abstract class ReprocParams {

}
