/*
 * Sends requests to the single _SERVER_URL and returns the reply body as a String, or null when
 * the status is not 200 or anything throws. WebService posts form pairs that are URL-encoded by
 * format and encode. webServiceWithFile and webServiceWithFilenew instead stream a
 * multipart/form-data body through MultipartUtility, writing every form pair and then one or
 * several files. A MultipartUtility is used in a fixed order: the constructor opens the
 * connection, fields and files are written next, and finish or finishUpload is called once to
 * close the body and read the reply.
 */
package com.bradanor.meditation.httprequest;

import com.bradanor.meditation.dto.ImageDto;
import com.bradanor.meditation.utils.HTTP;
import com.bradanor.meditation.utils.SharedPreferencesMeditation;
import com.bradanor.meditation.utils.ShowLogToast;
import com.bradanor.meditation.utils.Utils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Common class for calling the web service using HttpURLConnection. The WebService function sends form values only,
 * webServiceWithFile sends form values together with one file and webServiceWithFilenew sends form values together
 * with several files.
 */

public class WebServiceCall implements Utils, HTTP {
    /**
     * Shared by all threads and overwritten by each WebService call, so it reflects only the
     * latest form post; the multipart calls leave it unchanged.
     */
    public static int status;
    String crlf = "\r\n";
    String twoHyphens = "--";
    String boundary = "*****";

    public static String WebService(List<WebServiceValuesDTO> list) {
        // Declared outside the try so the finally block can disconnect whatever connection was
        // opened, even when a later step throws.
        HttpURLConnection urlConnection = null;
        try {
            //CONNECT USING HTTPURLCONNECTION
            SharedPreferencesMeditation.getString(_USER_MOBILE_NO, "");
            URL url = new URL(_SERVER_URL);
            ShowLogToast.ShowLog(_SERVER_URL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            String urlParameters = format(list, "UTF-8");
            urlConnection.setRequestProperty("Accept-Language", _ACCEPT_LANGUAGE);
            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            //Send request
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            // writeBytes keeps only the low byte of each char, which is lossless for URLEncoder
            // output because it is ASCII, as long as the separator constants are ASCII too.
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();

            status = urlConnection.getResponseCode();
            ShowLogToast.ShowLog("Status--" + status);
            // Any other status, including other 2xx codes, returns null without reading the body.
            if (status == HttpURLConnection.HTTP_OK) {
                //Get Response
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader rd = new BufferedReader(
                        new InputStreamReader(inputStream));
                StringBuffer responseCodehtml = new StringBuffer();
                String line;
                // readLine strips line terminators, so a multi-line body comes back joined with no
                // separators: the lines {"a": and 1} give {"a":1}.
                while ((line = rd.readLine()) != null) {
                    responseCodehtml.append(line);
                }
                rd.close();
                ShowLogToast.ShowLog("response--" + responseCodehtml.toString());
                return responseCodehtml.toString();
            } else {
                return null;
            }
        } catch (final Exception e1) {
            ShowLogToast.ShowLog("Web service error:-->"
                    + e1.getMessage());
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
    /**
     * Issues a GET to the server URL and prints the body to standard output. The response code is
     * fetched but not checked; for an error status getInputStream throws IOException, which
     * propagates because the method declares Exception.
     */
    private void sendGet() throws Exception {
        HttpURLConnection urlConnection;
        URL url= new URL(_SERVER_URL);
        urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestMethod( "GET");
        urlConnection.setRequestProperty("User-Agent", _USER_AGENT);
        urlConnection.getResponseCode();
        BufferedReader in = new BufferedReader(
                new InputStreamReader(urlConnection.getInputStream()));
        String inputLine;
        StringBuffer response = new StringBuffer();

        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        in.close();
        System.out.println(response.toString());
    }


    /**
     * upImgLocalPath_para is a JSON string, not a path: it is parsed into ImageDto, and every path
     * in its newImage list is uploaded as its own file part under the same imagePart field name.
     * For example, {"newImage":["/a.jpg","/b.jpg"]} sends two parts named imagePart. Any
     * exception, such as unparseable JSON or a missing file, is logged and yields null.
     */
    public static String webServiceWithFilenew(List<WebServiceValuesDTO> nameValuePairs, String imagePart, String upImgLocalPath_para) {

        try {
            int formPartCount = nameValuePairs.size();

            MultipartUtility multipart = new MultipartUtility(_SERVER_URL, "UTF-8");

            for (int formPartCountno = 0; formPartCountno < formPartCount; formPartCountno++) {
                multipart.addFormField(nameValuePairs.get(formPartCountno).name, nameValuePairs.get(formPartCountno).value);
                ShowLogToast.ShowLog(nameValuePairs.get(formPartCountno).name + "---" + nameValuePairs.get(formPartCountno).value);
            }
            ArrayList<String> imageList = new ArrayList<>();
            ImageDto imageGridDto = new Gson().fromJson(upImgLocalPath_para, ImageDto.class);
            imageList.addAll(imageGridDto.newImage);
            int listSize = imageList.size();
            for (int i = 0; i < listSize; i++) {

            multipart.addFilePart(imagePart, new File(imageList.get(i)));
            }
            return multipart.finishUpload();
        } catch (Exception e) {
            ShowLogToast.ShowLog("File upload Exception-->" + e.getMessage());
        }
        return null;


    }

    /**
     * Same flow as webServiceWithFilenew, but upImgLocalPath_para is used directly as one local
     * file path; a missing file throws FileNotFoundException, which is logged and gives null.
     */
    public static String webServiceWithFile(List<WebServiceValuesDTO> nameValuePairs, String imagePart, String upImgLocalPath_para) {
        try {

            int formPartCount = nameValuePairs.size();
            SharedPreferencesMeditation.getString(_USER_MOBILE_NO, "");
            MultipartUtility multipart = new MultipartUtility(_SERVER_URL, "UTF-8");

            for (int formPartCountno = 0; formPartCountno < formPartCount; formPartCountno++) {
                multipart.addFormField(nameValuePairs.get(formPartCountno).name, nameValuePairs.get(formPartCountno).value);
                ShowLogToast.ShowLog(nameValuePairs.get(formPartCountno).name + "---" + nameValuePairs.get(formPartCountno).value);
            }

            multipart.addFilePart(imagePart, new File(upImgLocalPath_para));
            return multipart.finishUpload();
        } catch (Exception e) {
            ShowLogToast.ShowLog("File upload Exception-->" + e.getMessage());
        }
        return null;
    }

    /**
     * Writes a multipart body straight into an open HttpURLConnection. Text goes through writer
     * and file bytes go through outputStream, which writer wraps, so writer must be flushed before
     * raw bytes are written or the text would land after them.
     */
    public static class MultipartUtility {
        private final String boundary;
        private static final String LINE_FEED = "\r\n";
        private HttpURLConnection httpConn;
        private String charset;
        private OutputStream outputStream;
        private PrintWriter writer;

        public MultipartUtility(String requestURL, String charset)
                throws IOException {
            this.charset = charset;

            // The boundary must not occur inside any part; a time value of 12345 gives
            // ===12345===.
            boundary = "===" + System.currentTimeMillis() + "===";

            URL url = new URL(requestURL);
            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setUseCaches(false);
            httpConn.setDoOutput(true);
            httpConn.setDoInput(true);
            // Request headers have to be set before getOutputStream connects, since they cannot be
            // changed after that.
            httpConn.setRequestProperty("Content-Type",
                    "multipart/form-data; boundary=" + boundary);
            httpConn.setRequestProperty("Accept-Language", _ACCEPT_LANGUAGE);
            outputStream = httpConn.getOutputStream();
            // PrintWriter auto-flush acts only on println, printf and format, not on append, which
            // is why each writer method here flushes explicitly.
            writer = new PrintWriter(new OutputStreamWriter(outputStream, charset),
                    true);
        }

        /**
         * Writes one text part: the boundary line, Content-Disposition with the field name,
         * Content-Type, a blank line, then the value and CRLF. A null value is written as the text
         * null by Writer.append.
         */
        public void addFormField(String name, String value) {
            writer.append("--" + boundary).append(LINE_FEED);
            writer.append("Content-Disposition: form-data; name=\"" + name + "\"")
                    .append(LINE_FEED);
            writer.append("Content-Type: text/plain; charset=" + charset).append(
                    LINE_FEED);
            writer.append(LINE_FEED);
            writer.append(value).append(LINE_FEED);
            writer.flush();
        }

        /**
         * Writes the file part's header, then copies the file in 4096-byte chunks directly to
         * outputStream. The flush after the header keeps the header ahead of the bytes, and the
         * trailing CRLF ends the part so the next boundary starts on its own line. A missing or
         * unreadable file throws IOException to the caller.
         */
        public void addFilePart(String fieldName, File uploadFile)
                throws IOException {
            String fileName = uploadFile.getName();
            writer.append("--" + boundary).append(LINE_FEED);


            writer.append(
                    "Content-Disposition: form-data; name=\"" + fieldName
                            + "\"; filename=\"" + fileName + "\"")
                    .append(LINE_FEED);
            writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
            writer.append(LINE_FEED);
            writer.flush();


            FileInputStream inputStream = new FileInputStream(uploadFile);
            try {
                byte[] buffer = new byte[4096];
                int bytesRead = -1;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
            } finally {
                inputStream.close();
            }

            writer.append(LINE_FEED);
            writer.flush();
        }

        /**
         * Writes the line into the request body, not onto the HTTP request, whose headers are
         * fixed once the output stream is open.
         */
        public void addHeaderField(String name, String value) {
            writer.append(name + ": " + value).append(LINE_FEED);
            writer.flush();
        }

        /**
         * Closes the body and returns the reply as a list of lines. Unlike finishUpload, it writes
         * an extra CRLF before the closing delimiter and throws IOException on a non-200 status
         * instead of returning null.
         */
        public List<String> finish() throws IOException {
            List<String> response = new ArrayList<>();

            writer.append(LINE_FEED).flush();
            writer.append("--" + boundary + "--").append(LINE_FEED);
            writer.close();


            int status = httpConn.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        httpConn.getInputStream()));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
                reader.close();
                httpConn.disconnect();
            } else {
                throw new IOException("Server returned non-OK status: " + status);
            }

            return response;
        }
        /**
         * Ends the body with the closing delimiter, then returns the reply lines joined with no
         * separators, or null for any non-200 status. Every part already ends with CRLF, so the
         * delimiter starts on a fresh line. Closing writer also closes the request stream, so this
         * is called once.
         */
        public String finishUpload() throws IOException {
            writer.append("--" + boundary + "--").append(LINE_FEED);
            writer.close();


            int status = httpConn.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                InputStream responseStream = httpConn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream));
                StringBuffer responseCodehtml = new StringBuffer();
                String line;

                while ((line = reader.readLine()) != null) {
                    responseCodehtml.append(line);
                }
                reader.close();
                httpConn.disconnect();
                ShowLogToast.ShowLog("response--" + responseCodehtml.toString());
                return responseCodehtml.toString();
            }

            httpConn.disconnect();
            return null;
        }

    }

    /**
     * Each name and value is URL-encoded, then name and value are joined by _NAME_VALUE_SEPARATOR
     * and pairs by _PARAMETER_SEPARATOR, with the separator added only once result is non-empty. A
     * null value becomes an empty string, but a null name is passed to URLEncoder as it is. With =
     * and & as the separators, the pairs (a, "x y") and (b, null) give a=x+y&b=, and an empty list
     * gives an empty string.
     */
    public static String format(
            final List<? extends WebServiceValuesDTO> parameters, final String charset) {
        final StringBuilder result = new StringBuilder();
        for (final WebServiceValuesDTO parameter : parameters) {
            final String encodedName = encode(parameter.getName(), charset);

            final String value = parameter.getValue() != null ? parameter.getValue() : "";
            if (result.length() > 0) {
                result.append(_PARAMETER_SEPARATOR);
            }
            result.append(encodedName);
            result.append(_NAME_VALUE_SEPARATOR);
            result.append(encode(value, charset));
        }
        return result.toString();
    }

    /**
     * A null charset falls back to ISO-8859-1; an unknown charset name is rethrown unchecked as
     * IllegalArgumentException, so format needs no throws clause.
     */
    private static String encode(final String content, final String charset) {
        try {
            return URLEncoder.encode(content,
                    charset != null ? charset : "ISO-8859-1");
        } catch (final UnsupportedEncodingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }


}
