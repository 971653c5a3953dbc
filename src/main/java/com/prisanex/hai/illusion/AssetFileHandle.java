/*
 * File handle whose read opens an asset through the Android asset manager and skips the first
 * offset bytes before handing the stream back.
 */
package com.prisanex.hai.illusion;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFileHandle extends com.badlogic.gdx.c.a {
	private int offset;
	private Context context;
	private String assetPath;
	
    public AssetFileHandle(String assetPath, Context context, int offset) {
            super(assetPath);
            
            this.assetPath = assetPath;
            this.context = context;
            this.offset = offset;
    }
    
    @Override
    public final InputStream read () {
	    InputStream inputStream = null;
	    
	    try {  
	        inputStream = context.getAssets().open(assetPath);
	        inputStream.skip(offset);
	    } catch (IOException exception) {
	        // If opening fails, the error is printed and null is returned, so callers must handle
	        // a null stream.
	        exception.printStackTrace();
	    }
	    
	    return inputStream;
    }
}
