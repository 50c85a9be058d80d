/*
 * Keeps each active channel's local read-to segment moving forward as new messages arrive. init
 * starts a pipeline that reads the current account's active channel ids from the database. Each
 * changed id list rebuilds, in one shared CompositeDisposable, a subscription per channel on its
 * latest message. A message passes only if the current user sent it or the channel's stored read
 * status is READING. It is then paired with the channel's extra row, which takes the larger
 * segment and is written back, while the public wrappers run the private throwing methods and
 * rethrow any checked exception unchanged.
 */
package com.syvavia.ekosdk;

import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoAccountDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.google.common.base.Objects;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Publisher;

public class EkoChannelReader {
    private static Predicate<EkoMessage> FILTER_MY_MESSAGE_OR_READING_CHANNEL = EkoChannelReader::isMessageMineOrReading;
    private static BiFunction<EkoMessage, EkoChannelExtra, EkoChannelExtra> SET_LOCAL_READ_TO_SEGMENT_FUNCTION = EkoChannelReader::applyMessageSegment;

    private EkoChannelReader() {
    }

    /**
     * Every call starts another independent pipeline with its own CompositeDisposable.
     */
    static void init() {
        EkoChannelReader reader = new EkoChannelReader();
        reader.start();
    }

    private void start() {
        final EkoAccountDao ekoAccountDao = EkoDatabase.get().accountDao();
        final EkoChannelDao ekoChannelDao = UserDatabase.get().channelDao();
        final EkoMessageDao ekoMessageDao = UserDatabase.get().messageDao();
        final EkoChannelExtraDao channelExtraDao = UserDatabase.get().channelExtraDao();
        final CompositeDisposable subscription =
                new CompositeDisposable();

        // distinctUntilChanged skips an id list equal to the previous one, so per-channel
        // subscriptions are rebuilt only when the emitted list differs.
        ekoAccountDao.getCurrentAccountSingle()
                .flatMapPublisher(account -> getActiveChannelIds(ekoChannelDao, account))
                .distinctUntilChanged()
                .doOnNext(channelIds -> subscribeLatestMessages(subscription, ekoMessageDao, channelExtraDao, (List) channelIds))
                .subscribeOn(Schedulers.ι())
                .subscribe();
    }

    private static Publisher activeChannelIdPublisher( EkoChannelDao ekoChannelDao, EkoAccount account) throws Exception {
        return ekoChannelDao.getActiveIds(account.getUserId());
    }

    private static void subscribeToLatestMessages( CompositeDisposable subscription, EkoMessageDao ekoMessageDao, EkoChannelExtraDao channelExtraDao, List channelIds) throws Exception {
        subscription.ɩ();
        for (String channelId :
                (List<String>) channelIds) {
            subscription.ι(
                    ekoMessageDao.getLatestMessageFlowable(channelId)
                            .distinct(EkoMessage::getMessageId)
                            .filter(FILTER_MY_MESSAGE_OR_READING_CHANNEL)
                            .concatMapEager(message -> flowableForMessageExtra(channelExtraDao, message), Flowable.bufferSize(), Flowable.bufferSize())
                            .doOnNext(extra -> channelExtraDao.update((EkoChannelExtra) extra))
                            .subscribe()
            );
        }
    }

    private static Publisher flowableForMessageExtra(EkoChannelExtraDao channelExtraDao, EkoMessage message) throws Exception {
        return Flowable.ǃ(Flowable.just(message), channelExtraDao.getById(message.getChannelId()), SET_LOCAL_READ_TO_SEGMENT_FUNCTION);
    }

    private static boolean isMessageMineOrReading(EkoMessage message) throws Exception {
        // The sender check needs no database access. Only other users' messages trigger the
        // synchronous extra lookup, and a channel without an extra row counts as not reading.
        if (Objects.equal(message.getUserId(), EkoClient.getUserId())) {
            return true;
        }
        EkoChannelExtra extra = UserDatabase.get().channelExtraDao().getByIdNow(message.getChannelId());
        return extra != null && Objects.equal(EkoChannelReadStatus.READING, extra.getReadStatus());
    }

    private static EkoChannelExtra applyMessageSegment(EkoMessage message, EkoChannelExtra extra) throws Exception {
        // Takes the maximum so the segment never moves back: a stored 12 with a message at segment
        // 9 stays 12, and a message at 15 raises it to 15. The extra is changed in place and
        // returned.
        extra.setLocalReadToSegment(Math.max(extra.getLocalReadToSegment(), message.getChannelSegment()));
        return extra;
    }

    public static EkoChannelExtra updateLocalReadSegment(EkoMessage message, EkoChannelExtra extra) {
        // rethrow never returns normally; the throw in front of it only lets the compiler see that
        // this branch ends.
        try {
            return applyMessageSegment(message, extra);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static boolean isMyMessageOrReadingChannel(EkoMessage message) {
        try {
            return isMessageMineOrReading(message);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void subscribeLatestMessages(CompositeDisposable subscription, EkoMessageDao ekoMessageDao, EkoChannelExtraDao channelExtraDao, List channelIds) {
        try {
            subscribeToLatestMessages(subscription, ekoMessageDao, channelExtraDao, channelIds);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static Publisher flowChannelExtraForMessage(EkoChannelExtraDao channelExtraDao, EkoMessage message) {
        try {
            return flowableForMessageExtra(channelExtraDao, message);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static Publisher getActiveChannelIds(EkoChannelDao ekoChannelDao, EkoAccount account) {
        try {
            return activeChannelIdPublisher(ekoChannelDao, account);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original exception object
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
