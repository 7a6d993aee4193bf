/*
 * Compiles GLES 2.0 shaders and links two of them into a program. Failure at creation, compilation
 * or linking logs the GL info log, deletes the half-built object and throws a RuntimeException, so
 * callers get either a non-zero handle or an exception. Both methods issue GL calls, so they need
 * a current GL context on the calling thread.
 */
package cn.rongcloud.rtc.core;

import android.opengl.GLES20;
import android.util.Log;

public class ShaderUtils {

    private static final String TAG = "ShaderUtils";

    public static int compileShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        Log.e(TAG, "compileShader: " + GLES20.glGetShaderInfoLog(shader));
        if (shader != 0) {
            Log.e(TAG, "compileShader: ");
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);

            int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            // A zero status means compilation failed; the shader is deleted and its handle reset
            // to zero so the check below throws.
            if (compileStatus[0] == 0) {
                Log.e(TAG, "Error compiling shader: " + GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }

        if (shader == 0) {
            throw new RuntimeException("Error creating shader.");
        }

        return shader;
    }

    /**
     * Takes two compiled shader handles, for example from compileShader; a failed link deletes the
     * program and throws, and a zero from glCreateProgram throws as well.
     */
    public static int linkProgram(int vertexShader, int fragmentShader) {
        int program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glLinkProgram(program);
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
            if (linkStatus[0] == 0) {
                Log.e(TAG, "Error compiling program: " + GLES20.glGetProgramInfoLog(program));
                GLES20.glDeleteProgram(program);
                program =0;
            }
        }
        if(program == 0) {
            throw new RuntimeException("Error creating program.");
        }
        return program;
    }

}
