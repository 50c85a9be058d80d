/*
 * Derives an integer document type from recognition results. It prefers the text field of type 35,
 * then the first entry in documentTypes, then the first RFID entry. Null results, or results with
 * none of these, give 0.
 */
package com.ralnevio.documentreader.api.internal.helpers;

import com.ralnevio.documentreader.api.results.DocumentReaderDocumentType;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.ElementPosition;

import java.util.ArrayList;

public abstract class DocumentReaderHelper {

  public static int getDocumentType(DocumentReaderResults results) {

    int documentType = 0;

    if (results != null) {
      String documentDescription = results.getTextFieldValueByType(35);

      if (documentDescription == null) {
        if (results.documentTypes.size() > 0) {
          documentType = ((ElementPosition) results.documentTypes.get(0)).docFormat;
        } else {
          ArrayList rfidDocTypes = results.rfidFields;

          if (rfidDocTypes != null && rfidDocTypes.size() > 0) {
            documentType = ((DocumentReaderDocumentType) rfidDocTypes.get(0)).format;
          }
        }
      } else {
        // Once that text field is present, the lists are never consulted. Only the value "ID-3"
        // maps to 2, and any other text leaves 0.
        switch (documentDescription) {
          case "ID-3": {
            documentType = 2;
            break;
          }
        }
      }
    }
    return documentType;
  }
}
