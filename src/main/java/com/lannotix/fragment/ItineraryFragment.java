/*
 * Downloads a PDF from the app's base URL plus a stored path and shows it in a PDFView.
 * newInstance keeps the path in a static field. onCreateView joins that path to
 * ConstantHolder.getBaseUrl() and opens the HTTP stream on an RxJava io thread through
 * openPdfStream. The result is delivered on the main thread and loaded into the view, while the
 * main activity's progress indicator is shown at subscribe time and hidden when the chain ends.
 * onDestroyView disposes the subscription first and then closes the stream, tying pdfDisposable
 * and pdfStream to one view lifetime.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.util.AppUtils;
import com.lannotix.util.LogHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.HttpInstrumentation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ItineraryFragment extends Fragment
{
    PDFView pdfView;

    /**
     * Written both by openPdfStream on the io thread and by the success callback on the main
     * thread; closed and cleared in onDestroyView.
     */
    InputStream pdfStream = null;

    private Disposable pdfDisposable;

    /**
     * Static, so it is shared by every instance rather than carried in fragment arguments.
     */
    static String pdfPath;

    public ItineraryFragment()
    {

    }

    public static ItineraryFragment newInstance(String path)
    {
        // When isNotEmpty is false, the path stored by an earlier call stays in place and the new
        // fragment loads that one.
        if (AppUtils.isNotEmpty(path))
        {
            pdfPath = path;
        }

        return new ItineraryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(2131558599, container, false);

        pdfView = view.findViewById(R.id.pdfView);

        if (AppUtils.isNotEmpty(pdfPath))
        {
            String urlDownload = ConstantHolder.getBaseUrl() + pdfPath;

            // fromCallable emits whatever openPdfStream returns; in RxJava 2 a null return is
            // signalled as a NullPointerException, so a network failure, or a non-200 reply with
            // no earlier stream, ends in the error consumer instead of the success one.
            pdfDisposable = Observable.fromCallable(() -> openPdfStream(urlDownload))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showProgress())
                    .doFinally(() -> hideProgress())
                    .subscribe(new Consumer<Object>()
                    {
                        @Override
                        public void accept(Object result) throws Exception
                        {
                            if (result instanceof InputStream)
                            {
                                pdfStream = (InputStream) result;
                                pdfView.fromStream(pdfStream).load();
                            }
                        }
                    }, new Consumer<Throwable>()
                    {
                        @Override
                        public void accept(Throwable throwable) throws Exception
                        {
                            LogHelper.debug("Finish showing PDF!!!!");
                            LogHelper.error("showPDF itinerary subscribe error: " + throwable.getLocalizedMessage());
                        }
                    });


        }

        return view;
    }

    @Override
    public void onDestroyView()
    {
        if (pdfDisposable != null)
        {
            // Disposing before closing keeps a late result from reaching the success callback
            // after the stream below has been closed.
            pdfDisposable.dispose();
            pdfDisposable = null;
        }
        if (pdfStream != null)
        {
            try
            {
                pdfStream.close();
            }
            catch (IOException e)
            {
                LogHelper.error("showPDF itinerary close error: " + e.getLocalizedMessage());
            }
            pdfStream = null;
        }
        super.onDestroyView();
    }

    private InputStream openPdfStream(String path)
    {
        LogHelper.debug("Start showing PDF!!!!");

        try
        {
            URL url = new URL(path);
            HttpURLConnection tmpConn = (HttpURLConnection) HttpInstrumentation.openConnection((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection()));

            // Only a 200 reply produces a new stream; any other code disconnects and returns
            // whatever pdfStream already held, which may be null.
            if (tmpConn.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                pdfStream = new BufferedInputStream(tmpConn.getInputStream());
            }
            else
            {
                tmpConn.disconnect();
            }
            return pdfStream;
        }
        catch (IOException e)
        {
            LogHelper.error("showPDF itinerary NETWORK error: " + e.getLocalizedMessage());
            return null;
        }
    }

    public static void showProgress()
    {
        MainActivity.instance.showProgress();
    }

    public static void hideProgress()
    {
        MainActivity.instance.hideProgress();
    }
}
