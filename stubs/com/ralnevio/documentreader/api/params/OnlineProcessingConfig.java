/*
 * Stand-in for the document reader SDK's online processing configuration (see DocumentReader's
 * stand-in and README, Stand-ins), which Functionality names; no online processing is set here.
 */
package com.ralnevio.documentreader.api.params;

public class OnlineProcessingConfig {
}
