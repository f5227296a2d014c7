/*
 * Image helpers: a blank-string test, a file name from a URL, JPEG saving with a media-scan
 * broadcast, reading a file into bytes, and a download-then-save flow. downBitmapandsave joins
 * these. After a storage permission check it downloads the URL with OkGo, decodes the file,
 * re-encodes it as JPEG at filepath plus the URL's last segment, and shows a toast with the
 * result.
 */
package com.elvatix.shougongzhezhi.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapManager {
	
	private Bitmap defaultBmp;
	public  BitmapManager() {
	}
	
	public  BitmapManager(Bitmap def) {
		this.defaultBmp = def;
	}
	
    /**
     * Null, empty, and strings made only of spaces, tabs, newlines or carriage returns count as
     * empty; the first other character ends the scan with false.
     */
    public static boolean isEmpty(String string)
    {
        if (string == null || "".equals(string))
            return true;
         
        for (int i = 0; i < string.length(); i++)
        {
            char c = string.charAt(i);
            switch (c)
            {
            case ' ':
            case '\t':
            case '\n':
            case '\r':
                break;
            default:
                return false;
            }
        }
        return true;
    }
    /**
     * 根据URL得到文件名
     */
	public static String getFileName(String url){
        if ( isEmpty( url ) )
            return "";
        // Returns the text after the last separator, so a/b/c.jpg gives c.jpg. With no separator,
        // lastIndexOf gives -1 and the whole string comes back.
        return url.substring( url.lastIndexOf( File.separator ) + 1 );
    }
	
	/**
	 *  @param path String 要保存到的路径
	 * @param bitmap Bitmap 要保存的图片
	 * @param quality 图片压缩比例
	 */
	public static void saveImageToSD(Context con, String path, Bitmap bitmap, int quality) throws IOException {  
        // A null bitmap writes nothing and throws nothing.
        if (bitmap!=null){   
	         // path must contain a separator. Parent folders are created first so that
	         // FileOutputStream can open the file.
	         File file = new File(path.substring(0, path.lastIndexOf(File.separator)));			
	         if (!file.exists()) {
	             file.mkdirs();									//在手机SD卡上创建文件夹
	         }  			 
	         BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));		//将图片写到输出流中
	         // quality is the JPEG quality from 0 to 100; the file is JPEG whatever extension its
	         // name has.
	         bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos); 								//压缩一下
	         bos.flush();
	         bos.close();
	         // The media-scan broadcast lets gallery apps see the new file.
	         if (con!=null)
	         scanPhoto(con, path);
        }		 
    }  
	
	private static void scanPhoto(Context ctx, String imgFileName) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(imgFileName);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        ctx.sendBroadcast(mediaScanIntent);
    } 
	
	/**
	 *  将本地图片以二进制输出流传输
	 */
	public byte[] image2Bytes(String localImagePath){
		byte[] data = null;
		try{
			FileInputStream inp = new FileInputStream(new File(localImagePath));
			// The array is sized from available(); on any exception the method returns null.
			data = new byte[inp.available()];
			inp.read(data);
			inp.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 *  @param filepath String 要保存到的路径
	 * @param  url String 要保存的图片地址
	 */
	public void downBitmapandsave(final Context context, final String filepath, final String url, int bmiwidth, int bmiheight, final PopupWindow popupWindow) {

		String PERMISSIONS_STORAGE[]= {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }	;
		if(context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
			// context must be an Activity. The result arrives later through that activity's
			// permission callback with request code 1, so nothing is saved until the next try.
			ActivityCompat.requestPermissions((Activity)context,PERMISSIONS_STORAGE,1);
			if (popupWindow!=null)
				popupWindow.dismiss();
			return;
		}
		// Tagging the request with this BitmapManager lets it be cancelled by that tag.
		OkGo.<File>get(url)
				.tag(this)
				.execute(new FileCallback() {
					@Override
					public void onSuccess(Response<File> response) {
						if (popupWindow!=null)
							popupWindow.dismiss();
						// response.body() is the downloaded File, and string concatenation turns
						// it into its path. decodeFile returns null if the file is not an image it
						// can decode.
						Bitmap logobit = BitmapFactory.decodeFile(response.body()+"");
						boolean saved = false;
						try {
							// The target path is filepath followed by the URL's file name, so
							// filepath needs a trailing separator, as DEFAULT_SAVE_IMAGE_PATH in
							// Utils has.
							saveImageToSD(context,filepath+getFileName(url),logobit,100);
							// saved is true only when no IOException occurred and decoding
							// produced a bitmap, because saveImageToSD silently skips a null one.
							saved = logobit!=null;
						} catch (IOException e) {
							e.printStackTrace();
						}
						Toast.makeText(context, saved ? "保存成功" : "保存失败", Toast.LENGTH_LONG).show();
					}
				});
	}
}
