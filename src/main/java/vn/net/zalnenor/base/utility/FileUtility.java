/*
 * Reads a whole asset file into a UTF-8 string through a lazily created shared instance.
 * getInstance keeps whichever Context it was given first, and loadFileFromAssetName returns null
 * when opening or reading throws IOException.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class FileUtility {

	private static FileUtility mInstance;
	private Context context;

	public static FileUtility getInstance(Context context){
		if(mInstance == null){
			mInstance = new FileUtility(context);
		}
		
		return mInstance;
	}
	
	public FileUtility(Context context){
		this.context = context;
	}
	
	
	public String loadFileFromAssetName(String fileName) {
        String json = null;
        try {

            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Decodes as UTF-8 whatever the asset's bytes are, so the file must be stored in that
            // encoding.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
