/*
 * Shared constants and helpers: request endpoints, the image save folder, loading a JSON list of
 * BaseData from a raw resource, reading raw resources as text, and picking random distinct
 * indexes.
 */
package com.elvatix.shougongzhezhi.tools;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.bean.BaseData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Utils {
    public static final String scb_list_url = "http://api.example/get_scb_list";
    public static final String scb_byid_url = "http://api.example/get_detail_by_id";
    public static final String scbdetail_url = "http://api.example/scbdetail";
    public static final String search_scblist_url = "http://api.example/search_scb_list";

    /**
     * Ends with a separator so a file name can be appended directly, as BitmapManager does when it
     * saves.
     */
    public static final String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + "scb"
            + File.separator;//文件保存路径
    public static List<BaseData> getJobType(Context context){
        // Returns null when the raw file cannot be read; a Gson parse error is not caught here.
        String result = Utils.readFileFromRaw(context, R.raw.zhezhi);
        if (result != null){
            Gson gson = new Gson();
            // The TypeToken subclass keeps the BaseData element type, which a plain List class
            // would lose.
            List<BaseData> baseDatas = gson.fromJson(result, new TypeToken<List<BaseData>>(){}.getType());
            return baseDatas;
        }
        return null;
    }
    /**
     * 读取raw目录下面的文件：R.raw.数据文件
     */
    public static String readFileFromRaw(Context context, int resId) {
        // A null context or a negative id returns null at once; read errors are printed and also
        // give null.
        if (context == null || resId < 0)
            return null;

        try{
            InputStream ins = context.getResources().openRawResource(resId);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len = -1;
            while((len = ins.read(buf)) != -1){
                baos.write(buf, 0, len);
            }
            baos.close();
            ins.close();
            // toString decodes the bytes with the platform default charset.
            return baos.toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 从0~len中随机取num个不重复的值
     */
    public static int[] randomIndexes(int num,int len){
        // Partial shuffle: each step takes a random position in the remaining list and removes it,
        // so no value repeats. Requires num no greater than len, or nextInt gets a bound of zero
        // or less and throws. With num 2 and len 5, the list holds 0 to 5, the first draw picks a
        // position below 5 and the second a position below 4.
        Random random = new Random();
        List<Integer> indexList = new ArrayList<Integer>();
        int[] rand_array = new int[num];
        for (int i=0;i<len+1;i++){
            indexList.add(i);
        }
        for(int i=0;i<num;i++){
            int index = random.nextInt(len-i);
            rand_array[i]=indexList.get(index);
            indexList.remove(index);
        }
        return rand_array;
    }
}
