/*
 * Gathers everything one recognition produces: graphic, text, barcode, authenticity and RFID
 * results, plus document types, notifications and image-quality groups. The lookup methods filter
 * these by type, index, page, container and light, and return the first match or a fallback; with
 * no match they give null or status 2. The synchronized lookups share one static lock, so lookups
 * on all results objects run one at a time. clear() empties nested lists before their parents, and
 * clone() makes a shallow copy that shares those lists.
 */
package com.ralnevio.documentreader.api.results;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.internal.utils.DocReaderBitmap;
import com.ralnevio.documentreader.api.results.authenticity.DocumentReaderAuthenticityResult;
import com.ralnevio.documentreader.api.results.rfid.AccessControlProcedureType;
import com.ralnevio.documentreader.api.results.rfid.Application;
import com.ralnevio.documentreader.api.results.rfid.Authority;
import com.ralnevio.documentreader.api.results.rfid.CertificateChain;
import com.ralnevio.documentreader.api.results.rfid.File;
import com.ralnevio.documentreader.api.results.rfid.RFIDSessionData;
import com.ralnevio.documentreader.api.results.rfid.SecurityObject;
import com.ralnevio.documentreader.api.results.rfid.SignerInfo;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * @ingroup results_group
 * @brief Contains all DocReader results of recognition
 */
public class DocumentReaderResults implements Cloneable {
  public DocumentReaderAuthenticityResult authenticityResult;
  /**
   * Contains a details about barcode fields recognition
   */
  public DocumentReaderBarcodeResult barcodeResult;
  /**
   * Both stay null until assigned. clear() empties their field lists but keeps the objects
   * themselves.
   */
  public DocumentReaderGraphicResult graphicResult = null;
  public DocumentReaderTextResult textResult = null;
  /**
   * Contains a details about document types recognized
   */
  public final ArrayList documentTypes = new ArrayList();
  /**
   * These lists are final and created once, and clear() only empties them, so references to them
   * stay valid after a clear.
   */
  public final ArrayList notifications = new ArrayList();
  public final ArrayList barcodeFields = new ArrayList();
  public final ArrayList imageQualityGroups = new ArrayList();
  public final ArrayList rfidFields = new ArrayList();
  /**
   * Contains the current RFID session data
   */
  public RFIDSessionData rfidSessionData;
  public DocumentReaderNotification notification = null;
  public int pageCountStart = 1;
  public int defaultPage = 1;
  public int selectedPage = -1;
  /**
   * Contains a info about returning results statuses
   */
  public DocumentReaderResultsStatus status = DocumentReaderResultsStatus.fromJson(null);
  public Integer resultCode;
  public boolean hasNotifications;
  /**
   * A single static monitor shared by every instance. While one lookup holds it, lookups on every
   * other results object wait as well.
   */
  public static final Object lock = new Object();

  /**
   * With valueType -1, the value types 3, 18 and 17 are tried in that order and the first hit
   * wins. Any other type returns the first value in field.values with exactly that valueType, or
   * null. field and its values list must not be null, and this method takes no lock.
   */
  public static DocumentReaderValue findValue(DocumentReaderTextField field, int valueType) {
    if (valueType == -1) {
      DocumentReaderValue result = findValue(field, 3);
      if (result != null) {
        return result;
      }
      result = findValue(field, 18);
      if (result != null) {
        return result;
      }
      result = findValue(field, 17);
      return result;
    }
    for (DocumentReaderValue value : (ArrayList<DocumentReaderValue>) field.values) {
      if (value.valueType == valueType) return value;
    }
    return null;
  }

  /**
   * Collects the fields of fieldType in textResult order, then picks one. With fieldIndex -1 it
   * picks the first field whose fieldIndex is 0; otherwise it picks the first whose fieldIndex
   * equals the argument. For indices [2, 0, 1] and -1 the second field is chosen; for [2, 1] the
   * last one is. Returns null when textResult, its fields or any match is missing. Takes no lock
   * itself; the public getters call it while holding theirs.
   */
  public final DocumentReaderTextField findTextField(int fieldType, int fieldIndex) {
    DocumentReaderTextField resultField = null;
    ArrayList sameTypeFields = new ArrayList();
    if (this.textResult != null && this.textResult.fields != null) {
      for (DocumentReaderTextField field : (ArrayList<DocumentReaderTextField>) this.textResult.fields) {
        if (field.fieldType == fieldType) {
          sameTypeFields.add(field);
        }
      }
      if (sameTypeFields.size() > 0) {
        if (fieldIndex == -1) {
          // Falls back to the last field of the type when none has index 0
          for (DocumentReaderTextField field : (ArrayList<DocumentReaderTextField>) sameTypeFields) {
            resultField = field;
            if (field.fieldIndex == 0) {
              break;
            }
          }
        } else {
          for (DocumentReaderTextField field : (ArrayList<DocumentReaderTextField>) sameTypeFields) {
            if (field.fieldIndex == fieldIndex) {
              resultField = field;
              break;
            }
          }
        }
      }
    }
    return resultField;
  }

  /**
   * Empties lists instead of nulling references, innermost first, so objects still held elsewhere,
   * such as by a clone or a caller, also see empty lists. graphicResult, textResult,
   * barcodeResult, authenticityResult, rfidSessionData, status and the scalar fields keep their
   * values.
   */
  public void clear() {
    if (this.graphicResult != null && this.graphicResult.fields != null) {
      this.graphicResult.fields.clear();
    }
    if (this.textResult != null && this.textResult.fields != null) {
      this.textResult.fields.clear();
    }
    if (this.documentTypes != null) {
      this.documentTypes.clear();
    }
    if (this.rfidFields != null) {
      rfidFields.clear();
    }
    if (this.barcodeFields != null) {
      this.barcodeFields.clear();
    }
    if (this.notifications != null) {
      this.notifications.clear();
    }
    if (this.imageQualityGroups != null) {
      for (ImageQualityGroup qualityGroup : (ArrayList<ImageQualityGroup>) this.imageQualityGroups) {
        if (qualityGroup.qualities != null) {
          qualityGroup.qualities.clear();
        }
      }
      this.imageQualityGroups.clear();
    }
    // The RFID tree is walked in this order: access controls, then applications and their files,
    // then security objects with their signer infos and certificate chains. Each child list is
    // cleared before the list that holds it.
    if (this.rfidSessionData != null) {
      if (this.rfidSessionData.accessControls != null) {
        for (AccessControlProcedureType accessControl : (ArrayList<AccessControlProcedureType>) this.rfidSessionData.accessControls) {
          if (accessControl.notifications != null) {
            accessControl.notifications.clear();
          }
        }
        this.rfidSessionData.accessControls.clear();
      }
      if (this.rfidSessionData.applications != null) {
        for (Application application : (ArrayList<Application>) this.rfidSessionData.applications) {
          if (application.files != null) {
            for (File file : (ArrayList<File>) application.files) {
              if (file.docFieldsGraphics != null) {
                file.docFieldsGraphics.clear();
              }
              if (file.docFieldsOriginals != null) {
                file.docFieldsOriginals.clear();
              }
              if (file.docFieldsText != null) {
                file.docFieldsText.clear();
              }
              if (file.notifications != null) {
                file.notifications.clear();
              }
            }
            application.files.clear();
          }
        }
        this.rfidSessionData.applications.clear();
      }
      if (this.rfidSessionData.securityObjects != null) {
        for (SecurityObject securityObject : (ArrayList<SecurityObject>) this.rfidSessionData.securityObjects) {
          if (securityObject.notifications != null) {
            securityObject.notifications.clear();
          }
          if (securityObject.signerInfos != null) {
            for (SignerInfo signerInfo : (ArrayList<SignerInfo>) securityObject.signerInfos) {
              if (signerInfo.issuer != null) {
                if (signerInfo.issuer.attributes != null) {
                  signerInfo.issuer.attributes.clear();
                }
              }
              if (signerInfo.signedAttributes != null) {
                signerInfo.signedAttributes.clear();
              }
              if (signerInfo.certificateChain != null) {
                for (CertificateChain certificateChain : (ArrayList<CertificateChain>) signerInfo.certificateChain) {
                  if (certificateChain.extensions != null) {
                    certificateChain.extensions.clear();
                  }
                  if (certificateChain.issuer != null) {
                    if (certificateChain.issuer.attributes != null) {
                      certificateChain.issuer.attributes.clear();
                    }
                  }
                  if (certificateChain.notifications != null) {
                    certificateChain.notifications.clear();
                  }
                  if (certificateChain.subject != null) {
                    if (certificateChain.subject.attributes != null) {
                      certificateChain.subject.attributes.clear();
                    }
                  }
                }
                signerInfo.certificateChain.clear();
              }
              if (signerInfo.notifications != null) {
                signerInfo.notifications.clear();
              }
            }
            securityObject.signerInfos.clear();
          }
        }
        this.rfidSessionData.securityObjects.clear();
      }
    }
  }

  /**
   * Object.clone makes a shallow copy. The final lists, result objects and RFID data are shared,
   * so calling clear() on either copy empties the other's lists too. Null comes back only if
   * cloning throws, and that is logged.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      RegulaLog.d(e);
    }
    return null;
  }

  /**
   * @return Returns the first DocumentReaderGraphicField object of selected type
   * @see eGraphicFieldType
   * @see eContainerType
   */
  public DocumentReaderGraphicField getGraphicFieldByType(int fieldType, int containerType, int page, int lightIndex) {
    // Filters in three passes. The first keeps fields matching fieldType and page, where page -1
    // matches any page. The second keeps only containerType unless it is -1, and the third keeps
    // only lightIndex unless it is 0. Returns the first remaining field in graphicResult order, or
    // null. For example, type 201 fields on pages 0 and 1 with page -1 give whichever comes first
    // in the list.
    synchronized (lock) {
      DocumentReaderGraphicField result = null;
      if (this.graphicResult != null) {
        // Removals happen on this new list, so graphicResult.fields itself is never changed.
        ArrayList fields = new ArrayList();
        for (DocumentReaderGraphicField field : (ArrayList<DocumentReaderGraphicField>) this.graphicResult.fields) {
          if (field.fieldType == fieldType && (page == -1 || field.pageIndex == page)) {
            fields.add(field);
          }
        }
        if (containerType != -1) {
          for (ListIterator<DocumentReaderGraphicField> documentReaderGraphicFieldListIterator = fields.listIterator(); documentReaderGraphicFieldListIterator.hasNext(); ) {
            DocumentReaderGraphicField field = documentReaderGraphicFieldListIterator.next();
            if (field.containerType != containerType) {
              documentReaderGraphicFieldListIterator.remove();
            }
          }
        }
        // A lightIndex of 0 turns off the light filter. Parsed fields default to 6, not 0, when
        // their JSON had no lightIndex.
        if (lightIndex != 0) {
          for (ListIterator<DocumentReaderGraphicField> documentReaderGraphicFieldListIterator = fields.listIterator(); documentReaderGraphicFieldListIterator.hasNext(); ) {
            DocumentReaderGraphicField field = documentReaderGraphicFieldListIterator.next();
            if (field.lightIndex != lightIndex) {
              documentReaderGraphicFieldListIterator.remove();
            }
          }
        }
        if (fields.size() > 0) {
          result = (DocumentReaderGraphicField) fields.get(0);
        }
      }
      return result;
    }
  }

  /**
   * @return Returns a Bitmap image of first DocReaderGraphicField object of selected type
   * @see eGraphicFieldType
   * @see eContainerType
   */

  public Bitmap getGraphicFieldImageByType(int fieldType, int containerType, int page, int lightIndex) {
    // The lock is held only during the lookup; getBitmap runs outside it.
    DocReaderBitmap graphicField = getGraphicFieldByType(fieldType, containerType, page, lightIndex);
    if (graphicField != null) {
      return graphicField.getBitmap();
    }
    return null;
  }

  public Bitmap getGraphicFieldImageByType(int fieldType, int containerType, int page) {
    // A lightIndex of 0 turns off the light filter.
    return getGraphicFieldImageByType(fieldType, containerType, page, 0);
  }

  public Bitmap getGraphicFieldImageByType(int fieldType, int containerType) {
    // A page of -1 accepts fields from any page.
    return getGraphicFieldImageByType(fieldType, containerType, -1);
  }

  /**
   * Passes -1 for both fieldIndex and valueType. This prefers the field with index 0 and the first
   * value of type 3, 18 or 17, and returns the formatted value, not the raw one.
   */
  @SuppressLint("WrongConstant")
  public String getTextFieldValueByType(int fieldType) {
    return getTextFieldValueByType(fieldType, -1, -1, false);
  }

  public String getTextFieldValueByType(int fieldType, int fieldIndex, int valueType) {
    // Returns the formatted value; use the four-argument form with isRaw set to true to get
    // rawValue.
    return getTextFieldValueByType(fieldType, fieldIndex, valueType, false);
  }

  public String getTextFieldValueByType(int fieldType, int fieldIndex, int valueType, boolean isRaw) {
    // Returns null when textResult is null, when no field matches, or when the field has no value
    // of the requested type. isRaw chooses rawValue instead of value.
    synchronized (lock) {
      String resultValue = null;
      if (this.textResult != null) {
        DocumentReaderTextField field = this.findTextField(fieldType, fieldIndex);
        if (field != null) {
          DocumentReaderValue value = findValue(field, valueType);
          if (value != null) {
            resultValue = isRaw ? value.rawValue : value.value;
          }
        }
      }
      return resultValue;
    }
  }

  /**
   * @see DocReaderTextFieldStatus
   */
  public int getTextFieldStatusByType(int fieldType) {
    // Uses fieldIndex 0, an exact match. getTextFieldValueByType(int) instead uses -1, which can
    // fall back to the last field of the type.
    return this.getTextFieldStatusByType(fieldType, 0);
  }

  /**
   * @see DocReaderTextFieldStatus
   */
  public int getTextFieldStatusByType(int fieldType, int fieldIndex) {
    // Returns 2 when textResult is null or no field matches; otherwise returns the field's
    // validityStatus.
    synchronized (lock) {
      int resultStatus = 2;
      if (this.textResult != null) {
        DocumentReaderTextField field = findTextField(fieldType, fieldIndex);
        if (field != null) {
          resultStatus = field.validityStatus;
        }
      }
      return resultStatus;
    }
  }

  /**
   * @see DocumentReaderImageQuality
   * @see eImageQualityCheckType
   */
  public int getQualityResult(int qualityType, int featureType, int pageIndex) {
    // Starts from 2 and scans each group whose pageIndex equals pageIndex. With featureType -1, a
    // quality of qualityType with result 0 sets 0 and ends that group's scan. A result of 1 sets 1
    // and scanning continues, and other results are ignored, so results [1, 0] give 0 and [1, 2]
    // give 1. Otherwise, the first quality matching both types gives its result.
    synchronized (lock) {
      int resultStatus = 2;
      if (imageQualityGroups != null) {
        for (ImageQualityGroup imageQualityGroup : (ArrayList<ImageQualityGroup>) this.imageQualityGroups) {
          if (imageQualityGroup != null && imageQualityGroup.pageIndex == pageIndex) {
            // break exits only this inner loop. Later groups with the same page index are still
            // scanned and can replace the status found here.
            for (ImageQuality quality : (ArrayList<ImageQuality>) imageQualityGroup.qualities) {
              if (quality.type == qualityType) {
                if (featureType == -1) {
                  if (quality.result == 0) {
                    resultStatus = 0;
                    break;
                  } else if (quality.result == 1) {
                    resultStatus = 1;
                  }
                } else {
                  if (quality.featureType == featureType) {
                    resultStatus = quality.result;
                    break;
                  }
                }
              }
            }
          }
        }
      }
      return resultStatus;
    }
  }
}
