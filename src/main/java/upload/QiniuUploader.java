package upload;

import java.io.File;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import okhttp3.HttpUrl;

/**
 * Uploads a local file with the served Qiniu SDK under a key of its own making; the completion
 * handler gets that key. While the system property sprout.server is set, the upload goes to that
 * server (plain http) instead of Qiniu's upload hosts.
 */
public class QiniuUploader {

    public static void upload(String path, String token, UpCompletionHandler handler) {
        UploadManager uploadManager;
        String server = System.getProperty("sprout.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{target.host() + ":" + target.port()}))
                    .useHttps(false)
                    .build();
            uploadManager = new UploadManager(config);
        } else {
            uploadManager = new UploadManager();
        }
        String key = System.currentTimeMillis() + "_" + new File(path).getName();
        uploadManager.put(path, key, token, handler, null);
    }
}
