/*
 * Android creates this Application once per process, and onCreate stores it in a static field that
 * getInstance returns. The request queue and the image loader are built on first use and then
 * reused. The loader always shares that same queue and a single bitmap cache.
 */
package com.elmeria.nepalcricket.VolleySupport;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;

/**
 * The application: holds the one Volley request queue and the image loader over it.
 */
public class AppController extends Application {

	/**
	 * Null until onCreate runs, so getInstance returns null before then.
	 */
	private static AppController mInstance;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public static synchronized AppController getInstance() {
		return mInstance;
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			// As Volley.newRequestQueue makes it, without that method's path for old platforms.
			mRequestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
					new BasicNetwork(new HurlStack()));
			// start launches the queue's dispatcher threads, which process the requests that are
			// added.
			mRequestQueue.start();
		}
		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			mImageLoader = new ImageLoader(getRequestQueue(), new LruBitmapCache());
		}
		return mImageLoader;
	}

	public <T> void addToRequestQueue(Request<T> req) {
		getRequestQueue().add(req);
	}

	// Keeps the bitmaps of up to a few megabytes, the least recently used going first.
	private static class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

		LruBitmapCache() {
			super(4 * 1024 * 1024);
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			// Entries are sized in bytes, so the 4 * 1024 * 1024 limit is 4 MiB of pixel data, not
			// a count of images.
			return value.getByteCount();
		}

		@Override
		public Bitmap getBitmap(String url) {
			return get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			put(url, bitmap);
		}
	}
}
