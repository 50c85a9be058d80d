/*
 * Keeps one static list of parsed scenarios, shared process-wide, and looks entries up by name.
 * addNewScenario creates the list on first use and appends each parsed entry. The default lookups
 * take the name from the reader's current process parameters. Until a scenario has been added,
 * every lookup returns null.
 */
package com.ralnevio.documentreader.api.internal.core;

import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;

import java.util.ArrayList;

@SuppressWarnings({"unused", "RedundantSuppression"})
public abstract class CoreScenarioUtil {

  // Raw list of CoreDetailedScenario objects. It stays null until the first addNewScenario call.
  public static ArrayList /*CoreDetailedScenario*/ scenarios;

  public static CoreDetailedScenario addNewScenario(String json) {
    if (scenarios == null)
      scenarios = new ArrayList();

    // A failed parse returns null. That null is not stored, but it is still returned to the
    // caller.
    CoreDetailedScenario detailedScenario = CoreDetailedScenario.fromJson(json);
    if (detailedScenario != null)
      scenarios.add(detailedScenario);
    return detailedScenario;

  }

  public static void createTestScenarios() {
    // Runs only when at least one scenario already exists. It appends two named entries, each
    // paired with a fresh DocumentReaderScenario added to the reader's elementPositions.
    if (!isScenariosExist())
      return;
    CoreDetailedScenario testScenario1 = new CoreDetailedScenario();

    //test1
    testScenario1.frameOrientation = 0;
    testScenario1.multiPageOff = 1;
    testScenario1.uvTorch = false;
    testScenario1.name = "Test";
    scenarios.add(testScenario1);
    DocumentReaderScenario testScenarioAA = new DocumentReaderScenario();
    DocumentReader.Instance().elementPositions.add(testScenarioAA);
    //test3
    {
      CoreDetailedScenario testScenario3 = new CoreDetailedScenario();

      testScenario3.frameOrientation = 0;
      testScenario3.multiPageOff = 1;
      testScenario3.uvTorch = true;
      testScenario3.name = "Test3";
      scenarios.add(testScenario3);
      DocumentReaderScenario testScenarioAA2 = new DocumentReaderScenario();
      DocumentReader.Instance().elementPositions.add(testScenarioAA2);
    }
  }

  public static CoreDetailedScenario getDefaultScenario() {
    return getScenario(DocumentReader.Instance().processParams().scenario);
  }

  public static CoreDetailedScenario getScenario(String name) {
    return getScenario(name, null);
  }

  public static boolean isScenariosExist() {
    return scenarios != null && !scenarios.isEmpty();
  }

  public static CoreDetailedScenario getDefaultScenario(OnlineProcessingConfig config) {
    return getScenario(DocumentReader.Instance().processParams().scenario, config);
  }

  public static CoreDetailedScenario getScenario(String name, OnlineProcessingConfig config) {
    if (scenarios == null)
      return null;
    CoreDetailedScenario scnr = null;
    // Linear search in insertion order. When names repeat, the first match wins, so later
    // duplicates are never returned. A null or unknown name gives null.
    for (Object sc : scenarios) {
      if (((CoreDetailedScenario) sc).name.equals(name)) {
        scnr = (CoreDetailedScenario) sc;
        break;
      }
    }
    return scnr;
  }

}
