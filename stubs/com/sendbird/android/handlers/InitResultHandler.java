// Stand-in for the chat service SDK (not served): the result of SendBird.init.
package com.sendbird.android.handlers;

import com.sendbird.android.SendBirdException;

public interface InitResultHandler {
    void onMigrationStarted();

    void onInitFailed(SendBirdException e);

    void onInitSucceed();
}
