package aero.ies.passengeridentity.mobilesdk.web;

import com.android.volley.RequestQueue;

/**
 * Ensures we only use one Volley request queue per app
 */
public class VolleyRequestQueueProvider {

    // singleton instance member
    private static VolleyRequestQueueProvider instance = null;

    // request queue member
    public RequestQueue requestQueue;

    /**
     * Empty private constructor
     */
    private VolleyRequestQueueProvider() {
        // no implementation should be placed here
    }

    /**
     * Gets the singleton instance of this class
     * @return the singleton instance of this class
     */
    public static synchronized VolleyRequestQueueProvider getInstance() {

        // check if instance already exists
        if (instance == null) {
            // Created lazily, once per process. Because getInstance is synchronized, concurrent
            // first calls still produce a single instance.
            instance = new VolleyRequestQueueProvider();
        }

        // requestQueue stays null until something assigns it, so it must be set before the first
        // request is queued.
        return instance;
    }
}
