/*
 * Loads an image by downloading its URL into the ImageWorker's disk cache and decoding the cached
 * file into a Bitmap.
 */
package com.zennerel.ejj.ac.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageFetcher extends ImageWorker{

   private static final String TAG = "ImageFetcher";

   public ImageFetcher(Context context) {
       super(context);
   }

   /**
    * Streams the response straight into the DiskLruCache with the URL as key. It returns null when
    * the cache gives back an empty path or an IOException occurs, and the connection is always
    * disconnected in finally.
    */
   private File downloadBitmap(String urlString) {
       HttpURLConnection urlConnection = null;
       final DiskLruCache cache = getImageCache().getDiskCache();
       try {
           final URL url = new URL(urlString);
           urlConnection = (HttpURLConnection) url.openConnection();
           String filePath = cache.put(urlString, urlConnection.getInputStream());
           if (!TextUtils.isEmpty(filePath)) {
               return new File(filePath);
           }
       } catch (final IOException e) {
           return null;
       } finally {
           if (urlConnection != null) {
               urlConnection.disconnect();
           }
       }
       return null;
   }
   

   /**
    * Returns null whenever the download yields no file; decodeFile itself can also return null for
    * data it cannot decode.
    */
   @Override
   protected Bitmap processBitmap(String data) {
       final File f = downloadBitmap(data);
       Bitmap bitmap = null;

       if (f != null) {
           bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
       }

       return bitmap;
   }


}
