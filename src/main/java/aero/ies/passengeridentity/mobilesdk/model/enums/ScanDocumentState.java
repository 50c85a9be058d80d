/*
 * Steps of a document scan: MRZ scanning, analysis and ReadingFRID, each ending complete,
 * cancelled or in error, then AllCompleted.
 */
package aero.ies.passengeridentity.mobilesdk.model.enums;

public enum ScanDocumentState {
    New,
    ScanningMRZ,
    ScanningMRZComplete,
    ScanningMRZCancelled,
    ScanningMRZError,
    AnalyzingDocument,
    AnalyzingComplete,
    AnalyzingCancelled,
    AnalyzingError,
    ReadingFRID,
    ReadingFRIDComplete,
    ReadingFRIDCancelled,
    ReadingFRIDError,
    AllCompleted,
}
