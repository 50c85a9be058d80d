package aero.ies.passengeridentity.mobilesdk.web;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Custom multipart request class which handles multipart requests
 */
class VolleyMultipartRequest extends Request {

    /*
     *  Members
     */
    //region Private Members

    // boundary is comprised of a prefix and the current time to make it unique.
    private final String boundaryPrefix = "--";
    private final String lineEnd = "\r\n";
    /**
     * Unique per request instance because it uses the creation time in milliseconds. It must not
     * appear inside any part's content.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> successListener;
    private final Response.ErrorListener errorListener;
    /**
     * When non-null, this replaces Volley's default headers entirely rather than merging with
     * them.
     */
    private Map<String, String> extraHeaders;

    //endregion

//region Protected Methods

    @Override
    @SuppressWarnings("unchecked")
    public void deliverResponse(Object response) {
        // Request is used as a raw type, so the parsed result arrives as Object and is cast back
        // to NetworkResponse.
        successListener.onResponse((NetworkResponse) response);
    }

    /**
     *
     * @param url                   The url to which the request must be sent
     * @param successListener       Listens for the results of the request.
     * @param errorListener         Listens for any errors thrown during the request.
     */
    public VolleyMultipartRequest(String url, Response.Listener<NetworkResponse> successListener, Response.ErrorListener errorListener) {
        // Always POST, as multipart form data requires a request body.
        super(Method.POST, url, errorListener);

        this.successListener = successListener;
        this.errorListener = errorListener;
    }
//endregion

//region Override Methods

    /**
     * Gets the headers to be sent with the request to the server.
     * @return The extra headers if set, otherwise the basic headers
     * @throws AuthFailureError if there should occur an authentication error with the server
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return (extraHeaders != null) ? extraHeaders : super.getHeaders();
    }

    /**
     * Gets the content type of the outgoing byte array in the body
     * @return A valid content type
     */
    @Override
    public String getBodyContentType() {
        // The boundary here must match the one written between parts in getBody.
        return "multipart/form-data;boundary=" + boundary;
    }

    /**
     * Get the byte data of the multi-form item to be submitted to the server
     * @return Returns the byte data of the multi-form item to be submitted to the server
     * @throws AuthFailureError if there should occur an authentication error with the server
     */
    @Override
    public byte[] getBody() throws AuthFailureError {

        // create output stream for multipart data
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {

            // add normal text parameters
            Map<String, String> params = getParams();
            // Order of the body: text params first, then single data parts, then indexed part
            // lists, and finally the closing delimiter. Empty or null maps are skipped.
            if (params != null && params.size() > 0) {
                writeTextParams(dos, params, getParamsEncoding());
            }

            // add single multi parts
            Map<String, DataPart> data = getDataParts();
            if (data != null && data.size() > 0) {
                writeDataParts(dos, data);
            }

            // add multi multiple part lists
            Map<String, List<DataPart>> dataArrays = getDataPartArrays();
            if (dataArrays != null && dataArrays.size() > 0) {
                for (Map.Entry<String, List<DataPart>> entry : dataArrays.entrySet()) {
                    // Each list is written with its own key as the prefix, for example pages[0],
                    // pages[1], and so on.
                    writeDataPartList(dos, entry.getValue(), entry.getKey());
                }
            }

            // close multipart form data after text and file data
            dos.writeBytes(boundaryPrefix + boundary + boundaryPrefix + lineEnd);

            return bos.toByteArray();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after an IOException, in which case the stack trace is printed and no body
        // is returned.
        return null;
    }

    /**
     * Parsed the network response into a Volley compatible format
     * @param response A completed network response
     * @return A Volley compatible network response
     */
    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {

        try {
            // The raw response is passed through unchanged. Only the cache headers are parsed from
            // it.
            return Response.success(
                response,
                HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Delivers the error message to the errorListener specified in the constructor
     * @param error A valid error
     */
    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
//endregion

//region Private Methods

    /**
     * Writes any normal text parameter to the output stream
     * @param dataOutputStream out output stream to write to
     * @param params a map of the string text parameters to be written as text parts
     * @param encoding The encoding of the parameters
     * @throws IOException thrown if there is any error writing to the output stream
     */
    private void writeTextParams(DataOutputStream dataOutputStream, Map<String, String> params, String encoding) throws IOException {
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                writeTextPart(dataOutputStream, entry.getKey(), entry.getValue());
            }
        } catch (UnsupportedEncodingException uee) {
            // writeTextPart encodes values with getParamsEncoding(), which supplies this same
            // encoding value.
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }
    }

    /**
     * Writes the data parts to the output stream
     * @param dataOutputStream output stream to write to
     * @param data the data parts to write to the output stream
     * @throws IOException thrown if there is any error writing to the output stream
     */
    private void writeDataParts(DataOutputStream dataOutputStream, Map<String, DataPart> data) throws IOException {
        for (Map.Entry<String, DataPart> entry : data.entrySet()) {
            writeDataPart(dataOutputStream, entry.getValue(), entry.getKey());
        }
    }

    /**
     * Write a list of data parts as body parameters
     * @param dataOutputStream the stream to write to
     * @param dataParts a list of data parts to be added to the body as parameter data
     * @param parameterPrefix the prefix to be used with each part as prefix[x]
     * @throws IOException thrown if there is any error writing to the output stream
     */
    private void writeDataPartList(DataOutputStream dataOutputStream, List<DataPart> dataParts, String parameterPrefix) throws IOException {

        // start counter for indexer
        int counter = 0;

        for (DataPart part : dataParts) {
            // Each list item becomes two parts. For prefix "pages" and index 0, those are
            // "pages[0].pageIndex" with the value "0", and "pages[0].imageData". Locale.ENGLISH
            // keeps the digits ASCII.
            writeTextPart(dataOutputStream, String.format(Locale.ENGLISH,"%s[%d].pageIndex", parameterPrefix, counter), String.valueOf(counter));
            writeDataPart(dataOutputStream, part, String.format(Locale.ENGLISH,"%s[%d].imageData", parameterPrefix, counter));

            // increment counter
            counter++;
        }
    }

    /**
     * Write a single text part to the output stream
     * @param dataOutputStream the stream to write to
     * @param paramName the name of the text parameter
     * @param value the value of the text parameter
     * @throws IOException thrown if there is any error writing to the output stream
     */
    private void writeTextPart(DataOutputStream dataOutputStream, String paramName, String value) throws IOException {

        // writeBytes keeps only the low 8 bits of each char. Names must therefore be ASCII or
        // Latin-1. Values are encoded with the params encoding.
        dataOutputStream.writeBytes(boundaryPrefix + boundary + lineEnd);
        // The parameter name is inserted unescaped, so it must not contain quotes or CR/LF.
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + paramName + "\"" + lineEnd);
        dataOutputStream.writeBytes(lineEnd);
        dataOutputStream.write((value + lineEnd).getBytes(getParamsEncoding()));
    }

    /**
     * Write the supplied data part to the output stream
     * @param dataOutputStream the output stream to write to
     * @param dataFile the data file being written
     * @param inputName the name of the parameter that will be posted to the web service
     * @throws IOException thrown if there is any error writing to the output stream
     */
    private void writeDataPart(DataOutputStream dataOutputStream, DataPart dataFile, String inputName) throws IOException {

        dataOutputStream.writeBytes(boundaryPrefix + boundary + lineEnd);

        // The file name is inserted unescaped too, with the same rule against quotes and CR/LF.
        dataOutputStream.writeBytes(
            "Content-Disposition: form-data; name=\"" +
                inputName +
                "\"; filename=\"" + dataFile.fileName +
                "\"" +
                lineEnd
        );

        // The Content-Type line is written only when the type is non-blank. The DataPart
        // constructor leaves it null, so it must be set on the field afterwards.
        if (dataFile.contentType != null && !dataFile.contentType.trim().isEmpty()) {
            dataOutputStream.writeBytes("Content-Type: " + dataFile.contentType + lineEnd);
        }
        // The blank line ends the part headers. The content bytes follow directly after it.
        dataOutputStream.writeBytes(lineEnd);

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataFile.getContent());
        int bytesAvailable = fileInputStream.available();

        // Content is copied in chunks of at most 1 MiB. For example, 2.5 MiB goes as 1 MiB, 1 MiB,
        // then 0.5 MiB.
        int maxBufferSize = 1024 * 1024;
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        // Empty content gives a buffer size of 0 and a read of 0, so the loop is skipped and only
        // the line end is written.
        while (bytesRead > 0) {
            dataOutputStream.write(buffer, 0, bufferSize);
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }
        dataOutputStream.writeBytes(lineEnd);
    }

    /**
     * Supplies the single data parts to be submitted to the server. Override to add data parts.
     * @return Map data part label with data byte array
     * @throws AuthFailureError if there should occur an authentication error with the server
     */
    Map<String, DataPart> getDataParts() throws AuthFailureError {
        // Null means no single parts. Subclasses override this to supply them.
        return null;
    }

    /**
     * Supplies the lists of data parts to be submitted to the server. Override to add data part lists.
     * @return Map data part label with data byte array
     * @throws AuthFailureError if there should occur an authentication error with the server
     */
    Map<String, List<DataPart>> getDataPartArrays() throws AuthFailureError {
        // Null means no part lists. Subclasses override this to supply them.
        return null;
    }

    /**
     * Simple data structure class to contain data file details to be transferred to the server
     */
    class DataPart {

        //region Public Fields
        /**
         * The file name for the current data part
         */
        String fileName;

        /**
         * The content type of the data part
         */
        String contentType;
        //endregion

        //region Private Fields
        /**
         * The content of the current data part
         */
        private byte[] content;
        //endregion

        //region Constructors
        /**
         * Simple DataPart Constructor
         * @param name    file name
         * @param data    part content data
         */
        DataPart(String name, byte[] data) {
            // The byte array is kept as given, without a copy. Later changes to it change what is
            // sent.
            fileName = name;
            content = data;
        }
        //endregion

        //region Getters
        final byte[] getContent() {
            return content;
        }
        //endregion
    }
//endregion
}
