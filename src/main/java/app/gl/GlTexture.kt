/*
 * Creates one external (OES) OpenGL ES texture when constructed, sets nearest minification, linear
 * magnification and edge clamping on both axes, and leaves it unbound. bind and unbind attach or
 * detach it on texture unit 0. Construction issues GL calls, so a GL context must be current on
 * the calling thread.
 */
package app.gl

import android.opengl.GLES11Ext
import android.opengl.GLES20
import glutil.GlDebug

class GlTexture(index: Int) {
    /**
     * Fixed at unit 0, so bind and unbind both leave unit 0 active.
     */
    val textureUnit = GLES20.GL_TEXTURE0

    val textureId: Int
    val target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES

    val width: Int? = null
    val height: Int? = null
    val format: Int? = null
    val type: Int? = null

    init {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GlDebug.check("glGenTextures")
        // glGenTextures wrote exactly one new name into the array.
        textureId = textures[0]

        bind()

        if (width != null && height != null && format != null) {
            val internalFormat: Int? = null
            if (internalFormat != null && type != null) {
                GLES20.glTexImage2D(target, 0, internalFormat, width, height, 0, format, type, null)
            }
        }

        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GlDebug.check("glTexParameter")

        unbind()
    }

    fun bind() {
        GLES20.glActiveTexture(textureUnit)
        GLES20.glBindTexture(target, textureId)
        GlDebug.check("bind")
    }

    fun unbind() {
        GLES20.glBindTexture(target, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GlDebug.check("unbind")
    }
}
