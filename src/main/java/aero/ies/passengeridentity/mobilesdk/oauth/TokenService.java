package aero.ies.passengeridentity.mobilesdk.oauth;

import aero.ies.passengeridentity.mobilesdk.log.Logger;
import aero.ies.passengeridentity.mobilesdk.model.AppData;
import aero.ies.passengeridentity.mobilesdk.model.IdentityServerResponse;
import aero.ies.passengeridentity.mobilesdk.web.VolleyWebAPICallProvider;
import aero.ies.passengeridentity.mobilesdk.web.interfaces.IVolleyWebCallListener;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class is responsible for refreshing the access tokens
 */
public class TokenService extends Service {

    /*
     *  Constants
     */
    private static final long INITIAL_DELAY = 0;
    /**
     * Normal refresh cadence. Every timer repeats at this period, including one started after a
     * failure.
     */
    private static final long REPEAT_PERIOD = 60000; // 1 min
    /**
     * This is only the first-run delay after a failure. Later runs of that timer still follow
     * REPEAT_PERIOD.
     */
    private static final long RETRY_REPEAT_PERIOD = 3000; // 3 sec

    /*
     *  Members
     */
    private String apiKey;
    private String apiSecret;
    private Timer refreshTimer;
    /**
     * Set after a failed refresh and cleared by the next success, which restores the normal
     * one-minute schedule.
     */
    private boolean isRetrying;

    /*
     *  Public Methods
     */
    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();

        isRetrying = false;

        // start timer for refreshing tokens
        startRefreshTimer(INITIAL_DELAY);
    }

    /**
     * Only stores the credentials. The timer is started once in onCreate, so repeated starts don't
     * add more timers.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // accept key and secret as extra in the intent (the intent is null when the system restarts the service)
        if (intent != null) {
            if (intent.hasExtra("APIKey")) { apiKey = intent.getStringExtra("APIKey"); }
            if (intent.hasExtra("APISecret")) { apiSecret = intent.getStringExtra("APISecret"); }
        }

        // START_STICKY has the system recreate the service after it is killed. It then calls this
        // with a null intent, which leaves the key and secret as they are.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroy();
    }

    /*
     *  Private Methods
     */
    /**
     * Starts the refresh timer after the supplied delay
     * @param delay the delay in milliseconds before the timer runs for the first time
     */
    private void startRefreshTimer(long delay) {
        // A daemon thread doesn't keep the process alive. Each call creates a new Timer thread, so
        // the previous timer must be cancelled first, as both callbacks do.
        refreshTimer = new Timer("TokenTimer", true);

        // run refresh after the delay and then with a repetition period of 1 minute.
        refreshTimer.scheduleAtFixedRate(new TokenTimer(), delay, REPEAT_PERIOD);
    }

    /*
     *  Inner Classes
     */
    /**
     * A timer which is responsible for refreshing the access tokens in the app
     */
    class TokenTimer extends TimerTask {
        @Override
        public void run() {

            // check if current token data exists
            if (AppData.getTokenResponse() == null) { return; } // no token data to refresh. Don't continue.

            // credentials are not stored until onStartCommand runs
            if (apiKey == null || apiSecret == null) { return; }

            if (AppData.getTokenResponse() == null || AppData.getTokenResponse().receivedAt.before(Calendar.getInstance())) { // token needs refreshing

                // attempt to get a new access token
                VolleyWebAPICallProvider.authenticateApiCredentials(TokenService.this, "TokenService", apiKey, apiSecret, new IVolleyWebCallListener<IdentityServerResponse>() {
                    @Override
                    public void onComplete() {
                        Logger.info("Refreshing Access Token...", null);
                    }

                    @Override
                    public void onSuccess(IdentityServerResponse tokenResponse) {

                        // update refresh timer if necessary
                        if (isRetrying) {
                            // Recovery after retrying: restart with a full minute's delay so the
                            // next refresh doesn't run immediately.
                            isRetrying = false;

                            // cancel current retry timer
                            if (refreshTimer != null) {
                                refreshTimer.cancel();
                                refreshTimer = null;
                            }

                            // start normal refresh timer
                            startRefreshTimer(REPEAT_PERIOD);
                        }

                        // update app data
                        AppData.setTokenResponse(tokenResponse);

                        Logger.info("Access Token refresh successful.", null);
                    }

                    @Override
                    public void onError(Exception e) {

                        // Each failure replaces the timer, so the next attempt comes 3 seconds
                        // later instead of up to a minute later.
                        isRetrying = true;

                        // cancel current refresh timer
                        if (refreshTimer != null) {
                            refreshTimer.cancel();
                            refreshTimer = null;
                        }

                        // start refresh retry timer
                        startRefreshTimer(RETRY_REPEAT_PERIOD);

                        Logger.error("Error refreshing access token!", null, e);
                    }
                });
            }
        }
    }
}
