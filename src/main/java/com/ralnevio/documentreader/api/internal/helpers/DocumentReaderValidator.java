/*
 * Gatekeeping checks for reader entry points. Each returns true when work may proceed. Otherwise
 * it reports through the completion, with 4 as the first argument and a DocumentReaderException,
 * and returns false. The core chain checks, in order, that a completion exists, that the reader is
 * ready (skipped when online), and that no argument is null. It then checks for an online
 * configuration or a supported default scenario. The RFID and activity-start variants run that
 * chain first and add their own checks after it.
 */
package com.ralnevio.documentreader.api.internal.helpers;

import android.content.Context;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.core.CoreDetailedScenario;
import com.ralnevio.documentreader.api.internal.core.CoreScenarioUtil;

public abstract class DocumentReaderValidator {

  public static boolean performActivityStartInputCheck(Context context, IDocumentReaderCompletion completion, boolean isStarted) {
    return performActivityStartInputCheck(context, completion, isStarted, false);
  }

  public static boolean performProcessingInputCheck(IDocumentReaderCompletion completion,
                                                    Object... objects) {
    return performRecognizeProcessingInputCheck(completion, false, objects);
  }

  public static boolean performProcessingRfidInputCheck(IDocumentReaderCompletion completion,
                                                        Object... objects) {
    // RFID availability is reported only after readiness, the arguments and the scenario have all
    // passed.
    if (!performProcessingInputCheck(completion, objects)) {
      return false;
    }

    if (!DocumentReader.Instance().isRFIDAvailableForUse()) {
      //check is rfid available check
      RegulaLog.d("RFID not init");
      completion.onCompleted(4, null,
              new DocumentReaderException(1, "This RFID capability is false"));
      return false;
    }
    return true;
  }

  public static boolean performRecognizeProcessingInputCheck(IDocumentReaderCompletion completion, boolean online, Object... objects) {
    // With no completion there is nowhere to report, so the check fails without any callback.
    if (completion == null) {
      return false;
    }

    // Online requests skip the readiness check.
    if (!DocumentReader.Instance().isReady() && !online) {
      //check is init check
      RegulaLog.d("Initialization has not performed yet, or it passed with an error");
      completion.onCompleted(4, null,
              new DocumentReaderException(1,
                      "Initialization has not performed yet, or it passed with an error"));
      return false;
    }

    // Any single null argument fails the check; an empty argument list passes.
    if (objects != null)
      for (Object o : objects) {
        //check for nullability of received params
        if (o == null) {
          completion.onCompleted(4, null,
                  new DocumentReaderException(2, "The input data is incorrect"));
          return false;
        }
      }

    if (online) {
      if (DocumentReader.Instance().functionality().getOnlineProcessingConfiguration() == null) {
        completion.onCompleted(4, null,
                new DocumentReaderException(4, "Online processing configuration is null"));
        return false;
      }
      return true;
    } else {
      return performScenarioCheck(completion);
    }
  }

  public static boolean performScenarioCheck(IDocumentReaderCompletion completion) {
    CoreDetailedScenario scenario = CoreScenarioUtil.getDefaultScenario();
    // Fails when the configured scenario name is empty or matches no loaded scenario. A null
    // completion here just returns false.
    if (DocumentReader.Instance().processParams().getScenario().isEmpty() || scenario == null) {
      if (completion != null) {
        completion.onCompleted(4, null,
                new DocumentReaderException(2, "This scenario is not supported"));
      }
      return false;
    }
    return true;
  }

  public static boolean performActivityStartInputCheck(Context context, IDocumentReaderCompletion completion, boolean isStarted, boolean online) {
    // No extra objects are passed, so only the completion, readiness and online-or-scenario checks
    // run before the context and isStarted checks. Reaching the following lines guarantees that
    // completion is non-null.
    if (!performRecognizeProcessingInputCheck(completion, online)) {
      return false;
    }

    if (context == null) {
      RegulaLog.d("Show scanner failed: Context cannot be null");
      completion.onCompleted(4, null, new DocumentReaderException(2,"Context cannot be null"));
      return false;
    }

    // A start that is already in progress is refused with error code 1.
    if (isStarted) {
      RegulaLog.d("Is started already");
      completion.onCompleted(4, null, new DocumentReaderException(1,"Is started already"));
      return false;
    }

    return true;
  }
}
