/*
 * Builds a recognised document type from a JSON object. The ID and DocumentName keys fill id and
 * name. When the nested FDSIDList object is present, it fills type, format, icaoCode and the
 * integer list.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentReaderDocumentType {
  public int id;
  public int type;
  public int format;
  public String name;
  public String icaoCode;
  /**
   * Null when FDSIDList or its List array is missing or empty; otherwise it holds one int per
   * array element.
   */
  public int[] list;

  public DocumentReaderDocumentType() {
  }

  public static DocumentReaderDocumentType fromJson(JSONObject value) {
    if (value != null) {
      try {
        DocumentReaderDocumentType documentType = new DocumentReaderDocumentType();
        int id = value.optInt("ID");
        String documentName = value.optString("DocumentName");
        documentType.id = id;
        documentType.name = documentName;
        JSONObject json_fdsIdList = value.optJSONObject("FDSIDList");
        // Without FDSIDList, type and format stay 0 and icaoCode stays null, but id and name are
        // still set from the top-level keys.
        if (json_fdsIdList != null) {
          int type = json_fdsIdList.optInt("dType");
          boolean hasMrz = json_fdsIdList.optBoolean("dMRZ");
          String countryName = json_fdsIdList.optString("dCountryName");
          String year = json_fdsIdList.optString("dYear");
          int format = json_fdsIdList.optInt("dFormat");
          String icaoCode = json_fdsIdList.optString("ICAOCode");
          String description = json_fdsIdList.optString("dDescription", null);
          boolean isDeprecated = json_fdsIdList.optBoolean("isDeprecated");
          int pageIdx = value.optInt("page_idx");
          JSONArray list_js = json_fdsIdList.optJSONArray("List");
          if (list_js != null && list_js.length() > 0) {
            documentType.list = new int[list_js.length()];
            for (int i = 0; i < list_js.length(); ++i) {
              // optInt reads a non-numeric element as 0, so a List of [12, "x"] becomes {12, 0}.
              documentType.list[i] = list_js.optInt(i);
            }
          }
          documentType.type = type;
          documentType.format = format;
          documentType.icaoCode = icaoCode;
        }
        return documentType;
      } catch (Exception e) {
        RegulaLog.d(e);
        return null;
      }
    } else {
      return null;
    }
  }
}
