/*
 * Stand-in for the document reader SDK's chip reading screen (see DocumentReader's stand-in and
 * README, Stand-ins). The reader is never initialised here, so nothing starts it.
 */
package com.ralnevio.documentreader.api;

import android.app.Activity;

public class RfidActivity extends Activity {
}
