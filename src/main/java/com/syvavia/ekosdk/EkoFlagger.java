/*
 * Declares flag and unflag operations that each take any number of flag types and return a
 * Completable.
 */
package com.syvavia.ekosdk;

import io.reactivex.Completable;

abstract class EkoFlagger {

  abstract Completable flag(EkoFlagType... flagTypes);

  abstract Completable unflag(EkoFlagType... flagTypes);

}
