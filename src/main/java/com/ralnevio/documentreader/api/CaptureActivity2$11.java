/*
 * Completion callback for a recognition run that, whatever the action code, does three things in
 * order. If a current document exists, it stores the captured label as that document's name. It
 * then recycles the captured bitmap and passes the results to the owning activity's handleResults.
 */
package com.ralnevio.documentreader.api;

import android.graphics.Bitmap;

import com.ralnevio.documentreader.api.results.DocumentReaderResults;

class CaptureActivity2$11 implements DocumentReader.DocumentReaderCompletion {
    final CaptureActivity2 this$0;
	final  String val$label;
	final  Bitmap val$bitmap;
	
	CaptureActivity2$11(CaptureActivity2 this$0, String val$label,  Bitmap val$bitmap) {
        this.this$0 = this$0;
        this.val$label = val$label;
        this.val$bitmap = val$bitmap;
    }
	
	
	
    @Override
    public final void onCompletion( int action,  DocumentReaderResults results,  String error) {
        DocumentReader.getInstance();
        if(DocumentReader.getCurrentDocument().document != null) {
            DocumentReader.getInstance();
            DocumentReader.getCurrentDocument().documentName = val$label;
        }

        // The bitmap is recycled before the results are handled, so nothing reached from
        // handleResults may draw or read it.
        val$bitmap.recycle();

        this$0.handleResults(results);
    }
}
