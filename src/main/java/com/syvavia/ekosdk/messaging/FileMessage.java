/*
 * Sends a message carrying a local file. send creates a preview message, stores it locally, then
 * builds and starts a multipart upload to the files endpoint, updating the preview's sync state
 * along the way. The preview moves from CREATED (on insert) to SYNCING (just before the upload
 * starts). Any error in the chain marks it FAILED. Subclasses change the request, payload, data
 * type or endpoint by overriding the package-private hooks, which send and uploadFile reach
 * through the FileMessage instance.
 */
package com.syvavia.ekosdk.messaging;

import android.content.Context;
import android.net.Uri;

import com.syvavia.ekosdk.EkoMessage;
import com.syvavia.ekosdk.EkoTags;
import com.syvavia.ekosdk.exception.EkoError;
import com.syvavia.ekosdk.exception.EkoException;
import com.syvavia.ekosdk.internal.EkoMessageWithReactionAndFlag;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.util.AppContext;
import com.syvavia.ekosdk.internal.util.RealPathUtil;
import com.syvavia.ekosdk.messaging.data.DataType;
import com.syvavia.ekosdk.messaging.notification.EkoUploadNotificationConfig;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadRequest;

import timber.log.Timber;

public class FileMessage extends Message {

    private static final String TAG = FileMessage.class.getName();
    /**
     * The limit is 1024 * 1024 * 1024 = 1073741824 bytes. The product is computed as an int, which
     * it fits, and is then widened to long.
     */
    static final long FILE_SIZE_LIMIT_IN_BYTES = 1024 * 1024 * 1024;

    private final Uri uri;
    private final String caption;
    private final EkoUploadNotificationConfig ekoUploadNotificationConfig;

    public static class Builder {

        private String channelId;
        private EkoTags tags;
        private String parentId;
        private Uri uri;
        private String caption;
        private EkoUploadNotificationConfig ekoUploadNotificationConfig;

        Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder tags(EkoTags tags) {
            this.tags = tags;
            return this;
        }

        public Builder parentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        Builder uri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder caption(String caption) {
            this.caption = caption;
            return this;
        }

        public Builder notificationConfig(EkoUploadNotificationConfig ekoUploadNotificationConfig) {
            this.ekoUploadNotificationConfig = ekoUploadNotificationConfig;
            return this;
        }

        public FileMessage build() {
            return new FileMessage(channelId, tags, parentId, uri, caption, ekoUploadNotificationConfig);
        }

    }

    FileMessage(String channelId, EkoTags tags, String parentId,Uri uri, String caption, EkoUploadNotificationConfig ekoUploadNotificationConfig) {
        super(channelId, tags, parentId);
        this.uri = uri;
        this.caption = caption;
        this.ekoUploadNotificationConfig = ekoUploadNotificationConfig;
    }

    Uri getUri() {
        return uri;
    }

    String getCaption() {
        return caption;
    }

    EkoUploadNotificationConfig getEkoUploadNotificationConfig() {
        return ekoUploadNotificationConfig;
    }

    /**
     * Resolves the Uri to a file path, rejects oversized files, then builds a request carrying the
     * preview's channel id and message id, the caption, and the file under the part name "file". A
     * null notification config is accepted because the mapper substitutes a default.
     */
    MultipartUploadRequest makeMultipartUploadRequest(EkoMessageWithReactionAndFlag previewMessage) throws MalformedURLException, FileNotFoundException, EkoException {
        Context context = AppContext.get();
        Uri uri = getUri();
        final String path = RealPathUtil.getRealPath(context, uri);
        Timber.tag(TAG).d("input uri: %s", uri.toString());
        Timber.tag(TAG).d("input filePath (size: %s): %s", path.length(), path);
        final File file = new File(path);
        // File.length() returns 0 for a path that does not exist, so a missing file passes this
        // check and fails later, when the file is added to the request.
        isFileSizeValid(file.length());
        final MultipartUploadRequest request = new MultipartUploadRequest(context, getUploadUrl());
        request.addParameter("channelId", previewMessage.getChannelId());
        request.addParameter("messageId", previewMessage.getMessageId());
        request.addParameter("caption", getCaption());
        request.addFileToUpload(file.getAbsolutePath(), "file");
        return request.setNotificationConfig(EkoUploadNotificationMapper.mapConfig(ekoUploadNotificationConfig));
    }

    /**
     * Accepts 0 through FILE_SIZE_LIMIT_IN_BYTES inclusive. Anything outside that range throws
     * EkoException with FILE_SIZE_EXCEEDED instead of returning false, so callers get an exception
     * rather than a false result.
     */
    boolean isFileSizeValid(long fileSizeInByte) throws EkoException {
        if (fileSizeInByte > FILE_SIZE_LIMIT_IN_BYTES || fileSizeInByte < 0) {
            throw EkoException.create(String.format("%s: File size exceeded!", TAG), null, EkoError.FILE_SIZE_EXCEEDED);
        }
        return true;
    }

    /**
     * Builds the local payload from the Uri. send calls this eagerly, so the Uri must be set
     * before send is called or toString throws a NullPointerException.
     */
    @Override
    JsonObject getData() {
        JsonObject data = new JsonObject();
        data.addProperty("localFileUri", getUri().toString());
        return data;
    }

    @Override
    DataType getDataType() {
        return DataType.FILE;
    }

    /**
     * The preview message is built immediately, but the database insert and upload wait until the
     * Completable is subscribed, and they run on the scheduler returned by Schedulers.ι(). The
     * upload's String result is dropped by ignoreElement. doOnError sits at the end of the chain,
     * so a failed insert, request build or upload start all set the preview to FAILED.
     */
    @Override
    public Completable send() {
        final EkoMessageWithReactionAndFlag previewMessage = EkoMessageCreator.createMessage(getChannelId(), getParentId(), getDataType(), getData(), getTags());
        EkoMessageDao messageDao = UserDatabase.get().messageDao();
        return Single.fromCallable(() -> insertLocalPreview(previewMessage))
                .subscribeOn(Schedulers.ι())
                .map(message -> uploadFile(this, previewMessage, messageDao, message))
                .ignoreElement()
                .doOnError(markSyncFailed(previewMessage, messageDao));
    }

    public static EkoMessageWithReactionAndFlag insertLocalPreview(final EkoMessageWithReactionAndFlag previewMessage) {
        EkoMessageCreator.insertLocalPreviewMessage(previewMessage);
        return previewMessage;
    }

    /**
     * The request is built before the state changes, so a size or path failure leaves the preview
     * in CREATED until markSyncFailed sets it to FAILED. Only once the request exists is the
     * preview saved as SYNCING, and then startUpload's String result is returned.
     */
    public static String uploadFile(final FileMessage fileMessage, final EkoMessageWithReactionAndFlag previewMessage, final EkoMessageDao messageDao, final EkoMessageWithReactionAndFlag updatedMessage) throws Exception {
        UploadRequest uploadRequest;
        try {
            uploadRequest = fileMessage.makeMultipartUploadRequest(updatedMessage);
        } catch (EkoException e) {
            throw e;

        }
        previewMessage.setSyncState(EkoMessage.SyncState.SYNCING);
        messageDao.update(previewMessage);
        return uploadRequest.startUpload();
    }

    /**
     * Returns a callback that writes FAILED to the same preview object and persists it. The
     * throwable itself is ignored.
     */
    public static Consumer<Throwable> markSyncFailed(final EkoMessageWithReactionAndFlag previewMessage, final EkoMessageDao messageDao) {
        return f -> {
            previewMessage.setSyncState(EkoMessage.SyncState.FAILED);
            messageDao.update(previewMessage);
        };
    }

    String getUploadUrl() {
        return "https://api.chat-service.example/api/v1/messages/files";
    }

}
