package com.bradanor.meditation.httprequest;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.bradanor.meditation.utils.Utils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubs.UserServer;

@RunWith(RobolectricTestRunner.class)
public class WebServiceCallTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private UserServer server;

    @Before
    public void startServer() throws Exception {
        server = UserServer.start(Uri.parse(Utils._SERVER_URL).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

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
        CommonResponse one = parse(WebServiceCall.webServiceWithFile(values, "userProfilePicture", file("me.png", 1500).getPath()));
        assertEquals(1, one.returnCode);
        assertEquals("received me.png (1500 bytes) with model=profile&userId=7", one.message);

        String images = "{\"newImage\":[\"" + file("a.jpg", 10).getPath() + "\",\"" + file("b.jpg", 4097).getPath() + "\"]}";
        CommonResponse two = parse(WebServiceCall.webServiceWithFilenew(values, "images", images));
        assertEquals(1, two.returnCode);
        assertEquals("received a.jpg (10 bytes), b.jpg (4097 bytes) with model=profile&userId=7", two.message);
    }
}
