/*
 * Static helpers around the android.credentials request builders and ActivityOptions.
 */
package app.credential;

import android.app.ActivityOptions;
import android.credentials.CreateCredentialRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class CredentialRequests
{
    public static void onCredentialsInit()
    {
    }

    public static void onCredentialsCleared()
    {
    }

    public static void onCredentialsReset()
    {
    }

    public static ActivityOptions withBackgroundActivityStart( ActivityOptions options )
    {
        // Allows background activity starts for pending intents sent with these options. The same
        // ActivityOptions instance is returned, so calls can be chained.
        return options.setPendingIntentBackgroundActivityStartMode( ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED );
    }

    public static CreateCredentialRequest.Builder createCredentialRequestBuilder( Bundle bundle,
                                                                                  String type,
                                                                                  Bundle candidateQueryData )
    {
        // Parameter order differs from the platform constructor. The bundle arrives first here but
        // is passed second, as the credential data, after type.
        return new CreateCredentialRequest.Builder( type, bundle, candidateQueryData );
    }

    public static CredentialOption.Builder credentialOptionBuilder( Bundle bundle,
                                                                    String type,
                                                                    Bundle candidateQueryData )
    {
        // Same reordering as for create requests: the bundle is passed to the builder as the
        // retrieval data.
        return new CredentialOption.Builder( type, bundle, candidateQueryData );
    }

    public static void setCreateOrigin( CreateCredentialRequest.Builder builder,
                                        String origin )
    {
        // Mutates the builder in place and returns nothing, so the caller keeps its own builder
        // reference for build().
        builder.setOrigin( origin );
    }

    public static void setGetOrigin( GetCredentialRequest.Builder builder,
                                     String origin )
    {
        builder.setOrigin( origin );
    }
}
