package unnamed;

import android.os.Environment;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import txt.app.hnsmartcard_family.WelcomeActivity;

/**
 * 下载安装包到外部存储，完成后交给界面线程安装
 */
public class ApkDownloadTask extends Thread {
	final WelcomeActivity activity;
	private final String url;

	public ApkDownloadTask(WelcomeActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(new HttpGet(ServerController.serverUrl(url)));
			if (response.getStatusLine().getStatusCode() != 200) {
				throw new IOException("HTTP " + response.getStatusLine().getStatusCode());
			}
			File file = new File(Environment.getExternalStorageDirectory(), activity.apkFileName);
			InputStream in = response.getEntity().getContent();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				out.close();
				in.close();
			}
			activity.startDownload();
		} catch (IOException e) {
			Logger.warnWithException("ApkDownloadTask", "download failed", e);
			activity.handler.sendEmptyMessage(WelcomeHandler.DOWNLOAD_FAILED);
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
