package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread based PrintDocumentAdapter that handles the Threading part of PrintDocumentAdapter.
 * Actual jobs such as layouting/writing is handled by the LayoutJob and WriteJob
 */
public abstract class ThreadedPrintDocumentAdapter extends PrintDocumentAdapter
{
    /**
     * Listener to get notified of certain events from ThreadedPrintDocumentAdapter
     */
    public interface ThreadedPrintDocumentAdapterListener
    {
        /**
         * Triggered from PrintDocumentAdapter.onFinish
         */
        void threadedPrintDocumentAdapterListenerOnFinish();
    }

    //Context
    private Context context = null;

    //Print Job Name
    private String jobName = null;

    //Print Type
    private SSPrintType printType = null;

    //Executor service to execute the job
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    //Listener for notifying the consumer of certain events
    private ThreadedPrintDocumentAdapterListener listener = null;

    /**
     * Constructor of the {@link ThreadedPrintDocumentAdapter}
     *
     * @param context Context
     * @param jobName Job Name
     * @param printType Print Type
     * @param listener Listener for notifying the consumer of certain events
     */
    public ThreadedPrintDocumentAdapter(Context context, String jobName, SSPrintType printType, ThreadedPrintDocumentAdapterListener listener)
    {
        this.context = context;
        this.jobName = jobName;
        this.printType = printType;
        this.listener = listener;
    }

    /**
     * Called once for each onLayout. The returned job runs later on the executor thread, not on
     * the thread that delivered onLayout.
     */
    public abstract LayoutJob createLayoutJob(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellation, PrintDocumentAdapter.LayoutResultCallback callback, Bundle extras);
    /**
     * Receives the adapter's context, jobName and printType besides the framework arguments, so a
     * WriteJob needs no reference back to the adapter.
     */
    public abstract  WriteJob createWriteJob(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback, Context context, String jobName, SSPrintType printType);

    public ThreadedPrintDocumentAdapterListener getListener()
    {
        return this.listener ;
    }

    /**
     * shutdown lets queued jobs finish but rejects new submissions, so onLayout or onWrite after
     * this throws RejectedExecutionException. The listener is called without a null check, so it
     * must be set by the time onFinish runs.
     */
    @Override
    public void onFinish()
    {
        //Shutdown the executor
        this.executor.shutdown();

        //Invoke super
        super.onFinish();

        //Notify the listener
        this.listener.threadedPrintDocumentAdapterListenerOnFinish();
    }

    /**
     * The single-thread executor runs layout and write jobs one at a time, in submission order,
     * without blocking the framework's calling thread. The Future from submit is dropped, so an
     * exception thrown from run() is never seen. A job must report its own failure through the
     * callback.
     */
    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellation, PrintDocumentAdapter.LayoutResultCallback callback, Bundle extras)
    {
        //Execute the layout job
        this.executor.submit(this.createLayoutJob(oldAttributes, newAttributes, cancellation, callback, extras));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback)
    {
        //Execute the write job
        this.executor.submit(this.createWriteJob(pages, destination, cancellationSignal, callback, this.context, this.jobName, this.printType));
    }

    public void setListener(ThreadedPrintDocumentAdapterListener listener)
    {
        this.listener = listener;
    }

    /**
     * The fields are package-private: subclasses in this package read them directly, and
     * subclasses elsewhere cannot.
     */
    public static abstract class LayoutJob implements Runnable
    {
        //Old Attributes
        PrintAttributes oldAttributes = null;

        //Attributes
        PrintAttributes newAttributes = null;

        //Cancel bit
        CancellationSignal signal = null;

        //Result Callback
        PrintDocumentAdapter.LayoutResultCallback callback = null;
        //Bundle extras
        Bundle extras = null;

        /**
         * Constructor of the {@link LayoutJob}
         *
         * @param oldAttributes Old Attributes
         * @param newAttributes New Attributes
         * @param signal Cancel bit
         * @param callback Result Callback
         * @param extras Bundle extras
         */
        public LayoutJob(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle extras)
        {
            this.oldAttributes = oldAttributes;
            this.newAttributes = newAttributes;
            this.signal = signal;
            this.callback = callback;
            this.extras = extras;
        }
    }

    /**
     * Per the PrintDocumentAdapter contract, the job writes the requested ranges to descriptor,
     * honours signal, and then calls callback.onWriteFinished or onWriteFailed.
     */
    public static abstract class WriteJob implements Runnable
    {
        //Context
        Context context = null;

        //Job Name
        String jobName = null;

        //Print Type
        SSPrintType printType = null;

        //Page range
        PageRange[] ranges = null;

        //File descriptor
        ParcelFileDescriptor descriptor = null;

        //Cancel bit
        CancellationSignal signal = null;

        //Result Callback
        PrintDocumentAdapter.WriteResultCallback callback = null;

        /**
         * Constructor of the {@link WriteJob}
         *
         * @param ranges Page range
         * @param descriptor File descriptor
         * @param signal Cancel bit
         * @param callback Result Callback
         * @param context Context      
         * @param jobName Job Name
         * @param printType Print Type                       
         */
        public WriteJob(PageRange[] ranges, ParcelFileDescriptor descriptor, CancellationSignal signal, PrintDocumentAdapter.WriteResultCallback callback, Context context, String jobName, SSPrintType printType)
        {
            this.ranges = ranges;
            this.descriptor = descriptor;
            this.signal = signal;
            this.callback = callback;
            this.context = context;
            this.printType = printType;
            this.jobName = jobName;
        }
    }
}
