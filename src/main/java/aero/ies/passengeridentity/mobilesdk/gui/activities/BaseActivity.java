package aero.ies.passengeridentity.mobilesdk.gui.activities;

import aero.ies.passengeridentity.mobilesdk.api.MobileSDK;
import aero.ies.passengeridentity.mobilesdk.log.Logger;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base {@link AppCompatActivity} that provides common functionality for all the activities.
 */
public class BaseActivity extends AppCompatActivity
{
    /**
     * Sets settings to not allow screen turn off
     *
     * @param savedInstanceState see {@link AppCompatActivity#onCreate(Bundle)}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity's window is shown, so the display does not time
        // out during a capture.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Checks if SDK is initialized.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // Show a message in case the SDK is not initialized and go back to previous activity
        if (!MobileSDK.getInstance().isInitialized())
        {
            Logger.error("Mobile SDK is not initialized!",
                    "Please call 'MobileSDK.getInstance().initialize(...)' providing the correct parameters.", null);
            // This check runs on every resume, so the activity closes whenever it comes to the
            // front before the SDK is initialized.
            finish();
        }
    }
}
