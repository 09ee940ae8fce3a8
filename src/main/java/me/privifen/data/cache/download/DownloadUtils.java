/*
 * Downloads an APK over HTTP on a background thread into one fixed file under the external storage
 * Download folder, reporting progress to a DownloadCallback as a percentage. downloadApk starts
 * the thread and downLoadFile streams the bytes and returns the target File. Whether that file
 * still exists afterwards decides between the success and failure paths. On success the callback
 * receives the file and InstallApk asks the system to open it as a package archive.
 */
package me.privifen.data.cache.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.bugtags.library.agent.instrumentation.HttpInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadUtils {
    /**
     * Resolved once, when the class is first loaded, from the primary external storage path.
     */
    public static  final String rootDirectry = Environment.getExternalStorageDirectory().getPath()+"/Download";
    /**
     * Returns at once, and every callback method is invoked on the new worker thread, so callers
     * must switch threads themselves before touching views.
     */
    static public void downloadApk(final Activity activity, final String apkUrl, final DownloadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = downLoadFile(apkUrl,callback);
                if(file.exists()){
                    callback.downloadFinished(true);
                    callback.installFile(file);
                    InstallApk(activity,file);
                }
                else
                    callback.downloadFinished(false);
            }
        }).start();
    }

    private static File downLoadFile(String apkUrl,DownloadCallback callback) {
        File tmpFile = new File(apkUrl);
        if (!tmpFile.exists()) {
            tmpFile.mkdir();
        }
        final String fileName = "newApkFile.apk";
        // The name is fixed, so each download overwrites the file left by the previous one.
        File file = new File(rootDirectry + "/" + fileName);
        try {
            URL url = new URL(apkUrl);
            HttpURLConnection con = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
            InputStream is = con.getInputStream();
            int maxLengh = con.getContentLength();
            callback.onMaxLength(100);
            FileOutputStream fs = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            con.connect();
            Long start = System.currentTimeMillis();
            while (true) {
                int byteread = 0;
                if (is != null) {
                    byteread = is.read(buffer);
                    if(byteread>0){
                        fs.write(buffer, 0, byteread);
                        // Percentage of bytes written so far over Content-Length: 51200 of 204800
                        // gives 25. A missing length of -1 reports 0 throughout. The product is
                        // computed in long because file.length() is long, so large files do not
                        // overflow.
                        callback.onProgress(maxLengh > 0 ? (int)(file.length()*100/maxLengh) : 0);
                    } else {
                        if (byteread <= 0) {
                            break;
                        }
                    }
                }
            }
            con.disconnect();
            fs.close();
            is.close();
        }catch (MalformedURLException e){
            // Deleting the partial file makes the exists check in downloadApk take the failure
            // branch.
            file.delete();
            callback.downloadFinished(false);
            e.printStackTrace();
        }catch (IOException e){
            file.delete();
            callback.downloadFinished(false);
            e.printStackTrace();
        }
        return file;
    }

    public static void InstallApk(Activity activity, File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    public interface DownloadCallback{
        void downloadFinished(boolean isSucess);
        void installFile(File file);
        void onProgress(int progress);
        void onMaxLength(int maxlength);
    }

}
