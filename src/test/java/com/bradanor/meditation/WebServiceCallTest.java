/*
 * Checks both multipart uploads in WebServiceCall against the test user server. One sends a single
 * file under one field name; the other sends files listed in a JSON array. The server echoes each
 * file's name and size and the form values, and parse reads that answer through Gson.
 */
package com.bradanor.meditation;

import static org.junit.Assert.assertEquals;

import com.bradanor.meditation.httprequest.CommonResponse;
import com.bradanor.meditation.httprequest.WebServiceCall;
import com.bradanor.meditation.httprequest.WebServiceValuesDTO;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebServiceCallTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public final Screens.Server server = new Screens.Server();

    /**
     * Files of only newline bytes, so only their length matters to the echoed size.
     */
    private File file(String name, int size) throws Exception {
        File file = folder.newFile(name);
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) '\n');
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static CommonResponse parse(String answer) {
        return new Gson().fromJson(answer, CommonResponse.class);
    }

    @Test
    public void uploadsSendTheFormValuesAndEachFile() throws Exception {
        List<WebServiceValuesDTO> values = Arrays.asList(new WebServiceValuesDTO("model", "profile"), new WebServiceValuesDTO("userId", "7"));
        // The form values are echoed as name=value pairs joined by &, in list order.
        CommonResponse one = parse(WebServiceCall.webServiceWithFile(values, "userProfilePicture", file("me.png", 1500).getPath()));
        assertEquals(1, one.returnCode);
        assertEquals("received me.png (1500 bytes) with model=profile&userId=7", one.message);

        // JSON of the form {"newImage":[path, path]}; the method reads the paths from it.
        String images = "{\"newImage\":[\"" + file("a.jpg", 10).getPath() + "\",\"" + file("b.jpg", 4097).getPath() + "\"]}";
        CommonResponse two = parse(WebServiceCall.webServiceWithFilenew(values, "images", images));
        assertEquals(1, two.returnCode);
        // Both files arrive in array order, each with its own byte count.
        assertEquals("received a.jpg (10 bytes), b.jpg (4097 bytes) with model=profile&userId=7", two.message);
    }
}
