/*
 * Sends an image as a file message. It reuses FileMessage.send, and through overrides changes the
 * upload request, the local payload key, the data type and the endpoint. The request adds an
 * isFullImage form field to the parameters the parent sends. Its Builder is separate from
 * FileMessage.Builder. As with the parent, channelId and uri are set only from inside the package,
 * as EkoMessageCreator.image does.
 */
package com.syvavia.ekosdk.messaging;

import android.content.Context;
import android.net.Uri;

import com.syvavia.ekosdk.EkoTags;
import com.syvavia.ekosdk.exception.EkoException;
import com.syvavia.ekosdk.internal.EkoMessageWithReactionAndFlag;
import com.syvavia.ekosdk.internal.util.AppContext;
import com.syvavia.ekosdk.internal.util.RealPathUtil;
import com.syvavia.ekosdk.messaging.data.DataType;
import com.syvavia.ekosdk.messaging.notification.EkoUploadNotificationConfig;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;

import net.gotev.uploadservice.MultipartUploadRequest;

import timber.log.Timber;

public class ImageMessage extends FileMessage {

    private static final String TAG = ImageMessage.class.getName();

    private final boolean isFullImage;

    /**
     * isFullImage defaults to false unless set, so a built message sends "false" in the upload
     * request.
     */
    public static class Builder {
        private String channelId;
        private EkoTags tags;
        private String parentId;
        private Uri uri;
        private String caption;
        private boolean isFullImage;
        private EkoUploadNotificationConfig ekoUploadNotificationConfig;

        ImageMessage.Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public ImageMessage.Builder tags(EkoTags tags) {
            this.tags = tags;
            return this;
        }

        public ImageMessage.Builder parentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        ImageMessage.Builder uri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public ImageMessage.Builder caption(String caption) {
            this.caption = caption;
            return this;
        }

        public ImageMessage.Builder isFullImage(boolean isFullImage) {
            this.isFullImage = isFullImage;
            return this;
        }

        public ImageMessage.Builder notificationConfig(EkoUploadNotificationConfig ekoUploadNotificationConfig) {
            this.ekoUploadNotificationConfig = ekoUploadNotificationConfig;
            return this;
        }

        public ImageMessage build() {
            return new ImageMessage(channelId, tags, parentId, uri, caption, isFullImage, ekoUploadNotificationConfig);
        }
    }

    private ImageMessage(String channelId, EkoTags tags, String parentId, Uri uri, String caption, boolean isFullImage, EkoUploadNotificationConfig ekoUploadNotificationConfig) {
        super(channelId, tags, parentId, uri, caption, ekoUploadNotificationConfig);
        this.isFullImage = isFullImage;
    }

    private boolean isFullImage() {
        return isFullImage;
    }

    /**
     * Repeats the parent's path resolution, size check and parameters and adds the isFullImage
     * field. The size limit and the mapping of the notification config, including null, are
     * therefore the same as for files.
     */
    @Override
    MultipartUploadRequest makeMultipartUploadRequest(EkoMessageWithReactionAndFlag previewMessage) throws MalformedURLException, FileNotFoundException, EkoException {
        Context context = AppContext.get();
        Uri uri = getUri();
        final String path = RealPathUtil.getRealPath(context, uri);
        Timber.tag(TAG).d("input uri: %s", uri.toString());
        Timber.tag(TAG).d("input filePath (size: %s): %s", path.length(), path);
        final File file = new File(path);
        isFileSizeValid(file.length());
        final MultipartUploadRequest request = new MultipartUploadRequest(context, getUploadUrl());
        request.addParameter("channelId", previewMessage.getChannelId());
        request.addParameter("messageId", previewMessage.getMessageId());
        request.addParameter("caption", getCaption());
        // String.valueOf sends the flag as the text "true" or "false".
        request.addParameter("isFullImage", String.valueOf(isFullImage()));
        request.addFileToUpload(file.getAbsolutePath(), "file");
        return request.setNotificationConfig(EkoUploadNotificationMapper.mapConfig(getEkoUploadNotificationConfig()));
    }

    /**
     * Uses the key localImageUri, where the parent uses localFileUri. The Uri must be set because
     * FileMessage.send calls this eagerly.
     */
    @Override
    JsonObject getData() {
        JsonObject data = new JsonObject();
        data.addProperty("localImageUri", getUri().toString());
        return data;
    }

    @Override
    DataType getDataType() {
        return DataType.IMAGE;
    }

    /**
     * The parent's makeMultipartUploadRequest calls this hook too, so overriding it is what sends
     * image uploads to the images endpoint.
     */
    @Override
    String getUploadUrl() {
        return "https://api.chat-service.example/api/v1/messages/images";
    }

}
