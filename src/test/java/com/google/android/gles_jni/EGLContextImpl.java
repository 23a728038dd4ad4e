// Device stand-in: replaces android-all's EGLContextImpl so that EGL10.EGL_NO_CONTEXT creates no native GLImpl.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		// No GL. Device passes its own GL10 to the graphics instead.
		return null;
	}
}
