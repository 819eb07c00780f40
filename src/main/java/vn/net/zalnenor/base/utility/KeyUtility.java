/*
 * Returns the ID stored by MySharedPreferences through a lazily created shared instance that keeps
 * the Context from its first getInstance call.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;

public class KeyUtility {

	private static KeyUtility mInstance;
	private Context context;
	
	public KeyUtility(Context context){
		this.context = context;
	}
	
	public static KeyUtility getInstance(Context context){
		if(mInstance == null){
			mInstance = new KeyUtility(context);
		}
		
		return mInstance;
	}
	
	public String getKey(){
		String id = MySharedPreferences.getInstance(context)
			.getMyID();
		
		return id;
	}
}
