/*
 * Gathers many single-method callbacks from the Firebase, Facebook, Material, CameraX extensions
 * and media libraries into one class, so a single small object can be passed wherever any of them
 * is expected. Each method either forwards straight to a fixed static helper or switches on kind,
 * set once in the constructor, to pick a helper or an action. Each method reads the same kind
 * number on its own terms, so its meaning depends on the interface the instance is called through,
 * and methods without a switch ignore it.
 */
package app.vendor.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.extensions.internal.AdvancedVendorExtender;
import androidx.camera.extensions.internal.BasicVendorExtender;
import androidx.camera.extensions.internal.ClientVersion;
import androidx.camera.extensions.internal.ExtensionVersion;
import androidx.camera.extensions.internal.VendorExtender;
import androidx.camera.extensions.internal.Version;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.exoplayer.image.ImageDecoderException;

import coil.EventListener;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.firestore.util.Util;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import io.grpc.ClientCall;

import java.io.IOException;

import timber.log.Timber;

public final class ToastClickHandler  implements ActivityResultCallback, FeatureManager.Callback ,
        EventListener.Factory , OnSuccessListener , OnFailureListener , ShapeAppearanceModel.CornerSizeUnaryOperator , TextInputLayout.LengthCounter , LibraryVersionComponent.VersionExtractor , Transformer , ImmutableSortedMap.Builder.KeyTranslator , Continuation , Listener , com.google.android.gms.tasks.OnSuccessListener , SuccessContinuation
 {
    // Selects which callback behaviour this instance performs.
    public final  int kind;
     /**
      * For example, kind 14 makes extract call FirebaseCommonRegistrar.b, but onCompleted has no
      * case 14 and falls to its default, which enables ANR reporting.
      */
     public ToastClickHandler(int kind) {
         this.kind = kind;
     }

    public VendorExtender createVendorExtender(int clientVersion) {

        // The basic extender is chosen when either version check against Version.b passes or the
        // advanced extender is unsupported; the advanced one is built only when all three
        // conditions fail.
        return (ClientVersion.isMaximumCompatibleVersion(Version.b) || ExtensionVersion.isMaximumCompatibleVersion(Version.b)
                || !ExtensionVersion.isAdvancedExtenderSupported())
                ? new BasicVendorExtender(clientVersion)
                : new AdvancedVendorExtender(clientVersion);
    }
    @Override
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }
     @Override
     public void onActivityResult(Object o) {
         String result = (String) o;
     }

     @Override
     public void onCompleted(boolean completed) {
         // Nothing is enabled when completed is false. Otherwise kind 5 turns on crash reporting,
         // kind 6 turns on error reports, and any other kind turns on ANR reporting.
         switch (kind){
             case 5:
                 if (completed) {
                     CrashHandler.b.enable();
                     FeatureManager featureManager = FeatureManager.a;
                     // The exception analyzer and the crash shield both depend on the CrashShield
                     // feature, while thread checking has its own flag and is tested on its own.
                     if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                         ExceptionAnalyzer.enable();
                         CrashShieldHandler.enable();
                     }
                     if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                         ThreadCheckHandler.enable();
                     }
                 }
                 break;
             case 6:
                 if (completed) {
                     ErrorReportHandler.enable();
                 }
                 break;
             default:
                 if (completed) {
                     ANRHandler.enable();
                 }
         }

     }
     @Override
     public void onValue(Object o) {
         // The value must be a String, and any other type throws ClassCastException.
         FirestoreClient.m((String) o);
     }
     @Override
     public Task then(Object o) {
         return FirebaseRemoteConfig.c((ConfigContainer) o);
     }


     @Override
     public Object then(Task task) {
         // Kinds 19, 20, 22, 24 and 25 each pick their own helper, and any other kind, including
         // 21 and 23, goes to FcmBroadcastProcessor.c.
         switch (kind){
             case 20:
                 return FirestoreClient.h(task);
             case 19:
                 return FirebaseAppCheckTokenProvider.c(task);
             case 22:
                 return Transaction.b(task);
             case 25:
                 return FcmBroadcastProcessor.d(task);
             case 24:
                 return Util.e(task);
             default:
                 return FcmBroadcastProcessor.c(task);
         }
     }
     @Override
     public Object apply(Object o) {
         // Kind 27 serialises a messaging event extension and kind 17 hands a crash report to the
         // sender helper. Every other kind assumes a PerfMetric, so a value of another type throws
         // ClassCastException.
         switch (kind){
             case 27:
                 return ((MessagingClientEventExtension) o).toByteArray();
             case 17:
                 return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) o);
             default:
                 return    ((PerfMetric) o).toByteArray();
         }
     }
     @Override
     public void onSuccess(Object result) {
         // This one method answers both success listener interfaces. Kind 9 only logs the location
         // request success, while every other kind treats the result as a gRPC call and
         // half-closes it, signalling that the client will send no more messages.
         switch (kind){
             case 9:
                 Void result1 = (Void) result;
                 Timber.d("success requestLocationUpdates()");
                 break;
             default:
                 ((ClientCall) result).halfClose();
         }

     }
     @Override
    public void onFailure(Exception e) {
        // The same message is logged for every kind, and the exception itself is not passed to the
        // log.
        Timber.d("addOnFailureListener requestLocationUpdates()");
    }


    @Override
    public String extract(Object o) {
        // Kinds 13, 14 and 15 select helpers c, b and d, and any other kind uses a; the input must
        // be a Context.
        switch (kind){
            case 14:
                return FirebaseCommonRegistrar.b((Context)o);
            case 15:
                return FirebaseCommonRegistrar.d((Context)o);
            case 13:
                return FirebaseCommonRegistrar.c((Context)o);
            default:
                return FirebaseCommonRegistrar.a((Context)o);
        }
    }
     @Override
     public int countLength(Editable editable) {
         return TextInputLayout.b(editable);
     }
     /**
      * Decodes length bytes of data with default options. A parse failure is rewrapped with both
      * sizes in the message, so a 4096-byte array with length 1000 reads "(data.length = 4096,
      * input length = 1000)"; an IOException is wrapped as it is.
      */
     public Bitmap decodeBitmap(int length, byte[] data) throws ImageDecoderException {
         try {
             return BitmapUtil.decode(data, length, /* options= */ null);
         } catch (ParserException e) {
             throw new ImageDecoderException(
                     "Could not decode image data with BitmapFactory. (data.length = "
                             + data.length
                             + ", input length = "
                             + length
                             + ")",
                     e);
         } catch (IOException e) {
             throw new ImageDecoderException(e);
         }
     }
     @Override
     public Object translate(Object o) {
         return ImmutableSortedMap.Builder.a(o);
     }
 }
