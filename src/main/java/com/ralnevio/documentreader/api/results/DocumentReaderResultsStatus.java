/*
 * Builds the overall results status from a JSON object and keeps two blocks: optical details and
 * RFID details. A null object, or a missing detailsOptical or detailsRFID block, gives default
 * details rather than null, so after fromJson both getters return non-null objects.
 */
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

/**
 * Class represents overall results status including internal statuses and details
 */
public class DocumentReaderResultsStatus {

  public DetailsOptical detailsOptical = new DetailsOptical();
  public DetailsRFID detailsRFID = new DetailsRFID();

  /**
   * RFID details; paStatus stays 2 unless fromJson finds a PA value.
   */
  public static class DetailsRFID {

    public int paStatus = 2;

    @SuppressWarnings("unused")
    public int getPA() {
      return this.paStatus;
    }
  }

  /**
   * Optical details; pagesCount stays 0 unless fromJson finds a pagesCount value.
   */
  public static class DetailsOptical {

    public int pagesCount;

    @SuppressWarnings("unused")
    public int getPagesCount() {
      return this.pagesCount;
    }
  }

  /**
   * Always creates new detail objects. Of the keys read, pagesCount and PA are the ones copied
   * onto the result, and each keeps its default when absent.
   */
  public static DocumentReaderResultsStatus fromJson(JSONObject value) {
    if (value == null) {
      return new DocumentReaderResultsStatus();
    }
    DocumentReaderResultsStatus status = new DocumentReaderResultsStatus();
    int overallStatus = value.optInt("overallStatus", 2);
    int optical = value.optInt("optical", 2);
    JSONObject json_detailsOptical = value.optJSONObject("detailsOptical");
    DetailsOptical detailsOptical = null;
    if (json_detailsOptical == null) {
      detailsOptical = new DetailsOptical();
    } else {
      detailsOptical = new DetailsOptical();
      int overallStatus_opt = json_detailsOptical.optInt("overallStatus", 2);
      int mrz = json_detailsOptical.optInt("mrz", 2);
      int rtext = json_detailsOptical.optInt("text", 2);
      int docType = json_detailsOptical.optInt("docType", 2);
      int security = json_detailsOptical.optInt("security", 2);
      int imageQA = json_detailsOptical.optInt("imageQA", 2);
      int expiry = json_detailsOptical.optInt("expiry", 2);
      int vds = json_detailsOptical.optInt("vds", 2);
      // optInt has no fallback here, so a missing pagesCount gives 0, unlike the keys above, which
      // fall back to 2.
      int pagesCount = json_detailsOptical.optInt("pagesCount");
      detailsOptical.pagesCount = pagesCount;
    }
    status.detailsOptical = detailsOptical;
    int rfid = value.optInt("rfid", 2);
    JSONObject json_detailsRFID = value.optJSONObject("detailsRFID");
    DetailsRFID detailsRFID = null;
    if (json_detailsRFID == null) {
      detailsRFID = new DetailsRFID();
    } else {
      detailsRFID = new DetailsRFID();
      // PA falls back to 2, the same as the paStatus initialiser, so a missing key and a missing
      // block both give 2.
      detailsRFID.paStatus = json_detailsRFID.optInt("PA", 2);
      json_detailsRFID.optInt("CA", 2);
      json_detailsRFID.optInt("AA", 2);
      json_detailsRFID.optInt("TA", 2);
      json_detailsRFID.optInt("BAC", 2);
      json_detailsRFID.optInt("PACE", 2);
      json_detailsRFID.optInt("overallStatus", 2);
    }
    status.detailsRFID = detailsRFID;
    int portrait = value.optInt("portrait", 2);
    int stopList = value.optInt("stopList", 2);
    return status;
  }

  public DetailsOptical getDetailsOptical() {
    return this.detailsOptical;
  }

  public DetailsRFID getDetailsRFID() {
    return this.detailsRFID;
  }
}
