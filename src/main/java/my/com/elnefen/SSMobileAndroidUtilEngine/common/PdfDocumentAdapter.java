/*
 * Supplies the layout and write jobs that ThreadedPrintDocumentAdapter runs to print a document.
 * The layout job reports a document of unknown page count. The write job reads from either a URL
 * or a file under the app's files directory, named by the inherited jobName, and copies the bytes
 * straight into the print destination descriptor. It checks the cancellation signal between chunks
 * and reports cancel, finish or failure to the framework callback.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class PdfDocumentAdapter extends ThreadedPrintDocumentAdapter
{
    public PdfDocumentAdapter(Context context, String input, SSPrintType printType, ThreadedPrintDocumentAdapter.ThreadedPrintDocumentAdapterListener listener)
    {
        super(context, input, printType, listener);
    }

    @Override
    public ThreadedPrintDocumentAdapter.LayoutJob createLayoutJob(PrintAttributes oldAttributes,  PrintAttributes newAttributes,
                                     CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback,
                                     Bundle metadata)
    {
        // A new job is built on every call; everything it needs travels in the constructor
        // arguments.
        return new PdfLayoutJob(oldAttributes, newAttributes, cancellationSignal, callback, metadata);

    }
    @Override
    public ThreadedPrintDocumentAdapter.WriteJob createWriteJob(PageRange[] pages,
                                   ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                   PrintDocumentAdapter.WriteResultCallback callback, Context context, String input, SSPrintType printType)
    {
        return new PdfWriteJob(pages, destination, cancellationSignal, callback, context, input, printType);
    }


    public static class PdfLayoutJob extends ThreadedPrintDocumentAdapter.LayoutJob
    {
        public PdfLayoutJob(PrintAttributes oldAttributes,  PrintAttributes newAttributes,
                            CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback,
                            Bundle metadata)
        {
            super(oldAttributes, newAttributes, cancellationSignal, callback, metadata);
        }

        @Override
        public void run()
        {
            // Returning here keeps onLayoutFinished from also being called after a cancel.
            if (signal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }

            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder("CHANGE ME PLEASE");
            // A page count of -1 equals PrintDocumentInfo.PAGE_COUNT_UNKNOWN, so the framework
            // does not expect a fixed number of pages.
            builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(-1)
                    .build();

            // The second argument is true when the attributes changed, which tells the framework
            // the content must be written again.
            callback.onLayoutFinished(builder.build(), !newAttributes.equals(oldAttributes));
        }
    }

    public static class PdfWriteJob extends ThreadedPrintDocumentAdapter.WriteJob
    {
        public PdfWriteJob(PageRange[] pages,
                           ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                           PrintDocumentAdapter.WriteResultCallback callback, Context context, String input, SSPrintType printType)
        {
            super(pages, destination, cancellationSignal, callback, context, input, printType);
        }

        @Override
        public void run()
        {
            InputStream in = null;
            OutputStream out = null;

            try {

                // The path is built by plain concatenation: a files dir of "/files" and a jobName
                // of "a.pdf" give "/files//a.pdf".
                String printHtmlLocation = context.getFilesDir().getPath() + File.separator + "/" + jobName;

                // A URL print opens a network stream through the Firebase performance wrapper and
                // ignores the file path. Input documents and any other type read the local file.
                switch(printType)
                {
                    case SSPrintTypeUrl:
                        URL url = new URL(jobName);
                        in = FirebasePerfUrlConnection.openStream(url);
                        break;
                    case SSPrintTypeInputDocument:
                        in = new FileInputStream(printHtmlLocation);
                        break;
                    default:
                        in = new FileInputStream(printHtmlLocation);
                        break;
                }

                out = new FileOutputStream(destination.getFileDescriptor());

                byte[] buf = new byte[16384];
                int bytesRead;

                // The loop ends at end of stream (read returns -1) or on cancel. Because read runs
                // before the cancel check, a chunk may be read and then dropped once the job is
                // cancelled.
                while ((bytesRead = in.read(buf)) >= 0 && !signal.isCanceled()) {
                    out.write(buf, 0, bytesRead);
                }

                if (signal.isCanceled()) {
                    callback.onWriteCancelled();
                } else {
                    // ALL_PAGES is reported because the whole stream is copied without any page
                    // selection.
                    callback.onWriteFinished(new PageRange[] { PageRange.ALL_PAGES });
                }
            } catch (Exception e) {
                // Any failure, such as a bad URL or a missing file, ends here; getMessage may be
                // null.
                callback.onWriteFailed(e.getMessage());
                Log.e(getClass().getSimpleName(), "Exception printing PDF", e);
            } finally {
                // Runs on every path, so streams opened before a failure or a cancel are still
                // closed.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    Log.e(PdfWriteJob.class.getSimpleName(), "Exception cleaning up from printing PDF",e);
                }
            }
        }
    }

}
