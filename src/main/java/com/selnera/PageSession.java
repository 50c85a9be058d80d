/*
 * Process-wide singleton that holds the page state shared by the lifecycle and fragment callbacks:
 * the current page's name, title and page-in count, and a JSON record of the open page with its
 * start time "pd", summed foreground time "sum" and sequence "pin". It also holds a random id, a
 * creation time, a synchronized sequence counter, and a key table that copyMappedFields uses to
 * choose which fields of one JSON object are copied into another. Only nextSequence synchronizes;
 * callers read and write the public fields directly.
 */
package com.selnera;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.StringUtil;

import java.util.Iterator;
import java.util.Random;

import org.json.JSONObject;

public class PageSession {

    /**
     * Created eagerly at class load, so getInstance never returns null and the constructor runs
     * once per class loader.
     */
    public static final PageSession INSTANCE = new PageSession();

    /**
     * Set by generateRandomId to a value in 0 to Integer.MAX_VALUE - 1; calling that method again
     * replaces it.
     */
    public int randomId;
    public long createdAt = System.currentTimeMillis();
    /**
     * Advanced only through nextSequence.
     */
    public int idCounter = 0;

    /**
     * Empty at start, so the first page-in reports empty ppn and ppt.
     */
    public String pageName = "";
    public String pageTitle = "";
    public int pageInCount = 0;

    /**
     * Starts as an empty object rather than null, so the first page-in still takes the page-out
     * branch, with a duration of about zero and pin "0".
     */
    public JSONObject currentPageData;
    public int state = -2;

    public String referrerName = "";
    public String referrerTitle = "";

    /**
     * Every entry maps a key to the same name, so the table works as an allowlist:
     * copyMappedFields copies listed keys under their own names and drops the rest.
     */
    public JSONObject keyMapping;

    private PageSession() {
        generateRandomId();
        currentPageData = new JSONObject();


        try{
            // If a put throws, the entries added before it remain and the error is logged.
            keyMapping =  new JSONObject();

            keyMapping.put("u", "u");
            keyMapping.put("nt", "nt");
            keyMapping.put("pnt", "pnt");
            keyMapping.put("bt", "bt");
            keyMapping.put("pn", "pn");
            keyMapping.put("pt", "pt");
            keyMapping.put("ppn", "ppn");
            keyMapping.put("ppt", "ppt");
            keyMapping.put("pin", "pin");
            keyMapping.put("pd", "pd");
            keyMapping.put("timer_name", "timer_name");

            keyMapping.put("d1", "d1");
            keyMapping.put("d2", "d2");
            keyMapping.put("d3", "d3");
            keyMapping.put("d4", "d4");
            keyMapping.put("d5", "d5");
            keyMapping.put("d6", "d6");
            keyMapping.put("d7", "d7");
            keyMapping.put("d8", "d8");
            keyMapping.put("d9", "d9");
            keyMapping.put("d13","d13");
            keyMapping.put("d14","d14");
            keyMapping.put("d15","d15");
            keyMapping.put("d16","d16");
            keyMapping.put("d17","d17");

            keyMapping.put("d18","d18");
            keyMapping.put("d19","d19");
            keyMapping.put("d20","d20");
            keyMapping.put("d24","d24");
            keyMapping.put("d25","d25");
            keyMapping.put("d26","d26");
            keyMapping.put("d27","d27");
            keyMapping.put("d28","d28");
            keyMapping.put("d29","d29");
            keyMapping.put("d30","d30");

            keyMapping.put("d33","d33");
            keyMapping.put("d34","d34");
            keyMapping.put("d35","d35");
            keyMapping.put("d36","d36");
            keyMapping.put("d38","d38");
            keyMapping.put("d39","d39");
            keyMapping.put("d40","d40");
            keyMapping.put("d41","d41");

            keyMapping.put("d42","d42");
            keyMapping.put("d43","d43");
            keyMapping.put("d44","d44");

            keyMapping.put("d46","d46");
            keyMapping.put("d47","d47");
            keyMapping.put("d48","d48");
            keyMapping.put("d49","d49");
            keyMapping.put("d50","d50");
            keyMapping.put("d51","d51");
            keyMapping.put("d52","d52");

            keyMapping.put("d54","d54");
            keyMapping.put("d58","d58");
            keyMapping.put("d59","d59");
            keyMapping.put("d60","d60");
            keyMapping.put("d61","d61");
            keyMapping.put("d62","d62");
            keyMapping.put("d63","d63");
            keyMapping.put("d64","d64");
            keyMapping.put("d65","d65");
            keyMapping.put("d66","d66");

            keyMapping.put("d68","d68");
            keyMapping.put("d71","d71");
            keyMapping.put("d72","d72");
            keyMapping.put("d73","d73");
            keyMapping.put("d74","d74");
            keyMapping.put("d75","d75");
            keyMapping.put("d76","d76");
            keyMapping.put("d77","d77");
            keyMapping.put("d78","d78");
            keyMapping.put("d83","d83");
            keyMapping.put("d84","d84");
            keyMapping.put("d85","d85");
            keyMapping.put("d86","d86");
            keyMapping.put("d87","d87");
            keyMapping.put("d88","d88");
            keyMapping.put("d90","d90");
            keyMapping.put("d91","d91");
            keyMapping.put("d92","d92");
            keyMapping.put("d93","d93");
            keyMapping.put("d94","d94");

            keyMapping.put("d101","d101");
            keyMapping.put("d102","d102");
            keyMapping.put("d103","d103");
            keyMapping.put("d104","d104");
            keyMapping.put("d105","d105");
            keyMapping.put("d106","d106");
            keyMapping.put("d107","d107");
            keyMapping.put("d108","d108");
            keyMapping.put("d109","d109");

            keyMapping.put("d308","d308");

            keyMapping.put("d601","d601");
            keyMapping.put("d602","d602");
            keyMapping.put("d603","d603");
            keyMapping.put("d604","d604");
            keyMapping.put("d605","d605");
            keyMapping.put("d606","d606");
            keyMapping.put("d607","d607");
            keyMapping.put("d608","d608");
            keyMapping.put("d609","d609");
            keyMapping.put("d610","d610");

            keyMapping.put("n1", "n1");
            keyMapping.put("n2", "n2");
            keyMapping.put("n3", "n3");
            keyMapping.put("n4", "n4");
            keyMapping.put("n9","n9");
            keyMapping.put("n10","n10");
            keyMapping.put("n11","n11");
            keyMapping.put("n12","n12");
            keyMapping.put("u1", "u1");
            keyMapping.put("v1", "v1");
            keyMapping.put("v2", "v2");
            keyMapping.put("a1", "a1");
            keyMapping.put("a2", "a2");
            keyMapping.put("a3", "a3");
            keyMapping.put("a6", "a6");
            keyMapping.put("a8", "a8");
            keyMapping.put("a9", "a9");
            keyMapping.put("a10", "a10");
            keyMapping.put("a17", "a17");
            keyMapping.put("c1", "c1");
            keyMapping.put("c3", "c3");
            keyMapping.put("c6", "c6");
            keyMapping.put("c8", "c8");

            keyMapping.put("c9", "c9");
            keyMapping.put("c10", "c10");
            keyMapping.put("c16", "c16");
            keyMapping.put("c20", "c20");
            keyMapping.put("c21", "c21");
            keyMapping.put("c201", "c201");
            keyMapping.put("c203", "c203");
            keyMapping.put("c208", "c208");

            keyMapping.put("k1", "k1");
            keyMapping.put("k2", "k2");
            keyMapping.put("cin", "cin");
            keyMapping.put("cklabel", "cklabel");
            keyMapping.put("txtl", "txtl");
            keyMapping.put("ofx", "ofx");
            keyMapping.put("ofy", "ofy");

        }catch (Throwable t){

            LogUtil.logException(t);
        }


    }

    /**
     * Synchronized so concurrent callers get distinct values; returns the value before the
     * increment, starting at 0.
     */
    public synchronized int nextSequence(){
        return idCounter ++;
    }

    /**
     * Copies each origin key that has a non-empty entry in keyMapping into destination under the
     * mapped name, as a string via optString, overwriting any value already there; any null
     * argument makes it a no-op. Example: origin {"pn":"Main","x":1} adds only "pn":"Main". An
     * exception midway leaves earlier copies in place.
     */
    public void copyMappedFields(JSONObject destination, JSONObject origin) {

        if(destination == null || origin == null || keyMapping == null) return;

        try{
            Iterator<String> iterator = origin.keys();
            while(iterator.hasNext()){
                String originKey = iterator.next();
                String valueString = origin.optString(originKey, "");
                String mappedTargetKey = keyMapping.optString(originKey, "");
                if(StringUtil.isNotEmpty(mappedTargetKey)){
                    destination.put(mappedTargetKey, valueString);
                }
            }


        }catch(Throwable t){
            LogUtil.logException(t);
        }
    }

    public static PageSession getInstance() {
        return INSTANCE;
    }


    /**
     * A new Random is created per call, and nextInt's bound excludes Integer.MAX_VALUE itself.
     */
    public void generateRandomId(){
        this.randomId = new Random().nextInt(Integer.MAX_VALUE);
    }

}
