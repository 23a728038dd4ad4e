// Device stand-in: the phone's GPU. Shaders compile and programs link; glGetString answers a version.
package com.braledor.balloonBlast;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class GLES20Shadow extends ShadowGLES20 {
	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		// Writes at the buffer's position without moving it, where the caller reads: GL_TRUE for
		// GL_COMPILE_STATUS, 0 for any other query.
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		// Same pattern for programs: GL_LINK_STATUS reads GL_TRUE, any other parameter 0.
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		// The name is ignored, so every glGetString query gets this version string.
		return "OpenGL ES 2.0";
	}
}
